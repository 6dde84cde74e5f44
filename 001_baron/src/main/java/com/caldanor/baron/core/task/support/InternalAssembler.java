/*
 * TaskInternalAssembler is the implementation shown, and it is backed by a resource bundle.
 */
package com.caldanor.baron.core.task.support;

/**
 * 将消息键与参数组装为显示文本
 */
public interface InternalAssembler {
	String toGlobal(String pattern, Object[] args);
}
