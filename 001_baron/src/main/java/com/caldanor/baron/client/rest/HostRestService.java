/*
 * Declares the host-related POST calls under /Baron; every method posts a token form field plus
 * its own arguments and returns the raw response String. Java parameter names can change freely,
 * but the @FormParam strings and path segments make up the request format and must stay as they
 * are.
 */
package com.caldanor.baron.client.rest;

import javax.ws.rs.FormParam;
import javax.ws.rs.POST;
import javax.ws.rs.Path;

@Path("/Baron")
public interface HostRestService {

    @POST
    @Path("host_createTaskOfAddHost")
    String createTaskOfAddHost(@FormParam("token") String token);

    /**
     * searchHosts and addHosts are the only methods here that take taskId, and it is sent exactly
     * as given. masknum is an int, so 24 goes out as the text "24".
     */
    @POST
    @Path("host_searchHosts")
    String searchHosts(@FormParam("token") String token, @FormParam("ipnet") String ipnet, @FormParam("masknum") int masknum, @FormParam("taskId") String taskId);

    @POST
    @Path("host_addHosts")
    String addHosts(@FormParam("token") String token, @FormParam("hosts") String hosts, @FormParam("taskId") String taskId);

    @Path("host_deleteHost")
    @POST
    String deleteHost(@FormParam("token") String token, @FormParam("hosts") String hosts);

    @Path("host_getAllStandaloneHosts")
    @POST
    String getAllStandaloneHosts(@FormParam("token") String token);

    @Path("host_getVirtual")
    @POST
    String getVirtual(@FormParam("token") String token, @FormParam("hostUUID") String hostUUID);
    
    /**
     * scale is a float and is sent as decimal text, for example 1.5f as "1.5".
     */
    @Path("host_configVirtual")
    @POST
    String configVirtual(@FormParam("token") String token, @FormParam("hostUUID") String hostUUID, @FormParam("scale") float scale);
    
    @Path("host_getConfig")
    @POST
    String getConfig(@FormParam("token") String token, @FormParam("hostUUID") String hostUUID);

    @Path("host_getRuntimeInfo")
    @POST
    String getRuntimeInfo(@FormParam("token") String token, @FormParam("hostUUID") String hostUUID);

    /**
     * isPasswordRight takes a single host field rather than hostUUID; this interface does not fix
     * the format of that string.
     */
    @Path("host_isPasswordRight")
    @POST
    String isPasswordRight(@FormParam("token") String token, @FormParam("host") String host);

    @Path("host_getFreeUsbDevices")
    @POST
    String getFreeUsbDevices(@FormParam("token") String token, @FormParam("hostUUID") String hostUUID);

    @Path("host_getAllUsbDevices")
    @POST
    String getAllUsbDevices(@FormParam("token") String token, @FormParam("hostUUID") String hostUUID);



    @Path("host_getUsedUsbDevices")
    @POST
    String getUsedUsbDevices(@FormParam("token") String token, @FormParam("hostUUID") String hostUUID);

    @Path("host_getSystemOverview")
    @POST
    String getSystemOverview(@FormParam("token") String token);
}
