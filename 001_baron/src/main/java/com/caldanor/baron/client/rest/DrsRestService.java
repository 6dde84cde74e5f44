/*
 * Declares the JAX-RS contract for cluster DRS calls, each a POST under /Baron with @FormParam
 * fields and a raw String reply left to the caller to decode.
 */
package com.caldanor.baron.client.rest;

import javax.ws.rs.FormParam;
import javax.ws.rs.POST;
import javax.ws.rs.Path;

/**
 * DRS endpoints of a cluster; the token comes first on every call.
 */
@Path("/Baron")
public interface DrsRestService {

    @POST
    @Path("drs_getStrategy")
    String getDrsStrategy(@FormParam("token") String token, @FormParam("clusterUUID") String clusterUUID);

    @POST
    @Path("drs_configStrategy")
    String configStrategy(@FormParam("token") String token, @FormParam("clusterUUID") String clusterUUID, @FormParam("strategy") String strategy);

    /**
     * isEnable is a boolean form field, so RESTEasy sends it as the text true or false.
     */
    @POST
    @Path("drs_config")
    String configDrs(@FormParam("token") String token, @FormParam("clusterUUID") String clusterUUID, @FormParam("isEnable") boolean isEnable);

    @POST
    @Path("drs_getStatus")
    String getStatus(@FormParam("token") String token, @FormParam("clusterUUID") String clusterUUID);
}
