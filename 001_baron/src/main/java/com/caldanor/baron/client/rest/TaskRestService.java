/*
 * Declares POST calls under /Baron for reading task information, one of which is paged.
 */
package com.caldanor.baron.client.rest;

import javax.ws.rs.FormParam;
import javax.ws.rs.POST;
import javax.ws.rs.Path;

@Path("/Baron")
public interface TaskRestService {
    @Path("task_getInfo")
    @POST
    String getTaskInfo(@FormParam("token") String token, @FormParam("taskId") String taskId);
    @Path("task_getAll")
    @POST
    String getAllTasks(@FormParam("token") String token);
    @Path("task_getRecent")
    @POST
    String getRecentTasks(@FormParam("token") String token);
    /**
     * The Java names cpage, tpage, psize and tsize bind to the form fields currentPage, totalPage,
     * pageSize and totalSize; only the form names reach the request, each int as decimal text.
     */
    @Path("task_getCustomTasksWithPaging")
    @POST
    String getPagedAndSortedTasks(@FormParam("token") String token, 
            @FormParam("currentPage") int cpage, 
            @FormParam("totalPage") int tpage, 
            @FormParam("pageSize") int psize, 
            @FormParam("totalSize") int tsize);
}
