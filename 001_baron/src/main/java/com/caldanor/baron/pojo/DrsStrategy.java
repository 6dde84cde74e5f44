/*
 * Holds one DRS configuration identified by id and uuid: remaining-percentage thresholds and
 * difference thresholds for CPU and NIC, how many VMs move per migration, and how many unstable
 * CPU records to drop. Values are stored as set, without range checks.
 */
package com.caldanor.baron.pojo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.io.Serializable;

@XStreamAlias("DrsStrategy")
public class DrsStrategy implements Serializable {
	private static final long serialVersionUID = -2331425336803602044L;

	private Integer id;
	private String uuid;
	/**
	 * Field initializers give objects created with new a cpuThreshold of 100, a cpuDiffThreshold
	 * of 50 and a vmMigrationCount of 1. Both NIC thresholds start at 0.
	 */
	private int cpuThreshold = 100;// CPU剩余百分比值阈值
	private int nicThreshold; // 网卡剩余百分比值阈值
	private int cpuDiffThreshold = 50;// CPU剩余百分比差异阈值
	private int nicDiffThreshold; // 网卡剩余百分比差异阈值
	private int vmMigrationCount = 1; // 漂移策略，一次漂移移动的虚拟机数量
	private int delBadCpuRecordNum = 0; // 防震荡策略，自动删除不稳定vm有关cpu数据的条数

	public int getDelBadCpuRecordNum() {
		return delBadCpuRecordNum;
	}

	public void setDelBadCpuRecordNum(int delBadCpuRecordNum) {
		this.delBadCpuRecordNum = delBadCpuRecordNum;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public int getCpuThreshold() {
		return cpuThreshold;
	}

	public void setCpuThreshold(int cpuThreshold) {
		this.cpuThreshold = cpuThreshold;
	}

	public int getNicThreshold() {
		return nicThreshold;
	}

	public void setNicThreshold(int nicThreshold) {
		this.nicThreshold = nicThreshold;
	}

	public int getCpuDiffThreshold() {
		return cpuDiffThreshold;
	}

	public void setCpuDiffThreshold(int cpuDiffThreshold) {
		this.cpuDiffThreshold = cpuDiffThreshold;
	}

	public int getNicDiffThreshold() {
		return nicDiffThreshold;
	}

	public void setNicDiffThreshold(int nicDiffThreshold) {
		this.nicDiffThreshold = nicDiffThreshold;
	}

	public int getVmMigrationCount() {
		return vmMigrationCount;
	}

	public void setVmMigrationCount(int vmMigrationCount) {
		this.vmMigrationCount = vmMigrationCount;
	}
}
