/*
 * Declares lookups of performance metrics, returned as lists, for a physical host or a VM by name.
 */
package com.caldanor.baron.client;

import com.caldanor.baron.pojo.HostPerf;
import com.caldanor.baron.pojo.VMPerf;

import java.util.List;

public interface HistoryService {
	/**
	 * 获取物理机的性能指标
	 * @return
	 */
	List<HostPerf> getHostPerfs(String hostName);
	
	/**
	 * 获取虚机的性能指标
	 * @return
	 */
	List<VMPerf> getVMPerfs(String vmName);
}
