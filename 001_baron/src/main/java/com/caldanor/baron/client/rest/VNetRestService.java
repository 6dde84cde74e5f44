/*
 * Declares POST calls under /Baron for direct networks, routers, and their IP and port mappings.
 * Every call posts token, most calls also post a uuid field, and each returns the response body as
 * a String.
 */
package com.caldanor.baron.client.rest;

import javax.ws.rs.FormParam;
import javax.ws.rs.POST;
import javax.ws.rs.Path;

@Path("/Baron")
public interface VNetRestService {

    @Path("vnet_createDirectNet")
    @POST
    String createDirectNet(@FormParam("token") String token, @FormParam("dnet") String dnet);

    @POST
    @Path("vnet_getAllDirectNet")
    String getAllDirectNet(@FormParam("token") String token);

    @POST
    @Path("vnet_getDirectNetByName")
    String getDirectNetByNetName(@FormParam("token") String token, @FormParam("netName") String netName);

    /**
     * deleteDirectNet and deleteRouter both post a field named uuid; only the path segment tells
     * the server which kind of object is meant.
     */
    @Path("vnet_deleteDirectNet")
    @POST
    String deleteDirectNet(@FormParam("token") String token, @FormParam("uuid") String uuid);

    @Path("vnet_createRouter")
    @POST
    String createRouter(@FormParam("token") String token, @FormParam("router") String router);

    @Path("vnet_deleteRouter")
    @POST
    String deleteRouter(@FormParam("token") String token, @FormParam("uuid") String uuid);

    @Path("vnet_getAllRouter")
    @POST
    String getAllRouter(@FormParam("token") String token);

    /**
     * ipMapping and portMapping are single string fields; this interface does not fix their inner
     * format.
     */
    @Path("vnet_configIPMapping")
    @POST
    String configIPMapping(@FormParam("token") String token, @FormParam("uuid") String uuid, @FormParam("ipMapping") String ipMapping);

    @Path("vnet_configPortMapping")
    @POST
    String configPortMapping(@FormParam("token") String token, @FormParam("uuid") String uuid, @FormParam("portMapping") String portMapping);

    /**
     * Posts the vnic field together with the uuid.
     */
    @Path("vnet_configRouter")
    @POST
    String configRouter(@FormParam("token") String token, @FormParam("uuid") String uuid, @FormParam("vnic") String vnic);

    @Path("vnet_checkRouterIsUsed")
    @POST
    String checkRouterIsUsed(@FormParam("token") String token, @FormParam("uuid") String uuid);

    /**
     * getRouterIP, getIPMappings and getPortMappings are read calls keyed only by uuid.
     */
    @Path("vnet_getRouterIP")
    @POST
    String getRouterIP(@FormParam("token") String token, @FormParam("uuid") String uuid);

    @Path("vnet_getIPMappings")
    @POST
    String getIPMappings(@FormParam("token") String token, @FormParam("uuid") String uuid);

    @Path("vnet_getPortMappings")
    @POST
    String getPortMappings(@FormParam("token") String token, @FormParam("uuid") String uuid);

    /**
     * A mapping is removed by uuid plus the ip or port string, not by posting the mapping object
     * again.
     */
    @Path("vnet_deleteIPMapping")
    @POST
    String deleteIPMapping(@FormParam("token") String token, @FormParam("uuid") String uuid, @FormParam("ip") String ip);

    @Path("vnet_deletePortMapping")
    @POST
    String deletePortMapping(@FormParam("token") String token, @FormParam("uuid") String uuid, @FormParam("port") String port);
}
