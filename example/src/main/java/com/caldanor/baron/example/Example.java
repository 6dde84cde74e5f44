/*
 * The token from the login call, which is itself made with a null token, is the one value every
 * later service object is built from. Each host's config is fetched by uuid and printed as dom4j
 * XML. The printed thresholds are those read back from the server, not the ones just set.
 */
package com.caldanor.baron.example;

import com.caldanor.baron.client.AlarmService;
import com.caldanor.baron.client.HostService;
import com.caldanor.baron.client.impl.AlarmServiceImpl;
import com.caldanor.baron.client.impl.HostServiceImpl;
import com.caldanor.baron.client.impl.SystemServiceImpl;
import com.caldanor.baron.pojo.AlarmStrategy;
import com.caldanor.baron.pojo.Host;
import com.caldanor.baron.pojo.HostConfigInfo;

/**
 * Logs in, lists the hosts with their config, sets an alarm strategy and reads it back. Settings:
 * baron.url (http://127.0.0.1:8080), baron.user (admin), baron.password (admin123).
 */
public class Example {

	public static void main(String[] args) {
		String url = System.getProperty("baron.url", "http://127.0.0.1:8080");
		// The cast throws ClassCastException if the login result's value is not a String.
		String token = (String) new SystemServiceImpl(url, null)
				.login(System.getProperty("baron.user", "admin"), System.getProperty("baron.password", "admin123")).getValue();

		HostService hosts = new HostServiceImpl(url, token);
		for (Host host : hosts.getAllHostList()) {
			HostConfigInfo config = hosts.getHostConfigInfo(host.getUuid());
			System.out.println("host " + host.getHostName() + " " + host.getIp() + ": " + config.toXML().asXML());
		}

		AlarmService alarms = new AlarmServiceImpl(url, token);
		AlarmStrategy strategy = new AlarmStrategy();
		strategy.setCpuUsageThreshold(80f);
		strategy.setMemUsageThreshold(90f);
		strategy.setLocalDiskUsageThreshold(75f);
		alarms.setAlarmStrategy("/", strategy);
		AlarmStrategy back = alarms.getAlarmStrategy("/");
		System.out.println("alarm strategy of /: cpu " + back.getCpuUsageThreshold() + "%, memory " + back.getMemUsageThreshold()
				+ "%, local disk " + back.getLocalDiskUsageThreshold() + "%");
	}
}
