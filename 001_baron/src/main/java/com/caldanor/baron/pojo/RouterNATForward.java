/*
 * Holds four strings for a router's NAT forwarding: fileName, exitIf, inIf and innerNet. A Router
 * keeps one of these, and the class only stores and returns the values.
 */
package com.caldanor.baron.pojo;

import java.io.Serializable;

public class RouterNATForward implements Serializable {
	private String fileName;
	private String exitIf;
	private String inIf;
	private String innerNet;

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getExitIf() {
		return exitIf;
	}

	public void setExitIf(String exitIf) {
		this.exitIf = exitIf;
	}

	public String getInIf() {
		return inIf;
	}

	public void setInIf(String inIf) {
		this.inIf = inIf;
	}

	public String getInnerNet() {
		return innerNet;
	}

	public void setInnerNet(String innerNet) {
		this.innerNet = innerNet;
	}

}
