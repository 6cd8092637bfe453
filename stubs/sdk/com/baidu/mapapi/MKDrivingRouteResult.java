// Stand-in for the Baidu map SDK v1 (no served package): the plans a driving search found.
package com.baidu.mapapi;

public class MKDrivingRouteResult {
	private final MKRoutePlan[] plans;

	MKDrivingRouteResult(MKRoutePlan... plans) {
		this.plans = plans;
	}

	public MKRoutePlan getPlan(int index) {
		return plans[index];
	}
}
