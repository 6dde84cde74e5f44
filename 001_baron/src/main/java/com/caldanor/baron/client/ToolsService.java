package com.caldanor.baron.client;

/**
 * A version and an error message are both plain strings, so callers tell them apart by content.
 */
public interface ToolsService {
	/**
	 * 判断虚机是否安装tools, 安装则返回tools version, 未安装则返回error message
	 * 
	 * @return
	 */
	String isVMToolsAvailable(String vmName);

	/**
	 * 判断虚拟路由是否安装tools, 安装则返回tools version, 未安装则返回error message
	 * 
	 * @return
	 */
	String isRouterToolsAvailable(String vrouterName);
}
