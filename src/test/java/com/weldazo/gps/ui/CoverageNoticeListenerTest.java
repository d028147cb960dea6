/*
 * Starts LaunchPad without a terminal process and opens the coverage notice, then reads the map
 * dates from its dialog. Finally it checks that the click-here label opens the city combo's list.
 */
package com.weldazo.gps.ui;

import static org.junit.Assert.assertTrue;

import com.weldazo.TestSupport;
import com.weldazo.startup.ui.LaunchPad;

import java.awt.Component;

import org.junit.Test;

/**
 * The coverage-change notice shows the dates of the coverage maps; the "click here" link opens the cities.
 */
public class CoverageNoticeListenerTest {

	@Test
	public void theNoticeShowsTheDatesOfTheMaps() throws Exception {
		LaunchPad.main(new String[0]);
		// The notice is the first component under the panel that has a CoverageNoticeListener.
		Component notice = TestSupport.withListener(PointingMainUI.getMainPointingPanel(), CoverageNoticeListener.class).get(0);
		// The click is queued and returns at once, and closeDialog then polls for the dialog it
		// opens.
		TestSupport.clickLater(notice, 5, 5);
		String dates = TestSupport.closeDialog("Current coverage");
		assertTrue(dates, dates.contains("Current coverage: from 24 February 2009"));
		assertTrue(dates, dates.contains("From 2028: from 1 January 2028"));

		// The click runs on the event thread and waits, so the popup can be checked directly
		// afterwards.
		TestSupport.click(PointingMainUI.getClickHereLabel());
		assertTrue(PointingMainUI.getComboBox().isPopupVisible());
	}
}
