package com.weldazo.gps.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The city combo box of the pointing screen: a city chosen shows its pointing on the map.
 */
public class CitySelectionListener implements ActionListener {

	public CitySelectionListener(PointingMainUI pointingMainUI) {
	}

	/**
	 * Shows the chosen city on the map; the first ("select") entry changes nothing.
	 */
	public void actionPerformed(ActionEvent e) {
		// Index 0 is the prompt entry. Choosing it keeps the last city and its pointer on the map.
		if (PointingMainUI.getComboBox().getSelectedIndex() > 0) {
			PointingMainUI.cityName = PointingMainUI.getComboBox().getSelectedItem().toString();
			PointingMainUI.setComboBoxDetailOnMap();
		}
	}
}
