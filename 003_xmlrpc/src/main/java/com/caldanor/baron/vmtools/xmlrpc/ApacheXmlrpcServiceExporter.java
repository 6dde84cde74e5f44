package com.caldanor.baron.vmtools.xmlrpc;

import com.caldanor.baron.vmtools.xmlrpc.support.XmlrpcTypeConverterFactoryImpl;
import com.caldanor.baron.vmtools.xmlrpc.support.XmlrpcTypeFactoryImpl;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.xmlrpc.XmlRpcException;
import org.apache.xmlrpc.server.PropertyHandlerMapping;
import org.apache.xmlrpc.server.XmlRpcServerConfigImpl;
import org.apache.xmlrpc.webserver.XmlRpcServletServer;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.BeanFactory;
import org.springframework.beans.factory.BeanFactoryAware;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.remoting.RemoteLookupFailureException;
import org.springframework.remoting.support.RemoteExporter;
import org.springframework.web.HttpRequestHandler;
import org.springframework.web.HttpRequestMethodNotSupportedException;
import org.springframework.web.util.NestedServletException;

public class ApacheXmlrpcServiceExporter extends RemoteExporter implements InitializingBean, HttpRequestHandler, BeanFactoryAware {

	private XmlRpcServletServer server = null;
	private boolean voidMethodEnabled = true;

	public void setVoidMethodEnabled(boolean voidMethodEnabled) {
		this.voidMethodEnabled = voidMethodEnabled;
	}

	public boolean getVoidMethodEnabled() {
		return voidMethodEnabled;
	}
	
	private String serviceBeanName = null;
	
	public void setServiceBeanName(String serviceBeanName) {
		this.serviceBeanName = serviceBeanName;		
	}
	
	public String getServiceBeanName() {
		return serviceBeanName;
	}

	private boolean enabledForExtensions = true;

	public void setEnabledForExtensions(boolean enabledForExtensions) {
		this.enabledForExtensions = enabledForExtensions;
	}

	public boolean getEnabledForExtensions() {
		return enabledForExtensions;
	}

	public void handleRequest(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {

		if (!"POST".equals(request.getMethod())) {			
			throw new HttpRequestMethodNotSupportedException(request.getMethod(), new String[] { "POST" }, "ApacheXmlrpcServiceExporter only supports POST requests");
		}

		try {
			server.execute(request, response);
		} catch (Throwable ex) {
			throw new NestedServletException("Apache xmlrpc servlet server invocation failed", ex);
		}
	}

	private Object proxy = null;
	
	/*
	 * Looks up the service bean by name and returns a proxy for it.
	 */
	public synchronized Object getServiceBean() {
		
		setService(beanFactory.getBean(serviceBeanName));
		
		if (beanFactory.isSingleton(serviceBeanName)) {		
			/*
			 * If the bean is a singleton then we can cache the result to keep from rebuilding it etc
			 */
			if (proxy == null) {
				proxy = super.getProxyForService(); // On first access we will load the proxy and cache it
			} 
			
			return proxy;
		} 
		
		return super.getProxyForService();
	}
	
	protected void checkServiceBeanName() throws IllegalArgumentException {
		if (serviceBeanName == null) {
			throw new IllegalArgumentException("Property 'serviceBeanName' is required");
		}
	}

	public void afterPropertiesSet() {
		checkServiceBeanName(); 
		prepare();
	}

	public void prepare() throws RemoteLookupFailureException {
		server = new XmlRpcServletServer();

		/*
		 * TypeFactory: handles serializable objects through XStream and falls back to the default factory for base types
		 */
		server.setTypeFactory(new XmlrpcTypeFactoryImpl(server));

		XmlRpcServerConfigImpl config = (XmlRpcServerConfigImpl) server.getConfig();
		config.setEnabledForExtensions(enabledForExtensions);
		config.setEnabledForExceptions(enabledForExtensions);

		PropertyHandlerMapping handlerMapping = new PropertyHandlerMapping();

		/*
		 * Custom converter factory for our own types.
		 */
		handlerMapping.setTypeConverterFactory(new XmlrpcTypeConverterFactoryImpl());

		/*
		 * Requests are processed by the service bean this exporter looks up.
		 */
		XmlrpcRequestProcessorFactoryFactory factory = new XmlrpcRequestProcessorFactoryFactory(this);
		handlerMapping.setRequestProcessorFactoryFactory(factory);

		handlerMapping.setVoidMethodEnabled(voidMethodEnabled);

		/*
		 * The service interface's name is the handler name, so clients call methods
		 * as "<interface name>.<method name>".
		 */
		String pKey = getServiceInterface().getName();

		try {
			handlerMapping.addHandler(pKey, getServiceInterface());
		} catch (XmlRpcException e) {
			throw new RemoteLookupFailureException("Failed to add handler [" + pKey + "] --> [" + getServiceInterface() + "]", e);
		}

		server.setHandlerMapping(handlerMapping);
	}

	
	private BeanFactory beanFactory = null;
	
	public void setBeanFactory(BeanFactory beanFactory) throws BeansException {		
		this.beanFactory = beanFactory;
	}	
	
}
