/*
 * Runs one scenario through VNetServiceImpl: direct nets, then a router that is configured by its
 * uuid but queried by name, along with its IP and port mappings and their removal. After the
 * router is deleted, lookups throw IVirtualException.
 */
package com.caldanor.baron.stubs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.caldanor.baron.client.VNetService;
import com.caldanor.baron.client.impl.SystemServiceImpl;
import com.caldanor.baron.client.impl.VNetServiceImpl;
import com.caldanor.baron.client.support.IVirtualException;
import com.caldanor.baron.pojo.DirectNet;
import com.caldanor.baron.pojo.IPMapping;
import com.caldanor.baron.pojo.PortMapping;
import com.caldanor.baron.pojo.Router;
import com.caldanor.baron.pojo.VNic;

import org.junit.Test;

/** Virtual networks and routers through VNetServiceImpl against the stand-in. */
public class NetworkTest extends StandInTestBase {

	@Test
	public void directNetsRoutersAndMappings() {
		VNetService vnet = new VNetServiceImpl(url, token);
		for (String name : new String[] { "dnet1", "dnet2" }) {
			DirectNet net = new DirectNet();
			net.setNetName(name);
			net.setVlanID(10);
			vnet.createDirectNet(net);
		}
		assertEquals(2, vnet.getAllDirectNet().size());
		DirectNet dnet2 = vnet.getDirectNetByNetName("dnet2");
		assertEquals(Integer.valueOf(10), dnet2.getVlanID());
		assertEquals("dnet2", new SystemServiceImpl(url, token).getCustomVNet(dnet2.getUuid()).getName());
		vnet.deleteDirectNet("dnet1");
		assertEquals(1, vnet.getAllDirectNet().size());

		Router router = new Router();
		router.setNetName("r1");
		vnet.createRouter(router);
		String routerId = vnet.getAllRouter().get(0).getUuid();
		VNic outer = new VNic();
		outer.setName("eth0");
		outer.setIp("198.51.100.7");
		vnet.configRouter(routerId, outer);
		assertEquals("198.51.100.7", vnet.getRouterIP("r1"));
		assertTrue(vnet.checkRouterIsUsed("198.51.100.7"));
		assertFalse(vnet.checkRouterIsUsed("198.51.100.8"));

		for (String inner : new String[] { "10.1.0.5", "10.1.0.6" }) {
			IPMapping mapping = new IPMapping();
			mapping.setMappingIP("198.51.100." + inner.substring(7));
			mapping.setMappedIP(inner);
			vnet.configIPMapping(routerId, mapping);
		}
		PortMapping port = new PortMapping();
		port.setMappingIP("198.51.100.7");
		port.setMappingPort("8022");
		port.setMappedIP("10.1.0.5");
		port.setMappedPort("22");
		vnet.configPortMapping(routerId, port);
		assertEquals(2, vnet.getIPMappings("r1").size());
		assertEquals("22", vnet.getPortMappings("r1").get(0).getMappedPort());
		vnet.deleteIPMapping("r1", "198.51.100.5");
		assertEquals("10.1.0.6", vnet.getIPMappings("r1").get(0).getMappedIP());
		vnet.deletePortMapping("r1", "8022");
		assertEquals(0, vnet.getPortMappings("r1").size());
		vnet.deleteRouter("r1");
		try {
			vnet.getIPMappings("r1");
			fail();
		} catch (IVirtualException e) {
			assertEquals("Router r1 does not exist.", e.getMessage());
		}
	}
}
