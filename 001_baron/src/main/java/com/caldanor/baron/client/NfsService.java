package com.caldanor.baron.client;

import com.caldanor.baron.pojo.ISOFile;

import java.util.List;

/**
 * NFS mounting and ISO listing, with the NFS server given by IP.
 */
public interface NfsService {
	
	/***
	 * 获取Iso文件列表
	 * @return
	 */
	List<ISOFile> getIsoFiles();
	
	/**
	 * 挂载nfs
	 * @param ip
	 * @return
	 */
	boolean mount(String ip);

	/**
	 * Returns a boxed Boolean, unlike mount; unboxing a null result throws.
	 */
	Boolean isMounted(String ip);
	
}
