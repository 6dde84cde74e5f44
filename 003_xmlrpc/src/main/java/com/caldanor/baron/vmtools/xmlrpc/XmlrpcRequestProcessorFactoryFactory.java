package com.caldanor.baron.vmtools.xmlrpc;

import org.apache.xmlrpc.XmlRpcException;
import org.apache.xmlrpc.XmlRpcRequest;
import org.apache.xmlrpc.server.RequestProcessorFactoryFactory;

/*
 * Supplies the same RequestProcessorFactory for every handler class; it hands
 * requests to the exporter's service bean.
 */
public class XmlrpcRequestProcessorFactoryFactory implements RequestProcessorFactoryFactory {
		
	private XmlrpcRequestProcessorFactory factory = null;
		
	XmlrpcRequestProcessorFactoryFactory(ApacheXmlrpcServiceExporter exporter) 
	{
		factory = new XmlrpcRequestProcessorFactory(exporter);
	}

	public RequestProcessorFactory getRequestProcessorFactory(Class pClass) throws XmlRpcException {		
		return factory;
	}
	
	/*
	 * Returns the service bean the exporter finds under its configured bean name.
	 */
	private class XmlrpcRequestProcessorFactory implements RequestProcessorFactory {
	
		private ApacheXmlrpcServiceExporter exporter = null;		
		
		public XmlrpcRequestProcessorFactory(ApacheXmlrpcServiceExporter anExporter) {
			this.exporter = anExporter;
		}
		
		public Object getRequestProcessor(XmlRpcRequest pRequest) throws XmlRpcException {				
			return exporter.getServiceBean();
		}
		
	}
	
}
