package com.weldazo.startup.ui;

/**
 * Closes the modem message dialog once its connection is done,
 * unless a newer message replaced it.
 */
public class CloseThraneMsgScreen extends Thread {
	private long m_lTime;

	/**
	 * Starts watching the message shown at the given time.
	 */
	public CloseThraneMsgScreen(long time) {
		m_lTime = time;
		setDaemon(true);
		start();
	}

	/**
	 * Waits until the dialog shows and the IP change flag is cleared, then closes it.
	 */
	public void run() {
		try {
			while (ModemMessage.getIPChangeFlag() || !ModemMessage.m_jDialog.isShowing()) {
				if (ModemMessage.time != m_lTime) {
					return;
				}
				Thread.sleep(200);
			}
		} catch (InterruptedException e) {
			return;
		}
		if (ModemMessage.time == m_lTime) {
			ModemMessage.m_jDialog.dispose();
		}
	}
}
