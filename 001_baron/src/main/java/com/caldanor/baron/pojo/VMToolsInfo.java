package com.caldanor.baron.pojo;

import java.io.Serializable;

/**
 * 虚机内tools的版本信息
 */
public class VMToolsInfo implements Serializable {
	private String version;
	private String buildNumber;
	private String buildTime;

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getBuildNumber() {
		return buildNumber;
	}

	public void setBuildNumber(String buildNumber) {
		this.buildNumber = buildNumber;
	}

	public String getBuildTime() {
		return buildTime;
	}

	public void setBuildTime(String buildTime) {
		this.buildTime = buildTime;
	}
}
