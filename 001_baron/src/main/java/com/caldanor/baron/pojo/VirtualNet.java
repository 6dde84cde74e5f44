/*
 * Describes a virtual network: its database id, switch UUID, name, VLAN id, parent group name,
 * creation time and attached virtual NICs. It supports Java serialization and Jackson
 * serialization with embedded class information. clone makes a partial copy.
 */
package com.caldanor.baron.pojo;

import java.io.Serializable;
import java.util.List;

import org.codehaus.jackson.annotate.JsonTypeInfo;
import org.codehaus.jackson.annotate.JsonTypeInfo.As;
import org.codehaus.jackson.annotate.JsonTypeInfo.Id;

@JsonTypeInfo(use = Id.CLASS, include = As.PROPERTY, property = "@class")
public class VirtualNet implements Serializable, Cloneable {

	private static final long serialVersionUID = -6045256395254400393L;
	
	private Integer id;//数据库中id
	private String uuid;//vs后的uuid
	private String netName;//网络名称
	private Integer vlanID;
	private String groupName;//父组名称
	private String createTime;
	private List<VNic> vnics;

	/**
	 * Copies group name, id, net name, uuid and VLAN id into a new net. createTime and the vnics
	 * list are not copied, so both are null in the clone.
	 */
	@Override
	public VirtualNet clone() {
		VirtualNet that = new VirtualNet();

		that.setGroupName(this.getGroupName());
		that.setId(this.getId());
		that.setNetName(this.getNetName());
		that.setUuid(this.getUuid());
		that.setVlanID(this.getVlanID());

		return that;
	}

	public String getNetName() {
		return netName;
	}

	public void setNetName(String netName) {
		this.netName = netName;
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

	public Integer getVlanID() {
		return vlanID;
	}

	public void setVlanID(Integer vlanID) {
		this.vlanID = vlanID;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public List<VNic> getVnics() {
		return vnics;
	}

	public void setVnics(List<VNic> vnics) {
		this.vnics = vnics;
	}

}
