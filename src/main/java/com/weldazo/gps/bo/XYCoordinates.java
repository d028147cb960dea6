package com.weldazo.gps.bo;

/**
 * A point on the base map, in pixels.
 */
public class XYCoordinates {
	private int m_nXCord;
	private int m_nYCord;

	public XYCoordinates(int xCord, int yCord) {
		m_nXCord = xCord;
		m_nYCord = yCord;
	}

	public int getXCord() {
		return m_nXCord;
	}

	public int getYCord() {
		return m_nYCord;
	}
}
