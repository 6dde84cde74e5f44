/*
 * Takes two VMs, db and app, in one cluster through power states, a snapshot whose revert undoes a
 * disk add and a resize, migration, and CD-ROM, NIC, USB and HA changes. It then modifies app and
 * creates VMs by several copy paths. The count of seven is db, app, app-2, app-copy, app-t and two
 * batch VMs. Deleting app-copy must free its USB device. The nfs test mounts one address and
 * expects an empty address to be refused.
 */
package com.caldanor.baron.stubs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.caldanor.baron.client.NfsService;
import com.caldanor.baron.client.VMService;
import com.caldanor.baron.client.impl.ClusterServiceImpl;
import com.caldanor.baron.client.impl.HostServiceImpl;
import com.caldanor.baron.client.impl.NfsServiceImpl;
import com.caldanor.baron.client.impl.VMServiceImpl;
import com.caldanor.baron.client.impl.VNetServiceImpl;
import com.caldanor.baron.client.support.IVirtualException;
import com.caldanor.baron.common.Types;
import com.caldanor.baron.pojo.DirectNet;
import com.caldanor.baron.pojo.Host;
import com.caldanor.baron.pojo.VM;
import com.caldanor.baron.pojo.VMConfigInfo;
import com.caldanor.baron.pojo.VMSnapshot;
import com.caldanor.baron.pojo.VNic;
import com.caldanor.baron.pojo.VirtualDisk;

import java.util.Arrays;

import org.junit.Test;

/** VM and NFS calls through VMServiceImpl and NfsServiceImpl against the stand-in. */
public class VMAndNfsTest extends StandInTestBase {

	static VirtualDisk disk(String name, String size) {
		VirtualDisk disk = new VirtualDisk();
		disk.setName(name);
		disk.setSize(size);
		return disk;
	}

	@Test
	public void vmLifecycleSnapshotsAndDevices() {
		new ClusterServiceImpl(url, token).createCluster(SystemAndHostTest.newCluster("vm-c", "6b1d2c3b-0000-4000-8000-000000000041"));
		new ClusterServiceImpl(url, token).addHost("vm-c", new String[] { "node1", "node2" });
		VMService vms = new VMServiceImpl(url, token);
		for (String name : new String[] { "db", "app" }) {
			VMConfigInfo config = ClusterAndVClusterTest.config(name);
			config.setDisks(Arrays.asList(disk("vda", "20G")));
			config.setNics(Arrays.asList(new VNic()));
			vms.createVMByIso("vm-c", config);
		}
		assertEquals(2, vms.getVMsInCluster("vm-c").size());
		vms.powerOnVM("db");
		assertEquals(Types.VmStatus.STARTED, vms.getVMInfo("db").getStatus());
		assertEquals(Types.VmStatus.STOPPED, vms.getVMInfoByName("app").getStatus());
		vms.pauseVM("db");
		assertEquals(Types.VmStatus.PAUSED, vms.getVMRuntimeInfo("db").getVmPowerState());
		vms.resumeVM("db");
		vms.restartVM("db");
		assertTrue(vms.openVncConsole("db").length() > 0);

		VMSnapshot snapshot = new VMSnapshot();
		snapshot.setName("before-upgrade");
		vms.createSnapshot("db", snapshot);
		vms.hotAddDisk("db", disk("vdb", "50G"));
		vms.hotResizeDisk("db", disk("vda", "40G"));
		assertEquals("40G", vms.getVMInfo("db").getConfig().getDisks().get(0).getSize());
		vms.revertToSnapshot("db", "before-upgrade");
		assertEquals(1, vms.getVMInfo("db").getConfig().getDisks().size());
		assertEquals("20G", vms.getVMInfo("db").getConfig().getDisks().get(0).getSize());
		assertEquals("before-upgrade", vms.getSnapshotsOfVM("db").get(0).getName());
		vms.deleteSnapshot("db", "before-upgrade");
		assertEquals(0, vms.getSnapshotsOfVM("db").size());

		Host from = vms.getVMRuntimeInfo("db").getHost();
		Host to = vms.getHostsMovedIn("db").get(0);
		assertFalse(to.equals(from));
		vms.migrateVM("db", to);
		assertEquals(to.getUuid(), vms.getVMRuntimeInfo("db").getHost().getUuid());

		vms.attachCdrom("/nfs/iso/linux.iso", "app");
		assertEquals("/nfs/iso/linux.iso", vms.getVMInfo("app").getConfig().getIsoPath());
		vms.detachCdrom("app");
		assertNull(vms.getVMInfo("app").getConfig().getIsoFile());
		VNic nic = new VNic();
		nic.setName("eth1");
		vms.hotAddVNic("app", nic);
		DirectNet net = new DirectNet();
		net.setNetName("vm-dnet");
		new VNetServiceImpl(url, token).createDirectNet(net);
		VMConfigInfo direct = new VMConfigInfo();
		direct.setName("app");
		VNic dnic = new VNic();
		dnic.setName("eth2");
		dnic.setNetName("vm-dnet");
		direct.setNics(Arrays.asList(dnic));
		vms.configDirectNetVNicForVM(direct);
		assertEquals("vm-dnet", vms.getVMInfo("app").getConfig().getNics().get(2).getNetName());
		vms.attachUsb("app", "3");
		assertEquals(1, new HostServiceImpl(url, token).getHostUsedUsbDevices("node2").size());
		vms.detachUsb("app");
		assertEquals(0, new HostServiceImpl(url, token).getHostUsedUsbDevices("node2").size());
		vms.configHA(new String[] { "db", "app" }, true);
		assertTrue(vms.getVMInfo("app").isHaEnabled());

		VMConfigInfo modified = vms.getVMInfo("app").getConfig();
		modified.setVcpus(8);
		vms.modifyVM(modified);
		assertEquals(8, vms.getVMInfo("app").getConfig().getVcpus());
		modified.setName("app-2");
		vms.createVMByIso("vm-c", modified);
		vms.copyVM("app", "app-copy");
		vms.createVMByTemplate("app", "app-t");
		vms.batchCreateVMByTemplate("app", "batch", 2);
		assertEquals(7, vms.getAllVMs().size());
		assertEquals(8, vms.getVMInfo("batch-2").getConfig().getVcpus());
		vms.shutdownVM("db");
		vms.powerOffVM("db");
		vms.forceUpdateVMStatus("db");
		assertEquals(Types.VmStatus.STOPPED, vms.getAllCustomVMs().get(0).getStatus());
		vms.attachUsb("app-copy", "3");
		vms.deleteVM("app-copy");
		assertEquals(6, vms.getAllVMs().size());
		assertEquals(0, new HostServiceImpl(url, token).getHostUsedUsbDevices("node2").size());
		assertEquals(Arrays.asList("linux-x86_64", "windows-x86_64"), vms.getSupportedOS());
		assertEquals(3, vms.getVNicType("db").size());

		try {
			vms.revertToSnapshot("db", "before-upgrade");
			fail();
		} catch (IVirtualException e) {
			assertEquals("VM db has no snapshot named before-upgrade.", e.getMessage());
		}
	}

	@Test
	public void nfs() {
		NfsService nfs = new NfsServiceImpl(url, token);
		assertEquals(0, nfs.getIsoFiles().size());
		assertFalse(nfs.isMounted("192.0.2.50"));
		assertTrue(nfs.mount("192.0.2.50"));
		assertTrue(nfs.isMounted("192.0.2.50"));
		assertFalse(nfs.isMounted("192.0.2.51"));
		try {
			nfs.mount("");
			fail();
		} catch (IVirtualException e) {
			assertEquals("The NFS server needs an address.", e.getMessage());
		}
		assertEquals("nfs-iso", nfs.getIsoFiles().get(1).getInStorage().getName());
	}
}
