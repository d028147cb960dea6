/*
 * Covers three starts without a position: a terminal still acquiring, a terminal that answers the
 * GPS query with an error, and no terminal at all. In the first two the window shows Out of
 * coverage and registration stays allowed. In this file only the start without a terminal disables
 * the register button.
 */
package com.weldazo.startup.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.weldazo.TestSupport;
import com.weldazo.gps.ui.PointingMainUI;

import org.junit.Test;

/**
 * The start without a GPS fix, without an answer to the GPS query, and without a terminal.
 */
public class LaunchPadWithoutFixTest {

	@Test
	public void showsOutOfCoverageWhileTheTerminalAcquires() throws Exception {
		// With no --gps option the terminal has no fix yet.
		TestSupport.startLaunchPad("--ut", "Thrane");
		String texts = TestSupport.texts(PointingMainUI.getMainPointingPanel());
		assertTrue(texts, texts.contains("Out of coverage"));
		assertTrue(PointingMainUI.m_RegisterNetworkButton.isEnabled());
	}

	@Test
	public void startsWhenTheTerminalAnswersErrorToTheGPSQuery() throws Exception {
		// With --no-gps the terminal answers the GPS query with an error, and startup must still
		// show the window.
		TestSupport.startLaunchPad("--ut", "Thrane", "--no-gps");
		assertTrue(LaunchPad.getLaunchPadFrame().isShowing());
		String texts = TestSupport.texts(PointingMainUI.getMainPointingPanel());
		assertTrue(texts, texts.contains("Out of coverage"));
		assertTrue(PointingMainUI.m_RegisterNetworkButton.isEnabled());
	}

	@Test
	public void startsWithRegistrationDisabledWithoutTerminal() throws Exception {
		// No terminal process is started here, so the connection made by main has nothing to
		// reach.
		LaunchPad.main(new String[0]);
		assertTrue(LaunchPad.getLaunchPadFrame().isShowing());
		assertFalse(PointingMainUI.m_RegisterNetworkButton.isEnabled());
	}
}
