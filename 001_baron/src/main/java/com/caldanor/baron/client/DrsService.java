package com.caldanor.baron.client;

import com.caldanor.baron.pojo.DrsStrategy;

/**
 * DRS strategy and its enabled flag are kept per cluster; the setters take the cluster name as the
 * last argument.
 */
public interface DrsService {

	/**
	 * 获取集群的DRS策略
	 * 
	 * @param clusterName
	 * @return
	 */
	DrsStrategy getDrsStrategy(String clusterName);

	/**
	 * 设置集群的DRS策略
	 */
	void setDrsStrategy(DrsStrategy drsStrategy, String clusterName);

	/**
	 * 设置集群的DRS是否启用
	 * @param isDrsEnabled
	 * @param clusterName
	 */
	void setIsDrsEnabled(boolean isDrsEnabled, String clusterName);
	
	/**
	 * 获取集群的DRS是否启用
	 * @param clusterName
	 * @return
	 */
	boolean getIsDrsEnabled(String clusterName);
}
