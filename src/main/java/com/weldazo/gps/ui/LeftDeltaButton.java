package com.weldazo.gps.ui;

import java.awt.Insets;

/**
 * A button with a small arrow pointing left, before its text.
 */
public class LeftDeltaButton extends RightDeltaButton {
	private static final long serialVersionUID = 1L;

	public LeftDeltaButton(String text) {
		super(text, true);
		m_bLeft = true;
		setMargin(new Insets(0, 10, 0, 2));
	}
}
