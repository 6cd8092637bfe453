/*
 * Wraps BigDecimal arithmetic for double values. Each operand becomes text first and then a
 * BigDecimal, so the decimal that Double.toString prints is used, not the exact binary value. Only
 * add and the division and rounding methods cut the result to a fixed scale, and they round
 * half-up; subtraction and multiplication return the full result.
 */
package com.draderel.houseagent.server;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 提供精确的浮点数运算（加、减、乘、除）运算
 */
public class DoubleUtil implements Serializable {

	private static final long serialVersionUID = -3345205828566485102L;
	// 默认除法运算精度
	private static final Integer DEF_DIV_SCALE = 2;

	/* 提供精确的加法 */	
	public static double add(Number d1, Number d2) {
		// Building from the string keeps 0.1 as 0.1, whereas the double constructor would carry
		// its long binary expansion.
		BigDecimal bd1 = new BigDecimal(Double.toString(d1.doubleValue()));
		BigDecimal bd2 = new BigDecimal(Double.toString(d2.doubleValue()));
		// The sum goes through round to two places. For example, 1.005 plus 0 gives 1.005, which
		// half-up rounding makes 1.01.
		return round(bd1.add(bd2).doubleValue(), DEF_DIV_SCALE);
	}

	/* 提供精确的减法运算 */
	public static double sub(Double d1, Double d2) {
		BigDecimal bd1 = new BigDecimal(Double.toString(d1.doubleValue()));
		BigDecimal bd2 = new BigDecimal(Double.toString(d2.doubleValue()));
		// No scale is applied here, so the result keeps every digit the subtraction produces.
		return bd1.subtract(bd2).doubleValue();
	}

	/* 提供精确的乘法运算 */
	public static double mul(Number d1, Number d2) {
		BigDecimal bd1 = new BigDecimal(Double.toString(d1.doubleValue()));
		BigDecimal bd2 = new BigDecimal(Double.toString(d2.doubleValue()));
		return bd1.multiply(bd2).doubleValue();
	}

	/* 提供（相对）精确的除法运算，当发生除不尽的情况时，按默认精度DEF_DIV_SCALE位，以后的数字四舍五入 */
	public static double div(Double d1, Double d2) {
		return div(d1, d2, DEF_DIV_SCALE);
	}

	/* 提供（相对）精确的除法运算，当发生除不尽的情况时，由scale参数指 定精度，以后的数字四舍五入 */
	public static double div(Double d1, Double d2, Integer scale) {
		if (scale.intValue() < 0) {
			throw new IllegalArgumentException(
					"The scale must be a positive integer or zero");
		}
		BigDecimal b1 = new BigDecimal(Double.toString(d1.doubleValue()));
		BigDecimal b2 = new BigDecimal(Double.toString(d2.doubleValue()));
		// If the quotient does not end, it is cut at the scale with half-up rounding: 1.0 divided
		// by 3.0 at the default scale gives 0.33.
		return b1.divide(b2, scale.intValue(), BigDecimal.ROUND_HALF_UP)
				.doubleValue();
	}

	/**
	 * 四舍五入
	 * 
	 * @param v1
	 *            需要四舍五入的数字
	 * @param scale
	 *            保留几位小数
	 * @return 四舍五入后的结果
	 */
	public static double round(Double v1,Integer scale) {
		if (scale.intValue() < 0) {
			throw new IllegalArgumentException(
					"The scale must be a positive integer or zero");
		}
		BigDecimal b1 = new BigDecimal(Double.toString(v1.doubleValue()));
		// Dividing by one at the given scale is how the rounding is done.
		BigDecimal b2 = new BigDecimal("1");
		return b1.divide(b2, scale.intValue(), BigDecimal.ROUND_HALF_UP)
				.doubleValue();
	}
}
