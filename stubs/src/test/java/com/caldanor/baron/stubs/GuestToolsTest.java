/*
 * Checks tool availability through ToolsServiceImpl for VMs and routers. It then calls the guest
 * tools XML-RPC service at toolsUrl in three ways: an ApacheXmlrpcProxyFactory proxy, a Spring
 * ProxyFactory that runs DebugInterceptor before ApacheXmlrpcClientInterceptor, and a plain
 * XmlRpcClient whose method names are the interface name plus the method. The expected version and
 * build are the values StandInTestBase passes to startTools.
 */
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
import com.caldanor.baron.common.Types;
import com.caldanor.baron.exceptions.ToolsException;
import com.caldanor.baron.pojo.Router;
import com.caldanor.baron.pojo.VMConfigInfo;
import com.caldanor.baron.pojo.VNic;
import com.caldanor.baron.vmtools.commons.VMFileSystemInfo;
import com.caldanor.baron.vmtools.commons.VMGuestRouterService;
import com.caldanor.baron.vmtools.xmlrpc.ApacheXmlrpcClientInterceptor;
import com.caldanor.baron.vmtools.xmlrpc.ApacheXmlrpcProxyFactory;
import com.caldanor.baron.vmtools.xmlrpc.support.DebugInterceptor;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.apache.xmlrpc.client.XmlRpcClient;
import org.apache.xmlrpc.client.XmlRpcClientConfigImpl;
import org.junit.Test;
import org.springframework.aop.framework.ProxyFactory;

/** The tools service through ToolsServiceImpl, and the guest tools contract over the project's XML-RPC. */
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
		assertNotNull(guest.getMemoryInfo());
		List<VMFileSystemInfo> fileSystems = guest.getFileSystemInfo();
		assertEquals("/", fileSystems.get(0).getDirName());
		assertTrue(fileSystems.get(0).getTotal() > 0);
		assertNotNull(guest.setInet4AddressDHCP(new String[] { "eth1" }));
		assertNotNull(guest.setInet4AddressDHCP(new ArrayList<String>(Arrays.asList("eth1", "eth2"))));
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
		VNic nic = new VNic();
		nic.setName("eth0");
		nic.setIp("10.2.0.9");
		guest.configOuterInterfaceIP("eth9", nic);
		assertEquals("10.2.0.9", guest.getOuterInterfaceIP("eth9"));
		try {
			guest.getOuterInterfaceIP("eth5");
			fail();
		} catch (ToolsException e) {
			assertEquals("Interface eth5 is not configured.", e.getMessage());
		}
	}

	@Test
	public void standardValuesReachAPlainXmlrpcClient() throws Exception {
		XmlRpcClientConfigImpl config = new XmlRpcClientConfigImpl();
		config.setServerURL(new URL(toolsUrl));
		XmlRpcClient client = new XmlRpcClient();
		client.setConfig(config);
		String service = VMGuestRouterService.class.getName();
		assertEquals("2.1.0", client.execute(service + ".getVMToolsBuildVersion", new Object[0]));
		assertEquals(Types.Result.SUCCESS, ((Map<?, ?>) client.execute(service + ".restartNetwork", new Object[0])).get("result"));
	}
}
