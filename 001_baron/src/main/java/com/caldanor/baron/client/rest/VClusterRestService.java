/*
 * Declares POST calls under /Baron that read, create, copy, delete and power-manage vclusters and
 * the VMs inside them. Token is the last Java parameter here, which changes nothing on the wire
 * because form fields bind by name, not position. Each call returns the response body as an
 * unparsed String.
 */
package com.caldanor.baron.client.rest;

import java.util.List;

import javax.ws.rs.FormParam;
import javax.ws.rs.POST;
import javax.ws.rs.Path;

@Path("/Baron")
public interface VClusterRestService {
    
    @POST
    @Path("vcluster_getInfo")
    String getVClusterInfo(@FormParam("vclusterUUID") String vclusterUUID, @FormParam("token") String token);
    
    /**
     * Selects by clusterUUID, whereas getVClusterInfo selects by vclusterUUID.
     */
    @POST
    @Path("vcluster_getAllInCluster")
    String getVClusterList(@FormParam("clusterUUID") String clusterUUID, @FormParam("token") String token);
    
    @POST
    @Path("vcluster_create")
    String createVCluster(@FormParam("clusterUUID") String clusterUUID, @FormParam("vclusterName") String vclusterName, @FormParam("token") String token);
    
    @POST
    @Path("vcluster_createVMByISO")
    String createVMByIsoInVCluster(@FormParam("vclusterUUID") String vclusterUUID, @FormParam("config") String config, @FormParam("token") String token);
    
    /**
     * Unlike createVCluster, this call takes no clusterUUID; its only inputs besides token are the
     * name and the template UUID.
     */
    @POST
    @Path("vcluster_createByTemplate")
    String createVClusterByTemplate(@FormParam("vclusterName") String vclusterName, @FormParam("templateUUID") String templateUUID, @FormParam("token") String token);
    
    @POST
    @Path("vcluster_createVMByTemplate")
    String createVMByTemplateInVCluster(@FormParam("vclusterUUID") String vclusterUUID, @FormParam("templateUUID") String templateUUID, @FormParam("vmName") String vmName, @FormParam("token") String token);
    
    @POST
    @Path("vcluster_copyVM")
    String copyVMInVCluster(@FormParam("vclusterUUID") String vclusterUUID, @FormParam("vmUUID") String vmUUID, @FormParam("vmName") String vmName, @FormParam("token") String token);
    
    /**
     * num is an int sent as decimal text, so 5 becomes "5", next to a single vmName field.
     */
    @POST
    @Path("vcluster_batchCreateVMByTemplate")
    String batchCreateVMByTemplateInVCluster(@FormParam("vclusterUUID") String vclusterUUID, @FormParam("templateUUID") String templateUUID, @FormParam("vmName") String vmName, @FormParam("num") int num, @FormParam("token") String token);
    
    @POST 
    @Path("vcluster_deleteVM")
    String deleteVMInVCluster(@FormParam("vclusterUUID") String vclusterUUID, @FormParam("vmUUID") String vmUUID, @FormParam("token") String token);

    
    @POST
    @Path("vcluster_copy")
    String copyVCluster(@FormParam("vclusterUUID") String vclusterUUID, @FormParam("vclusterName") String vclusterName, @FormParam("token") String token);
    
    @POST
    @Path("vcluster_delete")
    String deleteVCluster(@FormParam("vclusterUUID") String vclusterUUID, @FormParam("token") String token);
    
    @POST
    @Path("vcluster_getVMsMovable")
    String getVMsCanBeMovedIn(@FormParam("clusterUUID") String clusterUUID, @FormParam("token") String token);
    
    /**
     * vms is a List, so each element is sent as a separate value of a repeated vms form field; two
     * UUIDs produce the vms field twice.
     */
    @POST
    @Path("vcluster_moveVMIn")
    String moveVMInVCluster(@FormParam("vclusterUUID") String vclusterUUID, @FormParam("vms") List<String> vms, @FormParam("token") String token);
    
    /**
     * Takes a single vmUUID rather than a list, so moving several VMs out needs one call per VM.
     */
    @POST
    @Path("vcluster_moveVMOut")
    String moveVMOutVCluster(@FormParam("vclusterUUID") String vclusterUUID, @FormParam("vmUUID") String vmUUID, @FormParam("token") String token);
    
    /**
     * powerOn, powerOff, restart and shutdown post the same two fields; only the path segment
     * selects the action.
     */
    @POST
    @Path("vcluster_powerOn")
    String powerOnVCluster(@FormParam("vclusterUUID") String vclusterUUID, @FormParam("token") String token);
    
    @POST
    @Path("vcluster_powerOff")
    String powerOffVCluster(@FormParam("vclusterUUID") String vclusterUUID, @FormParam("token") String token);
    
    @POST
    @Path("vcluster_restart")
    String restartVCluster(@FormParam("vclusterUUID") String vclusterUUID, @FormParam("token") String token);
    
    @POST
    @Path("vcluster_shutdown")
    String shutdownVCluster(@FormParam("vclusterUUID") String vclusterUUID, @FormParam("token") String token);
    
    /**
     * Sends the whole vcluster as one string field and posts no separate vclusterUUID field.
     */
    @POST
    @Path("vcluster_modify")
    String updateVCName(@FormParam("token") String token, @FormParam("vcluster") String vcluster);
    
    /**
     * Looks up a vcluster by vclusterName instead of by UUID.
     */
    @POST
    @Path("vcluster_getInfoByName")
    String getVClusterInfoByName(@FormParam("vclusterName") String vclusterName, @FormParam("token") String token);

}
