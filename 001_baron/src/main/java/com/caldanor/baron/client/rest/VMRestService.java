/*
 * Declares the JAX-RS contract for virtual machine calls, each a POST under /Baron whose form
 * fields are bound by @FormParam and whose reply is returned as a raw String for the caller to
 * decode. The calls cover listing and lookup, creation from ISO or template, power and state
 * changes, device changes (CD-ROM, disk, vNIC, USB), migration, HA and snapshots. Most target one
 * VM through vmUUID; the rest name a cluster, template, VM name, config string or list of UUIDs,
 * or nothing beyond the token.
 */
package com.caldanor.baron.client.rest;

import javax.ws.rs.FormParam;
import javax.ws.rs.POST;
import javax.ws.rs.Path;

/**
 * VM endpoints; the token comes first, the VM is named by vmUUID and objects are JSON fields.
 */
@Path("/Baron")
public interface VMRestService {

    /**
     * Restricts the listing to one cluster by clusterUUID; getAllVMs below takes only the token.
     */
    @POST
    @Path("vm_getAllInCluster")
    String getVMsInCluster(@FormParam("token") String token, @FormParam("clusterUUID") String clusterUUID);

    @POST
    @Path("vm_getAll")
    String getAllVMs(@FormParam("token") String token);

    @POST
    @Path("vm_getAllCustom")
    String getAllCustomVMs(@FormParam("token") String token);

    /**
     * The target cluster travels in its own field, separate from the config string.
     */
    @POST
    @Path("vm_createByISO")
    String createVMByIso(@FormParam("token") String token, @FormParam("clusterUUID") String clusterUUID, @FormParam("config") String config);

    @POST
    @Path("vm_powerOn")
    String powerOnVM(@FormParam("token") String token, @FormParam("vmUUID") String vmUUID);

    @POST
    @Path("vm_powerOff")
    String powerOffVM(@FormParam("token") String token, @FormParam("vmUUID") String vmUUID);

    @POST
    @Path("vm_restart")
    String restartVM(@FormParam("token") String token, @FormParam("vmUUID") String vmUUID);

    @POST
    @Path("vm_pause")
    String pauseVM(@FormParam("token") String token, @FormParam("vmUUID") String vmUUID);

    @POST
    @Path("vm_resume")
    String resumeVM(@FormParam("token") String token, @FormParam("vmUUID") String vmUUID);

    @POST
    @Path("vm_delete")
    String deleteVM(@FormParam("token") String token, @FormParam("vmUUID") String vmUUID);

    /**
     * There is no vmUUID field here, so the VM to change can only be identified inside config.
     */
    @POST
    @Path("vm_modify")
    String modifyVM(@FormParam("token") String token, @FormParam("config") String config);

    @POST
    @Path("vm_copy")
    String copyVM(@FormParam("token") String token, @FormParam("vmUUID") String vmUUID, @FormParam("path") String path);

    @POST
    @Path("vm_createByTemplate")
    String createVMByTemplate(@FormParam("token") String token, @FormParam("templateUUID") String templateUUID, @FormParam("vmName") String vmName);

    /**
     * num is an int form field, sent as its decimal text; the other fields match
     * createVMByTemplate.
     */
    @POST
    @Path("vm_batchCreateByTemplate")
    String batchCreateVMByTemplate(@FormParam("token") String token, @FormParam("templateUUID") String templateUUID, @FormParam("vmName") String vmName, @FormParam("num") int num);

    @POST
    @Path("vm_getHostsMovedIn")
    String getHostsMovedIn(@FormParam("token") String token, @FormParam("vmUUID") String vmUUID);

    @POST
    @Path("vm_migrate")
    String migrateVM(@FormParam("token") String token, @FormParam("vmUUID") String vmUUID, @FormParam("host") String host);

    /**
     * Lookup by UUID here and by vmName in getVMInfoByName below.
     */
    @POST
    @Path("vm_getInfo")
    String getVMInfo(@FormParam("token") String token, @FormParam("vmUUID") String vmUUID);

    @POST
    @Path("vm_getInfoByName")
    String getVMInfoByName(@FormParam("token") String token, @FormParam("vmName") String vmName);

    @POST
    @Path("vm_getRuntimeInfo")
    String getVMRuntimeInfo(@FormParam("token") String token, @FormParam("vmUUID") String vmUUID);

    @POST
    @Path("vm_openVncConsole")
    String openVncConsole(@FormParam("token") String token, @FormParam("vmUUID") String vmUUID);

    @POST
    @Path("vm_attachCdrom")
    String attachCdrom(@FormParam("token") String token, @FormParam("vmUUID") String vmUUID, @FormParam("cdrom") String cdrom);

    /**
     * Detach takes only the VM, with no cdrom field, unlike attachCdrom; detachUsb below has the
     * same shape.
     */
    @POST
    @Path("vm_detachCdrom")
    String detachCdrom(@FormParam("token") String token, @FormParam("vmUUID") String vmUUID);

    @POST
    @Path("vm_hotAddDisk")
    String hotAddDisk(@FormParam("token") String token, @FormParam("vmUUID") String vmUUID, @FormParam("disk") String disk);

    /**
     * Like modifyVM, only the config field says what is changed.
     */
    @POST
    @Path("vm_configDirectNetVNic")
    String configDirectNetVNic(@FormParam("token") String token, @FormParam("config") String config);

    @POST
    @Path("vm_attachUsb")
    String attachUsb(@FormParam("token") String token, @FormParam("vmUUID") String vmUUID, @FormParam("usbId") String usbId);

    @POST
    @Path("vm_detachUsb")
    String detachUsb(@FormParam("token") String token, @FormParam("vmUUID") String vmUUID);

    /**
     * The only array parameter in these endpoints: RESTEasy sends one vmUUIDs form entry per
     * element, so one call switches HA for many VMs.
     */
    @POST
    @Path("vm_configHA")
    String configHA(@FormParam("token") String token, @FormParam("vmUUIDs") String[] vmUUIDs, @FormParam("enableHA") boolean enableHA);

    /**
     * Creation sends a snapshot string, while revert and delete below identify the snapshot only
     * by snapshotName.
     */
    @POST
    @Path("vm_createSnapshot")
    String createSnapshot(@FormParam("token") String token, @FormParam("vmUUID") String vmUUID, @FormParam("snapshot") String snapshot);

    @POST
    @Path("vm_revertToSnapshot")
    String revertToSnapshot(@FormParam("token") String token, @FormParam("vmUUID") String vmUUID, @FormParam("snapshotName") String snapshotName);

    @POST
    @Path("vm_deleteSnapshot")
    String deleteSnapshot(@FormParam("token") String token, @FormParam("vmUUID") String vmUUID, @FormParam("snapshotName") String snapshotName);

    @POST
    @Path("vm_getSnapshots")
    String getSnapshots(@FormParam("token") String token, @FormParam("vmUUID") String vmUUID);

    @POST
    @Path("vm_hotAddVNic")
    String hotAddVNic(@FormParam("token") String token, @FormParam("vmUUID") String vmUUID, @FormParam("vnic") String vnic);

    /**
     * hotResizeDisk reuses the disk field name of hotAddDisk.
     */
    @POST
    @Path("vm_hotResizeDisk")
    String hotResizeDisk(@FormParam("token") String token, @FormParam("vmUUID") String vmUUID, @FormParam("disk") String disk);

    @POST
    @Path("vm_shutdown")
    String shutdownVM(@FormParam("token") String token, @FormParam("vmUUID") String vmUUID);

    @POST
    @Path("vm_forceUpdateStatus")
    String forceUpdateStatus(@FormParam("token") String token, @FormParam("vmUUID") String vmUUID);

    /**
     * Needs only the token; no VM or cluster is named.
     */
    @POST
    @Path("vm_getSupportedOS")
    String getSupportedOS(@FormParam("token") String token);

    @POST
    @Path("vm_getVNicType")
    String getVNicType(@FormParam("token") String token, @FormParam("vmUUID") String vmUUID);
}
