package com.weldazo.startup.ui;

import static org.junit.Assert.assertTrue;

import com.weldazo.TestSupport;

import org.junit.Test;

/**
 * The modem message: a "please wait" dialog that closes when the IP change flag is cleared.
 */
public class ModemMessageTest {

	@Test
	public void closesWhenTheFlagIsCleared() throws Exception {
		new ModemMessage(false).start();
		TestSupport.waitUntil("the modem message", 10, () -> ModemMessage.m_jDialog != null && ModemMessage.m_jDialog.isShowing());
		String texts = TestSupport.texts(ModemMessage.m_jDialog);
		assertTrue(texts, texts.contains("Please wait: opening the data connection."));
		// The dialog must still be up half a second later, so it does not close on its own.
		Thread.sleep(500);
		assertTrue(ModemMessage.m_jDialog.isShowing());
		// Cleared from the test thread, and the dialog closes by itself.
		ModemMessage.setIPChangeFlag(false);
		TestSupport.waitUntil("the modem message closed", 5, () -> !ModemMessage.m_jDialog.isShowing());
	}
}
