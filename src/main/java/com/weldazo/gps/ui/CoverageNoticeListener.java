package com.weldazo.gps.ui;

import com.weldazo.startup.ui.LaunchPad;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;

import javax.swing.JOptionPane;

/**
 * A click on a coverage-change notice of the pointing screen: shows from which
 * date each coverage map applies.
 */
public class CoverageNoticeListener extends MouseAdapter {

	public CoverageNoticeListener(PointingMainUI pointingMainUI) {
	}

	/**
	 * Shows each map tab's title with its date.
	 */
	public void mouseClicked(MouseEvent e) {
		StringBuffer dates = new StringBuffer();
		for (int i = 0; i < PointingMainUI.m_nNumberofTabs; i++) {
			// read as the tab selection of the pointing screen reads it
			StringTokenizer tokenizer = new StringTokenizer(PointingMainUI.satelliteConfiguration.get("Tab" + i + "Date").toString(), ".");
			// GregorianCalendar counts months from 0, so a stored 2009.1.24 shows as 24 February
			// 2009.
			GregorianCalendar mapDate = new GregorianCalendar(Integer.parseInt(tokenizer.nextToken()),
					Integer.parseInt(tokenizer.nextToken()), Integer.parseInt(tokenizer.nextToken()));
			dates.append(PointingMainUI.satelliteConfiguration.get("Tab" + i + "Title")).append(": from ")
					.append(new SimpleDateFormat("d MMMM yyyy").format(mapDate.getTime())).append("\n");
		}
		JOptionPane.showMessageDialog(LaunchPad.getLaunchPadFrame(), dates.toString(),
				"Coverage maps", JOptionPane.INFORMATION_MESSAGE);
	}
}
