package com.weldazo.gps.resource;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.util.LinkedHashMap;
import java.util.Vector;

/**
 * The cities of the map, from cities.txt beside this class (name, latitude, longitude).
 */
public class MapResourceHelper {
	private static LinkedHashMap m_hmCities = new LinkedHashMap();

	static {
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					MapResourceHelper.class.getResourceAsStream("cities.txt"), "UTF-8"));
			String line;
			while ((line = reader.readLine()) != null) {
				String[] fields = line.split(",");
				m_hmCities.put(fields[0], new double[] { Double.parseDouble(fields[1]), Double.parseDouble(fields[2]) });
			}
			reader.close();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * Returns the names of all cities.
	 */
	public Vector getAllCities() {
		return new Vector(m_hmCities.keySet());
	}

	/**
	 * Returns the latitude and longitude of a city, null for an unknown city.
	 */
	public static double[] getPosition(String city) {
		return (double[]) m_hmCities.get(city);
	}
}
