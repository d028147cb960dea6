package com.weldazo.gps.service;

import com.weldazo.gps.bo.GPSInfo;
import com.weldazo.gps.resource.MapResourceHelper;
import com.weldazo.gps.ui.PointingMainUI;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

/**
 * Computes where to point the antenna: azimuth and elevation to the
 * geostationary satellites of the selected map tab.
 */
public class MapManager {
	/** Earth radius over the radius of the geostationary orbit. */
	private static final double EARTH_TO_ORBIT = 6378.137 / 42164.17;
	/** Elevation below which a satellite is out of sight. */
	private static final double LOWEST_ELEVATION = -5;
	/** The elevation the screens show for a satellite out of sight. */
	private static final String OUT_OF_SIGHT = "-20";
	private static Properties m_satelliteConfiguration = new Properties();

	static {
		try {
			InputStream in = MapManager.class.getResourceAsStream("/com/weldazo/configfiles/SatelliteConfiguration.properties");
			m_satelliteConfiguration.load(in);
			in.close();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * Returns the pointing from a city of the cities file.
	 */
	public GPSInfo getPointingDetails(String city) {
		double[] position = MapResourceHelper.getPosition(city);
		return getPointingDetails(city, String.valueOf(position[0]), String.valueOf(position[1]));
	}

	/**
	 * Returns the pointing from a position to the two highest satellites of the
	 * selected tab, in whole degrees; a satellite out of sight gets -20.
	 */
	public GPSInfo getPointingDetails(String city, String latitude, String longitude) {
		String tab = "Tab" + PointingMainUI.selectedTab;
		int numberofSatellites = Integer.parseInt(m_satelliteConfiguration.getProperty(tab + "Satellites"));
		double lat = Math.toRadians(Double.parseDouble(latitude));
		double lon = Math.toRadians(Double.parseDouble(longitude));
		double[] elevations = new double[numberofSatellites];
		long[] azimuths = new long[numberofSatellites];
		int first = 0;
		int second = -1;
		for (int j = 0; j < numberofSatellites; j++) {
			double delta = Math.toRadians(Double.parseDouble(m_satelliteConfiguration.getProperty(tab + "Satellite" + j))) - lon;
			double cosAngle = Math.cos(lat) * Math.cos(delta);
			elevations[j] = Math.toDegrees(Math.atan2(cosAngle - EARTH_TO_ORBIT, Math.sqrt(1 - cosAngle * cosAngle)));
			azimuths[j] = (Math.round(Math.toDegrees(Math.atan2(Math.sin(delta), -Math.sin(lat) * Math.cos(delta)))) + 360) % 360;
			if (elevations[j] > elevations[first]) {
				second = first;
				first = j;
			} else if (j != first && (second == -1 || elevations[j] > elevations[second])) {
				second = j;
			}
		}
		return new GPSInfo(latitude, longitude, city,
				String.valueOf(azimuths[first]), elevation(elevations[first]),
				String.valueOf(azimuths[second]), elevation(elevations[second]),
				m_satelliteConfiguration.getProperty(tab + "Satellite" + first + "Name"),
				m_satelliteConfiguration.getProperty(tab + "Satellite" + second + "Name"));
	}

	/**
	 * Returns the elevation in whole degrees, or -20 when it is out of sight.
	 */
	private String elevation(double elevation) {
		return elevation < LOWEST_ELEVATION ? OUT_OF_SIGHT : String.valueOf(Math.round(elevation));
	}
}
