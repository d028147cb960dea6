/*
 * Walks through the pointing sequence, which takes the place of the main panel's first component.
 * It is opened by clicking the component that has a PointingSequenceListener, and it is stepped
 * with the Next, Back and Exit buttons, found by their action commands. Exit puts the first
 * instructions component back. On the way the test checks that steps 2 and 3 show their angles and
 * that the register button sits inside the step shown.
 */
package com.weldazo.gps.ui;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.weldazo.TestSupport;
import com.weldazo.gps.event.PointingSequenceListener;

import java.awt.Component;

import javax.swing.AbstractButton;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The pointing sequence: opened from the recommended satellite, three steps, back to the pointing screen.
 */
public class PointingSequenceUITest {

	/**
	 * Looks for the button only on the step now shown, the sequence's first child, and clicks it
	 * with doClick on the event thread. A command not found there fails the test.
	 */
	private static void press(PointingSequenceUI sequence, String command) throws Exception {
		JPanel step = (JPanel) sequence.getComponent(0);
		for (Component component : step.getComponents()) {
			if (component instanceof AbstractButton && command.equals(((AbstractButton) component).getActionCommand())) {
				SwingUtilities.invokeAndWait(((AbstractButton) component)::doClick);
				return;
			}
		}
		throw new AssertionError(command + " is not on the step shown");
	}

	@Test
	public void stepsForwardAndBackAndReturns() throws Exception {
		TestSupport.startLaunchPad("--ut", "Thrane", "--gps", "55.68,12.57");
		JPanel mainPanel = PointingMainUI.getMainPointingPanel();
		// Kept so that the test can check that Exit restores this same instructions component.
		Component instructions = mainPanel.getComponent(0);
		TestSupport.click(TestSupport.withListener(mainPanel, PointingSequenceListener.class).get(0));
		// Opening the sequence puts it at index 0 of the main panel, in place of the instructions.
		PointingSequenceUI sequence = (PointingSequenceUI) mainPanel.getComponent(0);
		assertTrue(TestSupport.texts(sequence).contains("Step 1"));

		press(sequence, "Next_1");
		String texts = TestSupport.texts(sequence);
		assertTrue(texts, texts.contains("Step 2") && texts.contains(" 26\u00b0"));
		// The static register button must now have the step 2 panel as its parent, and after
		// Next_2 the step 3 panel.
		assertSame(sequence.getComponent(0), PointingSequenceUI.m_RegisterNetworkButton.getParent());
		press(sequence, "Next_2");
		texts = TestSupport.texts(sequence);
		assertTrue(texts, texts.contains("Step 3") && texts.contains("SSE (165\u00b0)"));
		assertSame(sequence.getComponent(0), PointingSequenceUI.m_RegisterNetworkButton.getParent());

		// The label opens a dialog, so the click is queued with clickLater and the dialog is then
		// found and closed by closeDialog.
		TestSupport.clickLater(PointingSequenceUI.getClickHereLabel(), 1, 1);
		assertTrue(TestSupport.closeDialog("No signal").contains("Check the antenna angle"));

		// Back from step 3 leads to step 2, and Next_2 moves forward again before Exit.
		press(sequence, "Back_3");
		assertTrue(TestSupport.texts(sequence).contains("Step 2"));
		press(sequence, "Next_2");
		press(sequence, "Exit");
		assertSame(instructions, mainPanel.getComponent(0));
	}
}
