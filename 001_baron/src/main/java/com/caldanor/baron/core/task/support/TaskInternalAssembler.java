/*
 * Loads the bundle once, when the class initialises, for the JVM default locale, then formats each
 * pattern it looks up.
 */
package com.caldanor.baron.core.task.support;

import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * 从消息文件 task-messages.properties 中查找任务详情的键, 并用参数格式化
 */
public class TaskInternalAssembler implements InternalAssembler {

	private static final ResourceBundle MESSAGES = ResourceBundle.getBundle("task-messages");

	@Override
	public String toGlobal(String pattern, Object[] args) {
		// A key missing from the bundle makes getString throw MissingResourceException.
		return MessageFormat.format(MESSAGES.getString(pattern), args);
	}
}
