/*
 * Serializer that turns an object into an XStream XML string and hands that string to the standard
 * serializable writer, the form XStreamObjectParser reads back.
 */
package com.caldanor.baron.vmtools.xmlrpc.support;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.StaxDriver;

import org.apache.xmlrpc.serializer.SerializableSerializer;
import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;

public class XStreamObjectSerializer extends SerializableSerializer {

	private XStream xstream = new XStream(new StaxDriver());

	@Override
	public void write(ContentHandler pHandler, Object pObject) throws SAXException {
		super.write(pHandler, xstream.toXML(pObject));
	}
}
