package com.weldazo.gps.event;

import com.weldazo.cnm.service.MACDial;
import com.weldazo.gps.service.MapHandler;
import com.weldazo.gps.ui.PointingMainUI;
import com.weldazo.gps.ui.RegistrationAnimation;
import com.weldazo.gps.ui.RegistrationStatusUI;
import com.weldazo.startup.ui.LaunchPad;
import com.weldazo.startup.ui.ModemMessage;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * A click on the "Register with network" button: the terminal leaves pointing
 * mode and registers, then the data connection opens.
 */
public class ExitPointingListener extends MouseAdapter {

	/**
	 * Shows the registration animation and registers, while the button is enabled.
	 */
	public void mouseClicked(MouseEvent e) {
		// A registered terminal's button is disabled, and this check keeps a click on it from
		// starting a second registration.
		if (!((Component) e.getSource()).isEnabled()) {
			return;
		}
		// Created on the event thread before the slow terminal calls start, so the animation is up
		// while they run.
		final RegistrationAnimation animation = new RegistrationAnimation();
		// Registration and dialling block on the terminal, so they run off the event thread and
		// the screen keeps repainting.
		new Thread("Registration") {
			public void run() {
				register(animation);
			}
		}.start();
	}

	/**
	 * Leaves pointing mode; accepted, the screen goes to registered mode and the
	 * data connection opens, refused, the user is told why. The screens change
	 * on the event thread.
	 */
	private void register(final RegistrationAnimation animation) {
		final boolean accepted = new MapHandler().exitPointing();
		// Set from every answer, so an accepted registration clears an earlier refusal.
		RegistrationStatusUI.setGPSBarred(!accepted);
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				// Disposed whatever the outcome, so a refusal does not leave the animation up.
				animation.dispose();
				if (!accepted) {
					JOptionPane.showMessageDialog(LaunchPad.getLaunchPadFrame(),
							"The terminal refused to register: it has no GPS position (GPS barred).\n"
							+ "Wait for a GPS fix, or choose your city, and register again.",
							"LaunchPad", JOptionPane.WARNING_MESSAGE);
					return;
				}
				PointingMainUI.setExitPointingPanel();
				PointingMainUI.setRegisteredMode();
			}
		});
		// Refused: no dial is made. The button stays enabled for another try after a fix or a city
		// choice.
		if (!accepted) {
			return;
		}

		new ModemMessage(false).start();
		final boolean connected = new MACDial().activateDUN("1", null, null);
		// The please-wait dialog stays until this flag is cleared, so it is cleared after the
		// dial, whether or not it connected.
		ModemMessage.setIPChangeFlag(false);
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				JOptionPane.showMessageDialog(LaunchPad.getLaunchPadFrame(),
						connected ? "The data connection is up." : "The data connection could not be opened.",
						"LaunchPad", connected ? JOptionPane.INFORMATION_MESSAGE : JOptionPane.ERROR_MESSAGE);
			}
		});
	}
}
