/*
 * Declares two POST calls under /Baron that fetch default performance data for a host or a VM by
 * UUID, each returning the response body as a String.
 */
package com.caldanor.baron.client.rest;

import javax.ws.rs.FormParam;
import javax.ws.rs.POST;
import javax.ws.rs.Path;

@Path("/Baron")
public interface HistoryRestService {
    @POST
    @Path("history_getHostDefaultPerfs")
    String getHostPerfs(@FormParam("token") String token, @FormParam("hostUUID") String hostUUID);
    
    @POST
    @Path("history_getVMDefaultPerfs")
    String getVMPerfs(@FormParam("token") String token, @FormParam("vmUUID") String vmUUID);
}
