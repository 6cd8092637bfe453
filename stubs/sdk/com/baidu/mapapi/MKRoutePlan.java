// Stand-in for the Baidu map SDK v1 (no served package): the routes of one plan.
package com.baidu.mapapi;

public class MKRoutePlan {
	private final MKRoute[] routes;

	MKRoutePlan(MKRoute... routes) {
		this.routes = routes;
	}

	public int getNumRoutes() {
		return routes.length;
	}

	public MKRoute getRoute(int index) {
		return routes[index];
	}
}
