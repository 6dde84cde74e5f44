/*
 * Client-side SystemService that forwards each call to a RESTEasy proxy of SystemRestService,
 * decodes the XML reply into a Result and unwraps it. Each method follows the same pattern. It
 * validates arguments locally, then calls the remote method with the token stored at construction;
 * login sends credentials instead of the token. FormatUtil decodes the reply using the expected
 * data element type. A Result error becomes an IVirtualException with the server's message, and
 * otherwise the data list or its first element is returned.
 */
package com.caldanor.baron.client.impl;

import com.caldanor.baron.client.SystemService;
import com.caldanor.baron.client.rest.SystemRestService;
import com.caldanor.baron.client.support.IVirtualException;
import com.caldanor.baron.common.util.FormatUtil;
import com.caldanor.baron.core.task.TaskIntermediateResult;
import com.caldanor.baron.dto.CustomCluster;
import com.caldanor.baron.dto.CustomHost;
import com.caldanor.baron.dto.CustomVNet;
import com.caldanor.baron.dto.SystemInfo;
import com.caldanor.baron.framework.result.Result;

import java.util.ArrayList;
import java.util.List;

import org.jboss.resteasy.client.ProxyFactory;

public class SystemServiceImpl implements SystemService {

	/**
	 * Proxy whose methods each return the server's reply as an XML string; built once and reused
	 * by every method.
	 */
	private SystemRestService systemRestService;
	/**
	 * Session token passed as the first argument of every remote call except login; it is fixed
	 * for the life of this object, so a different token needs a new instance.
	 */
	private String token;

	public SystemServiceImpl(String url, String token) {
		// ProxyFactory.create builds a client implementation of the annotated interface rooted at
		// url; no request is sent here.
		systemRestService = ProxyFactory.create(SystemRestService.class, url);
		this.token = token;
	}

	@Override
	public void configLocale(String locale) {
		// Checked before any network call, so bad input fails fast with IVirtualException and the
		// server is never contacted.
		if (locale == null || locale.isEmpty()) {
			throw new IVirtualException("The locale cannot be null or empty.");
		}

		String resultXML = systemRestService.configLocale(this.token, locale);
		// Only Result.class is given because configLocale reads just the error part of the reply,
		// never its data.
		Result result = (Result) FormatUtil.fromXML(resultXML, Result.class);

		if (result.getError() != null) {
			throw new IVirtualException(result.getError().getMessage());
		}
	}

	@Override
	public List<CustomCluster> getClusterTree() {
		String resultXML = systemRestService.getClusterTree(this.token);
		// The extra class argument tells FormatUtil which element type to expect inside Result's
		// data.
		Result result = (Result) FormatUtil.fromXML(resultXML, Result.class, CustomCluster.class);

		if (result.getError() != null) {
			throw new IVirtualException(result.getError().getMessage());
		}

		// A reply with neither error nor data becomes an empty list, so callers can iterate
		// without a null check.
		if (result.getData() == null) {
			return new ArrayList<CustomCluster>();
		}

		return result.getData();
	}

	@Override
	public CustomVNet getCustomVNet(String vnetUUID) {
		if (vnetUUID == null || vnetUUID.isEmpty()) {
			throw new IVirtualException("The uuid of vnet cannot be null or empty.");
		}
		// Only lowercase hex in 8-4-4-4-12 groups passes: "1b4e28ba-2fa1-11d2-883f-0016d3cca427"
		// is accepted, while the same value in capitals, with braces or without dashes is
		// rejected.
		if (!vnetUUID.matches("^[0-9a-f]{8}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{12}$")) {
			throw new IVirtualException("The uuid of vnet is invalid.");
		}

		String resultXML = systemRestService.getCustomVNet(this.token, vnetUUID);
		Result result = (Result) FormatUtil.fromXML(resultXML, Result.class, CustomVNet.class);

		if (result.getError() != null) {
			throw new IVirtualException(result.getError().getMessage());
		}

		if (result.getData() == null) {
			return null;
		}

		// The data list carries the vnet as its first element; only element 0 is returned.
		return ((List<CustomVNet>) result.getData()).get(0);
	}

	@Override
	public List<CustomHost> getHostTree() {
		String resultXML = systemRestService.getHostTree(this.token);
		Result result = (Result) FormatUtil.fromXML(resultXML, Result.class, CustomHost.class);

		if (result.getError() != null) {
			throw new IVirtualException(result.getError().getMessage());
		}

		if (result.getData() == null) {
			return new ArrayList<CustomHost>();
		}

		return result.getData();
	}

	@Override
	public String getLicenceInfo() {
		String resultXML = systemRestService.getLicenceInfo(this.token);
		Result result = (Result) FormatUtil.fromXML(resultXML, Result.class, String.class);

		if (result.getError() != null) {
			throw new IVirtualException(result.getError().getMessage());
		}

		if (result.getData() == null) {
			// Absent data becomes an empty string here, whereas the SystemInfo getters below
			// return null.
			return new String();
		}

		return ((List<String>) result.getData()).get(0);
	}

	@Override
	public SystemInfo getSimpleInfo() {
		String resultXML = systemRestService.getSimpleInfo(this.token);
		Result result = (Result) FormatUtil.fromXML(resultXML, Result.class, SystemInfo.class);

		if (result.getError() != null) {
			throw new IVirtualException(result.getError().getMessage());
		}

		if (result.getData() == null) {
			return null;
		}

		return ((List<SystemInfo>) result.getData()).get(0);
	}

	@Override
	public SystemInfo getVMTopo() {
		String resultXML = systemRestService.getVMTopo(this.token);
		Result result = (Result) FormatUtil.fromXML(resultXML, Result.class, SystemInfo.class);

		if (result.getError() != null) {
			throw new IVirtualException(result.getError().getMessage());
		}

		if (result.getData() == null) {
			return null;
		}

		return ((List<SystemInfo>) result.getData()).get(0);
	}

	@Override
	public SystemInfo getVResourceTree() {
		String resultXML = systemRestService.getVResourceTree(this.token);
		Result result = (Result) FormatUtil.fromXML(resultXML, Result.class, SystemInfo.class);

		if (result.getError() != null) {
			throw new IVirtualException(result.getError().getMessage());
		}

		if (result.getData() == null) {
			return null;
		}

		return ((List<SystemInfo>) result.getData()).get(0);
	}

	@Override
	public boolean isLicenceOutOfDate() {
		String resultXML = systemRestService.isLicenceOutOfDate(this.token);
		Result result = (Result) FormatUtil.fromXML(resultXML, Result.class, Boolean.class);

		// Data is checked before error, so a reply carrying both a value and an error returns the
		// value; a reply with neither yields false.
		if (result.getData() != null) {
			return ((List<Boolean>) result.getData()).get(0);
		}

		if (result.getError() != null) {
			throw new IVirtualException(result.getError().getMessage());
		}

		return false;
	}

	@Override
	public TaskIntermediateResult login(String userName, String password) {
		if (userName == null || userName.isEmpty()) {
			throw new IVirtualException("The user name cannot be null or empty.");
		}
		if (password == null || password.isEmpty()) {
			throw new IVirtualException("The password cannot be null or empty.");
		}
		// A password of 8 or more characters passes; for example, 7 characters are rejected
		// locally and 8 are sent.
		if (password.length() < 8) {
			throw new IVirtualException("The length of password should be greater than 8.");
		}

		// The user name and password go to the server directly; the stored token is not sent for
		// this call.
		String resultXML = systemRestService.login(userName, password);
		Result result = (Result) FormatUtil.fromXML(resultXML, Result.class, TaskIntermediateResult.class);

		if (result.getError() != null) {
			throw new IVirtualException(result.getError().getMessage());
		}

		// Returns the first TaskIntermediateResult in the reply's data list; unlike the getters
		// above, there is no branch for absent data.
		return ((List<TaskIntermediateResult>) result.getData()).get(0);
	}

	@Override
	public TaskIntermediateResult logout() {
		// Sends the stored token; the field itself is left unchanged after the call.
		String resultXML = systemRestService.logout(this.token);
		Result result = (Result) FormatUtil.fromXML(resultXML, Result.class, TaskIntermediateResult.class);

		if (result.getError() != null) {
			throw new IVirtualException(result.getError().getMessage());
		}

		return ((List<TaskIntermediateResult>) result.getData()).get(0);
	}

	@Override
	public TaskIntermediateResult modifyLicence(String licence) {
		if (licence == null || licence.isEmpty()) {
			throw new IVirtualException("The licence cannot be null or empty.");
		}

		// The licence text is sent as given; only null and empty values are rejected locally.
		String resultXML = systemRestService.modifyLicence(this.token, licence);
		Result result = (Result) FormatUtil.fromXML(resultXML, Result.class, TaskIntermediateResult.class);

		if (result.getError() != null) {
			throw new IVirtualException(result.getError().getMessage());
		}

		return ((List<TaskIntermediateResult>) result.getData()).get(0);
	}

	@Override
	public TaskIntermediateResult modifyPassword(String password) {
		if (password == null || password.isEmpty()) {
			throw new IVirtualException("The password cannot be null or empty.");
		}
		// Same rule as login: at least 8 characters, so an 8-character password is accepted.
		if (password.length() < 8) {
			throw new IVirtualException("The length of password should be greater than 8.");
		}

		String resultXML = systemRestService.modifyPassword(this.token, password);
		Result result = (Result) FormatUtil.fromXML(resultXML, Result.class, TaskIntermediateResult.class);

		if (result.getError() != null) {
			throw new IVirtualException(result.getError().getMessage());
		}

		return ((List<TaskIntermediateResult>) result.getData()).get(0);
	}
}
