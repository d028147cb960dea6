/*
 * Starts a Nera terminal that has no position. Registration is refused and the screen returns to
 * its state before the attempt. Choosing a city then lets a second attempt succeed.
 */
package com.weldazo.gps.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.weldazo.TestSupport;
import com.weldazo.gps.service.MapHandler;
import com.weldazo.gps.ui.PointingMainUI;
import com.weldazo.gps.ui.RegistrationAnimation;
import com.weldazo.gps.ui.RegistrationStatusUI;
import com.weldazo.startup.ui.LaunchPad;

import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

/**
 * Register with network, refused by a terminal without a position.
 */
public class RegistrationRefusedTest {
	private Process m_terminal;

	@After
	public void stopTerminal() throws Exception {
		TestSupport.stopTerminal(m_terminal);
	}

	@Test
	public void refusedWithoutAPositionThenRegistersOnceANeraTerminalIsGivenTheCity() throws Exception {
		// With no --gps option the terminal reports no position.
		m_terminal = TestSupport.startTerminal("--ut", "Nera");
		LaunchPad.main(new String[0]);
		TestSupport.click(PointingMainUI.m_RegisterNetworkButton);
		// closeDialog waits up to ten seconds for a showing dialog that contains "refused",
		// disposes it and returns its texts, which must name the missing GPS position.
		String message = TestSupport.closeDialog("refused");
		assertTrue(message, message.contains("no GPS position"));
		// The refusal sets GPS barring, while the button stays enabled with its first text so that
		// the user can try again.
		assertTrue(RegistrationStatusUI.isGPSBarred());
		assertFalse(new MapHandler().getIsExitPointingFlag());
		assertTrue(PointingMainUI.m_RegisterNetworkButton.isEnabled());
		assertEquals("Register with network", PointingMainUI.m_RegisterNetworkButton.getText());
		assertFalse(TestSupport.showing(RegistrationAnimation.class));

		// The city is chosen on the event thread, and the retry with that position is expected to
		// register and clear the barring.
		SwingUtilities.invokeAndWait(() -> PointingMainUI.getComboBox().setSelectedItem("Copenhagen"));
		TestSupport.click(PointingMainUI.m_RegisterNetworkButton);
		TestSupport.waitUntil("registered", 10, () -> "Registered with network".equals(PointingMainUI.m_RegisterNetworkButton.getText()));
		assertFalse(RegistrationStatusUI.isGPSBarred());
	}
}
