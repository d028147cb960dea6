package com.weldazo.gps.service;

import com.weldazo.gps.bo.XYCoordinates;
import com.weldazo.gps.ui.PointingMainUI;

/**
 * Turns a latitude and longitude into a point on the base map (plate carree).
 */
public class XandYCoordinates {

	/**
	 * Returns the point of the position on the base map; an empty value counts as 0.
	 */
	public XYCoordinates getXYCoordinates(String latitude, String longitude) {
		double lat = latitude.trim().equals("") ? 0 : Double.parseDouble(latitude);
		double lon = longitude.trim().equals("") ? 0 : Double.parseDouble(longitude);
		int x = (int) Math.round((lon + 180) * PointingMainUI.m_nMapWidth / 360);
		int y = (int) Math.round((90 - lat) * PointingMainUI.m_nMapHeight / 180);
		return new XYCoordinates(x, y);
	}
}
