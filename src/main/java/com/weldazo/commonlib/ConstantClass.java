package com.weldazo.commonlib;

import java.awt.Font;

/**
 * Values shared by the screens of LaunchPad.
 */
public class ConstantClass {
	/** True while a modem session message is waiting for its connection. */
	public static boolean IPChangeFlag = false;

	/** Small Tahoma fonts of the screens. */
	public static final Font T2FONT = new Font("Tahoma", Font.PLAIN, 11);
	public static final Font T3FONT = new Font("Tahoma", Font.PLAIN, 10);
	public static final Font T4FONT = new Font("Tahoma", Font.PLAIN, 9);
}
