/*
 * Serializable schedule row holding a month label and that month's payment, both stored as
 * strings.
 */
package com.draderel.houseagent.data;

import java.io.Serializable;

/** 等额本金：某月的还款 */
public class PurePrincipal implements Serializable {
	private static final long serialVersionUID = 1L;
	private String month, value;

	public String getMonth() {
		return month;
	}

	public void setMonth(String month) {
		this.month = month;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
