/*
 * Snapshot bean that can also render itself as a dom4j snapshot element.
 */
package com.caldanor.baron.pojo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.io.Serializable;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * 虚拟机快照, 按虚机名称与快照名称查找
 */
@XStreamAlias("VMSnapshot")
public class VMSnapshot implements Serializable {
	private Integer id;
	private String name;
	private String description;
	private String createTime;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public Element toXML() {
		// The element is detached, with no parent document; the id is not written, only the three
		// attributes below.
		Element e = DocumentHelper.createElement("snapshot");
		e.addAttribute("name", this.getName());
		e.addAttribute("description", this.getDescription());
		e.addAttribute("create_time", this.getCreateTime());
		return e;
	}
}
