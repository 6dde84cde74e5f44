/*
 * Tests the VM model classes: VMConfigInfo's XML element and clone, Cluster's clone, a VM's
 * snapshot XML, and VM equality; config() builds the shared fixture of two disks, two cards and an
 * ISO.
 */
package com.caldanor.baron.pojo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;

import java.util.Arrays;

import org.dom4j.Element;
import org.junit.Test;

public class VMConfigInfoTest {

	private VMConfigInfo config() {
		VMConfigInfo config = new VMConfigInfo();
		config.setBoot("hd");
		config.setGuestOsLabel("x86_64");
		config.setGuestOsType("hvm");
		ISOFile iso = new ISOFile();
		iso.setInStorage(new Storage());
		iso.setPath("/iso/a.iso");
		config.setIsoFile(iso);
		VirtualDisk d1 = new VirtualDisk();
		d1.setName("disk1");
		d1.setSize("10G");
		VirtualDisk d2 = new VirtualDisk();
		d2.setName("disk2");
		d2.setSize("20G");
		VNic n1 = new VNic();
		n1.setName("eth0");
		n1.setMac("00:16:3e:00:00:01");
		VNic n2 = new VNic();
		// eth1 has a net name but no MAC, and eth0 has a MAC but no net name; the tests read
		// eth1's net and eth0's MAC.
		n2.setName("eth1");
		n2.setNetName("dnet1");
		config.setDisks(Arrays.asList(d1, d2));
		config.setNics(Arrays.asList(n1, n2));
		return config;
	}

	@Test
	public void configElementHoldsDisksAndNics() {
		Element e = config().toXML();
		assertEquals("hd", e.elementText("boot_device"));
		assertEquals("/iso/a.iso", e.element("iso").attributeValue("path"));
		assertEquals(2, e.element("disks").elements("disk").size());
		assertEquals("20G", ((Element) e.element("disks").elements("disk").get(1)).attributeValue("size"));
		// Cards are written as networkcard elements, the same name VNic.toXML uses, under a
		// networkcards parent.
		Element nic = (Element) e.element("networkcards").elements("networkcard").get(1);
		assertEquals("eth1", nic.attributeValue("name"));
		assertEquals("dnet1", nic.attributeValue("net"));
	}

	@Test
	public void cloneCopiesDisksAndNics() {
		VMConfigInfo config = config();
		VMConfigInfo copy = config.clone();
		assertEquals(2, copy.getDisks().size());
		// assertNotSame shows that the copied disk and card lists hold new objects, not the
		// originals.
		assertNotSame(config.getDisks().get(0), copy.getDisks().get(0));
		assertEquals("20G", copy.getDisks().get(1).getSize());
		assertEquals("00:16:3e:00:00:01", copy.getNics().get(0).getMac());
		assertNotSame(config.getNics().get(0), copy.getNics().get(0));
		// The path given to the ISOFile is read back from the copy through getIsoPath.
		assertEquals("/iso/a.iso", copy.getIsoPath());
	}

	@Test
	public void clonesOfStorageAndCluster() {
		Storage storage = new Storage();
		storage.setUuid("s1");
		storage.setName("local");
		Cluster cluster = new Cluster();
		cluster.setName("c1");
		cluster.setStorage(storage);
		Cluster copy = cluster.clone();
		// The cluster copy must hold its own Storage object and still keep that storage's name.
		assertNotSame(storage, copy.getStorage());
		assertEquals("local", copy.getStorage().getName());
		VMSnapshot snap = new VMSnapshot();
		snap.setName("s1");
		VM vm = new VM();
		vm.setName("vm1");
		vm.setStorage(storage);
		vm.getSnaps().add(snap);
		// getSnaps() is used without setting a list first, so a new VM must start with one; the
		// snapshot element name matches VMSnapshot.toXML's.
		assertEquals("s1", vm.toXMLWithSnapshot().element("snapshot").attributeValue("name"));
	}

	@Test
	public void vmsWithNamesOfTheSameHashDiffer() {
		VM a = new VM();
		a.setName("Aa");
		VM b = new VM();
		b.setName("BB");
		// "Aa" and "BB" both hash to 2112 (65*31+97 and 66*31+66), so equals has to compare more
		// than hash codes.
		assertFalse(a.equals(b));
	}
}
