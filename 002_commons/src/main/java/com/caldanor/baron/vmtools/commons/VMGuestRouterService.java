/*
 * Declares the operations of a guest VM that acts as a router. They cover NAT forwarding, saving
 * iptables, dnsmasq DNS configuration and restart, inner and outer interface addresses, fixed IPs
 * for VMs by MAC, and one-to-one IP or port mappings with matching removal calls. Every operation
 * except the outer-IP lookup and the readiness check returns a string-to-string map and may throw
 * ToolsException.
 */
package com.caldanor.baron.vmtools.commons;

import com.caldanor.baron.exceptions.ToolsException;
import com.caldanor.baron.pojo.RouterDnsmasq;
import com.caldanor.baron.pojo.RouterNATForward;
import com.caldanor.baron.pojo.VNic;

import java.util.Map;

/**
 * Because this extends VMGuestService, an implementation must also supply every general guest
 * call, such as memory, file system and network setup. It then carries two readiness checks: the
 * inherited checkToolsRpcServerIsReady and checkRouterRpcServerIsReady.
 */
public interface VMGuestRouterService extends VMGuestService {

    /*
     * 配置NAT转发
     */
    Map<String, String> configNATForward(RouterNATForward forward) throws ToolsException;

    /*
     * 将配置完成的NAT信息提交
     * key是用于区分执行的操作
     */
    Map<String, String> applyNATForward(String key) throws ToolsException;

    /*
     * 执行此方法可以将现有的iptables保存
     */
    Map<String, String> saveIptables() throws ToolsException;

    /*
     * 重启dnsmasq服务
     */
    Map<String, String> restartDnsmasq() throws ToolsException;

    /*
     * 配置dns服务器
     */
    Map<String, String> configDnsmasqServer(RouterDnsmasq dnsmasq) throws ToolsException;

    /*
     * 配置路由器内网接口的IP
     * ip 指定为要修改的ip地址
     * netmask 指定为需要修改的子网掩码
     */
    Map<String, String> configInnerInterfaceIP(String ip, String netmask) throws ToolsException;

    /*
     * 配置路由器外网接口的IP
     */
    Map<String, String> configOuterInterfaceIP(String interfaceName, VNic nic) throws ToolsException;

    /*
     * 获取路由器外网的IP地址
     */
    String getOuterInterfaceIP(String interfaceName) throws ToolsException;

    /*
     * 为vm绑定一个指定的IP地址
     */
    Map<String, String> assignIpForVM(String mac, String ip) throws ToolsException;

    /*
     * 设置IP到IP之间的映射
     */
    Map<String, String> configIPMapping(String outerIp, String innerIp, String natMapping) throws ToolsException;

    /*
     * 设置port到port之间的映射关系
     */
    Map<String, String> configPortMapping(String outerIp, String outerPort, String innerIp, String innerPort) throws ToolsException;

    /*
     * 清除ip到ip的映射
     */
    Map<String, String> removeIPMapping(String outerIp, String innerIp) throws ToolsException;

    /*
     * 清除port到port的映射
     */
    Map<String, String> removePortMapping(String outerIp, String outerPort) throws ToolsException;

    /**
     * 判断RPC服务是否就绪
     * @return true则已经就绪，false则未就绪
     */
    Boolean checkRouterRpcServerIsReady();
}
