package com.weldazo.gps.event;

import com.weldazo.gps.ui.PointingMainUI;
import com.weldazo.gps.ui.PointingSequenceUI;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;

/**
 * A click on the recommended satellite shows the pointing sequence in place
 * of the pointing screen's instruction panel.
 */
public class PointingSequenceListener extends MouseAdapter {

	/**
	 * Keeps the instruction panel for the way back, and shows a new pointing sequence.
	 */
	public void mouseClicked(MouseEvent e) {
		JPanel mainPanel = PointingMainUI.getMainPointingPanel();
		Component instruction = mainPanel.getComponent(0);
		if (!(instruction instanceof PointingSequenceUI)) {
			PointingMainUI.setInstruction((JPanel) instruction);
		}
		mainPanel.remove(0);
		mainPanel.add(new PointingSequenceUI(), 0);
		mainPanel.revalidate();
		mainPanel.repaint();
	}
}
