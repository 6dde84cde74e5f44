/*
 * Client-side Spring remoting interceptor that builds an Apache XML-RPC dynamic proxy for the
 * configured service interface and forwards each intercepted call to it. afterPropertiesSet checks
 * that the interface is set and then calls prepare. prepare builds the client config from the
 * service URL, installs the XStream-backed type factory and a Commons HTTP transport, and stores
 * the proxy in xmlrpcInstance. invoke needs that field set first.
 */
package com.caldanor.baron.vmtools.xmlrpc;

import com.caldanor.baron.vmtools.xmlrpc.support.XmlrpcTypeFactoryImpl;

import java.lang.reflect.InvocationTargetException;
import java.net.MalformedURLException;
import java.net.URL;

import org.aopalliance.intercept.MethodInterceptor;
import org.aopalliance.intercept.MethodInvocation;
import org.apache.xmlrpc.client.XmlRpcClient;
import org.apache.xmlrpc.client.XmlRpcClientConfigImpl;
import org.apache.xmlrpc.client.XmlRpcCommonsTransportFactory;
import org.apache.xmlrpc.client.util.ClientFactory;
import org.springframework.remoting.RemoteLookupFailureException;
import org.springframework.remoting.RemoteProxyFailureException;
import org.springframework.remoting.support.UrlBasedRemoteAccessor;

public class ApacheXmlrpcClientInterceptor extends UrlBasedRemoteAccessor implements MethodInterceptor {

	/**
	 * Proxy built by prepare; it stays null until prepare has run, and invoke refuses calls while
	 * it is null.
	 */
	protected Object xmlrpcInstance = null;
	
	private boolean enabledForExtensions = true;

	public void setEnabledForExtensions(boolean enabledForExtensions) {
		this.enabledForExtensions = enabledForExtensions;
	}
	public boolean getEnabledForExtensions() {
		return enabledForExtensions;
	}
	@Override
	public void afterPropertiesSet() {
		super.afterPropertiesSet();
		if (getServiceInterface() == null) {
			throw new IllegalArgumentException("Property 'serviceInterface' is required");
		}
		prepare();
	}
	
	public void prepare() throws RemoteLookupFailureException {
		XmlRpcClientConfigImpl config = new XmlRpcClientConfigImpl();

		try {
			config.setServerURL(new URL(getServiceUrl()));
		} catch (MalformedURLException e) {
			throw new RemoteLookupFailureException("Service URL [" + getServiceUrl() + "] is invalid", e);
		}

		// Timeouts are in milliseconds: 5 seconds to connect and 60 seconds to wait for a reply.
		config.setConnectionTimeout(5000);
		config.setReplyTimeout(60000);
		config.setEnabledForExtensions(enabledForExtensions);
		

		XmlRpcClient client = new XmlRpcClient();
		client.setConfig(config);

		/*
		 * TypeFactory: handles serializable objects through XStream and falls back to the default factory for base types
		 */
		client.setTypeFactory(new XmlrpcTypeFactoryImpl(client));
		client.setTransportFactory(new XmlRpcCommonsTransportFactory(client));

		ClientFactory factory = new ClientFactory(client);
		// Each later call replaces the stored proxy with a fresh one for the current interface.
		xmlrpcInstance = factory.newInstance(getServiceInterface());
	}

	public Object invoke(MethodInvocation invocation) throws Throwable {
		if (xmlrpcInstance == null) {
			throw new IllegalStateException(
					"ApacheXmlrpcClientInterceptor is not properly initialized - " + "invoke 'prepare' before attempting any operations");
		}

		// The class loader is swapped only for the call; the finally block restores the original
		// even when the call throws.
		ClassLoader originalClassLoader = overrideThreadContextClassLoader();
		
		try {
			return invocation.getMethod().invoke(xmlrpcInstance, invocation.getArguments());
		} catch (InvocationTargetException ex) {
			// The proxy's own exception is rethrown rather than the reflection wrapper.
			throw ex.getTargetException();
		} catch (Throwable ex) {
			throw new RemoteProxyFailureException("Failed to invoke apache xmlrpc proxy for remote service [" + getServiceUrl() + "]", ex);
		} finally {
			resetThreadContextClassLoader(originalClassLoader);
		}
	}

}
