/*
 * Factory that returns the XML-RPC proxy for a given interface and builds a new one against the
 * configured URL on each getProxy call.
 */
package com.caldanor.baron.vmtools.xmlrpc;

public class ApacheXmlrpcProxyFactory extends ApacheXmlrpcClientInterceptor {

	public ApacheXmlrpcProxyFactory() {
		super();
	}

	public ApacheXmlrpcProxyFactory(String serviceUrl) {
		setServiceUrl(serviceUrl);
	}

	public <T> T getProxy(Class<T> requiredType) {
		setServiceInterface(requiredType);

		super.afterPropertiesSet();

		return (T) super.xmlrpcInstance;
	}

}
