/*
 * Detects a shake from the accelerometer: start() looks up the default accelerometer and registers
 * this object at game rate, and onSensorChanged keeps at most one reading per 50 ms, turns the
 * change from the previous kept reading into a speed and calls the shake listener at the
 * threshold. stop() unregisters and needs start() to have run first, because start() is what
 * assigns sensorManager. A listener should be set before start(), since onShake is invoked on it
 * directly.
 */
package com.draderel.event;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class SensorManagerHelper implements SensorEventListener {

	 /** 两次检测的最小时间间隔 **/
    private static final int UPTATE_INTERVAL_TIME = 50;
    /** 摇动速度阈值 **/
    private static final int SPEED_SHRESHOLD = 5000;
    private SensorManager sensorManager;
    private Sensor sensor;
    private OnShakeListener onShakeListener;
    private Context context;
    public SensorManagerHelper(Context context) {
    	this.context = context;
    }
	public void start() {
        // 获得传感器管理器
        sensorManager = (SensorManager) context
                .getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            // 获得加速传感器
            sensor = sensorManager
                    .getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        }
        // 注册
        if (sensor != null) {
            // Registration only happens when both the service and an accelerometer exist, so on a
            // device without one no events ever arrive.
            sensorManager.registerListener(this, sensor,
            		SensorManager.SENSOR_DELAY_GAME);
        }
    }
	
	public void stop() {
        sensorManager.unregisterListener(this);
    }

    public void setOnShakeListener(OnShakeListener listener) {
        onShakeListener = listener;
    }
    private float lastX;
    private float lastY;
    private float lastZ;
    /** 上次检测时间 **/
    private long lastUpdateTime;
	@Override
	public void onSensorChanged(SensorEvent event) {
		 // 现在检测时间
        long currentUpdateTime = System.currentTimeMillis();
        // 两次检测的时间间隔
        long timeInterval = currentUpdateTime - lastUpdateTime;
        // 判断是否达到了检测时间间隔
        if (timeInterval < UPTATE_INTERVAL_TIME)
            return;
        // 现在的时间变成last时间
        lastUpdateTime = currentUpdateTime;

        // 获得x,y,z坐标
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];

        // 获得x,y,z的变化值
        float deltaX = x - lastX;
        float deltaY = y - lastY;
        float deltaZ = z - lastZ;

        // 将现在的坐标变成last坐标
        lastX = x;
        lastY = y;
        lastZ = z;

        // Length of the change vector per millisecond, times 10000; for example, deltas 3, 4, 0
        // over 50 ms give 5 / 50 * 10000 = 1000, below the threshold, while a change of length 25
        // over 50 ms gives exactly 5000 and fires.
        double speed = Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ
                * deltaZ)
                / timeInterval * 10000;
        // 达到速度阀值，发出提示
        if (speed >= SPEED_SHRESHOLD) {
            shakeWillStop = true;
        	onShakeListener.onShake();
        }
	}
	
	private boolean shakeWillStop = false;
	
	 public interface OnShakeListener {
	        public void onShake();
	 }

	@Override
	public void onAccuracyChanged(Sensor changedSensor, int accuracy) {
		
	} 
	
    
    
}
