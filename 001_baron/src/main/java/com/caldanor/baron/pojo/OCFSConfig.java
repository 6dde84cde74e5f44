/*
 * Serializable bean of three strings, an alias, a node name and a node WWN, kept only through
 * getters and setters.
 */
package com.caldanor.baron.pojo;

import java.io.Serializable;

/**
 * OCFS挂载配置: 别名与FC target
 */
public class OCFSConfig implements Serializable {
	private String alias;
	private String nodeName;
	/**
	 * Stored as given; no setter checks the format of any of the three values.
	 */
	private String nodeWWN;

	public String getAlias() {
		return alias;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public String getNodeName() {
		return nodeName;
	}

	public void setNodeName(String nodeName) {
		this.nodeName = nodeName;
	}

	public String getNodeWWN() {
		return nodeWWN;
	}

	public void setNodeWWN(String nodeWWN) {
		this.nodeWWN = nodeWWN;
	}
}
