package com.weldazo.gps.ui;

import java.net.URL;

import javax.swing.ImageIcon;

/**
 * The images of the pointing sequence, and the compass points.
 */
public class ImageParser {
	private static final String IMAGE_PATH = "com/weldazo/gps/resource/image/";
	private static final String[] COMPASS_POINTS = { "N", "NNE", "NE", "ENE", "E", "ESE", "SE", "SSE",
			"S", "SSW", "SW", "WSW", "W", "WNW", "NW", "NNW" };

	/**
	 * Returns the image of the first pointing step.
	 */
	public URL getPointingImage() {
		return getClass().getClassLoader().getResource(IMAGE_PATH + "PointingSequence.gif");
	}

	/**
	 * Returns the image of the antenna angle step (true) or of the compass step (false).
	 */
	public ImageIcon getSequenceImage(boolean antennaAngle) {
		return new ImageIcon(getClass().getClassLoader().getResource(
				IMAGE_PATH + (antennaAngle ? "AntennaAngle.gif" : "Compass.gif")));
	}

	/**
	 * Returns the compass point (N, NNE, ...) of an azimuth, "" for a value that is no number.
	 */
	public static String getCompassReading(String azimuth) {
		try {
			return COMPASS_POINTS[Math.floorMod(Math.round(Double.parseDouble(azimuth) / 22.5), 16)];
		} catch (NumberFormatException e) {
			return "";
		}
	}
}
