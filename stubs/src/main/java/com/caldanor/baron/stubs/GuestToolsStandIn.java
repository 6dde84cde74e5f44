package com.caldanor.baron.stubs;

import com.caldanor.baron.common.Types;
import com.caldanor.baron.exceptions.ToolsException;
import com.caldanor.baron.pojo.RouterDnsmasq;
import com.caldanor.baron.pojo.RouterNATForward;
import com.caldanor.baron.pojo.VNic;
import com.caldanor.baron.vmtools.commons.VMFileSystemInfo;
import com.caldanor.baron.vmtools.commons.VMGuestRouterService;

import java.io.File;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hyperic.sigar.Mem;
import org.hyperic.sigar.NetInterfaceConfig;
import org.hyperic.sigar.OperatingSystem;

/**
 * STAND-IN for the guest tools agent that runs inside a VM or a virtual router. It is not the real
 * agent: it touches no network configuration, and keeps what it is told in memory. Version and
 * build figures come from its settings, file systems from this machine's roots, and the sigar
 * values are plain sigar objects (no native code).
 */
public class GuestToolsStandIn implements VMGuestRouterService {

	private final String buildVersion;
	private final String buildNumber;
	private final String buildTime;
	private final Map<String, String> addresses = new HashMap<String, String>();
	private final Map<String, RouterNATForward> stagedForwards = new HashMap<String, RouterNATForward>();
	private final List<RouterNATForward> forwards = new ArrayList<RouterNATForward>();
	private final Map<String, VNic> outerInterfaces = new HashMap<String, VNic>();
	private final Map<String, String> ipMappings = new HashMap<String, String>();
	private final Map<String, String> portMappings = new HashMap<String, String>();
	private RouterDnsmasq dnsmasq;

	public GuestToolsStandIn(String buildVersion, String buildNumber, String buildTime) {
		this.buildVersion = buildVersion;
		this.buildNumber = buildNumber;
		this.buildTime = buildTime;
	}

	private static Map<String, String> done(String... pairs) {
		Map<String, String> result = new HashMap<String, String>();
		result.put("result", Types.Result.SUCCESS);
		for (int i = 0; i + 1 < pairs.length; i += 2) {
			result.put(pairs[i], pairs[i + 1]);
		}
		return result;
	}

	public String getVMToolsBuildTime() {
		return buildTime;
	}

	public String getVMToolsBuildVersion() {
		return buildVersion;
	}

	public String getVMToolsBuildNumber() {
		return buildNumber;
	}

	public OperatingSystem getOperatingSystem() {
		try {
			// Sigar's OperatingSystem.getInstance() fills the name, version and other fields from
			// the running system; building the object through its no-argument constructor, as
			// here, leaves every field unset.
			Constructor<OperatingSystem> constructor = OperatingSystem.class.getDeclaredConstructor();
			constructor.setAccessible(true);
			return constructor.newInstance();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public Mem getMemoryInfo() {
		// Every field of a new Mem keeps its default of zero, whereas Sigar.getMem() fills them
		// through the native library.
		return new Mem();
	}

	public List<VMFileSystemInfo> getFileSystemInfo() {
		List<VMFileSystemInfo> list = new ArrayList<VMFileSystemInfo>();
		for (File root : File.listRoots()) {
			VMFileSystemInfo info = new VMFileSystemInfo();
			info.setDirName(root.getPath());
			info.setTotal(root.getTotalSpace());
			info.setFree(root.getFreeSpace());
			info.setUsed(root.getTotalSpace() - root.getFreeSpace());
			list.add(info);
		}
		return list;
	}

	public NetInterfaceConfig[] getNetInterfaceList() {
		// The single NetInterfaceConfig has no fields set, whereas
		// Sigar.getNetInterfaceConfig(name) fills the name, address and the rest for a real
		// interface.
		return new NetInterfaceConfig[] { new NetInterfaceConfig() };
	}

	public synchronized Map<String, String> setInet4Address(String[] ipAddressArry, String[] netmaskArry, String[] gwArry, String[] dnsArry) throws ToolsException {
		if (ipAddressArry.length != netmaskArry.length) {
			throw new ToolsException("Each address needs a netmask.");
		}
		for (int i = 0; i < ipAddressArry.length; i++) {
			addresses.put("eth" + i, ipAddressArry[i] + "/" + netmaskArry[i]);
		}
		return done("count", String.valueOf(ipAddressArry.length));
	}

	public synchronized Map<String, String> setInet4Address(List<VNic> nics) throws ToolsException {
		for (VNic nic : nics) {
			if (nic.getName() == null) {
				throw new ToolsException("A NIC without a name cannot be configured.");
			}
			addresses.put(nic.getName(), nic.getIp() + "/" + nic.getNetmask());
		}
		return done("count", String.valueOf(nics.size()));
	}

	public Map<String, String> setInet4AddressDHCP(String[] nicArry) {
		return setInet4AddressDHCP(Arrays.asList(nicArry));
	}

	public synchronized Map<String, String> setInet4AddressDHCP(List<String> nicArray) {
		for (String nic : nicArray) {
			addresses.put(nic, "dhcp");
		}
		return done("count", String.valueOf(nicArray.size()));
	}

	public Map<String, String> restartNetwork() {
		return done("interfaces", String.valueOf(addresses.size()));
	}

	public Map<String, String> shutdownVMByTools() {
		return done();
	}

	public Boolean checkToolsRpcServerIsReady() {
		return Boolean.TRUE;
	}

	public synchronized Map<String, String> configNATForward(RouterNATForward forward) {
		stagedForwards.put(forward.getFileName(), forward);
		return done("key", forward.getFileName());
	}

	public synchronized Map<String, String> applyNATForward(String key) throws ToolsException {
		RouterNATForward forward = stagedForwards.remove(key);
		if (forward == null) {
			throw new ToolsException("No NAT forward is staged under " + key + ".");
		}
		forwards.add(forward);
		return done("key", key, "innerNet", forward.getInnerNet());
	}

	public synchronized Map<String, String> saveIptables() {
		return done("forwards", String.valueOf(forwards.size()));
	}

	public synchronized Map<String, String> restartDnsmasq() throws ToolsException {
		if (dnsmasq == null) {
			throw new ToolsException("dnsmasq is not configured.");
		}
		return done();
	}

	public synchronized Map<String, String> configDnsmasqServer(RouterDnsmasq dnsmasq) {
		this.dnsmasq = dnsmasq;
		return done("range", dnsmasq.getStartIP() + "-" + dnsmasq.getEndIP());
	}

	public synchronized Map<String, String> configInnerInterfaceIP(String ip, String netmask) {
		addresses.put("inner", ip + "/" + netmask);
		return done("ip", ip);
	}

	public synchronized Map<String, String> configOuterInterfaceIP(String interfaceName, VNic nic) {
		outerInterfaces.put(interfaceName, nic);
		return done("ip", nic.getIp());
	}

	public synchronized String getOuterInterfaceIP(String interfaceName) throws ToolsException {
		VNic nic = outerInterfaces.get(interfaceName);
		if (nic == null) {
			throw new ToolsException("Interface " + interfaceName + " is not configured.");
		}
		return nic.getIp();
	}

	public synchronized Map<String, String> assignIpForVM(String mac, String ip) {
		addresses.put(mac, ip);
		return done("mac", mac, "ip", ip);
	}

	public synchronized Map<String, String> configIPMapping(String outerIp, String innerIp, String natMapping) {
		ipMappings.put(outerIp + ">" + innerIp, natMapping);
		return done("mapping", outerIp + ">" + innerIp);
	}

	public synchronized Map<String, String> configPortMapping(String outerIp, String outerPort, String innerIp, String innerPort) {
		portMappings.put(outerIp + ":" + outerPort, innerIp + ":" + innerPort);
		return done("mapping", outerIp + ":" + outerPort + ">" + innerIp + ":" + innerPort);
	}

	public synchronized Map<String, String> removeIPMapping(String outerIp, String innerIp) throws ToolsException {
		if (ipMappings.remove(outerIp + ">" + innerIp) == null) {
			throw new ToolsException("No IP mapping from " + outerIp + " to " + innerIp + ".");
		}
		return done();
	}

	public synchronized Map<String, String> removePortMapping(String outerIp, String outerPort) throws ToolsException {
		if (portMappings.remove(outerIp + ":" + outerPort) == null) {
			throw new ToolsException("No port mapping on " + outerIp + ":" + outerPort + ".");
		}
		return done();
	}

	public Boolean checkRouterRpcServerIsReady() {
		return Boolean.TRUE;
	}
}
