package com.weldazo.gps.ui;

/**
 * The registration status: whether the terminal refused to register for want of a position.
 */
public class RegistrationStatusUI {
	private static boolean m_bGPSBarred = false;

	public static boolean isGPSBarred() {
		return m_bGPSBarred;
	}

	public static void setGPSBarred(boolean gpsBarred) {
		m_bGPSBarred = gpsBarred;
	}
}
