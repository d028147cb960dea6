package com.weldazo.gps.ui;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JPanel;

/**
 * A panel drawn as a rounded rectangle of its colour.
 */
public class RoundPanel extends JPanel {
	private static final long serialVersionUID = 1L;
	private Color m_color;

	public RoundPanel(Color color) {
		m_color = color;
		setOpaque(false);
	}

	/**
	 * Fills the rounded rectangle and draws its edge.
	 */
	protected void paintComponent(Graphics g) {
		g.setColor(m_color);
		g.fillRoundRect(0, 0, getWidth() - 1, getHeight() - 1, 10, 10);
		g.setColor(Color.gray);
		g.drawRoundRect(0, 0, getWidth() - 1, getHeight() - 1, 10, 10);
	}
}
