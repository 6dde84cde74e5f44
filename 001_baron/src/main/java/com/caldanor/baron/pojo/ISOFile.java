/*
 * Holds where an ISO image lives: the Storage it belongs to, a path relative to that storage, and
 * a full path. toXML turns these into an "iso" element, which VMConfigInfo.toXML adds to its
 * config element whenever an ISOFile is present.
 */
package com.caldanor.baron.pojo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.io.Serializable;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;

@XStreamAlias("ISO")
public class ISOFile implements Serializable {
	private static final long serialVersionUID = 1L;
	private Storage inStorage;
	private String relativePath;
	private String path;

	public Storage getInStorage() {
		return inStorage;
	}

	public void setInStorage(Storage inStorage) {
		this.inStorage = inStorage;
	}

	public String getRelativePath() {
		return relativePath;
	}

	public void setRelativePath(String relativePath) {
		this.relativePath = relativePath;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	/**
	 * Reads inStorage.getName() without a null check, so inStorage must be set before this is
	 * called.
	 */
	public Element toXML() {
		Element e = DocumentHelper.createElement("iso");
		e.addAttribute("storage_name", inStorage.getName());
		e.addAttribute("relative_path", this.getRelativePath());
		e.addAttribute("path", this.getPath());
		return e;
	}

}
