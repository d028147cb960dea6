package com.weldazo.gps.service;

import com.weldazo.gps.bo.GPSInfo;
import com.weldazo.startup.service.StartupManager;

/**
 * Tells the terminal the chosen position, and that pointing is done.
 */
public class MapHandler {
	/** True once the terminal left pointing mode; shared by every map handler. */
	private static boolean m_bExitPointing = false;

	public boolean getIsExitPointingFlag() {
		return m_bExitPointing;
	}

	/**
	 * Sends the position to the terminal (AT_IGPS=latitude,longitude).
	 */
	public void sendGPS(GPSInfo gpsInfo) {
		StartupManager.sendATCommand(getControlPort(),
				"AT_IGPS=" + gpsInfo.getLatitude() + "," + gpsInfo.getLongitude());
	}

	/**
	 * Tells the terminal that pointing is done (AT_IPOINTD), so that it registers.
	 *
	 * @return true when the terminal accepted, false when it refused (no position) or did not answer
	 */
	public boolean exitPointing() {
		m_bExitPointing = StartupManager.sendATCommand(getControlPort(), "AT_IPOINTD") != null;
		return m_bExitPointing;
	}

	/**
	 * Returns the terminal's control port.
	 */
	private String getControlPort() {
		return com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getLastSerialPort();
	}
}
