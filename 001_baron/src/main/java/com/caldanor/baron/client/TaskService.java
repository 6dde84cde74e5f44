package com.caldanor.baron.client;

import com.caldanor.baron.dto.CustomAndPageTaskList;
import com.caldanor.baron.pojo.TaskInfo;

import java.util.List;

/**
 * Task queries. Paging takes a page size and current page, plus integer codes that select the
 * completion filter and the sort order.
 */
public interface TaskService {
	
	/**
	 * 获取Task详细信息
	 * @param taskId
	 * @return
	 */
	TaskInfo getTaskInfo(String taskId);
	
	/**
	 * 获取全部Task
	 * @return
	 */
	List<TaskInfo> getAllTasks();
	
	/**
	 * 获取最新Task
	 * @return
	 */
	List<TaskInfo> getRecentTasks();
	
	/**
	 * 根据状态筛选，排序，分页
	 * @param pageSize
	 * @param currentPage
	 * @param taskCompletion
	 * @param sort
	 * @return
	 */
	CustomAndPageTaskList getPagedAndSortedTasks(int pageSize, int currentPage, int taskCompletion, int sort);
}
