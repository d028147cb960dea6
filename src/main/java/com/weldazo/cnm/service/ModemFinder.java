package com.weldazo.cnm.service;

import com.weldazo.startup.service.StartupManager;

import java.util.Vector;

/**
 * Finds the modem of the connected terminal among the modem devices.
 */
public class ModemFinder {

	/**
	 * Asks each device its serial number (AT+CGSN).
	 *
	 * @return the first device whose answer holds the terminal's serial number, "" when none does
	 */
	public String searchModem(Vector devices, String serialNo) {
		for (int i = 0; i < devices.size(); i++) {
			String device = (String) devices.get(i);
			String answer = StartupManager.sendATCommand(device, "AT+CGSN");
			System.out.println("Modem " + device + " answers AT+CGSN with: " + answer);
			if (answer != null && answer.indexOf(serialNo) != -1) {
				return device;
			}
		}
		return "";
	}
}
