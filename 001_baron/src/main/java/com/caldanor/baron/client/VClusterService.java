package com.caldanor.baron.client;

import com.caldanor.baron.core.task.TaskIntermediateResult;
import com.caldanor.baron.pojo.VCluster;
import com.caldanor.baron.pojo.VM;
import com.caldanor.baron.pojo.VMConfigInfo;

import java.util.List;

/**
 * Virtual machine groups inside a physical cluster. Creation, membership, power and rename changes
 * return tasks, and VMs moved in must belong to the same physical cluster.
 */
public interface VClusterService {
	/**
	 * The physical cluster name comes first and the new vcluster name second.
	 */
	TaskIntermediateResult createVCluster(String clusterName, String vClusterName);

	/**
	 * The template name comes first and the new vcluster name second.
	 */
	TaskIntermediateResult createVClusterByTemplate(String templateName, String vclusterName);

	/**
	 * 在虚机组内使用ISO镜像新建VM
	 * 
	 * @param vcName
	 * @return
	 */
	TaskIntermediateResult createVMByIsoInVCluster(String vcName, VMConfigInfo vmConfig);
	
	/**
	 * 删除虚拟机组内的一台VM
	 * @param vcName
	 * @param vmName
	 * @return
	 */
	TaskIntermediateResult deleteVMInVCluster(String vcName, String vmName);

	/**
	 * 获取某一Cluster下的所有vclusters
	 * @param clusterName
	 * @return
	 */
	List<VCluster> getVClustersInCluster(String clusterName);

	/**
	 * 获取VCluster信息
	 * 
	 * @param vClusterName
	 * @return
	 */
	VCluster getVClusterInfo(String vClusterName);
	
	/**
	 * 通过自定义名字获取虚拟机组信息
	 * @param customName
	 * @return
	 */
	VCluster getVClusterInfoByName(String customName);

	/**
	 * 克隆虚拟机组
	 * 
	 * @param vClusterName
	 *            被克隆的虚拟机组名称
	 * @param newvClusterName
	 *            新虚拟机组名称
	 * @return
	 */
	TaskIntermediateResult copyVCluster(String vClusterName, String newvClusterName);

	/**
	 * 删除虚拟机组
	 * 
	 * @param vClusterName
	 * @return
	 */
	TaskIntermediateResult deleteVCluster(String vClusterName);

	/**
	 * 获取可以从当前ClusterService移入当前VCluster的VM列表
	 * @param vClusterName
	 * @return
	 */
	List<VM> getVMsCanBeMovedIn(String vClusterName);

	/**
	 * 移动VM进入当前虚拟集群(必须属于当前物理集群)
	 * 
	 * @param vClusterName
	 * @param vms
	 * @return
	 */
	TaskIntermediateResult moveVMInVCluster(String vClusterName, List<String> vms);

	/**
	 * 移动VM出当前虚拟集群
	 * 
	 * @param vClusterName
	 * @param vmName
	 * @return
	 */
	TaskIntermediateResult moveVMOutVCluster(String vClusterName, String vmName);

	/**
	 * 开启当前虚拟机组内的所有VMs
	 * 
	 * @param vClusterName
	 * @return
	 */
	TaskIntermediateResult powerOnVCluster(String vClusterName);

	/**
	 * 关闭当前虚拟机组内的所有VMs(强制)
	 * 
	 * @param vClusterName
	 * @return
	 */
	TaskIntermediateResult powerOffVCluster(String vClusterName);

	/**
	 * 重启当前虚拟机组内的所有VMs
	 * 
	 * @param vClusterName
	 * @return
	 */
	TaskIntermediateResult restartVCluster(String vClusterName);

	/**
	 * 关闭当前虚拟机组内的所有VMs(通知虚机内部)
	 * 
	 * @param vClusterName
	 * @return
	 */
	TaskIntermediateResult shutdownVCluster(String vClusterName);

	/**
	 * 修改自定义虚拟机组名称
	 * 
	 * @param VCluster
	 * @return
	 */
	TaskIntermediateResult updateVCName(VCluster VCluster);
}
