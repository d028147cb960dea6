package com.weldazo.log.service;

import java.io.FileWriter;
import java.io.IOException;
import java.util.Date;

/**
 * Writes LaunchPad's log, LaunchPad.log in the working directory.
 */
public class LogController {
	private static LogController m_logController = new LogController();

	/**
	 * Returns the one log controller.
	 */
	public static LogController getLogController() {
		return m_logController;
	}

	/**
	 * Appends a line with the level, type and message to the log file.
	 */
	public synchronized void addLogMsg(String level, String type, String message) throws IOException {
		FileWriter writer = new FileWriter("LaunchPad.log", true);
		try {
			writer.write(new Date() + " " + level + " " + type + " " + message + "\n");
		} finally {
			writer.close();
		}
	}
}
