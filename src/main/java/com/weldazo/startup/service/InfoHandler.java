package com.weldazo.startup.service;

import com.weldazo.startup.bo.UTInfoObject;

/**
 * Holds the information of the connected terminal.
 */
public class InfoHandler {
	private static UTInfoObject m_currentUTInfo = new UTInfoObject();

	/**
	 * Returns the connected terminal's information.
	 */
	public static UTInfoObject getCurrentUTInfo() {
		return m_currentUTInfo;
	}
}
