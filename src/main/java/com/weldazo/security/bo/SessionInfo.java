package com.weldazo.security.bo;

import java.util.ArrayList;
import java.util.List;

/**
 * What LaunchPad knows of the connected terminal in this session.
 */
public class SessionInfo {
	private String m_strUTName = "";
	private String m_strLastSerialPort = "";
	/** 0 latitude, 1 longitude, 2 nearest city, 3 azimuth, 4 elevation,
	 * 5 second azimuth, 6 second elevation, 7 satellite, 8 second satellite. */
	private List m_gpsInfoList = new ArrayList();

	public String getUTName() {
		return m_strUTName;
	}

	public void setUTName(String utName) {
		m_strUTName = utName;
	}

	public String getLastSerialPort() {
		return m_strLastSerialPort;
	}

	public void setLastSerialPort(String port) {
		m_strLastSerialPort = port;
	}

	public List getGPSInfoList() {
		return m_gpsInfoList;
	}
}
