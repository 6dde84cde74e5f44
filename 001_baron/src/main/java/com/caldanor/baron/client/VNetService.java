package com.caldanor.baron.client;

import com.caldanor.baron.core.task.TaskIntermediateResult;
import com.caldanor.baron.pojo.DirectNet;
import com.caldanor.baron.pojo.IPMapping;
import com.caldanor.baron.pojo.PortMapping;
import com.caldanor.baron.pojo.Router;
import com.caldanor.baron.pojo.VNic;

import java.util.List;

/**
 * Direct networks, virtual routers and their IP and port mappings. Mappings are created and
 * routers reconfigured with a router id (vrouteId), but mappings are listed and deleted by router
 * name, so callers need both identifiers. Create and delete calls return tasks, while list and
 * lookup calls return values directly.
 */
public interface VNetService {

    /**
     * 配置直连网络
     *
     * @param directNet
     * @return
     */
    TaskIntermediateResult createDirectNet(DirectNet directNet);

    /**
     * 获取所有直连网络列表
     *
     * @return
     */
    List<DirectNet> getAllDirectNet();

    /**
     * 获取直连网络
     *
     * @param netName
     * @return
     */
    DirectNet getDirectNetByNetName(String netName);

    /**
     * 删除直连网络
     *
     * @param netName
     * @return
     */
    TaskIntermediateResult deleteDirectNet(String netName);

    /**
     * 创建虚拟路由
     *
     * @param router
     * @return
     */
    TaskIntermediateResult createRouter(Router router);

    /**
     * 删除虚拟路由
     *
     * @param routerName
     * @return
     */
    TaskIntermediateResult deleteRouter(String routerName);


    /**
     * 获取所有虚拟路由
     * @return
     */
    List<Router> getAllRouter();


    /**
     * 创建IP映射
     * @param IPMapping
     * @return
     */
    TaskIntermediateResult configIPMapping(String vrouteId, IPMapping IPMapping);

    /**
     * 创建端口映射
     * @param portMapping
     * @return
     */
    TaskIntermediateResult configPortMapping(String vrouteId, PortMapping portMapping);

    /**
     * vnet更改网卡类型
     * @param vNic
     * @return
     */
    TaskIntermediateResult configRouter(String vrouteId, VNic vNic);


    /**
     * 检查网络是否可用
     * @param ip
     * @return
     */
    Boolean checkRouterIsUsed(String ip);

    /**
     * 获取虚拟路由ip
     * @param routerName
     * @return
     */
    String getRouterIP(String routerName);

    /**
     * 获取IP映射列表
     * @param routerName
     * @return
     */
    List<IPMapping> getIPMappings(String routerName);

    /**
     * 获取端口映射列表
     * @param routerName
     * @return
     */
    List<PortMapping> getPortMappings(String routerName);


    /**
     * 删除IP映射
     * @param routerName
     * @param IPMappingId
     * @return
     */
    TaskIntermediateResult  deleteIPMapping(String routerName, String IPMappingId);



    /**
     * 删除端口映射
     * @param routerName
     * @param portMappingId
     * @return
     */
    TaskIntermediateResult deletePortMapping(String routerName, String portMappingId);


}
