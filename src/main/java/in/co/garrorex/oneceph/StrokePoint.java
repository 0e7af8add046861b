/*
 * Stores one stroke sample's pressure, position and index, read back through getters.
 */
package in.co.garrorex.oneceph;

import android.graphics.PointF;

import java.io.Serializable;

public class StrokePoint implements Serializable {
	private float pressure;
	private float posX, posY;
	private int index;
	
	public StrokePoint(float pressure, PointF pos, int index) {
		this.pressure = pressure;
		this.posX = pos.x;
		this.posY = pos.y;
		this.index = index;
	}
	
	/**
	 * Builds a new PointF on each call, so changing the result leaves the stored position
	 * unchanged.
	 */
	public PointF getPosition() {
		return new PointF(posX, posY);
	}

	public int getIndex() {
		return index;		
	}
	
	public float getPressure() {
		return pressure;
	}
}
