/*
 * Exercises the system, host, DRS, alarm, history and storage client services against the shared
 * servers. newCluster gives each cluster a share storage named after it. NODE1 and NODE2 are host
 * uuids, while other calls reach the same hosts by names such as node1. signInAndSystemView
 * changes the password, checks that the old password is refused, restores PASSWORD under a second
 * token, and then logs out only that token. errorPaths points two clients at port 1 and still
 * expects input-check messages, not connection errors.
 */
package com.caldanor.baron.stubs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.caldanor.baron.client.impl.AlarmServiceImpl;
import com.caldanor.baron.client.impl.ClusterServiceImpl;
import com.caldanor.baron.client.impl.DrsServiceImpl;
import com.caldanor.baron.client.impl.HistoryServiceImpl;
import com.caldanor.baron.client.impl.HostServiceImpl;
import com.caldanor.baron.client.impl.StorageServiceImpl;
import com.caldanor.baron.client.impl.SystemServiceImpl;
import com.caldanor.baron.client.impl.TaskServiceImpl;
import com.caldanor.baron.client.impl.VMServiceImpl;
import com.caldanor.baron.client.support.IVirtualException;
import com.caldanor.baron.dto.CustomCluster;
import com.caldanor.baron.dto.CustomHost;
import com.caldanor.baron.pojo.AlarmStrategy;
import com.caldanor.baron.pojo.Cluster;
import com.caldanor.baron.pojo.DrsStrategy;
import com.caldanor.baron.pojo.Host;
import com.caldanor.baron.pojo.Storage;
import com.caldanor.baron.pojo.VMConfigInfo;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** System, host, alarm, DRS, history and storage calls through the client services against the stand-in. */
public class SystemAndHostTest extends StandInTestBase {

	static final String NODE1 = "0f3b6a1e-2c4d-4e5f-8a9b-1c2d3e4f5a61";
	static final String NODE2 = "0f3b6a1e-2c4d-4e5f-8a9b-1c2d3e4f5a62";

	static Cluster newCluster(String name, String storageUuid) {
		Cluster cluster = new Cluster();
		cluster.setName(name);
		Storage storage = new Storage();
		storage.setUuid(storageUuid);
		storage.setName(name + "-share");
		cluster.setStorage(storage);
		return cluster;
	}

	@Test
	public void signInAndSystemView() {
		SystemServiceImpl system = new SystemServiceImpl(url, token);
		system.configLocale("en_US");
		new ClusterServiceImpl(url, token).createCluster(newCluster("sys-c", "6b1d2c3b-0000-4000-8000-0000000000aa"));
		new ClusterServiceImpl(url, token).addHost("sys-c", new String[] { NODE2 });
		CustomCluster tree = null;
		for (CustomCluster cluster : system.getClusterTree()) {
			tree = cluster.getName().equals("sys-c") ? cluster : tree;
		}
		assertEquals("node2", tree.getHosts().get(0).getName());
		List<CustomHost> hosts = system.getHostTree();
		assertEquals(2, hosts.size());
		assertEquals(system.getClusterTree().size(), system.getSimpleInfo().getClusters().size());
		assertTrue(system.getLicenceInfo().contains("No valid licence"));

		String detail = new TaskServiceImpl(url, token).getTaskInfo((String) system.modifyPassword("another-pass").getValue()).getDetail();
		assertEquals("Change the password of user admin", detail);
		try {
			new SystemServiceImpl(url, null).login("admin", PASSWORD);
			fail();
		} catch (IVirtualException e) {
			assertTrue(e.getMessage().contains("wrong"));
		}
		String second = (String) new SystemServiceImpl(url, null).login("admin", "another-pass").getValue();
		new SystemServiceImpl(url, second).modifyPassword(PASSWORD);
		new SystemServiceImpl(url, second).logout();
		try {
			new SystemServiceImpl(url, second).getSimpleInfo();
			fail();
		} catch (IVirtualException e) {
			assertTrue(e.getMessage().contains("token"));
		}
	}

	@Test
	public void hosts() {
		HostServiceImpl hosts = new HostServiceImpl(url, token);
		assertEquals(2, hosts.getAllHostList().size());
		String taskId = (String) hosts.createTaskOfAddHost().getValue();
		assertEquals(1, hosts.getSystemOverview().getUnfinishedTaskNum());
		assertEquals(3, hosts.scanHosts(taskId, "192.0.2.0", 24).size());
		Host node3 = new Host();
		node3.setIp("192.0.2.13");
		node3.setPassword("node3pass");
		assertTrue(hosts.isRightPassword(node3));
		Host wrong = new Host();
		wrong.setIp("192.0.2.11");
		wrong.setPassword("wrong");
		try {
			hosts.addHosts(taskId, Arrays.asList(node3, wrong));
			fail();
		} catch (IVirtualException e) {
			assertEquals(2, hosts.getAllHostList().size());
		}
		hosts.addHosts(taskId, Arrays.asList(node3));
		assertEquals(3, hosts.getAllHostList().size());
		assertEquals("Add hosts [192.0.2.13]", new TaskServiceImpl(url, token).getTaskInfo(taskId).getDetail());
		hosts.delHosts("192.0.2.13");
		assertEquals(2, hosts.getAllHostList().size());

		hosts.setHostVirtual(NODE1, 2.5f);
		assertEquals(2.5f, hosts.getHostVirtual(NODE1), 0f);
		assertEquals(16, hosts.getHostConfigInfo("node1").getCpuNum() * hosts.getHostConfigInfo("node1").getCpuCore());
		assertEquals(25.0f, hosts.getHostRuntimeInfo(NODE1).getMemoryUsedPercent(), 0f);
		assertEquals(0, hosts.getSystemOverview().getUnfinishedTaskNum());
		assertEquals(2, hosts.getHostAllUsbDevices(NODE1).size());
		assertEquals("001:003", hosts.getHostUsedUsbDevices(NODE1).get(0).getDeviceAddr());
		assertEquals("001:002", hosts.getHostFreeUsbDevices(NODE1).get(0).getDeviceAddr());
	}

	@Test
	public void drs() {
		new ClusterServiceImpl(url, token).createCluster(newCluster("drs-c", "6b1d2c3b-0000-4000-8000-0000000000bb"));
		DrsServiceImpl drs = new DrsServiceImpl(url, token);
		assertFalse(drs.getIsDrsEnabled("drs-c"));
		drs.setIsDrsEnabled(true, "drs-c");
		assertTrue(drs.getIsDrsEnabled("drs-c"));
		DrsStrategy strategy = new DrsStrategy();
		strategy.setCpuThreshold(70);
		drs.setDrsStrategy(strategy, "drs-c");
		assertEquals(70, drs.getDrsStrategy("drs-c").getCpuThreshold());
	}

	@Test
	public void alarms() {
		AlarmServiceImpl alarms = new AlarmServiceImpl(url, token);
		assertEquals(2, alarms.getAllEvents().size());
		AlarmStrategy alarm = new AlarmStrategy();
		alarm.setCpuUsageThreshold(85f);
		alarms.setAlarmStrategy("/cluster/drs-c", alarm);
		assertEquals(85f, alarms.getAlarmStrategy("/cluster/drs-c").getCpuUsageThreshold(), 0f);
	}

	@Test
	public void history() {
		new ClusterServiceImpl(url, token).createCluster(newCluster("perf-c", "6b1d2c3b-0000-4000-8000-0000000000dd"));
		VMConfigInfo config = ClusterAndVClusterTest.config("perf-vm");
		config.setUuid("7c9e6679-7425-40de-944b-e07fc1f90ae7");
		new VMServiceImpl(url, token).createVMByIso("perf-c", config);
		HistoryServiceImpl history = new HistoryServiceImpl(url, token);
		assertEquals(2, history.getHostPerfs(NODE1).size());
		assertEquals(2, history.getVMPerfs("perf-vm").size());
	}

	@Test
	public void storage() {
		new ClusterServiceImpl(url, token).createCluster(newCluster("stg-c", "6b1d2c3b-0000-4000-8000-0000000000cc"));
		StorageServiceImpl storage = new StorageServiceImpl(url, token);
		assertEquals("fc-share", storage.getStorageInfo("5a1d2c3b-0000-4000-8000-000000000003").getName());
		assertEquals("node1-local", storage.getLocalStorageInfo(NODE1).getName());
		assertEquals("stg-c-share", storage.getShareStorageInfo(new ClusterServiceImpl(url, token).getClusterInfo("stg-c").getUuid()).getName());
		assertTrue(storage.getAllStorage().size() >= 4);
	}

	@Test
	public void errorPaths() {
		try {
			new SystemServiceImpl("http://127.0.0.1:1", null).login("admin", "short");
			fail();
		} catch (IVirtualException e) {
			assertEquals("The length of password should be greater than 8.", e.getMessage());
		}
		try {
			new StorageServiceImpl("http://127.0.0.1:1", token).getStorageInfo("5A1D2C3B-0000-4000-8000-000000000003");
			fail();
		} catch (IVirtualException e) {
			assertEquals("The uuid of storage is invalid.", e.getMessage());
		}
		SystemServiceImpl system = new SystemServiceImpl(url, token);
		assertTrue(system.isLicenceOutOfDate());
		try {
			system.modifyLicence("ANY-LICENCE-KEY");
			fail();
		} catch (IVirtualException e) {
			assertTrue(e.getMessage().contains("licence is refused"));
		}
	}
}
