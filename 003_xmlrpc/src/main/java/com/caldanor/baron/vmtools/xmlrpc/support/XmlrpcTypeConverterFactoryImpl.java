package com.caldanor.baron.vmtools.xmlrpc.support;

import org.apache.xmlrpc.common.TypeConverter;
import org.apache.xmlrpc.common.TypeConverterFactoryImpl;

/*
 * Converter factory for objects that XStream has already decoded: any object of
 * the wanted type passes through as it is; primitives use the default factory.
 */
public class XmlrpcTypeConverterFactoryImpl extends TypeConverterFactoryImpl {

	@Override
	public TypeConverter getTypeConverter(final Class pClass) {
		if (pClass.isPrimitive()) {
			return super.getTypeConverter(pClass);
		}
		return new TypeConverter() {
			public boolean isConvertable(Object pObject) {
				return pObject == null || pClass.isInstance(pObject);
			}

			public Object convert(Object pObject) {
				return pObject;
			}

			public Object backConvert(Object pObject) {
				return pObject;
			}
		};
	}
}
