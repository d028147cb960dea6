package com.weldazo;

import static org.junit.Assert.assertTrue;

import com.weldazo.startup.ui.LaunchPad;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EventListener;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

/**
 * Starts the stand-in terminal for the tests, and finds, clicks and reads the parts of the screens.
 */
public class TestSupport {

	/**
	 * Starts stubs/bgan_terminal.py with the given options; returns once its ports are linked.
	 */
	public static Process startTerminal(String... options) throws Exception {
		// The script path is relative to the working directory of the test run.
		List<String> command = new ArrayList<String>(Arrays.asList("python3", "../../stubs/bgan_terminal.py"));
		command.addAll(Arrays.asList(options));
		Process terminal = new ProcessBuilder(command).redirectErrorStream(true).start();
		// Only the first line is read. Any first line without "ready", or end of output, fails the
		// test.
		String ready = new BufferedReader(new InputStreamReader(terminal.getInputStream())).readLine();
		assertTrue("stand-in terminal: " + ready, ready != null && ready.contains("ready"));
		return terminal;
	}

	/**
	 * Ends the stand-in terminal; it removes its links.
	 */
	public static void stopTerminal(Process terminal) throws Exception {
		terminal.destroy();
		// Waits for the process to end, so its links are gone before the next test starts a
		// terminal.
		terminal.waitFor();
	}

	/**
	 * Starts LaunchPad as a user does, the stand-in terminal running while it connects.
	 */
	public static void startLaunchPad(String... terminalOptions) throws Exception {
		Process terminal = startTerminal(terminalOptions);
		try {
			LaunchPad.main(new String[0]);
		} finally {
			// The terminal ends once main returns, so the screen rests only on what was read while
			// connecting.
			stopTerminal(terminal);
		}
	}

	/**
	 * Waits up to the given seconds for the condition.
	 */
	public static void waitUntil(String what, int seconds, BooleanSupplier condition) throws Exception {
		// The multiplication is done in long.
		long end = System.currentTimeMillis() + seconds * 1000L;
		while (!condition.getAsBoolean()) {
			// The condition is always tested at least once before the timeout can fail the test.
			assertTrue("timed out waiting: " + what, System.currentTimeMillis() < end);
			Thread.sleep(100);
		}
	}

	/**
	 * Clicks the component, on the event thread, as a user does.
	 */
	public static void click(Component component) throws Exception {
		// invokeAndWait returns only after the listener has run. A listener that opens a modal
		// dialog would block here, so use clickLater for those.
		SwingUtilities.invokeAndWait(() -> component.dispatchEvent(new MouseEvent(component, MouseEvent.MOUSE_CLICKED,
				System.currentTimeMillis(), 0, component.getWidth() / 2, component.getHeight() / 2, 1, false)));
	}

	/**
	 * Clicks the component where a dialog will open: returns at once.
	 */
	public static void clickLater(Component component, int x, int y) {
		// Only queues the click, so a modal dialog opened by the listener cannot block the test
		// thread.
		SwingUtilities.invokeLater(() -> component.dispatchEvent(new MouseEvent(component, MouseEvent.MOUSE_CLICKED,
				System.currentTimeMillis(), 0, x, y, 1, false)));
	}

	/**
	 * Returns the components under the root that have a mouse listener of the given class.
	 */
	public static List<Component> withListener(Container root, Class<? extends EventListener> listener) {
		List<Component> found = new ArrayList<Component>();
		for (Component component : all(root)) {
			// A component with two matching listeners is listed twice.
			for (EventListener l : component.getMouseListeners()) {
				if (listener.isInstance(l)) {
					found.add(component);
				}
			}
		}
		return found;
	}

	/**
	 * Returns the texts of the visible labels and buttons under the root, one a line.
	 */
	public static String texts(Container root) {
		StringBuilder texts = new StringBuilder();
		for (Component component : all(root)) {
			// Only the component's own visibility is checked, so a visible label inside a hidden
			// parent is still included.
			if (component.isVisible() && component instanceof JLabel) {
				texts.append(((JLabel) component).getText()).append('\n');
			} else if (component.isVisible() && component instanceof AbstractButton) {
				texts.append(((AbstractButton) component).getText()).append('\n');
			}
		}
		return texts.toString();
	}

	/**
	 * Waits for a showing dialog with the given text, closes it and returns its texts.
	 */
	public static String closeDialog(String text) throws Exception {
		// One-element array, so the lambda can hand the texts back.
		String[] found = new String[1];
		waitUntil("a dialog saying " + text, 10, () -> {
			for (Window window : Window.getWindows()) {
				if (window instanceof JDialog && window.isShowing() && texts((JDialog) window).contains(text)) {
					// Texts are read before dispose, which also ends the modal wait of whoever
					// opened the dialog.
					found[0] = texts((JDialog) window);
					window.dispose();
					return true;
				}
			}
			return false;
		});
		return found[0];
	}

	/**
	 * Tells whether a window of the given class is showing.
	 */
	public static boolean showing(Class<? extends Window> type) {
		for (Window window : Window.getWindows()) {
			if (type.isInstance(window) && window.isShowing()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns the root and every component under it.
	 */
	private static List<Component> all(Component root) {
		// Depth first, root before its children, in getComponents order.
		List<Component> components = new ArrayList<Component>();
		components.add(root);
		if (root instanceof Container) {
			for (Component child : ((Container) root).getComponents()) {
				components.addAll(all(child));
			}
		}
		return components;
	}
}
