package com.caldanor.baron.vmtools.xmlrpc.support;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.StaxDriver;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;

import org.apache.xmlrpc.XmlRpcException;
import org.apache.xmlrpc.parser.ByteArrayParser;

/*
 * Reads what XStreamObjectSerializer writes: a serialized string of XStream XML. The stream may
 * hold no other object, and XStream builds only the project's own types, sigar's and its defaults.
 */
public class XStreamObjectParser extends ByteArrayParser {

	private XStream xstream = new XStream(new StaxDriver());

	public XStreamObjectParser() {
		XStream.setupDefaultSecurity(xstream);
		xstream.allowTypesByWildcard(new String[] { "com.caldanor.baron.**", "org.hyperic.sigar.**" });
	}

	@Override
	public Object getResult() throws XmlRpcException {
		try {
			Object obj = new ObjectInputStream(new ByteArrayInputStream((byte[]) super.getResult())) {
				@Override
				protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException {
					throw new InvalidClassException(desc.getName(), "only a string is read");
				}
			}.readObject();
			return xstream.fromXML(obj.toString());
		} catch (IOException e) {
			throw new XmlRpcException("Failed to read result object: " + e.getMessage(), e);
		} catch (ClassNotFoundException e) {
			throw new XmlRpcException("Failed to load class for result object: " + e.getMessage(), e);
		}
	}

}
