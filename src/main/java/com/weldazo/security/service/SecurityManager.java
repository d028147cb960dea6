package com.weldazo.security.service;

import com.weldazo.security.bo.SessionInfo;

/**
 * Holds the session of LaunchPad.
 */
public class SecurityManager {
	private static SecurityManager m_securityManager = new SecurityManager();
	private SessionInfo m_sessionInfo = new SessionInfo();

	/**
	 * Returns the one security manager.
	 */
	public static SecurityManager getSecurityManager() {
		return m_securityManager;
	}

	public SessionInfo getSessionInfo() {
		return m_sessionInfo;
	}
}
