package com.weldazo.gps.event;

import com.weldazo.gps.resource.MapResourceHelper;
import com.weldazo.gps.ui.PointingMainUI;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

/**
 * A click on the map selects the city nearest to it.
 */
public class MapListener extends MouseAdapter {
	/** False once the terminal is registered: the map no longer takes clicks. */
	public static boolean m_bEnabled = true;
	private static int m_nXCoord = 0;
	private static int m_nYCoord = 0;

	public static int getXCoord() {
		return m_nXCoord;
	}

	public static void setXCoord(int xCoord) {
		m_nXCoord = xCoord;
	}

	public static int getYCoord() {
		return m_nYCoord;
	}

	public static void setYCoord(int yCoord) {
		m_nYCoord = yCoord;
	}

	/**
	 * Selects the city nearest to the click in the city combo box.
	 */
	public void mouseClicked(MouseEvent e) {
		if (!m_bEnabled) {
			return;
		}
		double latitude = 90 - e.getY() * 180.0 / PointingMainUI.m_nMapHeight;
		double longitude = e.getX() * 360.0 / PointingMainUI.m_nMapWidth - 180;
		PointingMainUI.showCityinComboBox(getNearestCity(latitude, longitude));
	}

	/**
	 * Returns the city nearest to a position, along the earth's surface.
	 */
	public static String getNearestCity(double latitude, double longitude) {
		double lat = Math.toRadians(latitude);
		String nearestCity = "";
		double nearestCosine = -2;
		Vector cities = new MapResourceHelper().getAllCities();
		for (int i = 0; i < cities.size(); i++) {
			String city = (String) cities.get(i);
			double[] position = MapResourceHelper.getPosition(city);
			double cityLat = Math.toRadians(position[0]);
			// cosine of the angle between the two positions: the larger, the nearer
			double cosine = Math.sin(lat) * Math.sin(cityLat)
					+ Math.cos(lat) * Math.cos(cityLat) * Math.cos(Math.toRadians(position[1] - longitude));
			if (cosine > nearestCosine) {
				nearestCosine = cosine;
				nearestCity = city;
			}
		}
		return nearestCity;
	}
}
