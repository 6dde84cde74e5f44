/*
 * Drives vcluster work on the server: creating vclusters directly or from a template, moving VMs
 * in and out, copying, deleting, power control and renaming. Each method forwards its arguments to
 * the VClusterRestService proxy, parses the reply string with fromXML and the expected element
 * class, and throws IVirtualException when the reply carries an error. Operations answer the first
 * TaskIntermediateResult of the reply, falling back to one built from "0"; lookups answer a
 * VCluster or null, and list calls answer an empty list when the reply has no data. Only the VM
 * config and the vcluster given to the rename are converted to JSON.
 */
package com.caldanor.baron.client.impl;

import com.caldanor.baron.client.VClusterService;
import com.caldanor.baron.client.rest.VClusterRestService;
import com.caldanor.baron.client.support.IVirtualException;
import com.caldanor.baron.common.util.FormatUtil;
import com.caldanor.baron.core.task.TaskIntermediateResult;
import com.caldanor.baron.framework.result.Result;
import com.caldanor.baron.pojo.VCluster;
import com.caldanor.baron.pojo.VM;
import com.caldanor.baron.pojo.VMConfigInfo;

import java.util.ArrayList;
import java.util.List;

import org.jboss.resteasy.client.ProxyFactory;

/**
 * Vcluster client. The REST calls take the token last, except the rename.
 */
public class VClusterServiceImpl implements VClusterService {

	/**
	 * Sent with every proxy call, but its position in the argument list differs between calls, so
	 * keep each call's order when editing.
	 */
	private String token = "";
	private VClusterRestService client;

	/**
	 * Builds the RESTEasy client proxy against the given url; the url and token are stored as
	 * given, with no validation here.
	 */
	public VClusterServiceImpl(String url, String token){
		client = ProxyFactory.create(VClusterRestService.class, url);
		this.token = token;
	}

	/**
	 * Passes the parent cluster name and the new vcluster name in the same order they are
	 * received.
	 */
	@Override
	public TaskIntermediateResult createVCluster(String clusterName, String vClusterName) {
		String str = client.createVCluster(clusterName, vClusterName, token);
		Result<TaskIntermediateResult<String>> result = (Result<TaskIntermediateResult<String>>) FormatUtil.fromXML(str, new Class[]{Result.class, TaskIntermediateResult.class});
		if(result.getError() != null){
			throw new IVirtualException(result.getError().getMessage());
		}else if(result.getData() != null){
			// get(0) assumes at least one data element; a present but empty list throws
			// IndexOutOfBoundsException.
			return result.getData().get(0);
		}else{
			return new TaskIntermediateResult<String>("0");
		}
	}

	/**
	 * This method takes templateName first, but the proxy receives vclusterName first, then
	 * templateName, then the token; for example ("tplA", "vc1") sends "vc1", "tplA".
	 */
	@Override
	public TaskIntermediateResult createVClusterByTemplate(String templateName, String vclusterName) {
		String str = client.createVClusterByTemplate(vclusterName, templateName, token);
		Result<TaskIntermediateResult<String>> result = (Result<TaskIntermediateResult<String>>) FormatUtil.fromXML(str, new Class[]{Result.class, TaskIntermediateResult.class});
		if(result.getError() != null){
			throw new IVirtualException(result.getError().getMessage());
		}else if(result.getData() != null){
			return result.getData().get(0);
		}else{
			return new TaskIntermediateResult<String>("0");
		}
	}

	/**
	 * The VM configuration goes out as a JSON string placed between the vcluster name and the
	 * token.
	 */
	@Override
	public TaskIntermediateResult createVMByIsoInVCluster(String vcName, VMConfigInfo vmConfig) {
		String configStr = FormatUtil.toJson(vmConfig);
		String str = client.createVMByIsoInVCluster(vcName, configStr, token);
		Result<TaskIntermediateResult<String>> result = (Result<TaskIntermediateResult<String>>) FormatUtil.fromXML(str, new Class[]{Result.class, TaskIntermediateResult.class});
		if(result.getError() != null){
			throw new IVirtualException(result.getError().getMessage());
		}else if(result.getData() != null){
			return result.getData().get(0);
		}else{
			return new TaskIntermediateResult<String>("0");
		}
	}

	/**
	 * Removes a VM by name from the named vcluster; a reply without data gives the task result
	 * built from "0".
	 */
	@Override
	public TaskIntermediateResult deleteVMInVCluster(String vcName, String vmName) {
		String str = client.deleteVMInVCluster(vcName, vmName, token);
		Result<TaskIntermediateResult<String>> result = (Result<TaskIntermediateResult<String>>) FormatUtil.fromXML(str, new Class[]{Result.class, TaskIntermediateResult.class});
		if(result.getError() != null){
			throw new IVirtualException(result.getError().getMessage());
		}else if(result.getData() != null){
			return result.getData().get(0);
		}else{
			return new TaskIntermediateResult<String>("0");
		}
	}

	/**
	 * The proxy method called here is getVClusterList; its reply is read with VCluster as the
	 * element class and the whole data list is returned.
	 */
	@Override
	public List<VCluster> getVClustersInCluster(String clusterName) {
		String str = client.getVClusterList(clusterName, token);
		Result<VCluster> result = (Result<VCluster>) FormatUtil.fromXML(str, new Class[]{Result.class, VCluster.class});
		if(result.getError() != null){
			throw new IVirtualException(result.getError().getMessage());
		}else if(result.getData() != null){
			return result.getData();
		}else{
			return new ArrayList<VCluster>();
		}
	}

	/**
	 * Looks up by vcluster name and returns only the first data element, or null when the reply
	 * has no data.
	 */
	@Override
	public VCluster getVClusterInfo(String vClusterName) {
		String str = client.getVClusterInfo(vClusterName, token);
		Result<VCluster> result = (Result<VCluster>) FormatUtil.fromXML(str, new Class[]{Result.class, VCluster.class});
		if(result.getError() != null){
			throw new IVirtualException(result.getError().getMessage());
		}else if(result.getData() != null){
			return result.getData().get(0);
		}else{
			return null;
		}
	}

	/**
	 * Same handling as getVClusterInfo but keyed by customName and routed to getVClusterInfoByName
	 * on the proxy.
	 */
	@Override
	public VCluster getVClusterInfoByName(String customName) {
		String str = client.getVClusterInfoByName(customName, token);
		Result<VCluster> result = (Result<VCluster>) FormatUtil.fromXML(str, new Class[]{Result.class, VCluster.class});
		if(result.getError() != null){
			throw new IVirtualException(result.getError().getMessage());
		}else if(result.getData() != null){
			return result.getData().get(0);
		}else{
			return null;
		}
	}

	/**
	 * Source name first, then the new name; the copy is reported as a task.
	 */
	@Override
	public TaskIntermediateResult copyVCluster(String vClusterName, String newvClusterName) {
		String str = client.copyVCluster(vClusterName, newvClusterName, token);
		Result<TaskIntermediateResult<String>> result = (Result<TaskIntermediateResult<String>>) FormatUtil.fromXML(str, new Class[]{Result.class, TaskIntermediateResult.class});
		if(result.getError() != null){
			throw new IVirtualException(result.getError().getMessage());
		}else if(result.getData() != null){
			return result.getData().get(0);
		}else{
			return new TaskIntermediateResult<String>("0");
		}
	}

	/**
	 * Only the vcluster name and token are sent; the task result is the first data element.
	 */
	@Override
	public TaskIntermediateResult deleteVCluster(String vClusterName) {
		String str = client.deleteVCluster(vClusterName, token);
		Result<TaskIntermediateResult<String>> result = (Result<TaskIntermediateResult<String>>) FormatUtil.fromXML(str, new Class[]{Result.class, TaskIntermediateResult.class});
		if(result.getError() != null){
			throw new IVirtualException(result.getError().getMessage());
		}else if(result.getData() != null){
			return result.getData().get(0);
		}else{
			return new TaskIntermediateResult<String>("0");
		}
	}

	/**
	 * Lists VM objects, read with VM as the element class, or an empty list when there is no data.
	 */
	@Override
	public List<VM> getVMsCanBeMovedIn(String vClusterName) {
		String str = client.getVMsCanBeMovedIn(vClusterName, token);
		Result<VM> result = (Result<VM>) FormatUtil.fromXML(str, new Class[]{Result.class, VM.class});
		if(result.getError() != null){
			throw new IVirtualException(result.getError().getMessage());
		}else if(result.getData() != null){
			return result.getData();
		}else{
			return new ArrayList<VM>();
		}
	}

	/**
	 * The list of VM names goes to the proxy as a List, not as JSON, so its encoding is left to
	 * the proxy.
	 */
	@Override
	public TaskIntermediateResult moveVMInVCluster(String vClusterName, List<String> vms) {
		String str = client.moveVMInVCluster(vClusterName, vms, token);
		Result<TaskIntermediateResult<String>> result = (Result<TaskIntermediateResult<String>>) FormatUtil.fromXML(str, new Class[]{Result.class, TaskIntermediateResult.class});
		if(result.getError() != null){
			throw new IVirtualException(result.getError().getMessage());
		}else if(result.getData() != null){
			return result.getData().get(0);
		}else{
			return new TaskIntermediateResult<String>("0");
		}
	}

	/**
	 * Moves out one VM at a time, unlike moveVMInVCluster, which takes a list.
	 */
	@Override
	public TaskIntermediateResult moveVMOutVCluster(String vClusterName, String vmName) {
		String str = client.moveVMOutVCluster(vClusterName, vmName, token);
		Result<TaskIntermediateResult<String>> result = (Result<TaskIntermediateResult<String>>) FormatUtil.fromXML(str, new Class[]{Result.class, TaskIntermediateResult.class});
		if(result.getError() != null){
			throw new IVirtualException(result.getError().getMessage());
		}else if(result.getData() != null){
			return result.getData().get(0);
		}else{
			return new TaskIntermediateResult<String>("0");
		}
	}

	/**
	 * This and the next three power methods (off, restart, shutdown) differ only in the proxy
	 * method called; each returns the first task result or the "0" fallback.
	 */
	@Override
	public TaskIntermediateResult powerOnVCluster(String vClusterName) {
		String str = client.powerOnVCluster(vClusterName, token);
		Result<TaskIntermediateResult<String>> result = (Result<TaskIntermediateResult<String>>) FormatUtil.fromXML(str, new Class[]{Result.class, TaskIntermediateResult.class});
		if(result.getError() != null){
			throw new IVirtualException(result.getError().getMessage());
		}else if(result.getData() != null){
			return result.getData().get(0);
		}else{
			return new TaskIntermediateResult<String>("0");
		}
	}

	@Override
	public TaskIntermediateResult powerOffVCluster(String vClusterName) {
		String str = client.powerOffVCluster(vClusterName, token);
		Result<TaskIntermediateResult<String>> result = (Result<TaskIntermediateResult<String>>) FormatUtil.fromXML(str, new Class[]{Result.class, TaskIntermediateResult.class});
		if(result.getError() != null){
			throw new IVirtualException(result.getError().getMessage());
		}else if(result.getData() != null){
			return result.getData().get(0);
		}else{
			return new TaskIntermediateResult<String>("0");
		}
	}

	@Override
	public TaskIntermediateResult restartVCluster(String vClusterName) {
		String str = client.restartVCluster(vClusterName, token);
		Result<TaskIntermediateResult<String>> result = (Result<TaskIntermediateResult<String>>) FormatUtil.fromXML(str, new Class[]{Result.class, TaskIntermediateResult.class});
		if(result.getError() != null){
			throw new IVirtualException(result.getError().getMessage());
		}else if(result.getData() != null){
			return result.getData().get(0);
		}else{
			return new TaskIntermediateResult<String>("0");
		}
	}

	@Override
	public TaskIntermediateResult shutdownVCluster(String vClusterName) {
		String str = client.shutdownVCluster(vClusterName, token);
		Result<TaskIntermediateResult<String>> result = (Result<TaskIntermediateResult<String>>) FormatUtil.fromXML(str, new Class[]{Result.class, TaskIntermediateResult.class});
		if(result.getError() != null){
			throw new IVirtualException(result.getError().getMessage());
		}else if(result.getData() != null){
			return result.getData().get(0);
		}else{
			return new TaskIntermediateResult<String>("0");
		}
	}

	/**
	 * The whole VCluster object, not just its name, is converted to JSON and sent.
	 */
	@Override
	public TaskIntermediateResult updateVCName(VCluster VCluster) {
		String vclusterStr = FormatUtil.toJson(VCluster);
		String str = client.updateVCName(token, vclusterStr);
		Result<TaskIntermediateResult<String>> result = (Result<TaskIntermediateResult<String>>) FormatUtil.fromXML(str, new Class[]{Result.class, TaskIntermediateResult.class});
		if(result.getError() != null){
			throw new IVirtualException(result.getError().getMessage());
		}else if(result.getData() != null){
			return result.getData().get(0);
		}else{
			return new TaskIntermediateResult<String>("0");
		}
	}
}
