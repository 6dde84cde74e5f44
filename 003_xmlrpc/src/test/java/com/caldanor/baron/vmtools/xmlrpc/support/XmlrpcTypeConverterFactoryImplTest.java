package com.caldanor.baron.vmtools.xmlrpc.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.apache.xmlrpc.common.TypeConverter;
import org.junit.Test;

public class XmlrpcTypeConverterFactoryImplTest {

	private final XmlrpcTypeConverterFactoryImpl factory = new XmlrpcTypeConverterFactoryImpl();

	@Test
	public void decodedObjectsPassThroughAsTheyAre() {
		TypeConverter list = factory.getTypeConverter(List.class);
		List<String> value = new ArrayList<String>();
		assertTrue(list.isConvertable(value));
		assertTrue(list.isConvertable(null));
		assertSame(value, list.convert(value));
		assertSame(value, list.backConvert(value));
		TypeConverter array = factory.getTypeConverter(String[].class);
		assertTrue(array.isConvertable(new String[] { "eth0" }));
		assertFalse(array.isConvertable(new Object[] { "eth0" }));
		assertFalse(factory.getTypeConverter(Thread.class).isConvertable("not a thread"));
	}

	@Test
	public void primitivesUseTheDefaultConverters() {
		TypeConverter bool = factory.getTypeConverter(boolean.class);
		assertTrue(bool.isConvertable(Boolean.TRUE));
		assertEquals(Boolean.TRUE, bool.convert(Boolean.TRUE));
	}
}
