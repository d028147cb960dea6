/*
 * Runs MACDial.activateDUN against a terminal process started for each test and reads the pppd log
 * it leaves in pppdfile.txt. The terminal is started before StartupManager connects, so the
 * session's terminal info is filled in before any dial. The terminal is stopped after each test.
 * The three cases are a dial that succeeds, a dial the terminal refuses, and a session serial
 * number that matches no modem.
 */
package com.weldazo.cnm.service;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.weldazo.TestSupport;
import com.weldazo.startup.service.InfoHandler;
import com.weldazo.startup.service.StartupManager;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The dial-up data connection through the terminal's modem, with the stand-in terminal and pppd.
 */
public class MACDialTest {
	private Process m_terminal;

	@Before
	public void connect() throws Exception {
		m_terminal = TestSupport.startTerminal("--ut", "Thrane", "--serial", "353481000012345",
				"--gps", "55.68,12.57", "--other-modem");
		StartupManager.getStartupManager().connect();
	}

	@After
	public void stopTerminal() throws Exception {
		TestSupport.stopTerminal(m_terminal);
	}

	/**
	 * Reads the whole pppd log from the working directory and throws if the file is absent.
	 */
	private static String pppdFile() throws Exception {
		return new String(Files.readAllBytes(new File("pppdfile.txt").toPath()));
	}

	@Test
	public void connectsThroughTheTerminalsOwnModem() throws Exception {
		// Context "1" with no user name and no password is expected to connect through the
		// terminal's modem device.
		assertTrue(new MACDial().activateDUN("1", null, null));
		String pppd = pppdFile();
		assertTrue(pppd, pppd.contains("Connect: ppp0 <--> /dev/tty.BGAN-Modem"));
	}

	@Test
	public void aDialTheTerminalRefusesFails() throws Exception {
		// Context "2" with credentials is refused by the terminal, so activateDUN reports failure
		// and the log records the failed connect script.
		assertFalse(new MACDial().activateDUN("2", "user", "secret"));
		String pppd = pppdFile();
		assertTrue(pppd, pppd.contains("Connect script failed"));
	}

	@Test
	public void noModemWithTheTerminalsSerialNumberFailsWithoutDialling() throws Exception {
		// Changes the session's serial number so that it no longer matches the serial the terminal
		// was started with.
		InfoHandler.getCurrentUTInfo().setSINo("353481000099999");
		assertFalse(new MACDial().activateDUN("1", null, null));
		// The call is expected to fail before any pppd log file is written.
		assertFalse(new File("pppdfile.txt").exists());
	}
}
