package com.caldanor.baron.client;

import com.caldanor.baron.core.task.TaskIntermediateResult;
import com.caldanor.baron.dto.CustomCluster;
import com.caldanor.baron.dto.CustomHost;
import com.caldanor.baron.dto.CustomVNet;
import com.caldanor.baron.dto.SystemInfo;

import java.util.List;

/**
 * System-wide locale, license, session and resource-tree queries. Login, logout, license update
 * and password change return tasks.
 */
public interface SystemService {

	/**
	 * 修改设置
	 * @param locale
	 */
    void configLocale(String locale);

    /**
     * Cluster tree for display, built from CustomCluster entries.
     */
    List<CustomCluster> getClusterTree();

	/**
	 * 获取虚拟网络信息
	 * @param vnetName
	 */
    CustomVNet getCustomVNet(String vnetName);

    /**
     * Host tree for display, returned as a list of CustomHost entries.
     */
    List<CustomHost> getHostTree();

	/**
	 * 获取license信息
	 * @return
	 */
    String getLicenceInfo();

	/**
	 * 获取系统简单信息
	 * @return
	 */
    SystemInfo getSimpleInfo();

	/**
	 * 获取VM Topo
	 * @return
	 */
    SystemInfo getVMTopo();

	/**
	 * 获取VResourceTree
	 * @return
	 */
    SystemInfo getVResourceTree();

	/**
	 * license是否已过期
	 * @return
	 */
    boolean isLicenceOutOfDate();

	/**
	 * 登录
	 * @param userName
	 * @param password
	 * @return
	 */
	TaskIntermediateResult login(String userName, String password);

	/**
	 * 登出
	 * @return
	 */
    TaskIntermediateResult logout();

	/**
	 * 更新license
	 * @param file
	 * @return
	 */
	TaskIntermediateResult modifyLicence(String file);

	/**
	 * 修改密码
	 * @param password
	 * @return
	 */
	TaskIntermediateResult modifyPassword(String password);
}
