/*
 * Fetches performance history for one host or one virtual machine by uuid through a RESTEasy
 * proxy, sending the stored token with each call. Replies arrive as XML and are decoded into a
 * Result. An error is checked first and rethrown as IVirtualException, and missing data becomes an
 * empty list, so callers never receive null.
 */
package com.caldanor.baron.client.impl;

import com.caldanor.baron.client.HistoryService;
import com.caldanor.baron.client.rest.HistoryRestService;
import com.caldanor.baron.client.support.IVirtualException;
import com.caldanor.baron.common.util.FormatUtil;
import com.caldanor.baron.framework.result.Result;
import com.caldanor.baron.pojo.HostPerf;
import com.caldanor.baron.pojo.VMPerf;

import java.util.ArrayList;
import java.util.List;

import org.jboss.resteasy.client.ProxyFactory;

public class HistoryServiceImpl implements HistoryService {

	private HistoryRestService restService;
	/**
	 * Unlike the other clients this has no empty default, but the only constructor always assigns
	 * it.
	 */
	private String token;
	
	public HistoryServiceImpl(String url,String token){
		restService = ProxyFactory.create(HistoryRestService.class,url);
		this.token = token;
	}
	
	@Override
	public List<HostPerf> getHostPerfs(String hostUUID) {
		String resultStr = restService.getHostPerfs(token, hostUUID);
		Result<HostPerf> result = (Result<HostPerf>) FormatUtil.fromXML(resultStr,new Class[]{Result.class,HostPerf.class});
		// Error is tested before data, so a reply carrying both throws instead of returning the
		// records.
		if(result.getError() != null){
			throw new IVirtualException(result.getError().getMessage());
		}else if(result.getData() == null){
			return new ArrayList<HostPerf>();
		}else
			return result.getData();
	}

	@Override
	public List<VMPerf> getVMPerfs(String vmUUID) {
		String resultStr = restService.getVMPerfs(token, vmUUID);
		Result<VMPerf> result = (Result<VMPerf>)FormatUtil.fromXML(resultStr,new Class[]{Result.class,VMPerf.class});
		if(result.getError() != null){
			throw new IVirtualException(result.getError().getMessage());
		}else if(result.getData() == null)
			return new ArrayList<VMPerf>();
		// The decoded list is handed back as is, with no copy or sorting.
		return result.getData();
	}

}
