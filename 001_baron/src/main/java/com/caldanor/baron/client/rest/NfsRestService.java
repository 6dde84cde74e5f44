/*
 * Declares the JAX-RS POST calls for NFS under /Baron, each returning the raw reply string;
 * getIsoFiles needs only the token.
 */
package com.caldanor.baron.client.rest;

import javax.ws.rs.FormParam;
import javax.ws.rs.POST;
import javax.ws.rs.Path;

/**
 * NFS endpoints; the NFS server is given by its IP.
 */
@Path("/Baron")
public interface NfsRestService {

    @POST
    @Path("nfs_getIsoFiles")
    String getIsoFiles(@FormParam("token") String token);

    @POST
    @Path("nfs_mount")
    String mount(@FormParam("token") String token, @FormParam("ip") String ip);

    @POST
    @Path("nfs_isMounted")
    String isMounted(@FormParam("token") String token, @FormParam("ip") String ip);
}
