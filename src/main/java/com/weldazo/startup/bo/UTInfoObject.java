package com.weldazo.startup.bo;

/**
 * The connected user terminal.
 */
public class UTInfoObject {
	private String m_strSINo = "";

	/**
	 * Returns the terminal's serial number.
	 */
	public String getSINo() {
		return m_strSINo;
	}

	public void setSINo(String serialNo) {
		m_strSINo = serialNo;
	}
}
