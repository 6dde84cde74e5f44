package com.caldanor.baron.client;

import com.caldanor.baron.core.task.TaskIntermediateResult;
import com.caldanor.baron.pojo.Host;
import com.caldanor.baron.pojo.HostConfigInfo;
import com.caldanor.baron.pojo.HostRuntimeInfo;
import com.caldanor.baron.pojo.SystemOverviewInfo;
import com.caldanor.baron.pojo.UsbDevice;

import java.util.List;

/**
 * Host operations. getHostVirtual packs three states into one float: a positive value means
 * virtual mode, zero means offline, and a negative value means non-virtual. setHostVirtual takes
 * the same float.
 */
public interface HostService {

	/**
	 * 创建一个用于添加Host的Task
	 * 
	 * @return
	 */
	TaskIntermediateResult createTaskOfAddHost();

	/**
	 * Scans the network ipnet/masknum into the given task and returns one task result per host
	 * found, its value the host's IP.
	 */
	List<TaskIntermediateResult> scanHosts(String taskId,String ipnet,int masknum);

	/**
	 * 验证密码是否正确
	 * 
	 * @param host
	 * @return
	 */
	boolean isRightPassword(Host host);

	/**
	 * 用这些物理机完成添加Host的Task
	 * 
	 * @param taskId createTaskOfAddHost返回的Task
	 * @param hosts
	 * @return
	 */
	TaskIntermediateResult addHosts(String taskId, List<Host> hosts);

	/**
	 * 删除物理机，将物理机移出集群
	 * 
	 * @param hostName
	 * @return
	 */
	TaskIntermediateResult delHosts(String hostName);

	/**
	 * 获取所有物理机
	 * 
	 * @return
	 */
	List<Host> getAllHostList();

	/**
	 * 设置物理机是否处于虚拟模式
	 * 
	 * @param hostName
	 * @param virtualValue
	 */
	void setHostVirtual(String hostName, float virtualValue);

	/**
	 * 返回物理机是否处于虚拟模式
	 * 
	 * @param hostName
	 * @return 大于0，正数，处于virtual模式 等于0，处于offline状态 负数，非virtual模式
	 */
	float getHostVirtual(String hostName);

	/**
	 * 获取Host的配置信息
	 *
	 * 
	 * @param hostName
	 * @return
	 */
	HostConfigInfo getHostConfigInfo(String hostName);

	/**
	 * 获取Host的运行时信息
	 *
	 * 
	 * @param hostName
	 * @return
	 */
	HostRuntimeInfo getHostRuntimeInfo(String hostName);

	/**
	 * 获取Host系统概要信息
	 * 
	 * @return
	 */
	SystemOverviewInfo getSystemOverview();

	/**
	 * 获取主机的所有usb设备
	 * 
	 * @param hostName
	 * @return
	 */
	List<UsbDevice> getHostAllUsbDevices(String hostName);

	/**
	 * 获取主机的已分配usb设备
	 * 
	 * @param hostName
	 * @return
	 */
	List<UsbDevice> getHostUsedUsbDevices(String hostName);

	/**
	 * 获取主机的未分配usb设备
	 * 
	 * @param hostName
	 * @return
	 */
	List<UsbDevice> getHostFreeUsbDevices(String hostName);
}
