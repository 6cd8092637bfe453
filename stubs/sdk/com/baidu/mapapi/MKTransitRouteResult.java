// Stand-in for the Baidu map SDK v1 (no served package): a result type only named in MKSearchListener; the stand-in never produces one.
package com.baidu.mapapi;

public class MKTransitRouteResult {
}
