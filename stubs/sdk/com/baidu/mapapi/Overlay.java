// Stand-in for the Baidu map SDK v1 (no served package): something a MapView shows over the map.
package com.baidu.mapapi;

public abstract class Overlay {
}
