package com.caldanor.baron.client;

import com.caldanor.baron.core.task.TaskIntermediateResult;
import com.caldanor.baron.dto.CustomVM;
import com.caldanor.baron.pojo.Host;
import com.caldanor.baron.pojo.VM;
import com.caldanor.baron.pojo.VMConfigInfo;
import com.caldanor.baron.pojo.VMRuntimeInfo;
import com.caldanor.baron.pojo.VMSnapshot;
import com.caldanor.baron.pojo.VNic;
import com.caldanor.baron.pojo.VirtualDisk;

import java.util.List;

/**
 * VM lifecycle, devices, snapshots and migration; every mutating call except forceUpdateVMStatus
 * returns a TaskIntermediateResult.
 */
public interface VMService {

	/**
	 * 获取集群中的虚机列表
	 * 
	 * @param clusterName
	 * @return
	 */
	List<VM> getVMsInCluster(String clusterName);

	/**
	 * 获取当前用户所有的虚机列表
	 * @return
	 */
	List<VM> getAllVMs();
	
	/**
	 * Same scope as getAllVMs, but returns CustomVM DTOs.
	 */
	List<CustomVM> getAllCustomVMs();
	
	/**
	 * 通过Iso创建虚机
	 * 
	 * @return
	 */
	TaskIntermediateResult createVMByIso(String clusterName, VMConfigInfo vmConfig);

	/**
	 * 开机
	 * 
	 * @param vmName
	 * @return
	 */
	TaskIntermediateResult powerOnVM(String vmName);

	/**
	 * 关机
	 * 
	 * @param vmName
	 * @return
	 */
	TaskIntermediateResult powerOffVM(String vmName);

	/**
	 * 重启
	 * 
	 * @param vmName
	 * @return
	 */
	TaskIntermediateResult restartVM(String vmName);

	/**
	 * Pauses a VM; resumeVM reverses it.
	 */
	TaskIntermediateResult pauseVM(String vmName);

	/**
	 * Resumes a VM paused by pauseVM.
	 */
	TaskIntermediateResult resumeVM(String vmName);

	/**
	 * Deletes the VM by name and returns a task that tracks the deletion.
	 */
	TaskIntermediateResult deleteVM(String vmName);

	/**
	 * 修改虚机配置
	 * 
	 * @return
	 */
	TaskIntermediateResult modifyVM(VMConfigInfo vmConfig);

	/**
	 * 克隆已存在的虚机
	 * 
	 * @return
	 */
	TaskIntermediateResult copyVM(String vmName, String path);
	
	/**
	 * 通过模板创建虚机
	 * @param templateName
	 * @param newVMName
	 * @return
	 */
	TaskIntermediateResult createVMByTemplate(String templateName, String newVMName);
	

	/**
	 * Creates count VMs from one template, with names based on namePrefix, and returns a single
	 * task.
	 */
	TaskIntermediateResult batchCreateVMByTemplate(String templateName, String namePrefix, int count);

	/**
	 * 当前虚机是否可以迁移到哪些机器上
	 * @return
	 */
	List<Host> getHostsMovedIn(String vmName);
	
	/**
	 * 迁移虚机
	 * @param vmName
	 * @param host
	 * @return
	 */
	TaskIntermediateResult migrateVM(String vmName, Host host);

	/**
	 * 获取虚机配置信息
	 * 
	 * @return
	 */
	VM getVMInfo(String vmName);
	
	/**
	 * 通过自定义虚机名称获取虚机信息
	 * @param customVMName
	 * @return
	 */
	VM getVMInfoByName(String customVMName);

	/**
	 * 获取虚机运行时信息
	 * @return
	 */
	VMRuntimeInfo getVMRuntimeInfo(String vmName);
	
	/**
	 * 打开NoVnc远程控制台
	 * @param vmName
	 * @return token
	 */
	String openVncConsole(String vmName);
	
	/**
	 * The backing info comes first and the VM name second, unlike the other calls here.
	 */
	TaskIntermediateResult attachCdrom(String cdromBackingInfo, String vmName);

	/**
	 * 取消连接虚机光驱
	 * 
	 * @param vmName
	 * @return
	 */
	TaskIntermediateResult detachCdrom(String vmName);
	
	/**
	 * 添加虚拟硬盘
	 * @param vmName
	 * @param disk
	 * @return
	 */
	TaskIntermediateResult hotAddDisk(String vmName, VirtualDisk disk);
	
	/**
	 * 直接网连接并添加虚机的虚拟网卡设备
	 * @param vmConfig
	 * @return
	 */
	TaskIntermediateResult configDirectNetVNicForVM(VMConfigInfo vmConfig);

	/**
	 * 为虚机连接USB设备
	 * @param vmName
	 * @param usbId
	 * @return
	 */
	TaskIntermediateResult attachUsb(String vmName, String usbId);

	/**
	 * Takes a VM id, while attachUsb takes a VM name and a USB id.
	 */
	TaskIntermediateResult detachUsb(String vmId);

	/**
	 * 配置虚机高可用
	 * @param vmIds
	 * @param enableHA
	 * @return
	 */
	TaskIntermediateResult configHA(String[] vmIds, boolean enableHA);

	/**
	 * Snapshots are later reverted or deleted by VM name plus snapshot name.
	 */
	TaskIntermediateResult createSnapshot(String vmName, VMSnapshot snapshot);

	/**
	 * Restores the VM to the named snapshot.
	 */
	TaskIntermediateResult revertToSnapshot(String vmName, String snapshotName);

	/**
	 * Removes the named snapshot of this VM.
	 */
	TaskIntermediateResult deleteSnapshot(String vmName, String snapshotName);

	/**
	 * Lists the snapshots of one VM, looked up by VM name.
	 */
	List<VMSnapshot> getSnapshotsOfVM(String vmName);
	
	/**
	 * 热添加网卡
	 * 
	 * @param vmName
	 * @param vnic
	 * @return
	 */
	TaskIntermediateResult hotAddVNic(String vmName, VNic vnic);
	
	/**
	 * 在线调整磁盘大小
	 * 
	 * @param disk
	 * @return
	 */
	TaskIntermediateResult hotResizeDisk(String vmName, VirtualDisk disk);
	
	/**
	 * 关闭虚机（通知虚机内部操作系统）
	 * 
	 * @return
	 */
	TaskIntermediateResult shutdownVM(String vmName);
	
	/**
	 * 虚机强制更新虚机运行状态
	 * 
	 * @param vmName
	 */
	void forceUpdateVMStatus(String vmName);

	/**
	 * 支持的操作系统版本信息
	 * 
	 * @return
	 */
	List<String> getSupportedOS();

	/**
	 * 获取虚机可用的网络适配器类型
	 * 
	 * @param vmName
	 * @return
	 */
	List<String> getVNicType(String vmName);

}
