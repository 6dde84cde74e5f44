/*
 * Alarm client that forwards each call through a RESTEasy proxy built in the constructor and sends
 * the stored token with every request. Each method sends its arguments, decodes the XML string it
 * gets back into a Result, and lets that Result's data and error fields pick the outcome. A server
 * error becomes an IVirtualException carrying the server's message.
 */
package com.caldanor.baron.client.impl;

import com.caldanor.baron.client.AlarmService;
import com.caldanor.baron.client.rest.AlarmRestService;
import com.caldanor.baron.client.support.IVirtualException;
import com.caldanor.baron.common.util.FormatUtil;
import com.caldanor.baron.core.task.TaskIntermediateResult;
import com.caldanor.baron.framework.result.Result;
import com.caldanor.baron.pojo.AlarmEvent;
import com.caldanor.baron.pojo.AlarmStrategy;

import java.util.ArrayList;
import java.util.List;

import org.jboss.resteasy.client.ProxyFactory;

public class AlarmServiceImpl implements AlarmService {

	/**
	 * Sent with every request; the constructor and setToken replace it, so a change applies only
	 * to calls made afterwards.
	 */
	private String token = "";
	private AlarmRestService client;
	
	public AlarmServiceImpl(String url, String token){
		client = ProxyFactory.create(AlarmRestService.class, url);
		this.token = token;
	}
	
	@Override
	public List<AlarmEvent> getAllEvents() {
		String str = client.getAllEvents(token);
		// Data is checked before error, so a reply carrying both returns the data. When neither is
		// set, the caller gets an empty list rather than null.
		Result<AlarmEvent> result = (Result<AlarmEvent>) FormatUtil.fromXML(str, new Class[]{Result.class, AlarmEvent.class});
		if(result.getData() != null){
			return result.getData();
			
		}else if(result.getError() != null){
			throw new IVirtualException(result.getError().getMessage());		
		}else{
			return new ArrayList<AlarmEvent>();
		}			
		
	}

	@Override
	public void setAlarmStrategy(String hostIP,
			AlarmStrategy alarmStrategy) {
		// The strategy goes out as a JSON string while the reply is read as XML. The task result
		// in the reply is decoded, but only its error part is looked at.
		String strategy =FormatUtil.toJson(alarmStrategy);
		String str = client.setAlarmStrategy(hostIP, strategy, token);
		Result<TaskIntermediateResult<String>> result = (Result<TaskIntermediateResult<String>>) FormatUtil.fromXML(str, new Class[]{Result.class, TaskIntermediateResult.class});
		if(result.getError() != null){
			throw new IVirtualException(result.getError().getMessage());
		}
	}

	@Override
	public AlarmStrategy getAlarmStrategy(String hostIP) {
		String str = client.getAlarmStrategy(hostIP,token);
		Result<AlarmStrategy> result = (Result<AlarmStrategy>) FormatUtil.fromXML(str, new Class[]{Result.class, AlarmStrategy.class});
		if(result.getData() != null){
			// Only the first entry is returned, so a present but empty data list makes get(0)
			// throw IndexOutOfBoundsException. Unlike getAllEvents, a reply with neither data nor
			// error yields null here.
			return result.getData().get(0);
			
		}else if(result.getError() != null){
			throw new IVirtualException(result.getError().getMessage());		
		}else{
			return null;

		}			
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public AlarmRestService getClient() {
		return client;
	}

	public void setClient(AlarmRestService client) {
		this.client = client;
	}


}
