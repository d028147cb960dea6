package com.weldazo.gps.ui;

import com.weldazo.commonlib.ConstantClass;

import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.JButton;

/**
 * A button with a small arrow pointing right, after its text.
 */
public class RightDeltaButton extends JButton {
	private static final long serialVersionUID = 1L;
	/** Whether the arrow is drawn. */
	private boolean m_bDelta;
	/** Whether the arrow points left, before the text. */
	protected boolean m_bLeft = false;

	/**
	 * Creates the button, with or without its arrow.
	 */
	public RightDeltaButton(String text, boolean delta) {
		super(text);
		m_bDelta = delta;
		setFont(ConstantClass.T2FONT);
		setMargin(new Insets(0, 2, 0, 10));
	}

	/**
	 * Creates the button with its arrow, the text kept the given space from the right edge.
	 */
	public RightDeltaButton(String text, int space) {
		this(text, true);
		setMargin(new Insets(0, 2, 0, space));
	}

	/**
	 * Draws the button, then its arrow.
	 */
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		if (m_bDelta) {
			int middle = getHeight() / 2;
			int tip = m_bLeft ? 3 : getWidth() - 3;
			int back = m_bLeft ? 8 : getWidth() - 8;
			g.setColor(getForeground());
			g.fillPolygon(new int[] { back, tip, back }, new int[] { middle - 4, middle, middle + 4 }, 3);
		}
	}
}
