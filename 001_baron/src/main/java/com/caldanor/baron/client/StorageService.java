package com.caldanor.baron.client;

import com.caldanor.baron.pojo.Storage;

import java.util.List;

/**
 * Storage lookups by generic id, by host id for local storage, or by cluster id for shared
 * storage.
 */
public interface StorageService {
	/***
	 * 获取所有存储器
	 * @return
	 */
	List<Storage> getAllStorage();
	
	/***
	 * 获取物理机, 集群中某一存储器详细信息
	 * @param id
	 * @return
	 */
	Storage getStorageInfo(String id);
	
	/**
	 * 获取本地存储详细信息
	 * @param hostId
	 * @return
	 */
	public Storage getLocalStorageInfo(String hostId);

	/**
	 * 获取共享存储详细信息
	 * @param clusterId
	 * @return
	 */
	public Storage getShareStorageInfo(String clusterId);
}
