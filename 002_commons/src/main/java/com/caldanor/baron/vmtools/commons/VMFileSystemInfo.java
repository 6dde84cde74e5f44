/*
 * Bean for one mount point's sizes; used is stored, not computed, so callers keep total = free +
 * used themselves, as GuestToolsStandIn does with getTotalSpace() minus getFreeSpace().
 */
package com.caldanor.baron.vmtools.commons;

import java.io.Serializable;

/**
 * 虚机内一个文件系统的挂载目录与容量(字节)
 */
public class VMFileSystemInfo implements Serializable {

	private static final long serialVersionUID = 1L;
	private String dirName;
	private long total;
	private long free;
	private long used;

	public String getDirName() {
		return dirName;
	}

	public void setDirName(String dirName) {
		this.dirName = dirName;
	}

	public long getTotal() {
		return total;
	}

	public void setTotal(long total) {
		this.total = total;
	}

	public long getFree() {
		return free;
	}

	public void setFree(long free) {
		this.free = free;
	}

	public long getUsed() {
		return used;
	}

	public void setUsed(long used) {
		this.used = used;
	}
}
