package com.weldazo.gps.service;

import javax.swing.JLabel;

/**
 * Shows angles with a degree sign.
 */
public class DegreeFormatter {

	/**
	 * Sets the label to the text with a degree sign after the angle: at the end,
	 * or for a compass text such as "SE (150)" inside the brackets.
	 */
	public static void convert(JLabel label, String text, boolean compass) {
		int index = compass ? text.lastIndexOf(')') : -1;
		if (index == -1) {
			index = text.length();
		}
		label.setText(text.substring(0, index) + "\u00b0" + text.substring(index));
	}
}
