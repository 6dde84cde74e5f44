/*
 * Rounds a float to a given number of decimal places, with halves rounded away from zero.
 */
package com.caldanor.baron.common.util;

import java.math.BigDecimal;

public class NumberUtil {
	public static float round(float number, int digit){
		// new BigDecimal(float) keeps the float's exact binary value, so 2.675f, stored just below
		// 2.675, rounds to 2.67 at two digits.
		BigDecimal b1 = new BigDecimal(number);
		return b1.setScale(digit,  BigDecimal.ROUND_HALF_UP).floatValue();
	}
}
