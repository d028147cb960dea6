package com.weldazo.startup.service;

import com.weldazo.gps.event.MapListener;
import com.weldazo.gps.service.GPSSaveList;
import com.weldazo.gps.service.MapManager;
import com.weldazo.gps.ui.PointingSequenceUI;
import com.weldazo.security.bo.SessionInfo;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.StringTokenizer;

/**
 * Connects LaunchPad to the terminal, and speaks AT commands to its ports.
 */
public class StartupManager {
	/**
	 * Created when the class loads, so every caller shares one instance and one connection flag.
	 */
	private static StartupManager m_startupManager = new StartupManager();
	private static boolean m_bConnectionAvailable = false;
	/** How long a port may take to answer an AT command, in milliseconds. */
	private static final long AT_TIMEOUT = 3000;

	/**
	 * Returns the one startup manager.
	 */
	public static StartupManager getStartupManager() {
		return m_startupManager;
	}

	/**
	 * Tells whether the terminal answered when LaunchPad connected.
	 */
	public static boolean isConnectionAvailable() {
		return m_bConnectionAvailable;
	}

	/**
	 * Connects to the terminal on the control port of the settings: fills the
	 * session with its name, serial number and, with a GPS fix, its position,
	 * nearest city and pointing.
	 */
	public void connect() throws IOException {
		Properties settings = new Properties();
		InputStream in = getClass().getResourceAsStream("/com/weldazo/configfiles/Settings.properties");
		settings.load(in);
		in.close();
		String port = settings.getProperty("LastSerialPort");
		SessionInfo session = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo();
		session.setLastSerialPort(port);

		// The answer to AT+CGMI is also the presence test: null means no terminal, and
		// isConnectionAvailable reports false.
		String utName = sendATCommand(port, "AT+CGMI");
		m_bConnectionAvailable = utName != null;
		if (!m_bConnectionAvailable) {
			System.out.println("No terminal answers at " + port);
			return;
		}
		session.setUTName(utName);
		InfoHandler.getCurrentUTInfo().setSINo(sendATCommand(port, "AT+CGSN"));

		// "_IGPS: Acquiring" or "_IGPS: Fix,<latitude>,<longitude>"
		String gps = sendATCommand(port, "AT_IGPS?");
		// On ERROR or no answer, no GPS type is set and the session gets no pointing, but start-up
		// goes on.
		if (gps == null) {
			return;
		}
		// Splits the text after the first colon on commas: "_IGPS: Fix,55.68,12.57" gives Fix,
		// 55.68 and 12.57. Without a colon, indexOf gives -1 and the whole answer is read.
		StringTokenizer tokenizer = new StringTokenizer(gps.substring(gps.indexOf(':') + 1), ",");
		String gpsType = tokenizer.nextToken().trim();
		PointingSequenceUI.setGpsType(gpsType);
		// Any other type, such as Acquiring, is recorded but gives no position or city.
		if (gpsType.equalsIgnoreCase("Fix")) {
			String latitude = tokenizer.nextToken().trim();
			String longitude = tokenizer.nextToken().trim();
			String city = MapListener.getNearestCity(Double.parseDouble(latitude), Double.parseDouble(longitude));
			new GPSSaveList(new MapManager().getPointingDetails(city, latitude, longitude));
		}
	}

	/**
	 * Sends an AT command to a port and reads the answer.
	 *
	 * @return the lines that came before OK ("" when none did); null on ERROR,
	 *         when the port does not answer in time or cannot be opened
	 */
	public static String sendATCommand(String port, String command) {
		// opened for reading first: a port that is not there is not created
		try (FileInputStream in = new FileInputStream(port); FileOutputStream out = new FileOutputStream(port)) {
			// An AT command ends with a carriage return, not a newline.
			out.write((command + "\r").getBytes());
			StringBuffer answer = new StringBuffer();
			// The deadline counts from sending, so the whole answer must arrive within 3 seconds,
			// however long it is.
			long end = System.currentTimeMillis() + AT_TIMEOUT;
			while (System.currentTimeMillis() < end) {
				// Checking available() first avoids a blocking read that would outlast the
				// deadline.
				if (in.available() == 0) {
					Thread.sleep(20);
					continue;
				}
				// Each byte becomes one char, so only single-byte text reads correctly.
				answer.append((char) in.read());
				String text = answer.toString();
				// Checked after every char, so it returns as soon as the final OK line is
				// complete. The 6 is the length of "\r\nOK\r\n". Everything the port sent before
				// it, trimmed, is the answer.
				if (text.endsWith("\r\nOK\r\n")) {
					return text.substring(0, text.length() - 6).trim();
				}
				if (text.endsWith("\r\nERROR\r\n")) {
					// ERROR returns null, the same as a timeout, so callers cannot tell the two
					// apart.
					return null;
				}
			}
		} catch (Exception e) {
			System.out.println("No answer to " + command + " at " + port + ": " + e);
		}
		return null;
	}
}
