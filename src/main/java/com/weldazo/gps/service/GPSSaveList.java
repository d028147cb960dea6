package com.weldazo.gps.service;

import com.weldazo.gps.bo.GPSInfo;

import java.util.List;

/**
 * Puts a position into the session's GPS list, for the other screens.
 */
public class GPSSaveList {

	/**
	 * Replaces the session's GPS list by the position, its city and its pointing.
	 */
	public GPSSaveList(GPSInfo gpsInfo) {
		List gpsList = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getGPSInfoList();
		gpsList.clear();
		gpsList.add(gpsInfo.getLatitude());
		gpsList.add(gpsInfo.getLongitude());
		gpsList.add(gpsInfo.getCityName());
		gpsList.add(gpsInfo.getAzimuth1());
		gpsList.add(gpsInfo.getElevation1());
		gpsList.add(gpsInfo.getAzimuth2());
		gpsList.add(gpsInfo.getElevation2());
		gpsList.add(gpsInfo.getSat1());
		gpsList.add(gpsInfo.getSat2());
	}
}
