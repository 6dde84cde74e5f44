package com.caldanor.baron.stubs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.caldanor.baron.client.ToolsService;
import com.caldanor.baron.client.impl.ClusterServiceImpl;
import com.caldanor.baron.client.impl.ToolsServiceImpl;
import com.caldanor.baron.client.impl.VMServiceImpl;
import com.caldanor.baron.client.impl.VNetServiceImpl;
import com.caldanor.baron.exceptions.ToolsException;
import com.caldanor.baron.pojo.RouterDnsmasq;
import com.caldanor.baron.pojo.Router;
import com.caldanor.baron.pojo.RouterNATForward;
import com.caldanor.baron.pojo.VMConfigInfo;
import com.caldanor.baron.pojo.VNic;
import com.caldanor.baron.vmtools.commons.VMFileSystemInfo;
import com.caldanor.baron.vmtools.commons.VMGuestRouterService;
import com.caldanor.baron.vmtools.xmlrpc.ApacheXmlrpcClientInterceptor;
import com.caldanor.baron.vmtools.xmlrpc.ApacheXmlrpcProxyFactory;
import com.caldanor.baron.vmtools.xmlrpc.support.DebugInterceptor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.springframework.aop.framework.ProxyFactory;

/** J9 through ToolsServiceImpl, and J18: the guest tools contract over the project's XML-RPC. */
public class GuestToolsTest extends StandInTestBase {

	@Test
	public void toolsAvailability() {
		new ClusterServiceImpl(url, token).createCluster(SystemAndHostTest.newCluster("tools-c", "6b1d2c3b-0000-4000-8000-000000000051"));
		VMConfigInfo with = ClusterAndVClusterTest.config("with-tools");
		with.setToolsInstalled(true);
		new VMServiceImpl(url, token).createVMByIso("tools-c", with);
		new VMServiceImpl(url, token).createVMByIso("tools-c", ClusterAndVClusterTest.config("no-tools"));
		ToolsService tools = new ToolsServiceImpl(url, token);
		assertEquals("2.1.0", tools.isVMToolsAvailable("with-tools"));
		assertEquals("The tools are not installed in VM no-tools.", tools.isVMToolsAvailable("no-tools"));
		assertEquals("VM gone does not exist.", tools.isVMToolsAvailable("gone"));

		Router router = new Router();
		router.setNetName("tools-r");
		new VNetServiceImpl(url, token).createRouter(router);
		assertEquals("The tools of router tools-r are not configured.", tools.isRouterToolsAvailable("tools-r"));
		VNic nic = new VNic();
		nic.setName("eth0");
		new VNetServiceImpl(url, token).configRouter("tools-r", nic);
		assertEquals("2.1.0", tools.isRouterToolsAvailable("tools-r"));
	}

	@Test
	public void guestContractThroughTheProxyFactory() throws Exception {
		VMGuestRouterService guest = new ApacheXmlrpcProxyFactory(toolsUrl).getProxy(VMGuestRouterService.class);
		assertEquals("210", guest.getVMToolsBuildNumber());
		assertEquals("2026-06-01 00:00:00", guest.getVMToolsBuildTime());
		assertNotNull(guest.getOperatingSystem());
		assertNotNull(guest.getMemoryInfo());
		assertEquals(1, guest.getNetInterfaceList().length);
		List<VMFileSystemInfo> fileSystems = guest.getFileSystemInfo();
		assertEquals("/", fileSystems.get(0).getDirName());
		assertTrue(fileSystems.get(0).getTotal() > 0);
		assertEquals("2", guest.setInet4Address(new String[] { "10.2.0.5", "10.3.0.5" }, new String[] { "255.255.255.0", "255.255.255.0" },
				new String[] { "10.2.0.1" }, new String[] { "10.2.0.1" }).get("count"));
		assertEquals("1", guest.setInet4AddressDHCP(new String[] { "eth1" }).get("count"));
		assertEquals("2", guest.setInet4AddressDHCP(new ArrayList<String>(Arrays.asList("eth1", "eth2"))).get("count"));
		assertEquals("success", guest.restartNetwork().get("result"));
		assertEquals("success", guest.shutdownVMByTools().get("result"));
		assertTrue(guest.checkToolsRpcServerIsReady());
		assertTrue(guest.checkRouterRpcServerIsReady());

		RouterDnsmasq dnsmasq = new RouterDnsmasq();
		dnsmasq.setStartIP("10.2.0.100");
		dnsmasq.setEndIP("10.2.0.200");
		assertEquals("10.2.0.100-10.2.0.200", guest.configDnsmasqServer(dnsmasq).get("range"));
		assertEquals("success", guest.restartDnsmasq().get("result"));
		assertEquals("10.2.0.1", guest.configInnerInterfaceIP("10.2.0.1", "255.255.255.0").get("ip"));
		assertEquals("10.2.0.7", guest.assignIpForVM("00:16:3e:00:00:07", "10.2.0.7").get("ip"));
		assertEquals("198.51.100.9>10.2.0.7", guest.configIPMapping("198.51.100.9", "10.2.0.7", "1:1").get("mapping"));
		assertEquals("success", guest.removeIPMapping("198.51.100.9", "10.2.0.7").get("result"));
		guest.configPortMapping("198.51.100.9", "8080", "10.2.0.7", "80");
		assertEquals("success", guest.removePortMapping("198.51.100.9", "8080").get("result"));
		try {
			guest.removePortMapping("198.51.100.9", "8080");
			fail();
		} catch (ToolsException e) {
			assertEquals("No port mapping on 198.51.100.9:8080.", e.getMessage());
		}
	}

	@Test
	public void guestContractThroughTheInterceptors() throws Exception {
		ApacheXmlrpcClientInterceptor remote = new ApacheXmlrpcClientInterceptor();
		remote.setServiceUrl(toolsUrl);
		remote.setServiceInterface(VMGuestRouterService.class);
		remote.afterPropertiesSet();
		ProxyFactory factory = new ProxyFactory(VMGuestRouterService.class, new DebugInterceptor());
		factory.addAdvice(remote);
		VMGuestRouterService guest = (VMGuestRouterService) factory.getProxy();

		assertEquals("2.1.0", guest.getVMToolsBuildVersion());
		RouterNATForward forward = new RouterNATForward();
		forward.setFileName("nat-1");
		forward.setInnerNet("10.2.0.0/24");
		assertEquals("nat-1", guest.configNATForward(forward).get("key"));
		Map<String, String> applied = guest.applyNATForward("nat-1");
		assertEquals("10.2.0.0/24", applied.get("innerNet"));
		assertEquals("1", guest.saveIptables().get("forwards"));
		VNic nic = new VNic();
		nic.setName("eth0");
		nic.setIp("10.2.0.9");
		nic.setNetmask("255.255.255.0");
		assertEquals("1", guest.setInet4Address(new ArrayList<VNic>(Arrays.asList(nic))).get("count"));
		assertEquals("10.2.0.9", guest.configOuterInterfaceIP("eth9", nic).get("ip"));
		assertEquals("10.2.0.9", guest.getOuterInterfaceIP("eth9"));
		try {
			guest.applyNATForward("nat-1");
			fail();
		} catch (ToolsException e) {
			assertEquals("No NAT forward is staged under nat-1.", e.getMessage());
		}
		try {
			guest.getOuterInterfaceIP("eth5");
			fail();
		} catch (ToolsException e) {
			assertEquals("Interface eth5 is not configured.", e.getMessage());
		}
	}
}
