/*
 * Round-trip tests for FormatUtil's JSON, XML and date helpers, plus one NumberUtil rounding case;
 * each test writes a value and reads it back through the matching reader.
 */
package com.caldanor.baron.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.caldanor.baron.framework.result.ExceptionEntity;
import com.caldanor.baron.framework.result.Result;
import com.caldanor.baron.pojo.Host;
import com.caldanor.baron.pojo.HostConfigInfo;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class FormatUtilTest {

	@Test
	public void jsonRoundTripOfAModelObjectAndAList() {
		Host host = new Host();
		host.setUuid("u1");
		host.setIp("127.0.0.1");
		host.setConfig(new HostConfigInfo());
		host.getConfig().setCpuNum(4);
		Host back = FormatUtil.toObject(FormatUtil.toJson(host), Host.class);
		assertEquals("127.0.0.1", back.getIp());
		assertEquals(4, back.getConfig().getCpuNum());
		// A JSON array of two hosts, read back with toObjectList, keeps both entries and their
		// fields.
		List<Host> list = FormatUtil.toObjectList(FormatUtil.toJson(Arrays.asList(host, host)), Host.class);
		assertEquals(2, list.size());
		assertEquals("u1", list.get(1).getUuid());
		// With a net.sf.json JsonConfig, a list of strings is written as a compact JSON array with
		// no spaces.
		assertEquals("[\"a\",\"b\"]", FormatUtil.toJson(Arrays.asList("a", "b"), new net.sf.json.JsonConfig()));
		assertEquals(Arrays.asList("a", "b"), FormatUtil.jsonArrayToStringList("[\"a\",\"b\"]"));
	}

	@Test
	public void resultWithDataIsReadBack() {
		Host host = new Host();
		host.setUuid("u1");
		host.setIp("10.0.0.9");
		Result<Host> result = new Result<Host>();
		result.setData(Collections.singletonList(host));
		String xml = new FormatUtil().toXMLString(result);
		// fromXML is given both the result class and the class of the data elements; the cast is
		// unchecked because the generic type is lost at runtime.
		Result<Host> back = (Result<Host>) FormatUtil.fromXML(xml, Result.class, Host.class);
		assertNull(back.getError());
		assertEquals("10.0.0.9", back.getData().get(0).getIp());
	}

	@Test
	public void resultWithErrorIsReadBack() {
		Result<Host> result = new Result<Host>();
		result.setType("fail");
		result.setError(new ExceptionEntity("unknown host"));
		// The same reader, called through the Class array overload; a failed result carries no
		// data, but its error message and type survive the trip.
		Result<Host> back = (Result<Host>) FormatUtil.fromXML(new FormatUtil().toXMLString(result), new Class[] { Result.class, Host.class });
		assertNull(back.getData());
		assertEquals("unknown host", back.getError().getMessage());
		assertEquals("fail", back.getType());
	}

	@Test
	public void datesAreWrittenInTheProjectFormat() throws Exception {
		Date date = FormatUtil.parseDate("2026-01-02 03:04:05");
		assertEquals("2026-01-02 03:04:05", FormatUtil.formatDate(date));
		// Null input is accepted on both sides rather than throwing.
		assertEquals("", FormatUtil.formatDate(null));
		assertNull(FormatUtil.parseDate(null));
		Map<String, Object> holder = new HashMap<String, Object>();
		holder.put("at", date);
		// A Date nested in a map is written by the XML writer as a date element holding the same
		// yyyy-MM-dd HH:mm:ss text.
		assertTrue(new FormatUtil().toXMLString(holder).contains("<date>2026-01-02 03:04:05</date>"));
	}

	@Test
	public void roundIsHalfUp() {
		// 1.25 is exact in binary, so this checks the tie rule: half-up gives 1.3, where half-even
		// would give 1.2.
		assertEquals(1.3f, NumberUtil.round(1.25f, 1), 0f);
	}
}
