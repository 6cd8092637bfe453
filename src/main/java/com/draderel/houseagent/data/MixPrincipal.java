/*
 * Serializable schedule row for a combined loan: the month label plus the commercial,
 * provident-fund and total payment for that month. All values are stored as strings, so no
 * arithmetic happens here; the class has only plain getters and setters.
 */
package com.draderel.houseagent.data;

import java.io.Serializable;

/** 组合贷款等额本金：某月的商业、公积金和合计还款 */
public class MixPrincipal implements Serializable {
	private static final long serialVersionUID = 1L;
	private String month, business_value, funds_value, total_value;

	public String getMonth() {
		return month;
	}

	public void setMonth(String month) {
		this.month = month;
	}

	public String getBusiness_value() {
		return business_value;
	}

	public void setBusiness_value(String business_value) {
		this.business_value = business_value;
	}

	public String getFunds_value() {
		return funds_value;
	}

	public void setFunds_value(String funds_value) {
		this.funds_value = funds_value;
	}

	public String getTotal_value() {
		return total_value;
	}

	public void setTotal_value(String total_value) {
		this.total_value = total_value;
	}
}
