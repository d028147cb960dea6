package com.weldazo.cnm.service;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Selects the modem devices: the names starting with "tty.".
 */
public class ModemFileSelector implements FilenameFilter {

	/**
	 * Accepts a device whose name starts with "tty.".
	 */
	public boolean accept(File dir, String name) {
		return name.startsWith("tty.");
	}
}
