/*
 * Declares VCluster template operations, where create and delete return a TaskIntermediateResult
 * and lookup by cluster returns templates directly.
 */
package com.caldanor.baron.client;

import com.caldanor.baron.core.task.TaskIntermediateResult;
import com.caldanor.baron.pojo.VClusterTemplate;

import java.util.List;

public interface VCTemplateService {

	/**
	 * Creates the given template under the named folder.
	 */
	TaskIntermediateResult create(String folderName, VClusterTemplate template);

	/**
	 * 获取VCluster模板 
	 * 
	 * @param clusterName
	 * @return
	 */
	List<VClusterTemplate> getVclusterTemplateByCluster(String clusterName);

	/**
	 * Deletes a template by its name.
	 */
	TaskIntermediateResult deleteVclusterTemplate(String templateName);
}
