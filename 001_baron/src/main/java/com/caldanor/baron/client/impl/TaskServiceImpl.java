/*
 * Fetches task records from the task REST service and turns them into TaskInfo objects or a paged
 * list. Every method sends the token first, parses the reply with fromXML using the expected
 * element class, and raises IVirtualException from an error in the reply.
 */
package com.caldanor.baron.client.impl;

import com.caldanor.baron.client.TaskService;
import com.caldanor.baron.client.rest.TaskRestService;
import com.caldanor.baron.client.support.IVirtualException;
import com.caldanor.baron.common.util.FormatUtil;
import com.caldanor.baron.dto.CustomAndPageTaskList;
import com.caldanor.baron.framework.result.Result;
import com.caldanor.baron.pojo.TaskInfo;

import java.util.ArrayList;
import java.util.List;

import org.jboss.resteasy.client.ProxyFactory;

/**
 * Task client. Paging sends the completion filter as totalPage and the sort code as totalSize.
 */
public class TaskServiceImpl implements TaskService {

	private String token = "";
	private TaskRestService client;

	public TaskServiceImpl(String url, String token){
		client = ProxyFactory.create(TaskRestService.class, url);
		this.token = token;
	}

	/**
	 * Returns null when the reply holds no data, so a missing task is not reported by an
	 * exception.
	 */
	@Override
	public TaskInfo getTaskInfo(String taskId) {
		String str = client.getTaskInfo(token, taskId);
		Result<TaskInfo> result = (Result<TaskInfo>) FormatUtil.fromXML(str, new Class[]{Result.class, TaskInfo.class});
		if(result.getError() != null){
			throw new IVirtualException(result.getError().getMessage());
		}else if(result.getData() != null){
			return result.getData().get(0);
		}else{
			return null;
		}
	}

	@Override
	public List<TaskInfo> getAllTasks() {
		String str = client.getAllTasks(token);
		Result<TaskInfo> result = (Result<TaskInfo>) FormatUtil.fromXML(str, new Class[]{Result.class, TaskInfo.class});
		if(result.getError() != null){
			throw new IVirtualException(result.getError().getMessage());
		}else if(result.getData() != null){
			return result.getData();
		}else{
			return new ArrayList<TaskInfo>();
		}
	}

	/**
	 * Same handling as getAllTasks; only the proxy call differs, and a reply without data gives an
	 * empty list.
	 */
	@Override
	public List<TaskInfo> getRecentTasks() {
		String str = client.getRecentTasks(token);
		Result<TaskInfo> result = (Result<TaskInfo>) FormatUtil.fromXML(str, new Class[]{Result.class, TaskInfo.class});
		if(result.getError() != null){
			throw new IVirtualException(result.getError().getMessage());
		}else if(result.getData() != null){
			return result.getData();
		}else{
			return new ArrayList<TaskInfo>();
		}
	}

	/**
	 * The proxy takes the arguments in a different order from this method: for example
	 * getPagedAndSortedTasks(20, 3, 1, 0) sends token, 3, 1, 20, 0, that is currentPage,
	 * taskCompletion, pageSize, sort. With no data a new empty CustomAndPageTaskList is returned
	 * instead of null.
	 */
	@Override
	public CustomAndPageTaskList getPagedAndSortedTasks(int pageSize, int currentPage, int taskCompletion, int sort) {
		String str = client.getPagedAndSortedTasks(token, currentPage, taskCompletion, pageSize, sort);
		Result<CustomAndPageTaskList> result = (Result<CustomAndPageTaskList>) FormatUtil.fromXML(str, new Class[]{Result.class, CustomAndPageTaskList.class});
		if(result.getError() != null){
			throw new IVirtualException(result.getError().getMessage());
		}else if(result.getData() != null){
			return result.getData().get(0);
		}else{
			return new CustomAndPageTaskList();
		}
	}
}
