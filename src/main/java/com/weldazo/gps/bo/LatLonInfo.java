package com.weldazo.gps.bo;

/**
 * A position with its pointing, as the pointing screen shows it.
 */
public class LatLonInfo {
	private String m_strLatitude;
	private String m_strLongitude;
	private String m_strAzimuth;
	private String m_strAzimuth1;
	private String m_strElevation;
	private String m_strElevation1;
	private String m_strCityName;

	/**
	 * Creates the position with the azimuth and elevation of both satellites.
	 */
	public LatLonInfo(String latitude, String longitude, String azimuth, String azimuth1,
			String elevation, String elevation1, String cityName) {
		m_strLatitude = latitude;
		m_strLongitude = longitude;
		m_strAzimuth = azimuth;
		m_strAzimuth1 = azimuth1;
		m_strElevation = elevation;
		m_strElevation1 = elevation1;
		m_strCityName = cityName;
	}
}
