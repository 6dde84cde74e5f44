/*
 * Declares four POST calls under /Baron for reading storage: all storage, local storage by
 * hostUUID, shared storage by clusterUUID, and one entry by storageUUID, each returning the
 * response as a String.
 */
package com.caldanor.baron.client.rest;

import javax.ws.rs.FormParam;
import javax.ws.rs.POST;
import javax.ws.rs.Path;

@Path("/Baron")
public interface StorageRestService {
    
    @POST
    @Path("storage_getAll")
    String getAllStorage(@FormParam("token") String token);
    
    @POST
    @Path("storage_getLocalStorageInfo")
    String getLocalStorageInfo(@FormParam("token") String token, @FormParam("hostUUID") String hostUUID);
    
    @POST
    @Path("storage_getShareStorageInfo")
    String getShareStorageInfo(@FormParam("token") String token, @FormParam("clusterUUID") String clusterUUID);
    
    @POST
    @Path("storage_getInfo")
    String getStorageInfo(@FormParam("token") String token, @FormParam("storageUUID") String storageUUID);
}
