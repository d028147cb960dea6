package com.weldazo.gps.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The city combo box of the pointing screen: a city chosen shows its pointing on the map.
 */
public class PointingMainUIClosure2 implements ActionListener {

	public PointingMainUIClosure2(PointingMainUI pointingMainUI) {
	}

	/**
	 * Shows the chosen city on the map; the first ("select") entry changes nothing.
	 */
	public void actionPerformed(ActionEvent e) {
		if (PointingMainUI.access$0().getSelectedIndex() > 0) {
			PointingMainUI.cityName = PointingMainUI.access$0().getSelectedItem().toString();
			PointingMainUI.setComboBoxDetailOnMap();
		}
	}
}
