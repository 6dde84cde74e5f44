/*
 * Declares the JAX-RS contract for system calls: locale, cluster, host and resource trees, VM
 * topology, licence checks and changes, password change, and login and logout. Each is a POST
 * under /Baron whose form fields are bound by @FormParam and whose reply comes back as a raw
 * String for the caller to decode.
 */
package com.caldanor.baron.client.rest;

import javax.ws.rs.FormParam;
import javax.ws.rs.POST;
import javax.ws.rs.Path;

/**
 * System endpoints; login is the only call without a token.
 */
@Path("/Baron")
public interface SystemRestService {

    @POST
    @Path("system_configLocale")
    String configLocale(@FormParam("token") String token, @FormParam("locale") String locale);

    @POST
    @Path("system_getClusterTree")
    String getClusterTree(@FormParam("token") String token);

    @POST
    @Path("system_getCustomVNet")
    String getCustomVNet(@FormParam("token") String token, @FormParam("vnetUUID") String vnetUUID);

    @POST
    @Path("system_getHostTree")
    String getHostTree(@FormParam("token") String token);

    @POST
    @Path("system_getLicenceInfo")
    String getLicenceInfo(@FormParam("token") String token);

    @POST
    @Path("system_getSimpleInfo")
    String getSimpleInfo(@FormParam("token") String token);

    @POST
    @Path("system_getVMTopo")
    String getVMTopo(@FormParam("token") String token);

    @POST
    @Path("system_getVResourceTree")
    String getVResourceTree(@FormParam("token") String token);

    @POST
    @Path("system_isLicenceOutOfDate")
    String isLicenceOutOfDate(@FormParam("token") String token);

    /**
     * Takes the credentials as form fields and no token, so it can be called before any session
     * exists.
     */
    @POST
    @Path("system_login")
    String login(@FormParam("userName") String userName, @FormParam("password") String password);

    @POST
    @Path("system_logout")
    String logout(@FormParam("token") String token);

    @POST
    @Path("system_modifyLicence")
    String modifyLicence(@FormParam("token") String token, @FormParam("licence") String licence);

    /**
     * Only the new password is sent; whose password changes is left to the token alone.
     */
    @POST
    @Path("system_modifyPassword")
    String modifyPassword(@FormParam("token") String token, @FormParam("password") String password);
}
