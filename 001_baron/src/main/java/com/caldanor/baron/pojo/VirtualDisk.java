/*
 * Describes a virtual disk of a VM: its name, size text, bus model, label, datastore directory,
 * backing storage and required copy count, plus a link to the disk it was cloned from. Identity
 * for equals and hashCode rests on the name alone. clone produces a linked copy, and toXML renders
 * a short disk element. It extends VirtualDeviceConfig and is aliased for XStream.
 */
package com.caldanor.baron.pojo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.io.Serializable;
import java.util.Objects;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;

@XStreamAlias("VirtualDisk")
public class VirtualDisk extends VirtualDeviceConfig implements Serializable,
		Cloneable {
	private static final long serialVersionUID = -2097287522329921539L;
	private Integer id;
	private String uuid;
	private String name;// virtual device name
	private String size;
	private String vmbusModel;
	private String label;// 5M 5G ,
	private String dirName;// datastore path
	private Storage storage;
	private int copyNum = 1; // the required number of copies, default as 1
	private VirtualDisk copiedFrom;// the disk this one was cloned from

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSize() {
		return size;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public String getVmbusModel() {
		return vmbusModel;
	}

	public void setVmbusModel(String vmbusModel) {
		this.vmbusModel = vmbusModel;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getDirName() {
		return dirName;
	}

	public void setDirName(String dirName) {
		this.dirName = dirName;
	}

	public Storage getStorage() {
		return storage;
	}

	public void setStorage(Storage storage) {
		this.storage = storage;
	}

	public int getCopyNum() {
		return copyNum;
	}

	public void setCopyNum(int copyNum) {
		this.copyNum = copyNum;
	}

	public VirtualDisk getCopiedFrom() {
		return copiedFrom;
	}

	public void setCopiedFrom(VirtualDisk copiedFrom) {
		this.copiedFrom = copiedFrom;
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

	/**
	 * Hashes only the name, which keeps it consistent with equals. A null name hashes to 0.
	 */
	@Override
	public int hashCode() {
		return Objects.hashCode(this.name);
	}

	/**
	 * Two disks are equal when their names are equal, and two null names count as equal. Id, uuid,
	 * size, storage and every other field are ignored, so a HashSet keeps only one disk per name.
	 */
	@Override
	public boolean equals(Object obj) {
		if (null == obj) {
			return false;
		}

		if (obj instanceof VirtualDisk) {
			if (Objects.equals(((VirtualDisk) obj).getName(), this.name)) {
				return true;
			} else {
				return false;
			}
		} else
			return false;
	}

	/**
	 * Builds the copy by hand rather than through Object.clone. Name, label, size, directory,
	 * storage and bus model are copied. Id and uuid stay null, and copyNum falls back to 1.
	 * Storage is shared by reference, and copiedFrom points back at this disk. Because the name is
	 * copied, the clone equals its source.
	 */
	@Override
	public VirtualDisk clone() {
		VirtualDisk virtualDisk = new VirtualDisk();
		virtualDisk.setName(getName());
		virtualDisk.setLabel(getLabel());
		virtualDisk.setSize(getSize());
		virtualDisk.setDirName(getDirName());
		virtualDisk.setStorage(getStorage());
		virtualDisk.setVmbusModel(getVmbusModel());
		virtualDisk.setCopiedFrom(this);

		return virtualDisk;
	}

	/**
	 * Writes name, label and size as attributes of a new disk element. Uuid, directory, storage
	 * and copy count are not included.
	 */
	public Element toXML() {
		Element e = DocumentHelper.createElement("disk");
		e.addAttribute("name", this.getName());
		e.addAttribute("label", this.getLabel());
		e.addAttribute("size", this.getSize());
		return e;
	}

}
