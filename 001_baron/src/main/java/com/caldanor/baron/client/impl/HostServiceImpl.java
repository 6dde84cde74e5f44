/*
 * Host-management client that wraps a RESTEasy proxy and passes the stored token as the first
 * argument of every remote call. Adding hosts is a task-based flow: createTaskOfAddHost yields a
 * task result, and its task id is then supplied to scanHosts and addHosts. Every method decodes
 * the XML reply into a Result and checks the error first, turning it into an IVirtualException.
 * Missing data falls back to an empty list, a new empty object, zero, false, or a task result
 * built from "0". Objects sent to the server, such as hosts, are serialized to JSON first.
 */
package com.caldanor.baron.client.impl;

import com.caldanor.baron.client.HostService;
import com.caldanor.baron.client.rest.HostRestService;
import com.caldanor.baron.client.support.IVirtualException;
import com.caldanor.baron.common.util.FormatUtil;
import com.caldanor.baron.core.task.TaskIntermediateResult;
import com.caldanor.baron.framework.result.Result;
import com.caldanor.baron.pojo.Host;
import com.caldanor.baron.pojo.HostConfigInfo;
import com.caldanor.baron.pojo.HostRuntimeInfo;
import com.caldanor.baron.pojo.SystemOverviewInfo;
import com.caldanor.baron.pojo.UsbDevice;

import java.util.ArrayList;
import java.util.List;

import org.jboss.resteasy.client.ProxyFactory;

public class HostServiceImpl implements HostService {
	
	/**
	 * Sent with every request; changing it through setToken affects only later calls.
	 */
	private String token = "";
	private HostRestService client;
	
	public HostServiceImpl(String url, String token){
		client = ProxyFactory.create(HostRestService.class, url);
		this.token = token;
	}
	
	@Override
	public TaskIntermediateResult createTaskOfAddHost() {
	    String str = client.createTaskOfAddHost(token);
	    // Only the first task result in the reply is returned. When the reply has no data, a new
	    // TaskIntermediateResult built from "0" is returned instead of null.
	    Result<TaskIntermediateResult<String>> result = (Result<TaskIntermediateResult<String>>) FormatUtil.fromXML(str, new Class[]{Result.class, TaskIntermediateResult.class});
	    if (result.getError() != null) {
	        throw new IVirtualException(result.getError().getMessage());
	    } else if (result.getData() != null) {
	        return result.getData().get(0);
	    } else {
	        return new TaskIntermediateResult<String>("0");
	    }
	}

    @Override
    @SuppressWarnings("unchecked")
    public List<TaskIntermediateResult> scanHosts(String taskId, String ipnet,
            int masknum) {
        // The proxy expects the network address and mask length before the task id, which is the
        // reverse of this method's own parameter order.
        String str = client.searchHosts(token, ipnet, masknum, taskId);
        Result<TaskIntermediateResult<String>> result = (Result<TaskIntermediateResult<String>>) FormatUtil.fromXML(str, new Class[]{Result.class, TaskIntermediateResult.class});
        if (result.getError() != null) {
            throw new IVirtualException(result.getError().getMessage());
        } else if (result.getData() != null) {
            // The raw List cast turns List<TaskIntermediateResult<String>> into the raw-typed
            // return type, which is why unchecked warnings are suppressed.
            return (List) result.getData();
        } else {
            return new ArrayList<TaskIntermediateResult>();
        }
    }

	@Override
	public boolean isRightPassword(Host host) {
		// The whole Host is sent as JSON, so every field it carries goes to the server for the
		// check.
		String hostStr = FormatUtil.toJson(host);
		String str = client.isPasswordRight(token, hostStr);
		Result<Boolean> result = (Result<Boolean>) FormatUtil.fromXML(str, new Class[]{Result.class, Boolean.class});
		if(result.getError() != null){
			throw new IVirtualException(result.getError().getMessage());
		}else if(result.getData() != null){
			// Unboxing the first Boolean means a null element would throw NullPointerException;
			// with no data the password is treated as wrong.
			return result.getData().get(0);
		}else{
			return false;
		}
	}
	
	@Override
    public TaskIntermediateResult addHosts(String taskId, List<Host> hosts) {
	    // The list of hosts is sent as a single JSON array together with the task id from the
	    // add-host task.
	    String hostsStr = FormatUtil.toJson(hosts);
	    String str = client.addHosts(token, hostsStr, taskId);
        Result<TaskIntermediateResult<String>> result = (Result<TaskIntermediateResult<String>>) FormatUtil.fromXML(str, new Class[] {
                Result.class, TaskIntermediateResult.class });
        if (result.getError() != null) {
            throw new IVirtualException(result.getError().getMessage());
        } else if (result.getData() != null) {
            // As in createTaskOfAddHost, the first returned task result is used and an empty data
            // list would make get(0) throw.
            return result.getData().get(0);
        } else {
            return new TaskIntermediateResult<String>("0");
        }
    }
	
	@Override
    public TaskIntermediateResult delHosts(String hostUuid) {
        // A single uuid is deleted per call even though the method name is plural.
        String str = client.deleteHost(token,hostUuid);
        Result<TaskIntermediateResult<String>> result = (Result<TaskIntermediateResult<String>>) FormatUtil.fromXML(str, new Class[] {
                Result.class, TaskIntermediateResult.class });
        if (result.getError() != null) {
            throw new IVirtualException(result.getError().getMessage());
        } else if (result.getData() != null) {
            return result.getData().get(0);
        } else {
            return new TaskIntermediateResult<String>("0");
        }
    }
	
	@Override
	public List<Host> getAllHostList() {
		// The remote call fetches standalone hosts, and that is the list this method returns.
		String str = client.getAllStandaloneHosts(token);
		Result<Host> result = (Result<Host>) FormatUtil.fromXML(str, new Class[]{Result.class, Host.class});
		if(result.getError() != null){
			throw new IVirtualException(result.getError().getMessage());
		}else if(result.getData() != null){
			return result.getData();
		}else{
			return new ArrayList<Host>();
		}
	}
	
	@Override
	public void setHostVirtual(String hostUUID, float coe) {
		// The ratio is sent as a float, and a reply counts as success when it has no error; any
		// task data is ignored.
		String str = client.configVirtual(token, hostUUID, coe);
		
		Result<TaskIntermediateResult<String>> result = (Result<TaskIntermediateResult<String>>)FormatUtil.fromXML(str, new Class[]{Result.class, TaskIntermediateResult.class});
		if(result.getError() != null){
			throw new IVirtualException(result.getError().getMessage());
		}
	}
	
	@Override
	public float getHostVirtual(String hostUUID) {
		String str = client.getVirtual(token, hostUUID);
		Result<Float> result = (Result<Float>) FormatUtil.fromXML(str, new Class[]{Result.class, Float.class});
		if(result.getError() != null){
			throw new IVirtualException(result.getError().getMessage());
		}else if(result.getData() != null){
			return result.getData().get(0);
		}else{
			// Zero is returned when the server sends neither data nor error, so a caller cannot
			// tell that apart from a stored ratio of 0.
			return 0;
		}
	}
	
	@Override
	public HostConfigInfo getHostConfigInfo(String hostUUID) {
		String str = client.getConfig(token, hostUUID);
		Result<HostConfigInfo> result = (Result<HostConfigInfo>) FormatUtil.fromXML(str, new Class[]{Result.class, HostConfigInfo.class});
		if(result.getError() != null){
			throw new IVirtualException(result.getError().getMessage());
		}else if(result.getData() != null){
			return result.getData().get(0);
		}else{
			// With no data the caller gets a new HostConfigInfo, so the result is never null.
			return new HostConfigInfo();
		}
	}

	@Override
	public HostRuntimeInfo getHostRuntimeInfo(String hostUUID) {
		String str = client.getRuntimeInfo(token, hostUUID);
		Result<HostRuntimeInfo> result = (Result<HostRuntimeInfo>) FormatUtil.fromXML(str, new Class[]{Result.class, HostRuntimeInfo.class});
		if(result.getError() != null){
			throw new IVirtualException(result.getError().getMessage());
		}else if(result.getData() != null) {
			return result.getData().get(0);
		}else{
			// Same fallback as the config lookup, a new HostRuntimeInfo instead of null.
			return new HostRuntimeInfo();
		}
	}

	@Override
	public SystemOverviewInfo getSystemOverview() {
		String str = client.getSystemOverview(token);
		Result<SystemOverviewInfo> result = (Result<SystemOverviewInfo>) FormatUtil.fromXML(str, new Class[]{Result.class, SystemOverviewInfo.class});
		if(result.getError() != null){
			throw new IVirtualException(result.getError().getMessage());
		}else if(result.getData() != null){
			return result.getData().get(0);
		}else{
			// The overview takes no host uuid, only the token.
			return new SystemOverviewInfo();
		}
	}

	@Override
	public List<UsbDevice> getHostAllUsbDevices(String hostUUID) {
		// The three USB lookups differ only in which proxy method they call: all, used, or free
		// devices. Each returns an empty list when the reply has no data.
		String str = client.getAllUsbDevices(token, hostUUID);
		Result<UsbDevice> result = (Result<UsbDevice>) FormatUtil.fromXML(str, new Class[]{Result.class, UsbDevice.class});
		if(result.getError() != null){
			throw new IVirtualException(result.getError().getMessage());
		}else if(result.getData() != null){
			return result.getData();
		}else{
			return new ArrayList<UsbDevice>();
		}
	}

	@Override
	public List<UsbDevice> getHostUsedUsbDevices(String hostUUID) {
		String str = client.getUsedUsbDevices(token, hostUUID);
		Result<UsbDevice> result = (Result<UsbDevice>) FormatUtil.fromXML(str, new Class[]{Result.class, UsbDevice.class});
		if(result.getError() != null){
			throw new IVirtualException(result.getError().getMessage());
		}else if(result.getData() != null){
			return result.getData();
		}else{
			return new ArrayList<UsbDevice>();
		}
	}

	@Override
	public List<UsbDevice> getHostFreeUsbDevices(String hostUUID) {
		String str = client.getFreeUsbDevices(token, hostUUID);
		Result<UsbDevice> result = (Result<UsbDevice>) FormatUtil.fromXML(str, new Class[]{Result.class, UsbDevice.class});
		if(result.getError() != null){
			throw new IVirtualException(result.getError().getMessage());
		}else if(result.getData() != null){
			return result.getData();
		}else{
			return new ArrayList<UsbDevice>();
		}
	}	

	/**
	 * Replacing the token or the proxy here affects every later call made on this instance.
	 */
	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}
	public HostRestService getClient() {
		return client;
	}

	public void setClient(HostRestService client) {
		this.client = client;
	}


}
