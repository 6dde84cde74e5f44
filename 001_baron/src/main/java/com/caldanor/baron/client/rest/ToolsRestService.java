/*
 * Declares two POST calls under /Baron that ask whether tools are available for a router or a VM,
 * identified by UUID, and return the response as a String.
 */
package com.caldanor.baron.client.rest;

import javax.ws.rs.FormParam;
import javax.ws.rs.POST;
import javax.ws.rs.Path;

@Path("/Baron")
public interface ToolsRestService {

    @POST
    @Path("tools_isRouterToolsAvailable")
    String isRouterToolsAvailable(
            @FormParam("token") String token,
            @FormParam("routerUUID") String routerUUID);

    @POST
    @Path("tools_isVMToolsAvailable")
    String isVMToolsAvailable(
            @FormParam("token") String token,
            @FormParam("vmUUID") String vmUUID);
}
