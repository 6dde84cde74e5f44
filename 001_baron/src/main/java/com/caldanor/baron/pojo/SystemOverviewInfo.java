/*
 * Holds totals for the whole system under the XStream alias "Overview". It covers VM counts by
 * state, plus CPU, frequency, memory and storage totals, each with a used amount and a usage
 * value. It also counts unfinished tasks, clusters, hosts by reachability, networks by kind, and
 * alarms by severity. Every field starts at zero, so any figure the producer never fills reads as
 * 0 rather than missing. The class computes nothing: usage values and the split of a total into
 * its parts are whatever the setters were given.
 */
package com.caldanor.baron.pojo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("Overview")
public class SystemOverviewInfo {
	/**
	 * Nothing ties vmRunningNum plus vmStopedNum to vmNum. For example, 10 VMs with 6 running and
	 * 3 stopped is stored exactly as given, with the parts summing to 9.
	 */
	private int vmNum = 0;
	private int vmRunningNum = 0;
	private int vmStopedNum = 0;
	private int totalCpus = 0;
	private int usedVcpus = 0;
	/**
	 * The long literal 0l widens to 0.0f when assigned to a float field, so these start at 0 like
	 * the others.
	 */
	private float totalFrequency = 0l;
	private float usedFrequency = 0l;
	/**
	 * cpuUsage, memoryUsage and stgUsage are stored values, not computed from the used and total
	 * fields. Used memory of 4 out of 16 gives 0.25 only if the producer computed and set 0.25.
	 */
	private float cpuUsage = 0f;
	/**
	 * Memory and storage amounts are longs, so values above the int limit of 2,147,483,647 fit.
	 * The unit of these amounts is not fixed by this class.
	 */
	private long totalMemorys = 0l;
	private long usedMemorys = 0l;
	private float memoryUsage = 0f;
	private long totalStgsSpace = 0l;
	private long usedStgsSpace = 0l;
	private float stgUsage = 0f;
	private int unfinishedTaskNum = 0;
	private int clusterNum = 0;
	/**
	 * As with the VM counts, nothing ties hostReachableNum and hostUnReachableNum to hostNum. The
	 * same holds for networkDirectNum and networkRouteNum against networkNum.
	 */
	private int hostNum = 0;
	private int hostReachableNum = 0;
	private int hostUnReachableNum = 0;
	private int networkNum = 0;
	private int networkDirectNum = 0;
	private int networkRouteNum = 0;
	/**
	 * Alarms are counted in only these two buckets, and there is no separate total field. A caller
	 * wanting the total adds alarmSerious and alarmNormal.
	 */
	private int alarmSerious = 0;
	private int alarmNormal = 0;

	public int getTotalCpus() {
		return totalCpus;
	}

	public void setTotalCpus(int totalCpus) {
		this.totalCpus = totalCpus;
	}

	public int getUsedVcpus() {
		return usedVcpus;
	}

	public void setUsedVcpus(int usedVcpus) {
		this.usedVcpus = usedVcpus;
	}

	public float getTotalFrequency() {
		return totalFrequency;
	}

	public void setTotalFrequency(float totalFrequency) {
		this.totalFrequency = totalFrequency;
	}

	public float getUsedFrequency() {
		return usedFrequency;
	}

	public void setUsedFrequency(float usedFrequency) {
		this.usedFrequency = usedFrequency;
	}

	public float getCpuUsage() {
		return cpuUsage;
	}

	public void setCpuUsage(float cpuUsage) {
		this.cpuUsage = cpuUsage;
	}

	public long getTotalMemorys() {
		return totalMemorys;
	}

	public void setTotalMemorys(long totalMemorys) {
		this.totalMemorys = totalMemorys;
	}

	public long getUsedMemorys() {
		return usedMemorys;
	}

	public void setUsedMemorys(long usedMemorys) {
		this.usedMemorys = usedMemorys;
	}

	public float getMemoryUsage() {
		return memoryUsage;
	}

	public void setMemoryUsage(float memoryUsage) {
		this.memoryUsage = memoryUsage;
	}

	public long getTotalStgsSpace() {
		return totalStgsSpace;
	}

	public void setTotalStgsSpace(long totalStgsSpace) {
		this.totalStgsSpace = totalStgsSpace;
	}

	public long getUsedStgsSpace() {
		return usedStgsSpace;
	}

	public void setUsedStgsSpace(long usedStgsSpace) {
		this.usedStgsSpace = usedStgsSpace;
	}

	public float getStgUsage() {
		return stgUsage;
	}

	public void setStgUsage(float stgUsage) {
		this.stgUsage = stgUsage;
	}

	public int getUnfinishedTaskNum() {
		return unfinishedTaskNum;
	}

	public void setUnfinishedTaskNum(int unfinishedTaskNum) {
		this.unfinishedTaskNum = unfinishedTaskNum;
	}

	public int getClusterNum() {
		return clusterNum;
	}

	public void setClusterNum(int clusterNum) {
		this.clusterNum = clusterNum;
	}

	public int getHostNum() {
		return hostNum;
	}

	public void setHostNum(int hostNum) {
		this.hostNum = hostNum;
	}

	public int getHostReachableNum() {
		return hostReachableNum;
	}

	public void setHostReachableNum(int hostReachableNum) {
		this.hostReachableNum = hostReachableNum;
	}

	public int getHostUnReachableNum() {
		return hostUnReachableNum;
	}

	public void setHostUnReachableNum(int hostUnReachableNum) {
		this.hostUnReachableNum = hostUnReachableNum;
	}

	public int getNetworkNum() {
		return networkNum;
	}

	public void setNetworkNum(int networkNum) {
		this.networkNum = networkNum;
	}

	public int getNetworkDirectNum() {
		return networkDirectNum;
	}

	public void setNetworkDirectNum(int networkDirectNum) {
		this.networkDirectNum = networkDirectNum;
	}

	public int getNetworkRouteNum() {
		return networkRouteNum;
	}

	public void setNetworkRouteNum(int networkRouteNum) {
		this.networkRouteNum = networkRouteNum;
	}

	public int getAlarmSerious() {
		return alarmSerious;
	}

	public void setAlarmSerious(int alarmSerious) {
		this.alarmSerious = alarmSerious;
	}

	public int getAlarmNormal() {
		return alarmNormal;
	}

	public void setAlarmNormal(int alarmNormal) {
		this.alarmNormal = alarmNormal;
	}

	public int getVmNum() {
		return vmNum;
	}

	public void setVmNum(int vmNum) {
		this.vmNum = vmNum;
	}

	public int getVmRunningNum() {
		return vmRunningNum;
	}

	public void setVmRunningNum(int vmRunningNum) {
		this.vmRunningNum = vmRunningNum;
	}

	public int getVmStopedNum() {
		return vmStopedNum;
	}

	public void setVmStopedNum(int vmStopedNum) {
		this.vmStopedNum = vmStopedNum;
	}
}
