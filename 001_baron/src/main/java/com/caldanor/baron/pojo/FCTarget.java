/*
 * Extends StorageTarget with a fabric name and a node name, both plain strings with accessors and
 * no checks. Unlike the sibling classes, it carries no XStream alias.
 */
package com.caldanor.baron.pojo;

public class FCTarget extends StorageTarget {
	private static final long serialVersionUID = 5238577280207282321L;

	private String fabricName;
	private String nodeName;

	public String getFabricName() {
		return fabricName;
	}

	public void setFabricName(String fabricName) {
		this.fabricName = fabricName;
	}

	public String getNodeName() {
		return nodeName;
	}

	public void setNodeName(String nodeName) {
		this.nodeName = nodeName;
	}
}
