package com.weldazo.startup.ui;

import com.weldazo.gps.ui.PointingMainUI;
import com.weldazo.startup.service.StartupManager;

import javax.swing.JFrame;

/**
 * The start of LaunchPad: connects to the terminal and shows the pointing screen.
 */
public class LaunchPad {
	private static JFrame m_launchPadFrame;

	/**
	 * Connects to the terminal, then shows the LaunchPad window.
	 */
	public static void main(String[] args) throws Exception {
		StartupManager.getStartupManager().connect();
		m_launchPadFrame = new JFrame("LaunchPad");
		m_launchPadFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		m_launchPadFrame.getContentPane().add(new PointingMainUI().getMainPointingPanel());
		m_launchPadFrame.pack();
		m_launchPadFrame.setVisible(true);
	}

	/**
	 * Returns the LaunchPad window, the owner of the dialogs.
	 */
	public static JFrame getLaunchPadFrame() {
		return m_launchPadFrame;
	}
}
