/*
 * Wraps one value that the constructor sets once; no setter exists to change it.
 */
package com.caldanor.baron.core.task;

/**
 * 异步任务的中间结果, 持有任务的值 (如任务id)
 */
public class TaskIntermediateResult<T> {
	private T value;

	public TaskIntermediateResult(T value) {
		this.value = value;
	}

	public T getValue() {
		return value;
	}
}
