/*
 * Wraps a RESTEasy proxy of VNetRestService so that each virtual network operation becomes one
 * typed Java call. Each method passes the shared token first, turns any object argument into a
 * JSON string with FormatUtil.toJson, and parses the string reply with FormatUtil.fromXML, naming
 * Result plus the expected payload class. All methods then apply one rule: an error in the Result
 * is thrown as IVirtualException, non-null data gives its first element or the whole list, and
 * absent data gives a default (empty list, null, false, empty string, or a TaskIntermediateResult
 * of "0"). Proxy and token are fixed by the constructor and shared by all calls.
 */
package com.caldanor.baron.client.impl;

import com.caldanor.baron.client.VNetService;
import com.caldanor.baron.client.rest.VNetRestService;
import com.caldanor.baron.client.support.IVirtualException;
import com.caldanor.baron.common.util.FormatUtil;
import com.caldanor.baron.core.task.TaskIntermediateResult;
import com.caldanor.baron.framework.result.Result;
import com.caldanor.baron.pojo.DirectNet;
import com.caldanor.baron.pojo.IPMapping;
import com.caldanor.baron.pojo.PortMapping;
import com.caldanor.baron.pojo.Router;
import com.caldanor.baron.pojo.VNic;

import java.util.ArrayList;
import java.util.List;

import org.jboss.resteasy.client.ProxyFactory;

/**
 * Virtual network client: direct nets, routers and their mappings; objects are sent as JSON.
 */
public class VNetServiceImpl implements VNetService {

	/**
	 * Passed as the first argument of every proxy call; set once by the constructor, with no
	 * setter to change it later.
	 */
	private String token = "";
	/**
	 * RESTEasy client proxy; each method call on it becomes one HTTP request against the base url
	 * given to the constructor.
	 */
	private VNetRestService client;

	/**
	 * Builds the proxy once for all later calls; url and token are not checked here, so a bad
	 * value shows up only on the first request.
	 */
	public VNetServiceImpl(String url, String token){
		client = ProxyFactory.create(VNetRestService.class, url);
		this.token = token;
	}

	@Override
	public TaskIntermediateResult createDirectNet(DirectNet directNet) {
		// The DirectNet is sent as a JSON string, while the reply is parsed as XML.
		String directNetStr = FormatUtil.toJson(directNet);
		String str = client.createDirectNet(token, directNetStr);
		// The class array tells the parser which types the reply may contain; the generic cast is
		// unchecked, so a reply of another shape fails only when its data is used.
		Result<TaskIntermediateResult<String>> result = (Result<TaskIntermediateResult<String>>) FormatUtil.fromXML(str, new Class[]{Result.class, TaskIntermediateResult.class});
		// Error is checked before data, so a reply carrying both still throws; the error message
		// becomes the IVirtualException text.
		if(result.getError() != null){
			throw new IVirtualException(result.getError().getMessage());
		}else if(result.getData() != null){
			// Non-null data is expected to hold at least one element; only the first is returned.
			return result.getData().get(0);
		}else{
			// With neither error nor data, a new TaskIntermediateResult built from "0" is returned
			// instead of null.
			return new TaskIntermediateResult<String>("0");
		}
	}

	@Override
	public List<DirectNet> getAllDirectNet() {
		String str = client.getAllDirectNet(token);
		// Here the Result type parameter is the element type itself, so getData yields the
		// DirectNet list directly.
		Result<DirectNet> result = (Result<DirectNet>) FormatUtil.fromXML(str, new Class[]{Result.class, DirectNet.class});
		if(result.getError() != null){
			throw new IVirtualException(result.getError().getMessage());
		}else if(result.getData() != null){
			return result.getData();
		}else{
			// A fresh empty list per call, so callers get a list or an exception, never null.
			return new ArrayList<DirectNet>();
		}
	}

	@Override
	public DirectNet getDirectNetByNetName(String netName) {
		String str = client.getDirectNetByNetName(token, netName);
		Result<DirectNet> result = (Result<DirectNet>) FormatUtil.fromXML(str, new Class[]{Result.class, DirectNet.class});
		if(result.getError() != null){
			throw new IVirtualException(result.getError().getMessage());
		}else if(result.getData() != null){
			return result.getData().get(0);
		}else{
			// Unlike the list getters, this returns null when no data comes back, so callers must
			// check for it.
			return null;
		}
	}

	@Override
	public TaskIntermediateResult deleteDirectNet(String netName) {
		String str = client.deleteDirectNet(token, netName);
		// Deletion by name follows the same error, first-element and "0" fallback rules as
		// createDirectNet.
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
	public TaskIntermediateResult createRouter(Router router) {
		// The whole Router object is serialized to JSON; the reply is decoded like
		// createDirectNet's.
		String routerStr = FormatUtil.toJson(router);
		String str = client.createRouter(token, routerStr);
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
	public TaskIntermediateResult deleteRouter(String routerName) {
		String str = client.deleteRouter(token, routerName);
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
	public List<Router> getAllRouter() {
		String str = client.getAllRouter(token);
		Result<Router> result = (Result<Router>) FormatUtil.fromXML(str, new Class[]{Result.class, Router.class});
		if(result.getError() != null){
			throw new IVirtualException(result.getError().getMessage());
		}else if(result.getData() != null){
			return result.getData();
		}else{
			return new ArrayList<Router>();
		}
	}

	@Override
	public TaskIntermediateResult configIPMapping(String vrouteId, IPMapping IPMapping) {
		String mappingStr = FormatUtil.toJson(IPMapping);
		// vrouteId is passed through unchanged, between the token and the JSON mapping.
		String str = client.configIPMapping(token, vrouteId, mappingStr);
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
	public TaskIntermediateResult configPortMapping(String vrouteId, PortMapping portMapping) {
		String mappingStr = FormatUtil.toJson(portMapping);
		String str = client.configPortMapping(token, vrouteId, mappingStr);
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
	public TaskIntermediateResult configRouter(String vrouteId, VNic vNic) {
		String vnicStr = FormatUtil.toJson(vNic);
		// configRouter sends a VNic, not a Router, as its JSON payload; the reply follows the
		// task-result rules above.
		String str = client.configRouter(token, vrouteId, vnicStr);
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
	public Boolean checkRouterIsUsed(String ip) {
		String str = client.checkRouterIsUsed(token, ip);
		// Boolean is listed as the payload class; with no data the answer defaults to false rather
		// than null.
		Result<Boolean> result = (Result<Boolean>) FormatUtil.fromXML(str, new Class[]{Result.class, Boolean.class});
		if(result.getError() != null){
			throw new IVirtualException(result.getError().getMessage());
		}else if(result.getData() != null){
			return result.getData().get(0);
		}else{
			return false;
		}
	}

	@Override
	public String getRouterIP(String routerName) {
		String str = client.getRouterIP(token, routerName);
		// The router IP is the first String of the data; a reply without data gives an empty
		// string, not null.
		Result<String> result = (Result<String>) FormatUtil.fromXML(str, new Class[]{Result.class, String.class});
		if(result.getError() != null){
			throw new IVirtualException(result.getError().getMessage());
		}else if(result.getData() != null){
			return result.getData().get(0);
		}else{
			return new String();
		}
	}

	@Override
	public List<IPMapping> getIPMappings(String routerName) {
		String str = client.getIPMappings(token, routerName);
		// Mapping lists follow the getAllRouter pattern: the parsed list on success, a new empty
		// list when data is absent.
		Result<IPMapping> result = (Result<IPMapping>) FormatUtil.fromXML(str, new Class[]{Result.class, IPMapping.class});
		if(result.getError() != null){
			throw new IVirtualException(result.getError().getMessage());
		}else if(result.getData() != null){
			return result.getData();
		}else{
			return new ArrayList<IPMapping>();
		}
	}

	@Override
	public List<PortMapping> getPortMappings(String routerName) {
		String str = client.getPortMappings(token, routerName);
		Result<PortMapping> result = (Result<PortMapping>) FormatUtil.fromXML(str, new Class[]{Result.class, PortMapping.class});
		if(result.getError() != null){
			throw new IVirtualException(result.getError().getMessage());
		}else if(result.getData() != null){
			return result.getData();
		}else{
			return new ArrayList<PortMapping>();
		}
	}

	@Override
	public TaskIntermediateResult deleteIPMapping(String routerName, String IPMappingId) {
		// Both the router name and the mapping id are passed; the result follows the task-result
		// rules of createDirectNet.
		String str = client.deleteIPMapping(token, routerName, IPMappingId);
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
	public TaskIntermediateResult deletePortMapping(String routerName, String portMappingId) {
		String str = client.deletePortMapping(token, routerName, portMappingId);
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
