package com.caldanor.baron.dto;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;
import java.util.List;

/**   
 * 一个网络，旗下的虚拟机，旗下的模板，旗下的快照
 */
@XStreamAlias("VNet")
public class CustomVNet {
	/**
	 * This class defines no equals or hashCode, so two instances are equal only when they are the
	 * same object.
	 */
	private String name;
	private List<CustomVM> vms;
	private List<CustomVMTemplate> templates;
	private List<CustomVMSnapshot> snapshots;
	private List<CustomVCTemplate> vcTemplates;
	
	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}
	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}
	/**
	 * @return the vms
	 */
	public List<CustomVM> getVms() {
		// Creates an empty list on first read, so callers can add directly. A null set here is
		// replaced on the next read.
		if(vms==null)
		{
			vms = new ArrayList<CustomVM>();
		}
		return vms;
	}
	
	/**
	 * Same lazy creation as the other list getters. setVcTemplates(null) makes the next read start
	 * a fresh empty list.
	 */
	public List<CustomVCTemplate> getVcTemplates() {
		if(vcTemplates==null)
		{
			vcTemplates = new ArrayList<CustomVCTemplate>();
		}
		return vcTemplates;
	}
	
	public void setVcTemplates(List<CustomVCTemplate> vcTemplates) {
		this.vcTemplates = vcTemplates;
	}
	/**
	 * @param vms the vms to set
	 */
	public void setVms(List<CustomVM> vms) {
		this.vms = vms;
	}
	/**
	 * @return the templates
	 */
	public List<CustomVMTemplate> getTemplates() {
		if(templates==null)
		{
			templates = new ArrayList<CustomVMTemplate>();
		}
		return templates;
	}
	/**
	 * @param templates the templates to set
	 */
	public void setTemplates(List<CustomVMTemplate> templates) {
		this.templates = templates;
	}
	/**
	 * @return the snapshots
	 */
	public List<CustomVMSnapshot> getSnapshots() {
		if(snapshots==null)
		{
			snapshots = new ArrayList<CustomVMSnapshot>();
		}
		return snapshots;
	}
	/**
	 * @param snapshots the snapshots to set
	 */
	public void setSnapshots(List<CustomVMSnapshot> snapshots) {
		this.snapshots = snapshots;
	}
	
}
