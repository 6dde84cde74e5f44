/*
 * Declares three JAX-RS POST calls under /Baron for alarm events and per-host alarm strategy; each
 * sends its arguments as form fields, always including token, and returns the raw response body as
 * a String.
 */
package com.caldanor.baron.client.rest;

import javax.ws.rs.FormParam;
import javax.ws.rs.POST;
import javax.ws.rs.Path;

@Path("/Baron")
public interface AlarmRestService {
    
    @Path("alarm_getAllEvents")
    @POST
    String getAllEvents(@FormParam("token") String token);

    @Path("alarm_configStrategy")
    @POST
    String setAlarmStrategy(@FormParam("hostIP") String hostIP, @FormParam("strategy") String strategy, @FormParam("token") String token);

    @Path("alarm_getStrategyConfig")
    @POST
    String getAlarmStrategy(@FormParam("hostIP") String hostIP, @FormParam("token") String token);
}
