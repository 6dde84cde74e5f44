package com.caldanor.baron.stubs;

import com.caldanor.baron.vmtools.commons.VMGuestRouterService;
import com.caldanor.baron.vmtools.xmlrpc.ApacheXmlrpcServiceExporter;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.springframework.beans.factory.support.DefaultListableBeanFactory;
import org.springframework.beans.factory.support.RootBeanDefinition;
import org.springframework.web.HttpRequestHandler;

/**
 * Starts the two STAND-INS on 127.0.0.1: the guest tools agent (XML-RPC at /xmlrpc) and the
 * management server (REST at /Baron). Settings are system properties:
 * baron.port (8080), baron.user (admin), baron.password (admin123), baron.seed (the sample seed),
 * tools.port (8090), tools.url (the tools stand-in started here), tools.version (1.0.0),
 * tools.build (100), tools.buildTime (2026-01-01 00:00:00).
 */
public class StandIns {

	public static void main(String[] args) throws Exception {
		Server tools = startTools(Integer.getInteger("tools.port", 8090), System.getProperty("tools.version", "1.0.0"),
				System.getProperty("tools.build", "100"), System.getProperty("tools.buildTime", "2026-01-01 00:00:00"));
		String toolsUrl = System.getProperty("tools.url", "http://127.0.0.1:" + port(tools) + "/xmlrpc");
		Server server = startServer(Integer.getInteger("baron.port", 8080), System.getProperty("baron.user", "admin"),
				System.getProperty("baron.password", "admin123"), System.getProperty("baron.seed"), toolsUrl);
		System.out.println("Management server stand-in (baron.url): http://127.0.0.1:" + port(server));
		System.out.println("Guest tools stand-in: " + toolsUrl);
		server.join();
	}

	public static int port(Server server) {
		return ((ServerConnector) server.getConnectors()[0]).getLocalPort();
	}

	/** The guest tools stand-in, a bean of a Spring bean factory exported over XML-RPC. */
	public static Server startTools(int port, String version, String build, String buildTime) throws Exception {
		DefaultListableBeanFactory factory = new DefaultListableBeanFactory();
		factory.registerSingleton("guestTools", new GuestToolsStandIn(version, build, buildTime));
		RootBeanDefinition exporter = new RootBeanDefinition(ApacheXmlrpcServiceExporter.class);
		exporter.getPropertyValues().add("serviceInterface", VMGuestRouterService.class).add("serviceBeanName", "guestTools");
		factory.registerBeanDefinition("guestToolsExporter", exporter);
		final HttpRequestHandler handler = factory.getBean("guestToolsExporter", HttpRequestHandler.class);
		return serve(port, "/xmlrpc", new HttpServlet() {
			@Override
			protected void service(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
				handler.handleRequest(request, response);
			}
		});
	}

	/** The management server stand-in; seed is a file path, or null for the sample seed. */
	public static Server startServer(int port, String user, String password, String seed, String toolsUrl) throws Exception {
		return serve(port, "/Baron/*", new ManagementServerStandIn(user, password, seed, toolsUrl));
	}

	private static Server serve(int port, String path, HttpServlet servlet) throws Exception {
		Server server = new Server();
		ServerConnector connector = new ServerConnector(server);
		connector.setHost("127.0.0.1");
		connector.setPort(port);
		server.addConnector(connector);
		ServletContextHandler context = new ServletContextHandler();
		context.addServlet(new ServletHolder(servlet), path);
		server.setHandler(context);
		server.start();
		return server;
	}
}
