/*
 * Describes one VM: its identity and state strings, flags, config and runtime data, storage,
 * snapshots and the VCluster it sits in. equals and hashCode go by name alone, so two VM objects
 * with the same name count as one in sets and as map keys. Every XML method starts from toBriefXml
 * and appends config, runtime or snapshot elements. shadowClone gives the light copy that
 * VCluster.shadowCloneWithVM collects.
 */
package com.caldanor.baron.pojo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

@XStreamAlias("VM")
public class VM implements Serializable {
	private static final long serialVersionUID = 1L;

	private Integer id;
	private String name;
	private String state;
	private String status;
	/**
	 * Every new VM starts with type "xen", including copies from shadowClone, which does not copy
	 * this field.
	 */
	private String type = "xen";
	private boolean haEnabled;
	private boolean hotplugEnabled;
	private boolean routerFlag;
	/**
	 * isMigratable is derived from this field. Null or "" means the VM can migrate; any other
	 * text, such as "busy", means it cannot.
	 */
	private String unmigrateReason;

	private VMConfigInfo config;
	private VMRuntimeInfo runtime;
	private Storage storage;
	private int snapUID; //快照编号
	private List<VMSnapshot> snaps;// 快照
	
	private boolean deleted;

	private VCluster vCluster;
	
	public boolean isHaEnabled() {
		return haEnabled;
	}

	public void setHaEnabled(boolean haEnabled) {
		this.haEnabled = haEnabled;
	}

	public boolean isRouterFlag() {
		return routerFlag;
	}

	public void setRouterFlag(boolean routerFlag) {
		this.routerFlag = routerFlag;
	}
	
	@JsonIgnore
	public boolean isMigratable() {
		if(unmigrateReason == null || "".equals(unmigrateReason)) {
			return true;
		}
		return false;
	}

	public String getUnmigrateReason() {
		return unmigrateReason;
	}

	public void setUnmigrateReason(String unmigrateReason) {
		this.unmigrateReason = unmigrateReason;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * Creates and stores an empty list the first time it is read while unset, so it never returns
	 * null. This lets toXMLWithSnapshot loop with no check, and a setSnaps(null) is undone on the
	 * next read.
	 */
	public List<VMSnapshot> getSnaps() {
		if (snaps == null) {
			snaps = new ArrayList<VMSnapshot>();
		}
		return snaps;
	}

	public void setSnaps(List<VMSnapshot> snaps) {
		this.snaps = snaps;
	}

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

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public VMConfigInfo getConfig() {
		return config;
	}

	public void setConfig(VMConfigInfo config) {
		this.config = config;
	}

	public VMRuntimeInfo getRuntime() {
		return runtime;
	}

	public void setRuntime(VMRuntimeInfo runtime) {
		this.runtime = runtime;
	}

	public Storage getStorage() {
		return storage;
	}

	public void setStorage(Storage storage) {
		this.storage = storage;
	}

	public boolean isDeleted() {
		return deleted;
	}

	public void setDeleted(boolean deleted) {
		this.deleted = deleted;
	}

	public boolean isHotplugEnabled() {
		return hotplugEnabled;
	}

	public void setHotplugEnabled(boolean hotplugEnabled) {
		this.hotplugEnabled = hotplugEnabled;
	}

	public VCluster getvCluster() {
		return vCluster;
	}

	public void setvCluster(VCluster vCluster) {
		this.vCluster = vCluster;
	}

	public int getSnapUID() {
		return snapUID;
	}

	public void setSnapUID(int snapUID) {
		this.snapUID = snapUID;
	}

	@Override
	public int hashCode(){
		// Throws NullPointerException when name is null. Hashing by name matches equals, which
		// also compares only names.
		return name.hashCode();
	}
	@Override
	public boolean equals(Object obj){
		if(obj==null)
			return false;
		if(obj instanceof VM){
			if(this.name.equals(((VM)obj).getName()))
				return true;
			return false;
		}
		return false;
	}
	
	/**
	 * get element vm with the attributes name, state and storage
	 * 
	 * @return vm element
	 */
	public Element toBriefXml() {
		// Reads getStorage().getName(), so storage must be set before this or any other XML method
		// runs.
		Element e = DocumentHelper.createElement("vm");
		e.addAttribute("name", getName());
		e.addAttribute("state", getState());
		e.addAttribute("storage", getStorage().getName());
		return e;
	}

	public Element toXMLWithConfigInfo() {
		Element e = toBriefXml();
		e.addAttribute("storage", getStorage().getName());
		// config must be set. VMConfigInfo.toXML in turn needs its own disks and nics lists.
		e.add(getConfig().toXML());
		return e;
	}

	public Element toXMLWithRuntimeInfo() {
		Element e = toBriefXml();
		// runtime must be set, or this throws NullPointerException.
		e.add(getRuntime().toXML());
		return e;
	}

	public Element toXMLWithSnapshot() {
		Element e = toBriefXml();
		// With no snapshots, the result is just the brief vm element with no children.
		for (VMSnapshot snap : getSnaps()) {
			e.add(snap.toXML());
		}
		return e;
	}
	
	/**
	 * Copies name, status, deleted, and a light config from VMConfigInfo.shadowClone, which
	 * carries no disks or nics. id, state, runtime, storage, snaps and vCluster stay unset, and
	 * type keeps its default "xen". config must not be null.
	 */
	public VM shadowClone(){
		VM vm =new VM();
		vm.setName(getName());
		vm.setStatus(getStatus());
		vm.setDeleted(isDeleted());
		vm.setConfig(getConfig().shadowClone());
		return vm;
	}
}
