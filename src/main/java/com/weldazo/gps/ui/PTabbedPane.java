package com.weldazo.gps.ui;

import java.awt.Insets;

import javax.swing.JTabbedPane;
import javax.swing.plaf.metal.MetalTabbedPaneUI;

/**
 * The tabs of the coverage maps; they start right of the city combo box,
 * which lies over the tab area.
 */
public class PTabbedPane extends JTabbedPane {
	private static final long serialVersionUID = 1L;

	public PTabbedPane() {
		setUI(new MetalTabbedPaneUI() {
			protected Insets getTabAreaInsets(int tabPlacement) {
				return new Insets(0, 145, 0, 0);
			}
		});
	}
}
