package com.weldazo.gps.event;

import com.weldazo.gps.ui.PointingMainUI;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * The "click here" link of the pointing screen: opens the list of cities.
 */
public class ComboListener extends MouseAdapter {

	/**
	 * Opens the city combo box's list.
	 */
	public void mouseClicked(MouseEvent e) {
		// Only opens the list; no city is taken until the user picks an entry.
		PointingMainUI.getComboBox().showPopup();
	}
}
