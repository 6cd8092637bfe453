// Stand-in for the Baidu map SDK v1 (no served package): a route from start to end made of steps.
package com.baidu.mapapi;

public class MKRoute {
	final GeoPoint start, end;
	private final MKStep[] steps;

	MKRoute(GeoPoint start, GeoPoint end, MKStep... steps) {
		this.start = start;
		this.end = end;
		this.steps = steps;
	}

	public int getNumSteps() {
		return steps.length;
	}

	public MKStep getStep(int index) {
		return steps[index];
	}
}
