/*
 * Creates, lists and deletes vcluster templates through the template REST proxy. Each call puts
 * the token first, and each reply goes through fromXML, with an error turned into
 * IVirtualException. Create and delete return the first TaskIntermediateResult of the reply, or
 * one built from "0" when no data came back, while the list lookup falls back to an empty list.
 */
package com.caldanor.baron.client.impl;

import com.caldanor.baron.client.VCTemplateService;
import com.caldanor.baron.client.rest.VcTemplateRestService;
import com.caldanor.baron.client.support.IVirtualException;
import com.caldanor.baron.common.util.FormatUtil;
import com.caldanor.baron.core.task.TaskIntermediateResult;
import com.caldanor.baron.framework.result.Result;
import com.caldanor.baron.pojo.VClusterTemplate;

import java.util.ArrayList;
import java.util.List;

import org.jboss.resteasy.client.ProxyFactory;

/**
 * Vcluster template client; a template is created from the vcluster named by folderName.
 */
public class VCTemplateServiceImpl implements VCTemplateService {

	private String token = "";
	private VcTemplateRestService client;

	public VCTemplateServiceImpl(String url, String token){
		client = ProxyFactory.create(VcTemplateRestService.class, url);
		this.token = token;
	}

	/**
	 * The template is converted to JSON, and folderName and that JSON go to the proxy as two
	 * separate arguments, folderName first, after the token.
	 */
	@Override
	public TaskIntermediateResult create(String folderName, VClusterTemplate template) {
		String templateStr = FormatUtil.toJson(template);
		String str = client.create(token, folderName, templateStr);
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
	 * Reads the reply with VClusterTemplate as the element class and returns the whole data list,
	 * or a new empty list when there is none.
	 */
	@Override
	public List<VClusterTemplate> getVclusterTemplateByCluster(String clusterName) {
		String str = client.getVclusterTemplateByCluster(token, clusterName);
		Result<VClusterTemplate> result = (Result<VClusterTemplate>) FormatUtil.fromXML(str, new Class[]{Result.class, VClusterTemplate.class});
		if(result.getError() != null){
			throw new IVirtualException(result.getError().getMessage());
		}else if(result.getData() != null){
			return result.getData();
		}else{
			return new ArrayList<VClusterTemplate>();
		}
	}

	/**
	 * Deletion is by template name only; a present but empty data list makes get(0) throw
	 * IndexOutOfBoundsException.
	 */
	@Override
	public TaskIntermediateResult deleteVclusterTemplate(String templateName) {
		String str = client.deleteVclusterTemplate(token, templateName);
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
