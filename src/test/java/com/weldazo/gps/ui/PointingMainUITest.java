/*
 * Runs one Nera terminal and one LaunchPad for the whole class, so the tests share the chosen
 * city, the pointer and the session GPS list. Each test changes the selection on the event thread,
 * through the combo box or a map click. It then reads the result back from the pointer label's
 * position, from the session's GPS list and from the panel's label texts. One test also asks the
 * terminal, over its AT port, which position it was given.
 */
package com.weldazo.gps.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.weldazo.TestSupport;
import com.weldazo.gps.bo.XYCoordinates;
import com.weldazo.gps.event.MapListener;
import com.weldazo.gps.service.XandYCoordinates;
import com.weldazo.startup.service.StartupManager;
import com.weldazo.startup.ui.LaunchPad;

import java.awt.Component;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Choosing a city, or clicking the map, shows the pointing for that place; a Nera terminal is told the position.
 */
public class PointingMainUITest {
	private static Process m_terminal;

	@BeforeClass
	public static void startLaunchPad() throws Exception {
		m_terminal = TestSupport.startTerminal("--ut", "Nera");
		LaunchPad.main(new String[0]);
	}

	@AfterClass
	public static void stopTerminal() throws Exception {
		TestSupport.stopTerminal(m_terminal);
	}

	/**
	 * The assertions read the chosen city at index 2 of this list and the two elevations at
	 * indices 4 and 6.
	 */
	private static List sessionGPS() {
		return com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getGPSInfoList();
	}

	private static void assertPointerAt(String latitude, String longitude) {
		XYCoordinates position = new XandYCoordinates().getXYCoordinates(latitude, longitude);
		assertEquals(position.getXCord(), PointingMainUI.m_PointerLabel[0].getX());
		// After a selection the pointer is expected one pixel above the computed Y. In
		// LaunchPadTest, where no city has been chosen, it sits exactly at it.
		assertEquals(position.getYCord() - 1, PointingMainUI.m_PointerLabel[0].getY());
	}

	@Test
	public void choosingACityShowsItsPointingAndTellsANeraTerminal() throws Exception {
		SwingUtilities.invokeAndWait(() -> PointingMainUI.getComboBox().setSelectedItem("Copenhagen"));
		assertEquals("Copenhagen", PointingMainUI.cityName);
		String texts = TestSupport.texts(PointingMainUI.getMainPointingPanel());
		assertTrue(texts, texts.contains("EMEA") && texts.contains("26\u00b0") && texts.contains("SSE (165\u00b0)"));
		assertPointerAt("55.68", "12.57");
		assertEquals("Copenhagen", sessionGPS().get(2));
		// The AT_IGPS? query must answer with a fix at Copenhagen's coordinates, which shows that
		// choosing the city sent its position to the Nera terminal.
		assertEquals("_IGPS: Fix,55.68,12.57", StartupManager.sendATCommand("/dev/tty.BGAN-AT", "AT_IGPS?"));
	}

	@Test
	public void clickingTheMapChoosesTheNearestCity() throws Exception {
		XYCoordinates sydney = new XandYCoordinates().getXYCoordinates("-33.87", "151.21");
		// The MapListener components are indexed by tab, so the one at the selected tab's index is
		// clicked.
		Component map = TestSupport.withListener(PointingMainUI.getMainPointingPanel(), MapListener.class).get(PointingMainUI.selectedTab);
		// The click lands two pixels right of and one pixel above Sydney's point, so Sydney has to
		// come from the nearest-city lookup and not from an exact hit.
		TestSupport.clickLater(map, sydney.getXCord() + 2, sydney.getYCord() - 1);
		// The click is handled asynchronously, so the combo's selection is polled for up to five
		// seconds.
		TestSupport.waitUntil("Sydney chosen", 5, () -> "Sydney".equals(PointingMainUI.getComboBox().getSelectedItem()));
		// An empty invokeAndWait lets the event-thread work queued by the selection finish before
		// the pointer and the texts are read.
		SwingUtilities.invokeAndWait(() -> { });
		assertPointerAt("-33.87", "151.21");
		assertEquals("Sydney", sessionGPS().get(2));
		String texts = TestSupport.texts(PointingMainUI.getMainPointingPanel());
		assertTrue(texts, texts.contains("Asia-Pacific"));
	}

	@Test
	public void theFirstEntryChangesNothingAndAPlaceOutOfSightIsOutOfCoverage() throws Exception {
		SwingUtilities.invokeAndWait(() -> PointingMainUI.getComboBox().setSelectedItem("Tokyo"));
		// Selecting the first entry is expected to leave Tokyo, the city chosen before it, in the
		// session and the pointer on Tokyo.
		SwingUtilities.invokeAndWait(() -> PointingMainUI.getComboBox().setSelectedIndex(0));
		assertEquals("Tokyo", sessionGPS().get(2));
		assertPointerAt("35.68", "139.69");

		SwingUtilities.invokeAndWait(() -> PointingMainUI.getComboBox().setSelectedItem("South Pole Station"));
		// A place with no satellite in sight gets -20 for both elevations, and its label reads Out
		// of coverage.
		assertEquals("-20", sessionGPS().get(4));
		assertEquals("-20", sessionGPS().get(6));
		String texts = TestSupport.texts(PointingMainUI.getMainPointingPanel());
		assertTrue(texts, texts.contains("Out of coverage"));
	}
}
