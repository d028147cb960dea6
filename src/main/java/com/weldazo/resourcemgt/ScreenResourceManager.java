package com.weldazo.resourcemgt;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Properties;

/**
 * Loads the labels of a screen from its properties file on the class path.
 */
public class ScreenResourceManager {

	/**
	 * Returns the labels of the given screen,
	 * from com/weldazo/resourcemgt/&lt;screen&gt;.properties.
	 */
	public static HashMap getScreenElements(String screen) throws IOException {
		InputStream in = ScreenResourceManager.class.getResourceAsStream(screen + ".properties");
		if (in == null) {
			throw new IOException("No screen labels for " + screen);
		}
		Properties labels = new Properties();
		try {
			labels.load(in);
		} finally {
			in.close();
		}
		return new HashMap(labels);
	}
}
