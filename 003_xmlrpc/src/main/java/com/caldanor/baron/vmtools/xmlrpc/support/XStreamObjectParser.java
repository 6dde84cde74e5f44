package com.caldanor.baron.vmtools.xmlrpc.support;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.StaxDriver;

import org.apache.xmlrpc.XmlRpcException;
import org.apache.xmlrpc.parser.SerializableParser;

public class XStreamObjectParser extends SerializableParser {

	private XStream assembler = new XStream(new StaxDriver());

	@Override
	public Object getResult() throws XmlRpcException {
		Object obj = super.getResult();
		return assembler.fromXML(obj.toString());
	}

}
