package com.caldanor.baron.vmtools.xmlrpc.support;

import java.io.Serializable;
import java.util.Date;
import java.util.Map;

import org.apache.ws.commons.util.NamespaceContextImpl;
import org.apache.xmlrpc.common.TypeFactoryImpl;
import org.apache.xmlrpc.common.XmlRpcController;
import org.apache.xmlrpc.common.XmlRpcStreamConfig;
import org.apache.xmlrpc.parser.TypeParser;
import org.apache.xmlrpc.serializer.TypeSerializer;
import org.xml.sax.SAXException;

/*
 * Type factory that reads and writes serializable objects as XStream XML and
 * leaves strings, numbers, booleans, dates, maps and types that are not
 * serializable to the default factory, which writes them as standard XML-RPC values.
 */
public class XmlrpcTypeFactoryImpl extends TypeFactoryImpl {

	public XmlrpcTypeFactoryImpl(XmlRpcController pController) {
		super(pController);
	}

	@Override
	public TypeParser getParser(XmlRpcStreamConfig pConfig, NamespaceContextImpl pContext, String pURI, String pLocalName) {
		TypeParser result;
		if ("serializable".equals(pLocalName)) {
			result = new XStreamObjectParser();
		} else {
			result = super.getParser(pConfig, pContext, pURI, pLocalName);
		} 
		
		return result;
	}

	@Override
	public TypeSerializer getSerializer(XmlRpcStreamConfig pConfig, Object pObject) throws SAXException {
		TypeSerializer result;
		if (pObject instanceof Serializable && !(pObject instanceof String || pObject instanceof Number
				|| pObject instanceof Boolean || pObject instanceof Date || pObject instanceof Map)) {			
			result = new XStreamObjectSerializer();			
		} else {			
			result = super.getSerializer(pConfig, pObject);			
		} 
		
		/*
		 * Fall back to XStream when the default factory has no serializer.
		 */
		if (result == null) {			
			result = new XStreamObjectSerializer();
		}
		
		return result;
	}
}
