/*
 * Reads and changes a cluster's DRS strategy and its on/off switch through a RESTEasy proxy
 * created from the given URL. Every call passes the stored token first and the cluster uuid
 * second. Each XML reply is decoded into a Result: data wins when present, a server error becomes
 * an IVirtualException, and otherwise a default value is returned. The two setters only check for
 * an error and ignore any task data in the reply.
 */
package com.caldanor.baron.client.impl;

import com.caldanor.baron.client.DrsService;
import com.caldanor.baron.client.rest.DrsRestService;
import com.caldanor.baron.client.support.IVirtualException;
import com.caldanor.baron.common.util.FormatUtil;
import com.caldanor.baron.core.task.TaskIntermediateResult;
import com.caldanor.baron.framework.result.Result;
import com.caldanor.baron.pojo.DrsStrategy;

import java.util.List;

import org.jboss.resteasy.client.ProxyFactory;

public class DrsServiceImpl implements DrsService {

	/**
	 * Starts empty and is then set by the constructor; setToken swaps it for later calls without
	 * rebuilding the proxy.
	 */
	private String token = "";
	private DrsRestService client;
	
	public DrsServiceImpl(String url, String token){
		client = ProxyFactory.create(DrsRestService.class,url);
		this.token = token;
	}
	
	@Override
	public DrsStrategy getDrsStrategy(String clusterUuid) {
		String str = client.getDrsStrategy(token,clusterUuid);
		Result<DrsStrategy> result = (Result<DrsStrategy>) FormatUtil.fromXML(str, new Class[]{Result.class, DrsStrategy.class});
		if(result.getData() != null){
			// A reply with data returns its first entry even when an error is also set, and an
			// empty data list would make get(0) throw. With neither data nor error, callers get a
			// new DrsStrategy instead of null.
			return result.getData().get(0);
		}else if(result.getError() != null){
			throw new IVirtualException(result.getError().getMessage());
		}else{
			return new DrsStrategy();
		}
	}

	@Override
	public void setDrsStrategy(DrsStrategy drsStrategy, String clusterUuid) {
		// The proxy takes the strategy as a string, so it is turned into JSON before sending.
		String strategy = FormatUtil.toJson(drsStrategy);
		String str = client.configStrategy(token, clusterUuid, strategy);
		Result<TaskIntermediateResult<String>> result = (Result<TaskIntermediateResult<String>>) FormatUtil.fromXML(str, new Class[]{Result.class, TaskIntermediateResult.class});

		if(result.getError() != null){
			throw new IVirtualException(result.getError().getMessage());
		}		
	}

	@Override
	public void setIsDrsEnabled(boolean isEnable, String clusterUuid) {
		// The flag goes to the server as is; a reply without an error counts as success, whatever
		// task data it holds.
		String str = client.configDrs(token, clusterUuid, isEnable);
		Result<TaskIntermediateResult<String>> result = (Result<TaskIntermediateResult<String>>) FormatUtil.fromXML(str, new Class[]{Result.class,TaskIntermediateResult.class});
		if(result.getError() != null){
			throw new IVirtualException(result.getError().getMessage());
		}		
	}

	@Override
	public boolean getIsDrsEnabled(String clusterUuid) {
		String str = client.getStatus(token, clusterUuid);
		Result<Boolean> result = (Result<Boolean>) FormatUtil.fromXML(str, new Class[]{Result.class,Boolean.class});
		if(result.getData() != null){
			// The Boolean is unboxed on return, so a null first element would raise
			// NullPointerException. With no data and no error, the switch reads as off.
			return result.getData().get(0);
		}else if(result.getError() != null){
			throw new IVirtualException(result.getError().getMessage());
		}else{
			return false;
		}
	}
	
	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public DrsRestService getClient() {
		return client;
	}

	public void setClient(DrsRestService client) {
		this.client = client;
	}




}
