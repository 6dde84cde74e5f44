/*
 * Declares alarm operations: fetching all alarm events, and setting or getting an alarm strategy
 * keyed by a path string.
 */
package com.caldanor.baron.client;

import com.caldanor.baron.pojo.AlarmEvent;
import com.caldanor.baron.pojo.AlarmStrategy;

import java.util.List;

public interface AlarmService {
	/**
	 * 获取所有的告警事件
	 * @return
	 */
	List<AlarmEvent> getAllEvents();
	
	/**
	 * 设置告警策略
	 */
	void setAlarmStrategy(String path, AlarmStrategy alarmStrategy);
	
	/**
	 * 获取告警策略
	 * @return
	 */
	AlarmStrategy getAlarmStrategy(String path);
	
}
