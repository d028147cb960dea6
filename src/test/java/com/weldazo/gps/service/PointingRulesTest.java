/*
 * Checks the pointing calculations without starting a terminal: look angles per city and map tab,
 * compass names for azimuths, where the degree sign goes, map pixels for a position, and the
 * nearest city. Some results depend on static fields of PointingMainUI, the selected tab and the
 * map size, so the tests set those fields before the calls that read them.
 */
package com.weldazo.gps.service;

import static org.junit.Assert.assertEquals;

import com.weldazo.gps.bo.GPSInfo;
import com.weldazo.gps.bo.XYCoordinates;
import com.weldazo.gps.event.MapListener;
import com.weldazo.gps.ui.ImageParser;
import com.weldazo.gps.ui.PointingMainUI;

import javax.swing.JLabel;

import org.junit.Test;

/**
 * The rules the pointing rests on: look angles, compass points, degrees, map points, nearest city.
 */
public class PointingRulesTest {

	@Test
	public void lookAnglesToTheTwoHighestSatellites() {
		// The selected tab decides which satellites getPointingDetails chooses from; on tab 1
		// Copenhagen gets EMEA and MEAS as its two highest.
		PointingMainUI.selectedTab = 1;
		GPSInfo copenhagen = new MapManager().getPointingDetails("Copenhagen");
		assertEquals("EMEA", copenhagen.getSat1());
		assertEquals("26", copenhagen.getElevation1());
		assertEquals("165", copenhagen.getAzimuth1());
		assertEquals("MEAS", copenhagen.getSat2());
		assertEquals("12", copenhagen.getElevation2());
		assertEquals("123", copenhagen.getAzimuth2());

		// the first tab has no MEAS satellite: the next is out of sight
		PointingMainUI.selectedTab = 0;
		copenhagen = new MapManager().getPointingDetails("Copenhagen");
		assertEquals("EMEA", copenhagen.getSat1());
		// On tab 0 the second satellite comes back at -20 elevation, the same value
		// PointingMainUITest checks for a place out of coverage.
		assertEquals("-20", copenhagen.getElevation2());

		// south of the equator the satellite is to the north
		GPSInfo capeTown = new MapManager().getPointingDetails("Cape Town");
		assertEquals("EMEA", capeTown.getSat1());
		assertEquals("50", capeTown.getElevation1());
		// The southern city's azimuth of 12 is just east of north, against 165 for Copenhagen.
		assertEquals("12", capeTown.getAzimuth1());
	}

	@Test
	public void compassPoints() {
		assertEquals("N", ImageParser.getCompassReading("0"));
		// On a sixteen-point rose each name covers 22.5 degrees. So 354 lies within 11.25 of north
		// and reads N, while 12 lies just past 11.25 and reads NNE.
		assertEquals("N", ImageParser.getCompassReading("354"));
		assertEquals("NNE", ImageParser.getCompassReading("12"));
		assertEquals("SSE", ImageParser.getCompassReading("165"));
		assertEquals("W", ImageParser.getCompassReading("270"));
		// Empty and non-numeric azimuths give an empty name rather than an exception.
		assertEquals("", ImageParser.getCompassReading(""));
		assertEquals("", ImageParser.getCompassReading("None"));
	}

	@Test
	public void degreeSignAfterTheAngle() {
		JLabel label = new JLabel();
		DegreeFormatter.convert(label, "Antenna angle: 26", false);
		assertEquals("Antenna angle: 26\u00b0", label.getText());
		// With the flag true the sign goes inside the closing parenthesis, directly after the
		// number.
		DegreeFormatter.convert(label, "SSE (165)", true);
		assertEquals("SSE (165\u00b0)", label.getText());
	}

	@Test
	public void mapPointsOfPositions() {
		// A 360 by 180 map gives one pixel per degree, so the expected pixels can be worked out
		// from the angles.
		PointingMainUI.m_nMapWidth = 360;
		PointingMainUI.m_nMapHeight = 180;
		XYCoordinates point = new XandYCoordinates().getXYCoordinates("55.68", "12.57");
		// 12.57 east lies 192.57 degrees from the left edge and 55.68 north lies 34.32 degrees
		// below the top; the expected pixels are these values rounded.
		assertEquals(193, point.getXCord());
		assertEquals(34, point.getYCord());
		// Blank latitude and longitude are expected to map to the centre of the map, the same
		// point as 0,0.
		point = new XandYCoordinates().getXYCoordinates("", " ");
		assertEquals(180, point.getXCord());
		assertEquals(90, point.getYCord());
	}

	@Test
	public void nearestCityAlongTheEarthsSurface() {
		// The lookup is expected to measure along the sphere and to wrap longitude, so -179.5 is
		// matched with a city on the other side of 180.
		assertEquals("Copenhagen", MapListener.getNearestCity(55.7, 12.6));
		// across the date line
		assertEquals("Auckland", MapListener.getNearestCity(-36.8, -179.5));
	}
}
