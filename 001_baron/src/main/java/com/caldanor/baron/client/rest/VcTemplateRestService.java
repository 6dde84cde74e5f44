/*
 * Declares vcluster-template calls under /Baron, mixing form-encoded POSTs with one GET that uses
 * query parameters.
 */
package com.caldanor.baron.client.rest;

import javax.ws.rs.FormParam;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.QueryParam;

@Path("/Baron")
public interface VcTemplateRestService {
    /**
     * JAX-RS ignores the leading slash when joining these paths to /Baron. create and
     * createVclusterTmeplateByVcluster both post to vcTemplate_create but with different fields:
     * vclusterUUID and template, versus vClusterUuid, name and description.
     */
    @POST
    @Path("/vcTemplate_create")
    String create(@FormParam("token")String token,@FormParam("vclusterUUID")String vclusterUUID,@FormParam("template")String template);

    @POST
    @Path("/vcTemplate_create")
    String createVclusterTmeplateByVcluster(@FormParam("token") String token, @FormParam("vClusterUuid") String vClusterUuid, @FormParam("name") String name,@FormParam("description") String description);

    /**
     * Because this is a GET, token and clusterUUID go in the URL query string, not in a form body.
     */
    @GET
    @Path("/vcTemplate_getAllInCluster")
    String getVclusterTemplateByCluster(@QueryParam("token") String token,@QueryParam("clusterUUID") String clusterUUID);

    @POST
    @Path("/vcTemplate_delete")
    String deleteVclusterTemplate(@FormParam("token")String token, @FormParam("templateUUID")String templateUUID);
}
