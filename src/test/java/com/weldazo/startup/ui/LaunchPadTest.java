/*
 * Starts LaunchPad as a user does, with a Thrane terminal at Copenhagen's position. The window
 * must show the EMEA satellite with its elevation and azimuth, an enabled register button, and the
 * pointer at the terminal's point on the map.
 */
package com.weldazo.startup.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.weldazo.TestSupport;
import com.weldazo.gps.bo.XYCoordinates;
import com.weldazo.gps.service.XandYCoordinates;
import com.weldazo.gps.ui.PointingMainUI;

import org.junit.Test;

/**
 * The start: LaunchPad connects to the terminal and shows the pointing screen.
 */
public class LaunchPadTest {

	@Test
	public void showsThePointingForTheTerminalsPosition() throws Exception {
		// startLaunchPad stops the terminal once main returns, so everything below comes from what
		// was loaded during startup.
		TestSupport.startLaunchPad("--ut", "Thrane", "--gps", "55.68,12.57");
		assertEquals("LaunchPad", LaunchPad.getLaunchPadFrame().getTitle());
		assertTrue(LaunchPad.getLaunchPadFrame().isShowing());
		String texts = TestSupport.texts(PointingMainUI.getMainPointingPanel());
		// Copenhagen to the EMEA satellite at 25 E
		assertTrue(texts, texts.contains("EMEA"));
		assertTrue(texts, texts.contains("26\u00b0"));
		assertTrue(texts, texts.contains("SSE (165\u00b0)"));
		assertTrue(PointingMainUI.m_RegisterNetworkButton.isEnabled());
		XYCoordinates position = new XandYCoordinates().getXYCoordinates("55.68", "12.57");
		assertEquals(position.getXCord(), PointingMainUI.m_PointerLabel[0].getX());
		// At startup the pointer sits exactly at the computed point, without the one-pixel offset
		// that PointingMainUITest expects after a city is chosen.
		assertEquals(position.getYCord(), PointingMainUI.m_PointerLabel[0].getY());
	}
}
