package com.weldazo.commonlib;

import javax.swing.JPanel;

/**
 * The panel that the message dialogs lay out on.
 */
public class BackgroundPanel extends JPanel {
	private static final long serialVersionUID = 1L;
}
