package com.caldanor.baron.client;

import com.caldanor.baron.core.task.TaskIntermediateResult;
import com.caldanor.baron.pojo.Cluster;
import com.caldanor.baron.pojo.Host;

import java.util.List;

/**
 * Cluster operations; creating clusters, adding hosts and mounting storage return a
 * TaskIntermediateResult instead of a finished result.
 */
public interface ClusterService {

	/**
	 * 创建集群
	 * 
	 * @param cluster
	 * @return
	 */
	TaskIntermediateResult createCluster(Cluster cluster);

	/**
	 * 获取ClusterInfo
	 * 
	 * @param clusterName
	 * @return
	 */
	Cluster getClusterInfo(String clusterName);

	/**
	 * Lists every cluster; no filter argument is taken.
	 */
	List<Cluster> getAllCluster();

	/**
	 * 往集群中添加主机
	 * 
	 * @param clusterName
	 * @param hostNames
	 *            待添加主机名称数组
	 * @return
	 */
	TaskIntermediateResult addHost(String clusterName, String[] hostNames);

	/**
	 * 获取可用主机列表
	 * 
	 * @return
	 */
	List<Host> getAvailableHosts();

	/**
	 * 获取可用的共享存储（fc target node name）列表
	 * @param hosts 这些主机共享的存储
	 * @return
	 */
	List<String> getSharedFCTargetNodeName(List<Host> hosts);
	
	
	/**
	 * Mounts OCFS on a shared FC target given by node name and WWN; no cluster name is passed.
	 */
	TaskIntermediateResult mountOCFS(String fcTargetNodeName, String fcTargetNodeWWN);

	/**
	 * Unmount takes a cluster name and alias, not the FC target values used by mountOCFS.
	 */
	TaskIntermediateResult umountOCFS(String clusterName, String alias);

}
