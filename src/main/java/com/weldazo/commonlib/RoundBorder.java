package com.weldazo.commonlib;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.border.AbstractBorder;

/**
 * A border drawing a rounded rectangle, with the given insets.
 */
public class RoundBorder extends AbstractBorder {
	private static final long serialVersionUID = 1L;
	private Insets m_insets;
	private int m_nRadius;

	/**
	 * Creates the border with its insets and the radius of its corners.
	 */
	public RoundBorder(int top, int left, int bottom, int right, int radius) {
		m_insets = new Insets(top, left, bottom, right);
		m_nRadius = radius;
	}

	/**
	 * Draws the rounded rectangle around the component.
	 */
	public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
		g.setColor(Color.gray);
		g.drawRoundRect(x, y, width - 1, height - 1, m_nRadius, m_nRadius);
	}

	/**
	 * Returns the insets given at creation.
	 */
	public Insets getBorderInsets(Component c) {
		return (Insets) m_insets.clone();
	}
}
