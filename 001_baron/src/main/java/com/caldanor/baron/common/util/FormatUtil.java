/*
 * Converts between Java objects and JSON, XML and date strings. Most JSON work goes through one
 * shared Jackson mapper, configured once in a static block; two deprecated methods use json-lib
 * instead. XML output uses an XStream built for each call that skips uninitialised Hibernate
 * proxies and collections. XML input is limited to the given classes and the application's
 * package. The Jackson methods rethrow failures as unchecked exceptions.
 */
package com.caldanor.baron.common.util;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.converters.MarshallingContext;
import com.thoughtworks.xstream.hibernate.converter.HibernatePersistentCollectionConverter;
import com.thoughtworks.xstream.hibernate.converter.HibernateProxyConverter;
import com.thoughtworks.xstream.hibernate.mapper.HibernateMapper;
import com.thoughtworks.xstream.io.HierarchicalStreamWriter;
import com.thoughtworks.xstream.io.xml.StaxDriver;
import com.thoughtworks.xstream.mapper.MapperWrapper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;
import net.sf.json.JsonConfig;

import org.codehaus.jackson.JsonFactory;
import org.codehaus.jackson.JsonParser;
import org.codehaus.jackson.JsonToken;
import org.codehaus.jackson.map.annotate.JsonSerialize;
import org.hibernate.Hibernate;

/**
 * 格式化工具类<br>
 * 提供Json，Xml和Array之间的转换等
 */
public class FormatUtil {
	/**
	 * Shared by every Jackson method here, so changing its settings changes all JSON input and
	 * output.
	 */
	private static org.codehaus.jackson.map.ObjectMapper jsonMapper = new org.codehaus.jackson.map.ObjectMapper();
	static{
		// NON_EMPTY drops nulls and empty strings, collections and maps from output, so an object
		// with name null and tags empty serialises as {}.
		jsonMapper.setSerializationInclusion(JsonSerialize.Inclusion.NON_EMPTY);
	}
	
	/**
	 * Expects a top-level JSON array of objects and binds them one at a time to clazz. For
	 * [{"a":1},{"a":2}] it returns two elements, and for [] an empty list. Any parse or mapping
	 * error is wrapped in RuntimeException.
	 */
	public static <E> List<E> toObjectList(String jsonString,Class<E> clazz){
		try {
			JsonFactory jf = new JsonFactory(); 
			JsonParser jp = jf.createJsonParser(jsonString); 

			List<E> list = new ArrayList<E>();
			// Consumes the opening token without checking it, so the input must be an array.
			jp.nextToken(); 

			// Reading stops at the first token that does not start an object, normally the closing
			// bracket; a non-object element such as a number ends the loop there and later
			// elements are not read.
			while (jp.nextToken() == JsonToken.START_OBJECT) {

				// readValue consumes the whole object, leaving the parser just before the next
				// element.
				list.add(jsonMapper.readValue(jp, clazz));
				
			} 
			return list;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	/**
	 * Binds a single JSON document to clazz; checked Jackson exceptions are wrapped unchecked.
	 */
	public static <E> E toObject(String jsonString,Class<E> clazz){
		try {
			return jsonMapper.readValue(jsonString, clazz);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	/**
	 * 将Json数组串转换为字符串链表
	 * @param jsonString 要转换的json串
	 * @return String链表
	 */
	@Deprecated
	public static List<String> jsonArrayToStringList(String jsonString){
		// Uses json-lib rather than the shared mapper; getString turns each element, including
		// non-strings, into text.
		JSONArray array=JSONArray.fromObject(jsonString);
		List<String> list=new ArrayList<String>();
		for (int i = 0; i < array.size(); i++) {
			String string = array.getString(i);
			list.add(string);
		}
		return list;
	}
	
	/**
	 * 对象转化为Json
	 * @param obj
	 * @return
	 */
	public static String toJson(Object obj) {
		try {
			return jsonMapper.writeValueAsString(obj);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	@Deprecated
	public static String toJson(Object obj,JsonConfig config) {
		// Lists become a JSON array and anything else an object, both built with the caller's
		// json-lib config instead of the shared mapper.
		if(obj instanceof List){
			return JSONArray.fromObject(obj,config).toString();
		}
		else{
			return JSONObject.fromObject(obj,config).toString();
		}
	}
	/**
	 * 将持久化对象（未初始化）转换成XML形式。
	 * 
	 * @param obj
	 * @return
	 */
	public String toXMLString(Object obj) {
		// A new XStream is built on every call, so converters registered here do not carry over
		// between calls. Unlike the other converters here, this is an instance method.
		XStream xstream = new XStream() {
			// HibernateMapper maps Hibernate proxy and persistent-collection classes to the names
			// of the types they wrap.
			protected MapperWrapper wrapMapper(MapperWrapper next) {// 使用HibernateMapper处理Hibernate的代理类和集合
				return new HibernateMapper(next);
			}
		};
		xstream.registerConverter(new DateConverter());
		
	    // Discover/process the annotations for the class instance.
		xstream.autodetectAnnotations(true);
		
		//针对懒加载时的处理,防止异常"org.hibernate.LazyInitializationException: could not initialize proxy - no Session"。
		//先判断是否已初始化
		xstream.registerConverter(new HibernateProxyConverter() {
			@Override
			public void marshal(Object object, HierarchicalStreamWriter writer, MarshallingContext context) {
				// An uninitialised proxy writes nothing, leaving an empty element instead of
				// loading data outside a session.
				if (Hibernate.isInitialized(object)) {
					super.marshal(object, writer, context);
				}
			}
		});
		
		// The same rule applies to persistent collections: when a collection is not loaded, no
		// entries are written.
		xstream.registerConverter(new HibernatePersistentCollectionConverter(xstream.getMapper()) {
			@Override
			public void marshal(Object source, HierarchicalStreamWriter writer, MarshallingContext context) {
				if (Hibernate.isInitialized(source)) {
					super.marshal(source, writer, context);
				}
			}
		});
		
	    return xstream.toXML(obj);
	}
	
	/**
	 * 从xml中读取出对象
	 * 
	 * @param xml
	 * @param classArr
	 * @return
	 */
	public static Object fromXML(String xml, Class... classArr) {
		XStream xstream = new XStream(new StaxDriver());
		// After the default security setup, only the listed classes, XStream's defaults and types
		// under com.caldanor.baron can be read; any other type is rejected.
		XStream.setupDefaultSecurity(xstream);
		xstream.allowTypes(classArr);
		xstream.allowTypesByWildcard(new String[] { "com.caldanor.baron.**" });
	    // Discover/process the annotations for the class instance.
	    xstream.processAnnotations(classArr);
	    // Annotations are processed before reading so that aliased element names resolve to the
	    // classArr types.
	    return xstream.fromXML(xml);
	}
	
	/**
	 * 把日期类型转化成字符串以便格式化
	 * @param date 日期
	 * @return 字符串
	 */
	public static String formatDate(Date date){
		// Null gives an empty string rather than an exception.
		if(date==null)return "";
		// A new formatter on each call, because SimpleDateFormat is not thread-safe. Milliseconds
		// are dropped, so formatDate followed by parseDate loses them.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return sdf.format(date);
	}
	
	/**
	 * 把字符串解析成日期
	 * @param str 日期字符串
	 * @return 日期
	 * @throws ParseException
	 */
	public static Date parseDate(String str) throws ParseException {
		// Null passes through as null; text without the time part throws ParseException.
		if(str==null) return null;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return sdf.parse(str);
	}
}
