/*
 * Holds one page of task results for XStream under the PageTask element: the page's CustomTask
 * list alongside totalPage and totalSize. tasks stays null until set.
 */
package com.caldanor.baron.dto;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.List;

@XStreamAlias("PageTask")
public class CustomAndPageTaskList {
	private int totalPage;
	private int totalSize;
	private List<CustomTask>  tasks;
	
	
	public int getTotalPage() {
		return totalPage;
	}
	public void setTotalPage(int totalPage) {
		this.totalPage = totalPage;
	}
	public List<CustomTask> getTasks() {
		return tasks;
	}
	public void setTasks(List<CustomTask> tasks) {
		this.tasks = tasks;
	}
	public int getTotalSize() {
		return totalSize;
	}
	public void setTotalSize(int totalSize) {
		this.totalSize = totalSize;
	}
	
}
