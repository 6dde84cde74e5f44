/*
 * Sends cluster requests to the server through a RESTEasy proxy of ClusterRestService and turns
 * each reply string into Java values. The constructor binds the proxy to a base URL and keeps the
 * token, which every method passes as the proxy's first argument. The Cluster object and the Host
 * list are converted to JSON with FormatUtil.toJson, and each reply is parsed by
 * FormatUtil.fromXML into a Result whose error raises IVirtualException. With no error and no
 * data, list methods give a new empty list, getClusterInfo gives null and task methods give a
 * TaskIntermediateResult built from "0".
 */
package com.caldanor.baron.client.impl;

import com.caldanor.baron.client.ClusterService;
import com.caldanor.baron.client.rest.ClusterRestService;
import com.caldanor.baron.client.support.IVirtualException;
import com.caldanor.baron.common.util.FormatUtil;
import com.caldanor.baron.core.task.TaskIntermediateResult;
import com.caldanor.baron.framework.result.Result;
import com.caldanor.baron.pojo.Cluster;
import com.caldanor.baron.pojo.Host;

import java.util.ArrayList;
import java.util.List;

import org.jboss.resteasy.client.ProxyFactory;

/**
 * Cluster client. The error is tested before the data; creating, adding hosts and (un)mounting OCFS answer a task.
 */
public class ClusterServiceImpl implements ClusterService {

	private String token = "";
	/**
	 * RESTEasy client proxy; each method call on it sends one HTTP request and hands back the
	 * reply body as a String.
	 */
	private ClusterRestService client;

	public ClusterServiceImpl(String url, String token){
		client = ProxyFactory.create(ClusterRestService.class, url);
		this.token = token;
	}

	/**
	 * Only the first element of the reply data is returned, so a present but empty data list makes
	 * get(0) throw IndexOutOfBoundsException.
	 */
	@Override
	public TaskIntermediateResult createCluster(Cluster cluster) {
		String clusterStr = FormatUtil.toJson(cluster);
		String str = client.createCluster(token, clusterStr);
		// The unchecked cast is not verified at runtime; the second Class entry tells fromXML
		// which element type to build.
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
	 * Callers must handle null: it is returned when the reply has neither an error nor data.
	 */
	@Override
	public Cluster getClusterInfo(String clusterName) {
		String str = client.getClusterInfo(token, clusterName);
		Result<Cluster> result = (Result<Cluster>) FormatUtil.fromXML(str, new Class[]{Result.class, Cluster.class});
		if(result.getError() != null){
			throw new IVirtualException(result.getError().getMessage());
		}else if(result.getData() != null){
			return result.getData().get(0);
		}else{
			return null;
		}
	}

	/**
	 * The data list is returned as fromXML built it; a fresh ArrayList replaces a missing one, so
	 * this never returns null.
	 */
	@Override
	public List<Cluster> getAllCluster() {
		String str = client.getAllCluster(token);
		Result<Cluster> result = (Result<Cluster>) FormatUtil.fromXML(str, new Class[]{Result.class, Cluster.class});
		if(result.getError() != null){
			throw new IVirtualException(result.getError().getMessage());
		}else if(result.getData() != null){
			return result.getData();
		}else{
			return new ArrayList<Cluster>();
		}
	}

	/**
	 * The hostNames array is handed to the proxy as is, with no JSON conversion, unlike the Host
	 * list in getSharedFCTargetNodeName.
	 */
	@Override
	public TaskIntermediateResult addHost(String clusterName, String[] hostNames) {
		String str = client.addHost(token, clusterName, hostNames);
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
	public List<Host> getAvailableHosts() {
		String str = client.getAvailableHosts(token);
		Result<Host> result = (Result<Host>) FormatUtil.fromXML(str, new Class[]{Result.class, Host.class});
		if(result.getError() != null){
			throw new IVirtualException(result.getError().getMessage());
		}else if(result.getData() != null){
			return result.getData();
		}else{
			return new ArrayList<Host>();
		}
	}

	/**
	 * Reads the reply with String as the element class, giving one String per data element, or an
	 * empty list when there are none.
	 */
	@Override
	public List<String> getSharedFCTargetNodeName(List<Host> hosts) {
		String hostsStr = FormatUtil.toJson(hosts);
		String str = client.getSharedFCTargetNodeName(token, hostsStr);
		Result<String> result = (Result<String>) FormatUtil.fromXML(str, new Class[]{Result.class, String.class});
		if(result.getError() != null){
			throw new IVirtualException(result.getError().getMessage());
		}else if(result.getData() != null){
			return result.getData();
		}else{
			return new ArrayList<String>();
		}
	}

	@Override
	public TaskIntermediateResult mountOCFS(String fcTargetNodeName, String fcTargetNodeWWN) {
		String str = client.mountOCFS(token, fcTargetNodeName, fcTargetNodeWWN);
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
	 * Unmounting is keyed by cluster name and alias rather than by the FC target name and WWN that
	 * mountOCFS takes.
	 */
	@Override
	public TaskIntermediateResult umountOCFS(String clusterName, String alias) {
		String str = client.umountOCFS(token, clusterName, alias);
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
