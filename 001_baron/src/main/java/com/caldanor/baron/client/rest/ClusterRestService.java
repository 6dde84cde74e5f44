/*
 * Declares POST calls under /Baron for cluster operations. Each one binds its arguments to form
 * fields by their @FormParam names, always including token, and returns the response body as an
 * unparsed String.
 */
package com.caldanor.baron.client.rest;

import javax.ws.rs.FormParam;
import javax.ws.rs.POST;
import javax.ws.rs.Path;

@Path("/Baron")
public interface ClusterRestService {
    
    /**
     * hostUUIDs is an array, so several values travel under the one hostUUIDs field, unlike every
     * other argument in this interface.
     */
    @POST
    @Path("cluster_addHostsOnline")
    String addHost(@FormParam("token") String token, @FormParam("clusterUUID") String clusterUUID, @FormParam("hostUUIDs") String[] hostUUIDs);
    
    @POST
    @Path("cluster_create")
    String createCluster(@FormParam("token") String token, @FormParam("cluster") String cluster);
    
    @POST
    @Path("cluster_getAll")
    String getAllCluster(@FormParam("token") String token);
    
    @POST
    @Path("cluster_getAvailableHosts")
    String getAvailableHosts(@FormParam("token") String token);
    
    @POST
    @Path("cluster_getInfo")
    String getClusterInfo(@FormParam("token") String token, @FormParam("clusterUUID") String clusterUUID);

    @POST
    @Path("cluster_getFCTargetNodes")
    String getSharedFCTargetNodeName(@FormParam("token") String token, @FormParam("hosts") String hosts);
    
    /**
     * mountOCFS and umountOCFS post the same three fields; only the path segment tells them apart.
     */
    @POST
    @Path("cluster_mountOCFS")
    String mountOCFS(@FormParam("token") String token, @FormParam("hostUUID") String hostUUID, @FormParam("type")String type);
    
    @POST
    @Path("cluster_umountOCFS")
    String umountOCFS(@FormParam("token") String token, @FormParam("hostUUID") String hostUUID, @FormParam("type")String type);

}
