/*
 * Presses the register button on a terminal that has a GPS position and checks the state left
 * after registration. The exit-pointing flag is set and GPS barring is off. The button, the city
 * combo and the map listener are disabled, and no registration animation is showing. The test then
 * waits for the modem message dialog of the data connection and clicks the disabled button once
 * more.
 */
package com.weldazo.gps.event;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.weldazo.TestSupport;
import com.weldazo.gps.service.MapHandler;
import com.weldazo.gps.ui.PointingMainUI;
import com.weldazo.gps.ui.RegistrationAnimation;
import com.weldazo.gps.ui.RegistrationStatusUI;
import com.weldazo.startup.ui.LaunchPad;
import com.weldazo.startup.ui.ModemMessage;

import org.junit.After;
import org.junit.Test;

/**
 * Register with network: the terminal leaves pointing mode.
 */
public class ExitPointingListenerTest {
	private Process m_terminal;

	@After
	public void stopTerminal() throws Exception {
		TestSupport.stopTerminal(m_terminal);
	}

	@Test
	public void registersATerminalWithAPosition() throws Exception {
		m_terminal = TestSupport.startTerminal("--ut", "Thrane", "--gps", "55.68,12.57");
		LaunchPad.main(new String[0]);
		TestSupport.click(PointingMainUI.m_RegisterNetworkButton);
		// Registration finishes asynchronously, so the button's text is polled for up to ten
		// seconds before any state is checked.
		TestSupport.waitUntil("registered", 10, () -> "Registered with network".equals(PointingMainUI.m_RegisterNetworkButton.getText()));
		assertTrue(new MapHandler().getIsExitPointingFlag());
		assertFalse(RegistrationStatusUI.isGPSBarred());
		assertFalse(PointingMainUI.m_RegisterNetworkButton.isEnabled());
		assertFalse(PointingMainUI.getComboBox().isEnabled());
		assertFalse(MapListener.m_bEnabled);
		assertFalse(TestSupport.showing(RegistrationAnimation.class));
		// then the data connection opens
		TestSupport.waitUntil("the modem message", 10, () -> ModemMessage.m_jDialog != null
				&& ModemMessage.m_jDialog.isShowing());

		// the disabled button does nothing
		TestSupport.click(PointingMainUI.m_RegisterNetworkButton);
		// The second click must not reopen the animation, because the button is now disabled.
		assertFalse(TestSupport.showing(RegistrationAnimation.class));
	}
}
