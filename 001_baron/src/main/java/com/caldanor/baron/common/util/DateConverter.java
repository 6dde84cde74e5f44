/*
 * Lets XStream read and write Date values as text, delegating formatting to FormatUtil.formatDate
 * and parsing to FormatUtil.parseDate.
 */
package com.caldanor.baron.common.util;

import com.thoughtworks.xstream.converters.ConversionException;
import com.thoughtworks.xstream.converters.Converter;
import com.thoughtworks.xstream.converters.MarshallingContext;
import com.thoughtworks.xstream.converters.UnmarshallingContext;
import com.thoughtworks.xstream.io.HierarchicalStreamReader;
import com.thoughtworks.xstream.io.HierarchicalStreamWriter;

import java.text.ParseException;
import java.util.Date;

/**
 * 日期转换器, 以 yyyy-MM-dd HH:mm:ss 格式读写日期
 */
public class DateConverter implements Converter {

	/**
	 * Accepts Date and any subclass of it, so XStream routes those types to this converter too.
	 */
	public boolean canConvert(Class type) {
		return Date.class.isAssignableFrom(type);
	}

	public void marshal(Object source, HierarchicalStreamWriter writer, MarshallingContext context) {
		writer.setValue(FormatUtil.formatDate((Date) source));
	}

	public Object unmarshal(HierarchicalStreamReader reader, UnmarshallingContext context) {
		try {
			return FormatUtil.parseDate(reader.getValue());
		} catch (ParseException e) {
			// Converter.unmarshal cannot throw the checked ParseException, so it is wrapped in
			// XStream's unchecked ConversionException with the cause kept.
			throw new ConversionException(e);
		}
	}
}
