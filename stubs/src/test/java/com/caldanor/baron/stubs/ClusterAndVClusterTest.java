/*
 * Drives the cluster, task, vcluster and vcluster-template client services with the url and token
 * that StandInTestBase sets up once for the class. All test methods share that server state, so
 * each one creates clusters under its own names and storage uuids, and clusters() counts relative
 * to the number it finds first. The config helper builds a VMConfigInfo with 2 vCPUs and 2048
 * memory, and names turns a VM list into a name list so that asserts check order. Failure cases
 * expect IVirtualException carrying the server's message text.
 */
package com.caldanor.baron.stubs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.caldanor.baron.client.ClusterService;
import com.caldanor.baron.client.TaskService;
import com.caldanor.baron.client.VCTemplateService;
import com.caldanor.baron.client.VClusterService;
import com.caldanor.baron.client.VMService;
import com.caldanor.baron.client.impl.ClusterServiceImpl;
import com.caldanor.baron.client.impl.TaskServiceImpl;
import com.caldanor.baron.client.impl.VCTemplateServiceImpl;
import com.caldanor.baron.client.impl.VClusterServiceImpl;
import com.caldanor.baron.client.impl.VMServiceImpl;
import com.caldanor.baron.client.support.IVirtualException;
import com.caldanor.baron.common.Types;
import com.caldanor.baron.dto.CustomAndPageTaskList;
import com.caldanor.baron.pojo.Host;
import com.caldanor.baron.pojo.TaskInfo;
import com.caldanor.baron.pojo.VCluster;
import com.caldanor.baron.pojo.VClusterTemplate;
import com.caldanor.baron.pojo.VM;
import com.caldanor.baron.pojo.VMConfigInfo;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** Clusters, tasks, vclusters and their templates through the client services against the stand-in. */
public class ClusterAndVClusterTest extends StandInTestBase {

	static VMConfigInfo config(String name) {
		VMConfigInfo config = new VMConfigInfo();
		config.setName(name);
		config.setVcpus(2);
		config.setMaxMem("2048");
		return config;
	}

	@Test
	public void clusters() {
		ClusterService clusters = new ClusterServiceImpl(url, token);
		int before = clusters.getAllCluster().size();
		clusters.createCluster(SystemAndHostTest.newCluster("c1", "6b1d2c3b-0000-4000-8000-000000000011"));
		clusters.createCluster(SystemAndHostTest.newCluster("c2", "6b1d2c3b-0000-4000-8000-000000000012"));
		assertEquals(before + 2, clusters.getAllCluster().size());
		assertEquals(2, clusters.getAvailableHosts().size());
		clusters.addHost("c1", new String[] { "node1", "node2" });
		assertEquals(2, clusters.getClusterInfo("c1").getHosts().size());
		assertEquals(0, clusters.getAvailableHosts().size());
		List<Host> hosts = clusters.getClusterInfo("c1").getHosts();
		assertEquals(Arrays.asList("fc-node-b"), clusters.getSharedFCTargetNodeName(hosts));
		clusters.mountOCFS("fc-node-b", "50:01:43:80:12:34:56:78");
		clusters.umountOCFS("c1", "fc-node-b");
		try {
			clusters.umountOCFS("c1", "fc-node-b");
			fail();
		} catch (IVirtualException e) {
			assertEquals("OCFS fc-node-b is not mounted.", e.getMessage());
		}
	}

	@Test
	public void tasks() {
		TaskService tasks = new TaskServiceImpl(url, token);
		ClusterService clusters = new ClusterServiceImpl(url, token);
		String first = (String) clusters.createCluster(SystemAndHostTest.newCluster("t1", "6b1d2c3b-0000-4000-8000-000000000021")).getValue();
		String second = (String) clusters.createCluster(SystemAndHostTest.newCluster("t2", "6b1d2c3b-0000-4000-8000-000000000022")).getValue();
		TaskInfo info = tasks.getTaskInfo(second);
		assertEquals("Create cluster t2", info.getDetail());
		assertEquals(Types.TaskState.FINISHED, info.getState());
		assertEquals(second, tasks.getRecentTasks().get(0).getId());
		int all = tasks.getAllTasks().size();
		assertTrue(all >= 3);
		CustomAndPageTaskList newest = tasks.getPagedAndSortedTasks(2, 1, 1, 0);
		assertEquals(all, newest.getTotalSize());
		assertEquals((all + 1) / 2, newest.getTotalPage());
		assertEquals(Arrays.asList(second, first), Arrays.asList(newest.getTasks().get(0).getId(), newest.getTasks().get(1).getId()));
		try {
			tasks.getTaskInfo("999");
			fail();
		} catch (IVirtualException e) {
			assertEquals("Task 999 does not exist.", e.getMessage());
		}
	}

	@Test
	public void vclusters() {
		new ClusterServiceImpl(url, token).createCluster(SystemAndHostTest.newCluster("vc-c", "6b1d2c3b-0000-4000-8000-000000000031"));
		VClusterService vcs = new VClusterServiceImpl(url, token);
		VMService vms = new VMServiceImpl(url, token);
		vcs.createVCluster("vc-c", "web");
		vcs.createVMByIsoInVCluster("web", config("web-1"));
		vcs.createVMByIsoInVCluster("web", config("web-2"));
		vms.createVMByIso("vc-c", config("loose"));
		assertEquals(Arrays.asList("loose"), names(vcs.getVMsCanBeMovedIn("web")));
		vcs.moveVMInVCluster("web", Arrays.asList("loose"));
		assertEquals(3, vcs.getVClusterInfo("web").getTotalVMNum());
		vcs.moveVMOutVCluster("web", "loose");
		vcs.powerOnVCluster("web");
		VCluster web = vcs.getVClusterInfoByName("web");
		assertEquals(Types.VClusterStatus.STARTED, web.getStatus());
		assertEquals(2, web.getActivitiVMNum());
		assertEquals(4096, web.getMemTotal());
		vcs.shutdownVCluster("web");
		assertEquals(0, vcs.getVClusterInfo("web").getActivitiVMNum());
		vcs.restartVCluster("web");
		vcs.powerOffVCluster("web");
		vcs.copyVCluster("web", "web-copy");
		assertEquals(Arrays.asList("web-copy-web-1", "web-copy-web-2"), names(vcs.getVClusterInfo("web-copy").getVms()));
		vcs.deleteVMInVCluster("web-copy", "web-copy-web-1");
		assertEquals(1, vcs.getVClusterInfo("web-copy").getTotalVMNum());
		vcs.deleteVCluster("web-copy");
		web.setName("front");
		vcs.updateVCName(web);
		assertEquals(1, vcs.getVClustersInCluster("vc-c").size());
		assertEquals("front", vcs.getVClustersInCluster("vc-c").get(0).getName());
		new ClusterServiceImpl(url, token).createCluster(SystemAndHostTest.newCluster("vc-c2", "6b1d2c3b-0000-4000-8000-000000000033"));
		try {
			vcs.createVCluster("vc-c2", "front");
			fail();
		} catch (IVirtualException e) {
			assertEquals("VCluster front exists.", e.getMessage());
		}
	}

	@Test
	public void vclusterTemplates() {
		new ClusterServiceImpl(url, token).createCluster(SystemAndHostTest.newCluster("tpl-c", "6b1d2c3b-0000-4000-8000-000000000032"));
		VClusterService vcs = new VClusterServiceImpl(url, token);
		vcs.createVCluster("tpl-c", "shop");
		vcs.createVMByIsoInVCluster("shop", config("shop-1"));
		vcs.createVMByIsoInVCluster("shop", config("shop-2"));
		VCTemplateService templates = new VCTemplateServiceImpl(url, token);
		VClusterTemplate template = new VClusterTemplate();
		template.setName("shop-tpl");
		template.setDescription("two web VMs");
		templates.create("shop", template);
		assertEquals(2, templates.getVclusterTemplateByCluster("tpl-c").get(0).getVms().size());
		vcs.createVClusterByTemplate("shop-tpl", "shop2");
		assertEquals(Arrays.asList("shop2-shop-1", "shop2-shop-2"), names(vcs.getVClusterInfo("shop2").getVms()));
		templates.deleteVclusterTemplate("shop-tpl");
		assertEquals(0, templates.getVclusterTemplateByCluster("tpl-c").size());
		try {
			templates.deleteVclusterTemplate("shop-tpl");
			fail();
		} catch (IVirtualException e) {
			assertEquals("VCluster template shop-tpl does not exist.", e.getMessage());
		}
	}

	static List<String> names(List<VM> vms) {
		String[] names = new String[vms.size()];
		for (int i = 0; i < names.length; i++) {
			names[i] = vms.get(i).getName();
		}
		return Arrays.asList(names);
	}
}
