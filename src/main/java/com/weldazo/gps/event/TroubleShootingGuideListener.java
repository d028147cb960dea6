package com.weldazo.gps.event;

import com.weldazo.startup.ui.LaunchPad;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.io.InputStream;

import javax.swing.JLabel;
import javax.swing.JOptionPane;

/**
 * The "click here" link of the pointing sequence: shows the troubleshooting guide.
 */
public class TroubleShootingGuideListener extends MouseAdapter {

	/**
	 * Shows the guide, TroubleShootingGuide.html of the resources, in a dialog.
	 */
	public void mouseClicked(MouseEvent e) {
		try {
			InputStream in = getClass().getResourceAsStream("/com/weldazo/gps/resource/TroubleShootingGuide.html");
			String guide = new String(in.readAllBytes(), "UTF-8");
			in.close();
			JOptionPane.showMessageDialog(LaunchPad.getLaunchPadFrame(), new JLabel(guide),
					"Troubleshooting guide", JOptionPane.INFORMATION_MESSAGE);
		} catch (IOException ioException) {
			ioException.printStackTrace();
		}
	}
}
