/*
 * Holds aggregate capacity figures for one cluster identified by uuid: virtual CPU counts, CPU
 * frequency totals and memory amounts, split into total, valid, used and remaining variants. The
 * class only stores what callers set and derives none of these figures from the others. A caller
 * that changes a used value must update the matching remaining value as well.
 */
package com.caldanor.baron.pojo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.io.Serializable;

@XStreamAlias("ClusterRuntimeInfo")
public class ClusterRuntimeInfo implements Serializable {

	private static final long serialVersionUID = 6494544973368293492L;
	private String uuid;
	private int usedVcpu; // 已使用虚拟机CPU
	private int remainVcpu; // 剩余可分配虚拟机CPU个数
	private int usedMemory; // 已使用内存(m)
	private int remainMemory; // 剩余可使用内存(m)

	/**
	 * No range checks apply here: any int, including a negative one, is stored as given, and
	 * nothing ties valid to total.
	 */
	private int totalVcpu;
	private int validVcpu;
	/**
	 * The CPU frequency figures are floats, while the counts and memory amounts are ints, so
	 * frequencies can hold fractions but memory is kept in whole units only.
	 */
	private float totalCpuFrequency;
	private float validCpuFrequency;
	private float usedCpuFrequency;
	private int totalMemory;
	private int validMemory;

	public int getRemainMemory() {
		return remainMemory;
	}

	public int getRemainVcpu() {
		return remainVcpu;
	}

	public float getTotalCpuFrequency() {
		return totalCpuFrequency;
	}

	public int getTotalMemory() {
		return totalMemory;
	}

	public int getTotalVcpu() {
		return totalVcpu;
	}

	public float getUsedCpuFrequency() {
		return usedCpuFrequency;
	}

	public int getUsedMemory() {
		return usedMemory;
	}

	public int getUsedVcpu() {
		return usedVcpu;
	}

	public String getUuid() {
		return uuid;
	}

	public float getValidCpuFrequency() {
		return validCpuFrequency;
	}

	public int getValidVcpu() {
		return validVcpu;
	}

	public void setRemainMemory(int remainMemory) {
		this.remainMemory = remainMemory;
	}

	public void setRemainVcpu(int remainVcpu) {
		this.remainVcpu = remainVcpu;
	}

	public void setTotalCpuFrequency(float totalCpuFrequency) {
		this.totalCpuFrequency = totalCpuFrequency;
	}

	public void setTotalMemory(int totalMemory) {
		this.totalMemory = totalMemory;
	}

	public void setTotalVcpu(int totalVcpu) {
		this.totalVcpu = totalVcpu;
	}

	public void setUsedCpuFrequency(float usedCpuFrequency) {
		this.usedCpuFrequency = usedCpuFrequency;
	}

	public void setUsedMemory(int usedMemory) {
		this.usedMemory = usedMemory;
	}

	public void setUsedVcpu(int usedVcpu) {
		this.usedVcpu = usedVcpu;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public void setValidCpuFrequency(float validCpuFrequency) {
		this.validCpuFrequency = validCpuFrequency;
	}

	public void setValidVcpu(int validVcpu) {
		this.validVcpu = validVcpu;
	}

	public int getValidMemory() {
		return validMemory;
	}

	public void setValidMemory(int validMemory) {
		this.validMemory = validMemory;
	}

}
