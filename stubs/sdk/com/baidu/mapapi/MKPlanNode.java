// Stand-in for the Baidu map SDK v1 (no served package): an end of a route search.
package com.baidu.mapapi;

public class MKPlanNode {
	public GeoPoint pt;
}
