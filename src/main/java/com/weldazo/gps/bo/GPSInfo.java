/*
 * Holds one pointing result as nine strings that the constructor sets once and the getters only
 * read; MapManager builds it with satellite 1 as the higher of the two, and GPSSaveList copies the
 * fields into the session list in constructor order.
 */
package com.weldazo.gps.bo;

/**
 * A position with its nearest city and the pointing to the two highest satellites.
 */
public class GPSInfo {
	/**
	 * Kept as the caller's text and not parsed, so a city at 51.5 stays "51.5".
	 */
	private String m_strLatitude;
	private String m_strLongitude;
	private String m_strCityName;
	private String m_strAzimuth1;
	/**
	 * Whole degrees as text, or "-20" when MapManager finds the satellite below -5 degrees.
	 */
	private String m_strElevation1;
	private String m_strAzimuth2;
	private String m_strElevation2;
	private String m_strSat1;
	private String m_strSat2;

	/**
	 * Creates the position; satellite 1 is the higher one.
	 */
	public GPSInfo(String latitude, String longitude, String cityName, String azimuth1, String elevation1,
			String azimuth2, String elevation2, String sat1, String sat2) {
		m_strLatitude = latitude;
		m_strLongitude = longitude;
		m_strCityName = cityName;
		m_strAzimuth1 = azimuth1;
		m_strElevation1 = elevation1;
		m_strAzimuth2 = azimuth2;
		m_strElevation2 = elevation2;
		m_strSat1 = sat1;
		m_strSat2 = sat2;
	}

	public String getLatitude() {
		return m_strLatitude;
	}

	public String getLongitude() {
		return m_strLongitude;
	}

	public String getCityName() {
		return m_strCityName;
	}

	public String getAzimuth1() {
		return m_strAzimuth1;
	}

	public String getElevation1() {
		return m_strElevation1;
	}

	public String getAzimuth2() {
		return m_strAzimuth2;
	}

	public String getElevation2() {
		return m_strElevation2;
	}

	public String getSat1() {
		return m_strSat1;
	}

	public String getSat2() {
		return m_strSat2;
	}
}
