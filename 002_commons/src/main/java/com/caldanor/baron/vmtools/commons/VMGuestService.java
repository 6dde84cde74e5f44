/*
 * Declares operations on a guest VM: tools build metadata, and operating system, memory and file
 * system details exposed through Sigar types. It also covers listing network interfaces, IPv4
 * setup by static address or DHCP, network restart and shutdown.
 */
package com.caldanor.baron.vmtools.commons;

import com.caldanor.baron.exceptions.ToolsException;
import com.caldanor.baron.pojo.VNic;

import java.util.List;
import java.util.Map;

import org.hyperic.sigar.Mem;
import org.hyperic.sigar.NetInterfaceConfig;
import org.hyperic.sigar.OperatingSystem;

public interface VMGuestService {
    String getVMToolsBuildTime();

    String getVMToolsBuildVersion();

    String getVMToolsBuildNumber();

    OperatingSystem getOperatingSystem();

    /**
     * Memory and file system queries may throw ToolsException, while the OS and interface queries
     * declare no checked exception.
     */
    Mem getMemoryInfo() throws ToolsException;

    List<VMFileSystemInfo> getFileSystemInfo() throws ToolsException;

    NetInterfaceConfig[] getNetInterfaceList();
    /*
     * 配置与云主机网卡对应的IP地址
     */
    Map<String, String> setInet4Address(String[] ipAddressArry,
                                        String[] netmaskArry, String[] gwArry, String[] dnsArry)
            throws ToolsException;

    /**
     * Overload taking VNic objects instead of separate address, netmask, gateway and DNS arrays.
     */
    Map<String, String> setInet4Address(List<VNic> nics)
            throws ToolsException;

    /*
     * 配置网卡使其通过DHCP的方式获取ＩＰ地址
     */
    Map<String, String> setInet4AddressDHCP(String[] nicArry)
            throws ToolsException;

    /**
     * List-based counterpart of the array DHCP call above.
     */
    Map<String, String> setInet4AddressDHCP(List<String> nicArray)
            throws ToolsException;

    /*
     * 重启网络
     */
    Map<String, String> restartNetwork() throws ToolsException;

    Map<String, String> shutdownVMByTools()throws ToolsException;

    /**
     * 判断RPC服务是否就绪
     * @return true则已经就绪，false则未就绪
     */
    Boolean checkToolsRpcServerIsReady();

}
