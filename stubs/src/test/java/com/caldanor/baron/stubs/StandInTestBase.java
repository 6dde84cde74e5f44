/*
 * Bound ports are read back into the URLs, and all of a subclass's tests share the token and
 * servers.
 */
package com.caldanor.baron.stubs;

import com.caldanor.baron.client.impl.SystemServiceImpl;

import org.eclipse.jetty.server.Server;
import org.junit.AfterClass;
import org.junit.BeforeClass;

/** Starts both stand-ins on free loopback ports and logs in. */
public abstract class StandInTestBase {
	protected static final String PASSWORD = "secret-pass";
	protected static Server tools;
	protected static Server server;
	protected static String url;
	protected static String toolsUrl;
	protected static String token;

	@BeforeClass
	public static void start() throws Exception {
		tools = StandIns.startTools(0, "2.1.0", "210", "2026-06-01 00:00:00");
		toolsUrl = "http://127.0.0.1:" + StandIns.port(tools) + "/xmlrpc";
		server = StandIns.startServer(0, "admin", PASSWORD, null, toolsUrl);
		url = "http://127.0.0.1:" + StandIns.port(server);
		token = (String) new SystemServiceImpl(url, null).login("admin", PASSWORD).getValue();
	}

	@AfterClass
	public static void stop() throws Exception {
		server.stop();
		tools.stop();
	}
}
