/*
 * Asks the tools REST service about tool availability on a VM or a virtual router and returns the
 * answer as a String. Both methods send the token first and parse the reply with String as the
 * element class; when the reply has neither error nor data they return a new empty String.
 */
package com.caldanor.baron.client.impl;

import com.caldanor.baron.client.ToolsService;
import com.caldanor.baron.client.rest.ToolsRestService;
import com.caldanor.baron.common.util.FormatUtil;
import com.caldanor.baron.framework.result.Result;

import org.jboss.resteasy.client.ProxyFactory;

/**
 * Tools client. An error in the reply is not thrown: its message is the answer, as a version is.
 */
public class ToolsServiceImpl implements ToolsService {

	private String token = "";
	private ToolsRestService client;

	public ToolsServiceImpl(String url, String token){
		client = ProxyFactory.create(ToolsRestService.class, url);
		this.token = token;
	}

	@Override
	public String isVMToolsAvailable(String vmName) {
		String str = client.isVMToolsAvailable(token, vmName);
		Result<String> result = (Result<String>) FormatUtil.fromXML(str, new Class[]{Result.class, String.class});
		if(result.getError() != null){
			return result.getError().getMessage();
		}else if(result.getData() != null){
			return result.getData().get(0);
		}else{
			return new String();
		}
	}

	/**
	 * Mirrors isVMToolsAvailable for a router name; only the first data element is returned.
	 */
	@Override
	public String isRouterToolsAvailable(String vrouterName) {
		String str = client.isRouterToolsAvailable(token, vrouterName);
		Result<String> result = (Result<String>) FormatUtil.fromXML(str, new Class[]{Result.class, String.class});
		if(result.getError() != null){
			return result.getError().getMessage();
		}else if(result.getData() != null){
			return result.getData().get(0);
		}else{
			return new String();
		}
	}
}
