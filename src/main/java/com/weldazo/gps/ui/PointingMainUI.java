/*
 * Builds and updates a pointing screen with one world map per configured tab, showing satellites,
 * their coverage areas and a pointer at the user's position, plus two rows of antenna elevation
 * and compass direction and a city selection combo. The constructor must run getScreenMap, then
 * initializeComponents, then createGUI: the screen texts feed both later steps, and createGUI lays
 * out the components and values that initializeComponents creates. Almost every component is held
 * in a static field, so the static setters called from listeners and other screens update
 * whichever instance was built last. Map clicks, city choices and registration changes come back
 * in through setPointerImage, setAlignmentDetails and the mode setters, which swap pointer icons
 * and enable or disable map clicks, the combo and the register button.
 */
package com.weldazo.gps.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.RoundBorder;
import com.weldazo.gps.bo.GPSInfo;
import com.weldazo.gps.bo.LatLonInfo;
import com.weldazo.gps.bo.XYCoordinates;
import com.weldazo.gps.event.ComboListener;
import com.weldazo.gps.event.ExitPointingListener;
import com.weldazo.gps.event.MapListener;
import com.weldazo.gps.event.PointingSequenceListener;
import com.weldazo.gps.resource.MapResourceHelper;
import com.weldazo.gps.service.DegreeFormatter;
import com.weldazo.gps.service.GPSSaveList;
import com.weldazo.gps.service.MapHandler;
import com.weldazo.gps.service.MapManager;
import com.weldazo.gps.service.XandYCoordinates;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.security.bo.SessionInfo;
import com.weldazo.startup.service.StartupManager;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * 
 * One of the main Screens which
 * contains instructions and cityName
 * selection combo 
 *
 */
public class PointingMainUI extends JPanel {
	/**
	 * Set by the constructor from this class's loader and used for every image and coverage
	 * resource; the configuration file itself is read through the system class loader instead.
	 */
	private static ClassLoader classLoader;
	//Constants
	private static final long serialVersionUID = 1L;
	/**
	 * Header strip at the top of the instruction panel, stacking the location label and the hidden
	 * position label vertically.
	 */
	private static JPanel m_InstructionLabelPanel;
	private JPanel m_ButtonPanel;

	//Main Vertical Panels
	private static JPanel transferPanel;
	private static JPanel m_MainPointingPanel;
	private static JPanel m_InstructionPanel;
	private static JPanel m_IntermediatePanel;

	private static JPanel m_RightPanel;

	// Map Panel And Map Image, Map Image Label
	private static JPanel[] m_MapPanel;

	/**
	 * Upper and lower alignment rows; the upper one holds the satellite with the higher elevation,
	 * and the lower one is shown only when both elevations exceed -5.
	 */
	private static RoundPanel m_AlignmentPanel;
	private static RoundPanel m_AlignmentPanel1;
	/**
	 * One layered pane per tab: map image on layer 0, coverage areas on layer 1, satellites on
	 * layers from 2 upward and the position pointer on layer 6.
	 */
	private static JLayeredPane[] m_MapLayeredPanes;
	private static ImageIcon m_MapImage;
	private static ImageIcon m_Pointer;
	/**
	 * Animated pointer used once the exit-pointing flag is set or registered mode is entered;
	 * m_Pointer is the static icon used while a location can still be picked.
	 */
	public static ImageIcon m_PointerAfterRegistration;
	/**
	 * Raw GPS values from the session, read by position in initializeComponents.
	 */
	private List gpsList = new ArrayList();
	
	// Labels
	private JLabel m_PositionLabel;
	private JLabel m_LocationLabel;
	private JLabel m_CurrentLabel;
	private JLabel m_ClickHereLabel;
	private JLabel m_SpecifyLabel;

	private JLabel m_RecommendedPointingLabel; 
	private JLabel m_LocationOnMapLabel;

	private static JLabel m_RecommendedLabel = new JLabel();
	
	private static JLabel m_AlternativeLabel;
	// Alignment
	private JLabel m_AntennaAngleLabel1;
	private JLabel m_CompassDirectionLabel1;
	/**
	 * Underlined click text, also handed out through getClickHereLabel.
	 */
	private static JLabel m_ClickLabel;
	private static JLabel m_AntennaAngleLabel;
	private static JLabel m_AntennaAngleValue;
	private static JLabel m_CompassDirectionLabel;
	private static JLabel m_AntennaAngleInstructionLabel;
	private static JLabel m_CompassDirectionInstructionLabel;
	private static JLabel[] m_MapImageLabel; 
	public static JLabel[] m_PointerLabel;
	private static JLabel m_NearestLabel;
	private static JLabel m_AntennaAngleValue1;
	private static JLabel m_CompassDirectionValue;
	private static JLabel m_CompassDirectionValue1;
	// Button
	public static JButton m_RegisterNetworkButton;
	public JButton initialDownloadPanel;
	// ComboBox
	
	private Vector m_cityNameList = null;
	DefaultComboBoxModel defaultComboBoxModel = null;
	private static JComboBox m_ComboBox;
	private static String m_strRegisterNetworkButtonLabel = "";
	private String m_strClickHere = " ";
	// Data
	private String m_strLatitude="";
	private String m_strLongitude="";
	private String m_strAzimuth="";    //latest one
	private String m_strAzimuth1="";  // previous one
	private String m_strElevation="";  //latest one
	private String m_strElevation1="";	//previous one
	private static String m_strSat1="";   //latest one
	private static String m_strSat2="";  //previous one
		/**
		 * Parsed elevations of the latest and previous satellite; they stay 0 when the GPS list is
		 * too short to hold them.
		 */
		private int m_nElevation = 0;
	private int m_nElevation1 = 0	;

	/**
	 * Map pixel position of the session's GPS fix, computed at the end of initializeComponents and
	 * used to place the pointers in createGUI.
	 */
	private static int m_nXCoord = 0;
	private static int m_nYCoord = 0;
	// Listeners
	public static MapListener mapListener = new MapListener();
	private static ExitPointingListener exitPointingListener = new ExitPointingListener();
	private static PointingSequenceListener pointingListener = new PointingSequenceListener();

	// TabbedPane
	private PTabbedPane tabbedPane = new PTabbedPane();

	/**
	 * Index of the map tab selected on build; createGUI sets it from the tab dates and does not
	 * reset it first, so a rebuild keeps the previous choice when no dated tab qualifies.
	 */
	public static int selectedTab = 0;

	/**
	 * Size of the base map image in pixels; satellite wrap-around and the widths of the tabs and
	 * alignment rows are computed from the width.
	 */
	public static int m_nMapWidth;
	public static int m_nMapHeight;

	// UserInformation

	static SessionInfo session = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo();

	com.weldazo.security.service.SecurityManager secManager = com.weldazo.security.service.SecurityManager.getSecurityManager();
	static MapManager mapManager = new MapManager();

	XandYCoordinates xandyCoordinates = new XandYCoordinates();

	XYCoordinates xyCoordinates = null;
	/**
	 * Vertical offset: each map image is drawn this many pixels above the top of its layered pane.
	 */
	public static int m_nDeltaX = 10;
	/**
	 * Number of map tabs, from the NumberofTabs configuration key; it sizes every per-tab array.
	 */
	public static int m_nNumberofTabs;
	/**
	 * Screen texts keyed by name, loaded by getScreenMap; label captions, the out-of-coverage
	 * message and the download notice texts all come from here.
	 */
	public static HashMap m_hmScreenLabels;

	private static MapHandler mapHandler = new MapHandler();

	Font fontLocationBold = new Font("Tahoma", Font.BOLD, 12);
	private String m_strNearestCityName;
	/**
	 * True only when the configuration's FirstTime value equals "true"; it decides which download
	 * notice createGUI puts in the instruction panel.
	 */
	private static boolean m_bFirstTime;
	private static JButton secondDownloadPanel;
	/**
	 * Shown with secondDownloadPanel when FirstTime is false, in place of initialDownloadPanel.
	 */
	private static JPanel downloadPanel;
	/**
	 * City looked up by setComboBoxDetailOnMap; no method in this class assigns it.
	 */
	protected static String cityName;
	//this flag is set when a city is selected in the combo box from outside the combo box.
	public static boolean fromOutside = false;
	/**
	 * Satellite and tab settings reloaded by each initializeComponents call; keys read include
	 * FirstTime, NumberofTabs, TabNTitle, TabNDate, TabNSatellites, TabNSatelliteM and coverageM.
	 */
	public static Properties satelliteConfiguration=null; 
	
	/**
	 * Returns the single static ExitPointingListener; the register button gets its own new
	 * instance in createGUI, not this one.
	 */
	public static ExitPointingListener getExitPointingListener(){
		return exitPointingListener;
	}
	/**
	 * The order matters: initializeComponents reads m_hmScreenLabels filled by getScreenMap, and
	 * createGUI uses the labels, arrays and coordinates that initializeComponents creates. The
	 * main panel is created first because createGUI only adds children to it.
	 */
	public PointingMainUI() {
		classLoader = getClass().getClassLoader();
		m_MainPointingPanel = new JPanel();
		getScreenMap();
		initializeComponents();
		createGUI();
	}

	/**
	 * 
	 * Initialize the Components and Initialize the Panel
	 */

	public void initializeComponents(){
		// Loads the configuration, creates the per-tab map components and all labels, then fills
		// the alignment values from the session's GPS list. FirstTime and NumberofTabs must be
		// present, since their values are dereferenced right after loading, and a failed load is
		// only printed.
		String configFileScreen = "com/weldazo/configfiles/SatelliteConfiguration.properties";

		try {
			// This local loader shadows the static field, so the configuration comes from the
			// system class path while the images below use the loader set in the constructor.
			ClassLoader classLoader = ClassLoader.getSystemClassLoader();
			InputStream in = classLoader.getResourceAsStream(configFileScreen);
			satelliteConfiguration = new Properties();
			satelliteConfiguration.load(in);
			in.close();
		}catch(Exception e)
		{
			e.printStackTrace();

		}
		//populate firstTime variable
		if(satelliteConfiguration.get("FirstTime").equals("true")){
			m_bFirstTime = true;
			System.err.println("Firsttime is true");
		}else {
			System.err.println("Firsttime is false");
			m_bFirstTime = false;
		}
		// The tab count fixes the size of every per-tab array below; a value of 3 gives three
		// layered panes, map panels, image labels and pointer labels.
		m_nNumberofTabs = new Integer(satelliteConfiguration.get("NumberofTabs").toString()).intValue();

		// Creating Pointer icons
		m_Pointer = new ImageIcon(classLoader.getResource("com/weldazo/gps/resource/image/Black_ball.gif"));
		m_PointerAfterRegistration = new ImageIcon(classLoader
				.getResource("com/weldazo/gps/resource/image/Black_ball_animated.gif"));
		m_MapImage = new ImageIcon(classLoader.getResource("com/weldazo/gps/resource/image/BaseMap.png"));
		m_MapLayeredPanes = new JLayeredPane[m_nNumberofTabs];
		m_MapPanel = new JPanel[m_nNumberofTabs];
		m_MapImageLabel = new JLabel[m_nNumberofTabs];
		m_PointerLabel = new JLabel[m_nNumberofTabs];
		// All tabs share the same two ImageIcon instances but each gets its own labels, because a
		// Swing component can have only one parent.
		for ( int i=0 ; i<m_nNumberofTabs ; i++){
			m_MapLayeredPanes[i] = new JLayeredPane();
			m_MapPanel[i] = new JPanel();
			m_MapImageLabel[i] = new JLabel(m_MapImage);
			m_PointerLabel[i] = new JLabel(m_Pointer);
		}
		// Panels
		m_IntermediatePanel = new JPanel();
		m_InstructionPanel = new JPanel();
		m_InstructionLabelPanel = new JPanel();

		transferPanel = new JPanel();
		m_RightPanel = new JPanel();
		m_ButtonPanel = new JPanel();
		m_AlignmentPanel = new RoundPanel(Color.white);
		m_AlignmentPanel1 = new RoundPanel(Color.white);
		// Map Size
		m_nMapHeight = m_MapImage.getIconHeight();
		m_nMapWidth = m_MapImage.getIconWidth();
		// Labels

		m_LocationLabel = new JLabel(m_hmScreenLabels.get("mainPointingLocationLabel").toString());
		m_PositionLabel = new JLabel(m_hmScreenLabels.get("mainPointingPositionLabel").toString());
		m_CurrentLabel = new JLabel(m_hmScreenLabels.get("mainPointingCurrentLabel").toString());
		m_ClickHereLabel = new JLabel(m_hmScreenLabels.get("mainPointingClickHere").toString());
		m_strClickHere = m_hmScreenLabels.get("mainPointingClickLabel").toString();
		// Wrapping the text in html u tags renders it underlined; ComboListener is attached to
		// this label in createGUI.
		m_strClickHere = new StringBuffer("<html><u>").append(m_strClickHere).append("</u></html>").toString();

		m_ClickLabel = new JLabel(m_strClickHere);
		m_SpecifyLabel = new JLabel(m_hmScreenLabels.get("mainPointingSpecifyLabel").toString());
		m_NearestLabel = new JLabel(m_hmScreenLabels.get("mainPointingNearestLabel").toString());

		m_RecommendedPointingLabel = new JLabel(m_hmScreenLabels.get("mainPointingRecommendedPointingLabel").toString());
		m_LocationOnMapLabel = new JLabel(m_hmScreenLabels.get("mainPointingLocationOnMapLabel").toString());
		m_AlternativeLabel = new JLabel();
		
		m_AntennaAngleLabel = new JLabel(m_hmScreenLabels.get("mainPointingAntennaAngleLabel").toString());
		m_CompassDirectionLabel = new JLabel(m_hmScreenLabels.get("mainPointingCompassDirectionLabel").toString());
		m_AntennaAngleLabel1 = new JLabel(m_hmScreenLabels.get("mainPointingAntennaAngleLabel").toString());
		m_CompassDirectionLabel1 = new JLabel(m_hmScreenLabels.get("mainPointingCompassDirectionLabel").toString());
		m_AntennaAngleInstructionLabel = new JLabel(m_hmScreenLabels.get("mainPointingAntennaAngleLabel").toString());
		m_CompassDirectionInstructionLabel = new JLabel(m_hmScreenLabels.get("mainPointingCompassDirectionLabel").toString());
		m_strRegisterNetworkButtonLabel = m_hmScreenLabels.get("mainPointingstrRegisterNetworkButtonLabel").toString();
		// Grabbing Values
		gpsList = session.getGPSInfoList();

		// The session list is positional: 0 latitude, 1 longitude, 2 nearest city, 3 and 4 azimuth
		// and elevation of the latest satellite, 5 and 6 those of the previous one, 7 and 8 the
		// two satellite names. Each read is guarded by the list size, so a short list leaves the
		// remaining fields at their defaults.
		if(gpsList.size()>0)
		m_strLatitude = (String) gpsList.get(0);

		if(gpsList.size()>1)
		m_strLongitude = (String) gpsList.get(1);
		
		if(gpsList.size()>3)
		m_strAzimuth = (String) gpsList.get(3);
		

		if(gpsList.size()>5)
			m_strAzimuth1 = (String) gpsList.get(5);

		// Elevations are parsed to ints for the comparison below; a non-numeric string makes
		// parseInt throw NumberFormatException.
		if(gpsList.size()>4){
		m_strElevation = (String) gpsList.get(4);
		m_nElevation = Integer.parseInt(m_strElevation);
		}

		if(gpsList.size()>6){
		m_strElevation1 = (String) gpsList.get(6);
		m_nElevation1 = Integer.parseInt(m_strElevation1);
		}

		// Fewer than eight entries means no satellite name arrived, so the recommended label gets
		// the out-of-coverage text instead.
		if(gpsList.size()>7)
			m_strSat1 = gpsList.get(7).toString();
		else {
			//no GPS received, out of coverage
			m_strSat1= (String) m_hmScreenLabels.get("OutofCoverageMsg");
		}
		// m_RecommendedLabel is built with its field declaration, not here, so only its text is
		// updated.
		m_RecommendedLabel.setText(m_strSat1);

		// Without a ninth entry m_strSat2 keeps its previous static value, which is empty on the
		// first build.
		if(gpsList.size()>8)
			m_strSat2 = gpsList.get(8).toString();
		m_AlternativeLabel.setText(m_strSat2);

		if(gpsList.size()>2){
		m_strNearestCityName = gpsList.get(2).toString();
		}
		System.out.println(m_strNearestCityName);
		// The new LatLonInfo is created with the values read above and is not stored in any field
		// here.
		new LatLonInfo(m_strLatitude, m_strLongitude,
				m_strAzimuth, m_strAzimuth1, m_strElevation, m_strElevation1,
				m_strNearestCityName);
		String strCompassDirection="";
		String strCompassDirection1="";

		// Compass readings are derived from the raw azimuth strings before those strings are
		// rewritten below.
		strCompassDirection = ImageParser.getCompassReading(m_strAzimuth);
		strCompassDirection1 = ImageParser.getCompassReading(m_strAzimuth1);



		// The satellite with the higher elevation goes in the upper row, and the colour follows
		// the data source: blue for the latest, green for the previous. Elevations 30 and 12 put
		// 30 in the upper row in blue; 12 and 30, or a tie such as 20 and 20, take the else branch
		// and put the previous satellite's value on top in green.
		if (m_nElevation > m_nElevation1) {
			String strValue=" ";
			String strDirection=" ";
			m_AntennaAngleValue = new JLabel(m_strElevation);
			m_AntennaAngleValue.setBounds(197, -1, 80, 19);
			m_AntennaAngleValue.setForeground(new Color(65, 120, 160));
			strValue=m_AntennaAngleValue.getText();
			DegreeFormatter.convert(m_AntennaAngleValue,strValue,false);
			{
				try {
					LogController.getLogController().addLogMsg(
							"debug",
							"info",
							getClass().getName()+":"+"the value m_AntennaAngleValue :"+m_AntennaAngleValue);
				}
				catch (IOException ioException) {
					ioException.printStackTrace();
				}
			}
			// The value is wrapped in html with an empty FONT element, so the label renders its
			// text as html.
			m_AntennaAngleValue.setText(new StringBuffer("<html><FONT FACE=\"TAHOMA\" SIZE=1></FONT>").append(m_AntennaAngleValue.getText()).append("</html>").toString());
			m_AntennaAngleValue1 = new JLabel(m_strElevation1);
			m_AntennaAngleValue1.setForeground(new Color(69, 141, 80));
			strValue=m_AntennaAngleValue1.getText();
			DegreeFormatter.convert(m_AntennaAngleValue1,  strValue,false);
			m_AntennaAngleValue1.setText(new StringBuffer("<html><FONT FACE=\"TAHOMA\" SIZE=1></FONT>").append(m_AntennaAngleValue1.getText()).append("</html>").toString());

			// The azimuth becomes "reading (azimuth)": a reading R for azimuth 135 gives "R
			// (135)", and the rewritten string stays in m_strAzimuth.
			if(strCompassDirection != "")
				m_strAzimuth =  new StringBuffer(strCompassDirection).append(" ").append("(").append(m_strAzimuth).append(")").toString(); 
			m_CompassDirectionValue = new JLabel(m_strAzimuth);
			m_CompassDirectionValue.setBounds(323, -1, 100, 18);
			m_CompassDirectionValue.setForeground(new Color(65, 120, 160));
			strDirection=m_CompassDirectionValue.getText();
			DegreeFormatter.convert(m_CompassDirectionValue,strDirection,true);
			m_CompassDirectionValue.setText(new StringBuffer("<html><FONT FACE=\"TAHOMA\" SIZE=1></FONT>").append(m_CompassDirectionValue.getText()).append("</html>").toString());

			if(strCompassDirection1 != "")
				m_strAzimuth1 =  new StringBuffer(strCompassDirection1).append(" ").append("(").append(m_strAzimuth1).append(")").toString();
			m_CompassDirectionValue1 = new JLabel(m_strAzimuth1);
			m_CompassDirectionValue1.setForeground(new Color(69, 141, 80));
			strDirection=m_CompassDirectionValue1.getText();
			DegreeFormatter.convert(m_CompassDirectionValue1,  strDirection,true);
			m_CompassDirectionValue1.setText(new StringBuffer("<html><FONT FACE=\"TAHOMA\" SIZE=1></FONT>").append(m_CompassDirectionValue1.getText()).append("</html>").toString());
		}
		else {
			// Mirror of the branch above with the rows swapped: the previous satellite's values,
			// in green, fill the upper row labels and the latest, in blue, the lower ones.
			String strValue="";
			String strDirection="";
			m_AntennaAngleValue = new JLabel(m_strElevation1);
			m_AntennaAngleValue.setBounds(197, -1, 80, 19);
			m_AntennaAngleValue.setForeground(new Color(69, 141, 80));
			strValue=m_AntennaAngleValue.getText();
			if(strValue != ""){
				DegreeFormatter.convert(m_AntennaAngleValue,strValue,false);
			}
			m_AntennaAngleValue.setText(new StringBuffer("<html><FONT FACE=\"TAHOMA\" SIZE=1></FONT>").append(m_AntennaAngleValue.getText()).append("</html>").toString());

			m_AntennaAngleValue1 = new JLabel(m_strElevation);
			m_AntennaAngleValue1.setForeground(new Color(65, 120, 160));
			strValue=m_AntennaAngleValue1.getText();
			if(strValue != ""){
				DegreeFormatter.convert(m_AntennaAngleValue1,  strValue,false);
			}
			m_AntennaAngleValue1.setText(new StringBuffer("<html><FONT FACE=\"TAHOMA\" SIZE=1></FONT>").append(m_AntennaAngleValue1.getText()).append("</html>").toString());

			if(strCompassDirection1 != "")
				m_strAzimuth1 =  new StringBuffer(strCompassDirection1).append(" ").append("(").append(m_strAzimuth1).append(")").toString();  
			m_CompassDirectionValue = new JLabel(m_strAzimuth1);
			m_CompassDirectionValue.setForeground(new Color(69, 141, 80));
			m_CompassDirectionValue.setBounds(323, -1, 100, 18);
			strDirection=m_CompassDirectionValue.getText();
			if(strDirection != ""){
				DegreeFormatter.convert(m_CompassDirectionValue,strDirection,true);
			}
			m_CompassDirectionValue.setText(new StringBuffer("<html><FONT FACE=\"TAHOMA\" SIZE=1></FONT>").append(m_CompassDirectionValue.getText()).append("</html>").toString());

			if(strCompassDirection != "")
				m_strAzimuth =  new StringBuffer(strCompassDirection).append(" ").append("(").append(m_strAzimuth).append(")").toString();
			m_CompassDirectionValue1 = new JLabel(m_strAzimuth);
			m_CompassDirectionValue1.setForeground(new Color(65, 120, 160));
			strDirection=m_CompassDirectionValue1.getText();
			if(strDirection != ""){
				DegreeFormatter.convert(m_CompassDirectionValue1,  strDirection,true);
			}
			m_CompassDirectionValue1.setText(new StringBuffer("<html><FONT FACE=\"TAHOMA\" SIZE=1></FONT>").append(m_CompassDirectionValue1.getText()).append("</html>").toString());
		}


		// An elevation of -20 for both satellites marks the position as outside coverage; the
		// upper values then read None and the recommended label shows the out-of-coverage message.
		if(m_strElevation.equals("-20") && m_strElevation1.equals("-20")){
			setOutOfRangeAlignmentDetails();
		}

		// Latitude and longitude become map pixel coordinates, kept here for placing the pointers
		// and passed to MapListener through its static setters.
		xyCoordinates = xandyCoordinates.getXYCoordinates(m_strLatitude,
				m_strLongitude);
		m_nXCoord = xyCoordinates.getXCord();
		m_nYCoord = xyCoordinates.getYCord();
		MapListener.setYCoord(m_nYCoord);
		MapListener.setXCoord(m_nXCoord);

	}

	/**
	 * Builds the pointing screen: instruction panel, map tabs with
	 * satellites and coverage areas, alignment panels and city combo box.
	 */

	public void createGUI() {
		// Relies on every field initializeComponents creates; on a class where it has never run,
		// the static arrays and labels are still null.
		m_nMapWidth= m_MapImage.getIconWidth();
		m_nMapHeight = m_MapImage.getIconHeight();
		for(int i=0; i<m_nNumberofTabs;i++){
			m_MapImageLabel[i].setMaximumSize(new Dimension(m_nMapWidth,
					m_nMapHeight));
			m_MapImageLabel[i].setMinimumSize(new Dimension(m_nMapWidth,
					m_nMapHeight));
			m_MapImageLabel[i].setSize(new Dimension(m_nMapWidth,
					m_nMapHeight));
			// Each map image sits m_nDeltaX pixels above its pane's top and the map panel is 22
			// pixels shorter than the image, so the image is cut at both edges; with an image 200
			// high, rows 10 to 188 are visible.
			m_MapImageLabel[i].setLocation(0, -m_nDeltaX);
			m_MapPanel[i].setLayout(new BoxLayout(m_MapPanel[i],
					BoxLayout.X_AXIS));
			m_MapPanel[i].setPreferredSize(new Dimension(m_nMapWidth,
					m_nMapHeight - 22));
			m_MapPanel[i].setMaximumSize(new Dimension(m_nMapWidth, m_nMapHeight - 22));
			m_MapPanel[i].setMinimumSize(new Dimension(m_nMapWidth, m_nMapHeight - 22));
		}
		m_MainPointingPanel.setLayout(new BoxLayout(m_MainPointingPanel,
				BoxLayout.X_AXIS));
		m_MainPointingPanel.setBackground(Color.white);
		m_MainPointingPanel.setSize(new Dimension(620, 257));
		
		m_MainPointingPanel.setPreferredSize(new Dimension(620, 257));
		m_MainPointingPanel.setMinimumSize(new Dimension(620, 257));
		m_MainPointingPanel.setMaximumSize(new Dimension(620, 257));
		// Instruction Panel
		m_InstructionPanel.setLayout(null);
		
		// The instruction panel has no layout manager, so every child needs explicit bounds; the
		// rounded border is padded inside by an empty border.
		m_InstructionPanel.setPreferredSize(new Dimension(207, 257));
		m_InstructionPanel.setMaximumSize(new Dimension(207, 257));
		javax.swing.border.EmptyBorder border = new javax.swing.border.EmptyBorder(4, 8, 3, 8);
		javax.swing.border.CompoundBorder compoundBorder = new javax.swing.border.CompoundBorder(
				new RoundBorder(0, 0, 0, 0, 10), border);

		m_InstructionPanel.setBorder(compoundBorder);

		m_IntermediatePanel.setLayout(null);
		
		m_IntermediatePanel.setPreferredSize(new Dimension(207, 257));

		m_IntermediatePanel.setMaximumSize(new Dimension(207, 257));
		

		Font fontLocationBold = new Font("Tahoma", Font.BOLD, 12);

		// JLabels on InstructionPanel
		m_LocationLabel.setFont(fontLocationBold);

		m_PositionLabel.setFont(fontLocationBold);
		m_InstructionLabelPanel.setLayout(new BoxLayout(m_InstructionLabelPanel, BoxLayout.Y_AXIS));
		m_InstructionLabelPanel.setPreferredSize(new Dimension(240, 30));
		m_InstructionLabelPanel.setMaximumSize(new Dimension(240, 30));

		m_LocationLabel.setBounds(10, 20, 207, 20);
		m_InstructionLabelPanel.add(m_LocationLabel);
		// Bounds set on the instruction panel are overridden when the main panel's BoxLayout lays
		// it out from its preferred and maximum sizes.
		m_InstructionPanel.setBounds(10, 10, 20, 20);

		// The position label is added hidden, so only the location label shows in the header.
		m_PositionLabel.setVisible(false);
		m_InstructionLabelPanel.add(m_PositionLabel);

		border = new javax.swing.border.EmptyBorder(2, 4, 4, 4);
		compoundBorder = new javax.swing.border.CompoundBorder(new RoundBorder(0, 0, 0, 0, 10), border);

		Font fontPlain = new Font("Tahoma", Font.PLAIN, 12);

		// JLabels on intermediate Panel
		m_CurrentLabel.setFont(fontPlain);
		m_CurrentLabel.setBounds(0, 0, 200, 20);
		
		m_RecommendedPointingLabel.setFont(fontPlain);
		m_RecommendedPointingLabel.setBounds(0, 0, 200, 20);
		m_RecommendedPointingLabel.setVisible(false);		

		m_ClickLabel.setFont(fontPlain);
		m_ClickLabel.setBounds(0, 15, 150, 20);
		// Clicks on the underlined text are handled by ComboListener.
		m_ClickLabel.addMouseListener(new ComboListener());

		m_ClickHereLabel.setFont(fontPlain);
		m_ClickHereLabel.setBounds(70, 15, 110, 20);
		
		m_LocationOnMapLabel.setFont(fontPlain);
		m_LocationOnMapLabel.setBounds(0, 15, 200, 20);
		m_LocationOnMapLabel.setVisible(false);

		m_SpecifyLabel.setFont(fontPlain);
		m_SpecifyLabel.setBounds(0, 30, 200, 20);
		m_NearestLabel.setFont(fontPlain);

		m_AntennaAngleInstructionLabel.setFont(fontPlain);
		m_AntennaAngleInstructionLabel.setBounds(0, 40, 200, 20);

		m_CompassDirectionInstructionLabel.setFont(fontPlain);
		m_CompassDirectionInstructionLabel.setBounds(0, 60, 195, 20);

		// Button Panel
		m_ButtonPanel.setLayout(null);

		m_ButtonPanel.setBackground(Color.white);
		m_ButtonPanel.setSize(207, 40);


		border = new javax.swing.border.EmptyBorder(0, 0, 0, 0);
		compoundBorder = new javax.swing.border.CompoundBorder(
				new RoundBorder(0, 0, 0, 0, 10), border);

		m_ButtonPanel.setBorder(border);

		// Register network button
		m_RegisterNetworkButton = new JButton(m_strRegisterNetworkButtonLabel);
		if(StartupManager.isConnectionAvailable()){
		setEnabledExitPointingButton(true);
		}
		m_RegisterNetworkButton.setVisible(true);

		// The register button is enabled only while the exit-pointing flag is clear and a
		// connection is available. The ExitPointingListener is attached under the same test and
		// only here, so a button built while that test fails has no listener when a mode setter
		// enables it later.
		m_RegisterNetworkButton.setEnabled((!mapHandler.getIsExitPointingFlag())&& StartupManager.getStartupManager().isConnectionAvailable());
		
		
		if ((!mapHandler.getIsExitPointingFlag()) && StartupManager.getStartupManager().isConnectionAvailable()){
			System.err.println("PointingMainUI.createGUI()");
			m_RegisterNetworkButton.addMouseListener(new ExitPointingListener());
		}
		downloadPanel = new JPanel();
		downloadPanel = new RoundPanel(Color.white);
		downloadPanel.setLayout(null);
		downloadPanel.setBounds(8, 65, 190, 120);

		// The number of middle labels comes from the screen texts; label i uses key middleLabel i
		// and sits 15 pixels below the previous one, so i = 3 lands at y = 47.
		int numberofLabels = new Integer(m_hmScreenLabels.get("numberofLabels").toString()).intValue();
		JLabel[] labels = new JLabel[numberofLabels]; 
		for(int i=0; i<numberofLabels;i ++){
			labels[i] = new JLabel(m_hmScreenLabels.get(new StringBuffer("middleLabel").append(i).toString()).toString());
			labels[i].setBounds(5,2+(i*15) ,170,20);
			labels[i].setFont(ConstantClass.T2FONT);
			labels[i].setHorizontalAlignment(SwingConstants.CENTER);
			downloadPanel.add(labels[i]);
		}
		// The first-time notice is a button holding three labels; it and secondDownloadPanel share
		// one CoverageNoticeListener built with this screen.
		initialDownloadPanel = new JButton();
		initialDownloadPanel.setLayout(null);
		initialDownloadPanel.setBounds(8, 65, 190, 60);
		CoverageNoticeListener mouseListener = new CoverageNoticeListener(this);
		initialDownloadPanel.addMouseListener(mouseListener);
		// The second button's caption reuses the initialLabel3 text that also appears on the
		// first-time notice.
		secondDownloadPanel = new JButton(m_hmScreenLabels.get("initialLabel3").toString());
		secondDownloadPanel.setBounds(8, 190, 190, 30);
		secondDownloadPanel.addMouseListener(mouseListener);
		secondDownloadPanel.setFont(ConstantClass.T2FONT);
		JLabel changeOfcoverage = new JLabel(m_hmScreenLabels.get("initialLabel1").toString());
		JLabel importantInformation = new JLabel(m_hmScreenLabels.get("initialLabel2").toString());
		JLabel downloadDates = new JLabel(m_hmScreenLabels.get("initialLabel3").toString());
		changeOfcoverage.setBounds(2, 2, 170,20);

		importantInformation.setBounds(2, 17,  170,20);

		downloadDates.setBounds(-15, 32,  210,20);
		changeOfcoverage.setFont(ConstantClass.T2FONT);
		importantInformation.setFont(ConstantClass.T2FONT);
		downloadDates.setFont(ConstantClass.T2FONT);
		changeOfcoverage.setHorizontalAlignment(SwingConstants.CENTER);
		importantInformation.setHorizontalAlignment(SwingConstants.CENTER);
		downloadDates.setHorizontalAlignment(SwingConstants.CENTER);
		initialDownloadPanel.add(changeOfcoverage);
		initialDownloadPanel.add(importantInformation);
		initialDownloadPanel.add(downloadDates);

		m_InstructionLabelPanel.setBounds(5, 10, 180, 20);
		m_RegisterNetworkButton.setBounds(8, 35, 190, 25);
		m_RegisterNetworkButton.setFont(ConstantClass.T2FONT);
		// Stores the intermediate panel so getInstruction can hand it out.
		setInstruction(m_IntermediatePanel);

		// Per tab: base map on layer 0 and the pointer on layer 6 at the GPS position; the click
		// listener goes on the map panel, not the layered pane.
		for(int i=0; i<m_nNumberofTabs;i++){
			// Add image Label and Layered Pane to the map panel
			m_MapLayeredPanes[i].add(m_MapImageLabel[i], new Integer(
					0));

			m_PointerLabel[i].setBounds(m_nXCoord, m_nYCoord, 
					m_Pointer.getIconWidth(),m_Pointer.getIconHeight() );
			m_MapLayeredPanes[i].add(m_PointerLabel[i], new Integer(6));
			m_MapPanel[i].add(m_MapLayeredPanes[i]);
			m_MapPanel[i].addMouseListener(mapListener);
		}


		// Alignment rows use absolute positions: satellite name at x 10, elevation caption at 120
		// and value at 197, direction caption at 227 and value at 323.
		m_AlignmentPanel.setLayout(null);
		m_AlignmentPanel.addMouseListener(pointingListener);
		m_AlignmentPanel.setBackground(Color.white);

		Font fontSmall = new Font("Tahoma", Font.PLAIN, 10);

		m_RecommendedLabel.setBounds(10, 0, 120, 19);
		m_RecommendedLabel.setFont(fontSmall);
		m_AlignmentPanel.add(m_RecommendedLabel);

		m_AntennaAngleLabel.setFont(fontSmall);
		m_AntennaAngleLabel.setBounds(120, 0, 80, 19);
		m_AlignmentPanel.add(m_AntennaAngleLabel);

		m_AntennaAngleValue.setFont(fontSmall);        
		m_AntennaAngleValue.setVisible(true);
		m_AlignmentPanel.add(m_AntennaAngleValue);

		m_CompassDirectionLabel.setFont(fontSmall);
		m_CompassDirectionLabel.setBounds(227, 0, 100, 19);
		m_AlignmentPanel.add(m_CompassDirectionLabel);


		m_CompassDirectionValue.setFont(fontSmall);
		m_AlignmentPanel.add(m_CompassDirectionValue);

		m_AlignmentPanel1.setLayout(null);
		m_AlignmentPanel1.setBackground(Color.white);
		m_AlternativeLabel.setFont(fontSmall);
		m_AlternativeLabel.setBounds(10, 0, 80, 19);
		m_AlignmentPanel1.add(m_AlternativeLabel);

		m_AntennaAngleLabel1.setFont(fontSmall);
		m_AntennaAngleLabel1.setBounds(120, 0, 80, 19);
		m_AlignmentPanel1.add(m_AntennaAngleLabel1);

		m_AntennaAngleValue1.setFont(fontSmall);
		m_AntennaAngleValue1.setBounds(197, -1, 80, 19);
		m_AntennaAngleValue1.setEnabled(true);


		m_AlignmentPanel1.add(m_AntennaAngleValue1);

		m_CompassDirectionLabel1.setFont(fontSmall);
		m_CompassDirectionLabel1.setBounds(227, 0, 100, 19);
		m_AlignmentPanel1.add(m_CompassDirectionLabel1);


		m_CompassDirectionValue1.setFont(fontSmall);
		m_CompassDirectionValue1.setBounds(323, -1, 100, 18);
		m_AlignmentPanel1.add(m_CompassDirectionValue1);

		// The right panel uses absolute positions: tabs from y 0 to 210, the upper row at 211 and
		// the lower row at 237, both as wide as the map.
		m_RightPanel.setLayout(null);          
		m_RightPanel.setPreferredSize(new Dimension(392,256));
		m_RightPanel.setMinimumSize(new Dimension(392,256));
		m_RightPanel.setMaximumSize(new Dimension(392,256));

		m_RightPanel.setBackground(Color.white);
		tabbedPane.setFont(ConstantClass.T3FONT);

		tabbedPane.setPreferredSize(new Dimension(392, 210));
		tabbedPane.setMaximumSize(new Dimension(392, 210));
		tabbedPane.setMaximumSize(new Dimension(392, 210));
		// Add Tabs to Tabbed Pane
		for(int i=0; i<m_nNumberofTabs;i++){
			// Tab titles come from TabNTitle for N counting from 0, in tab order.
			tabbedPane.add(satelliteConfiguration.get("Tab"+i+"Title").toString(),m_MapPanel[i]);
		}
		// Select the last tab whose date is not after today
		GregorianCalendar currentDate= new GregorianCalendar();
		int number_of_Tabs=new Integer(satelliteConfiguration.get("NumberofTabs").toString()).intValue();
		String dateString=null;
		StringTokenizer tokenizer=null;
		GregorianCalendar mapDate=null;
		// Tab 0 has no date and stays selected unless a later tab qualifies. Each TabNDate is
		// split on dots into year, month and day and passed to GregorianCalendar, whose month
		// field counts from 0. The current moment includes the time of day, so a tab dated today
		// reaches the else branch and is selected; the scan stops at the first future date. With
		// tab 1 in the past and tab 2 in the future, tab 1 is selected.
		for(int i=1;i<number_of_Tabs;i++){
			dateString=satelliteConfiguration.get("Tab"+i+"Date").toString();
			tokenizer=new StringTokenizer(dateString,".");
			mapDate=new GregorianCalendar(new Integer(tokenizer.nextToken()).intValue(),new Integer(tokenizer.nextToken()).intValue(),new Integer(tokenizer.nextToken()).intValue());
			if(currentDate.before(mapDate)){
				break;
			}
			else if(currentDate.equals(mapDate)){
				selectedTab=i;
				break;
			}
			else{ 
				selectedTab=i;	
			}  
		}

		try {
			// The city list must load, since the prompt entry is inserted into it right after; a
			// failed load is only printed.
			m_cityNameList = new MapResourceHelper().getAllCities();
		}catch(Exception fnfe){
			fnfe.printStackTrace();
		}
		// The prompt text goes in at index 0, the entry showCityinComboBox falls back to when a
		// city is not found.
		m_cityNameList.add(0, m_hmScreenLabels.get("comboSelectCityName"));
		defaultComboBoxModel = new DefaultComboBoxModel (m_cityNameList);
		// Creating ComboBox and Adding City Names to the ComboBox
		m_ComboBox = new JComboBox();
		m_ComboBox.setSelectedIndex(-1);
		m_ComboBox.removeAllItems();
		m_ComboBox.setMaximumRowCount(4);
		m_ComboBox.setModel(defaultComboBoxModel);
		m_ComboBox.addActionListener(new CitySelectionListener(this));

		tabbedPane.setSelectedIndex(selectedTab);
		tabbedPane.setOpaque(false);
		// Add Components to the right panel

		m_RightPanel.add(m_ComboBox);
		m_RightPanel.add(tabbedPane);

		tabbedPane.setBounds(0, 0, m_nMapWidth,210);

		m_ComboBox.setBounds(-3,1,142,20 );

		m_ComboBox.setFont(ConstantClass.T4FONT);

		m_AlignmentPanel.setBounds(0, 211,  m_nMapWidth, 19);
		m_AlignmentPanel1.setBounds(0, 237,  m_nMapWidth, 19);
		m_RightPanel.add(Box.createVerticalStrut(3));
		m_RightPanel.add(m_AlignmentPanel);
		m_RightPanel.add(Box.createVerticalStrut(3));
		m_RightPanel.add(m_AlignmentPanel1);
		// The lower row starts hidden until setAlignmentDetails shows it; both rows are hidden
		// when GPS is barred.
		m_AlignmentPanel1.setVisible(false);

		if(RegistrationStatusUI.isGPSBarred()){
			m_AlignmentPanel.setVisible(false);
			m_AlignmentPanel1.setVisible(false);
		}

		// The exit-pointing flag is read once here and applied to every tab in the loop below.
		boolean isExitPointingStatusFlag = mapHandler.getIsExitPointingFlag();
		m_MainPointingPanel.add(m_InstructionPanel);
		m_MainPointingPanel.add(Box.createHorizontalStrut(9));
		m_MainPointingPanel.add(m_RightPanel);
		// For each tab, each satellite longitude from TabNSatelliteM is placed on the map at
		// latitude 0. Coverage images are looked up by coverageM using the satellite index alone,
		// so the same index gives the same image in every tab.
		for( int i=0; i< new Integer(satelliteConfiguration.get("NumberofTabs").toString()).intValue();i++){
			int numberofSatellites = new Integer(satelliteConfiguration.get("Tab"+i+"Satellites").toString()).intValue();
			Font font = new Font("Arial Narrow",Font.BOLD,8);
			for(int j=0;j<numberofSatellites;j++){
				// To get the X and Y coordinates
				String satelliteLongitude = satelliteConfiguration.get("Tab"+i+"Satellite"+j).toString();
				XandYCoordinates xandycoord= new XandYCoordinates();
				XYCoordinates satelliteCoordinates = xandycoord.getXYCoordinates("0", satelliteLongitude);
				JLabel satelliteLabel = new JLabel();
				JLabel satelliteCoverageLabel = new JLabel();
				ImageIcon satelliteImageIcon = new ImageIcon(classLoader.getResource("com/weldazo/gps/resource/image/sat.gif"));
				ImageIcon satelliteCoverageAreaIcon = new ImageIcon(classLoader.getResource(satelliteConfiguration.get("coverage"+j).toString()));
				satelliteLabel.setIcon(satelliteImageIcon);
				satelliteCoverageLabel.setIcon(satelliteCoverageAreaIcon);
				// Coverage areas and satellites crossing the map edge are repeated on the other side
				if(m_nMapWidth < (satelliteCoordinates.getXCord()+satelliteCoverageAreaIcon.getIconWidth()/2)){
					JLabel satelliteCoverageLabel1 = new JLabel();
					ImageIcon satelliteCoverageAreaIcon1 = new ImageIcon(classLoader.getResource(satelliteConfiguration.get("coverage"+j).toString()));
					satelliteCoverageLabel1.setIcon(satelliteCoverageAreaIcon1);
					satelliteCoverageLabel1.setBounds(-(satelliteCoverageAreaIcon1.getIconWidth() - (satelliteCoordinates.getXCord()+(satelliteCoverageAreaIcon1.getIconWidth()/2) - m_nMapWidth)),(satelliteCoordinates.getYCord() - (satelliteCoverageAreaIcon1.getIconHeight()/2)),satelliteCoverageAreaIcon1.getIconWidth(),satelliteCoverageAreaIcon1.getIconHeight());
					m_MapLayeredPanes[i].add(satelliteCoverageLabel1, new Integer(1));
				}else if((satelliteCoordinates.getXCord()-(satelliteCoverageAreaIcon.getIconWidth()/2))<0){
					JLabel satelliteCoverageLabel1 = new JLabel();
					ImageIcon satelliteCoverageAreaIcon1 = new ImageIcon(classLoader.getResource(satelliteConfiguration.get("coverage"+j).toString()));
					satelliteCoverageLabel1.setIcon(satelliteCoverageAreaIcon1);
					satelliteCoverageLabel1.setBounds((m_nMapWidth +satelliteCoordinates.getXCord()-(satelliteCoverageAreaIcon.getIconWidth()/2)),satelliteCoordinates.getYCord()-(satelliteCoverageAreaIcon1.getIconHeight()/2),satelliteCoverageAreaIcon1.getIconWidth(),satelliteCoverageAreaIcon1.getIconHeight());
					m_MapLayeredPanes[i].add(satelliteCoverageLabel1, new Integer(1));
				}
				// Satellite icons get the same wrap-around; the right-edge copy starts at the
				// original's left position minus the map width. With width 400, centre x 398 and
				// icon width 10, the original starts at 393 and the copy at -7.
				if(m_nMapWidth < (satelliteCoordinates.getXCord()+satelliteImageIcon.getIconWidth()/2)){
					JLabel satelliteLabel1 = new JLabel();
					ImageIcon satelliteImageIcon1 = new ImageIcon(classLoader.getResource("com/weldazo/gps/resource/image/sat.gif"));
					satelliteLabel1.setIcon(satelliteImageIcon1);
					satelliteLabel1.setBounds(satelliteCoordinates.getXCord()-(satelliteImageIcon.getIconWidth()/2)-m_nMapWidth,satelliteCoordinates.getYCord()-(satelliteImageIcon.getIconHeight()/2),satelliteImageIcon.getIconWidth(),satelliteImageIcon.getIconHeight());
					m_MapLayeredPanes[i].add(satelliteLabel1, new Integer(1));
				}else if((satelliteCoordinates.getXCord()-(satelliteImageIcon.getIconWidth()/2))<0){
					JLabel satelliteLabel1 = new JLabel();
					ImageIcon satelliteImageIcon1 = new ImageIcon(classLoader.getResource("com/weldazo/gps/resource/image/sat.gif"));
					satelliteLabel1.setIcon(satelliteImageIcon1);
					satelliteLabel1.setBounds((m_nMapWidth +satelliteCoordinates.getXCord()-(satelliteImageIcon.getIconWidth()/2)),satelliteCoordinates.getYCord()-(satelliteImageIcon.getIconHeight()/2),satelliteImageIcon.getIconWidth(),satelliteImageIcon.getIconHeight());
					m_MapLayeredPanes[i].add(satelliteLabel1, new Integer(1));
				}
				// The originals are centred on the satellite position, the satellite icon one
				// pixel further right. Satellites use layer 2 + M, so with five or more satellites
				// in a tab an icon reaches layer 6, the pointer's layer.
				satelliteCoverageLabel.setBounds(satelliteCoordinates.getXCord()-(satelliteCoverageAreaIcon.getIconWidth()/2),satelliteCoordinates.getYCord()-(satelliteCoverageAreaIcon.getIconHeight()/2),satelliteCoverageAreaIcon.getIconWidth(),satelliteCoverageAreaIcon.getIconHeight());
				satelliteLabel.setBounds(satelliteCoordinates.getXCord()-(satelliteImageIcon.getIconWidth()/2)+1,satelliteCoordinates.getYCord()-(satelliteImageIcon.getIconHeight()/2),satelliteImageIcon.getIconWidth(),satelliteImageIcon.getIconHeight());
				m_MapLayeredPanes[i].add(satelliteLabel, new Integer(2+j));
				m_MapLayeredPanes[i].add(satelliteCoverageLabel, new Integer(1));
			}

			// After exit pointing the animated pointer is drawn 7 pixels up and left of the
			// position and 20 pixels larger than the static icon, and the combo is disabled.
			if(isExitPointingStatusFlag){
				m_PointerLabel[i].setIcon(m_PointerAfterRegistration);
				m_PointerLabel[i].setBounds(m_nXCoord-7,m_nYCoord-7, m_Pointer.getIconWidth()+20,m_Pointer.getIconHeight()+20);
				m_ComboBox.setEnabled(false);
			}
		}


		// When FirstTime is false the instruction panel shows the download panel and second
		// button; otherwise it shows the initial notice button. Both branches clear its children
		// first, so repeated builds do not stack duplicates.
		if(!m_bFirstTime)
		{


			m_InstructionPanel.removeAll();
			m_InstructionPanel.add(m_InstructionLabelPanel);
			m_InstructionPanel.add(m_RegisterNetworkButton);
			m_InstructionPanel.add(downloadPanel);
			m_InstructionPanel.add(secondDownloadPanel);
			m_InstructionPanel.revalidate();
			m_InstructionPanel.repaint();

		}
		else
		{

			m_InstructionPanel.removeAll();
			m_InstructionPanel.add(m_InstructionLabelPanel);
			m_InstructionPanel.add(m_RegisterNetworkButton);
			m_InstructionPanel.add(initialDownloadPanel);
			m_InstructionPanel.revalidate();
			m_InstructionPanel.repaint();


		}
	}

	/**
	 * Sets the recommended and alternative alignment values; the satellite
	 * with the higher elevation is shown in the upper alignment panel.
	 */
	public static void setAlignmentDetails(String azimuthRecomd,String elevationRecomnd, String azimuthAltr, String elevationAltr,
			String cityName, String sat1, String sat2) {
		// Both elevation strings must be integers, or parseInt throws NumberFormatException before
		// any label changes.
		int elevationRcd = Integer.parseInt(elevationRecomnd);
		int elevationAtr = Integer.parseInt(elevationAltr);
		
		// -20 for both means outside coverage: the upper values become None and the lower row is
		// hidden.
		if(elevationRcd==-20 && elevationAtr==-20)
		{
			setOutOfRangeAlignmentDetails();
			m_AlignmentPanel1.setVisible(false);
			
		}
		else
		{

		String strValue=" ";
		String compassAltr=" ";
		String compassRecomd =" ";
		

		compassRecomd = ImageParser.getCompassReading(azimuthRecomd);
		compassAltr = ImageParser.getCompassReading(azimuthAltr);

		// Same rule as initializeComponents: the higher elevation fills the upper row, and a tie
		// takes the else branch so the alternative satellite is on top. An empty satellite name
		// leaves that label's earlier text.
		if (elevationRcd > elevationAtr) {
			if(!sat1.equals(""))
				m_RecommendedLabel.setText(sat1);
			if(!sat2.equals(""))
				m_AlternativeLabel.setText(sat2);

			strValue=" ";
			m_AntennaAngleValue.setText(elevationRecomnd);
			strValue=m_AntennaAngleValue.getText();
			DegreeFormatter.convert(m_AntennaAngleValue,strValue,false);
			m_AntennaAngleValue.setText(new StringBuffer("<html><FONT FACE=\"TAHOMA\" SIZE=10></FONT>").append(m_AntennaAngleValue.getText()).append("</html>").toString());
			m_AntennaAngleValue.setForeground(new Color(65, 120, 160));
			// The direction text becomes "reading (azimuth)" and is reused below for the
			// instruction label, which then reads the direction caption, a space and that text.
			azimuthRecomd =  new StringBuffer(compassRecomd).append(" ").append("(").append(azimuthRecomd).append(")").toString();
			DegreeFormatter.convert(m_CompassDirectionValue,azimuthRecomd,true);
			m_CompassDirectionValue.setText(new StringBuffer("<html><FONT FACE=\"TAHOMA\" SIZE=10></FONT>").append(m_CompassDirectionValue.getText()).append("</html>").toString());
			m_CompassDirectionValue.setForeground(new Color(65, 120, 160));


			m_AntennaAngleValue1.setText(elevationAltr);
			strValue=m_AntennaAngleValue1.getText();
			DegreeFormatter.convert(m_AntennaAngleValue1,strValue,false);
			m_AntennaAngleValue1.setText(new StringBuffer("<html><FONT FACE=\"TAHOMA\" SIZE=10></FONT>").append(m_AntennaAngleValue1.getText()).append("</html>").toString());
			m_AntennaAngleValue1.setForeground(new Color(69, 141, 80));
			azimuthAltr = new StringBuffer(compassAltr).append(" ").append("(").append(azimuthAltr).append(")").toString();
			DegreeFormatter.convert(m_CompassDirectionValue1, azimuthAltr,true);
			m_CompassDirectionValue1.setText(new StringBuffer("<html><FONT FACE=\"TAHOMA\" SIZE=10></FONT>").append(m_CompassDirectionValue1.getText()).append("</html>").toString());
			m_CompassDirectionValue1.setForeground(new Color(69, 141, 80));

			// The instruction labels repeat the upper row's values after the row captions,
			// separated by a space.
			strValue=  m_AntennaAngleLabel.getText();
			strValue = new StringBuffer(strValue).append(" ").append(elevationRecomnd).toString();
			DegreeFormatter.convert(m_AntennaAngleInstructionLabel, strValue, false);
			m_AntennaAngleInstructionLabel.setText(new StringBuffer("<html><FONT FACE=\"TAHOMA\" SIZE=10></FONT>").append(m_AntennaAngleInstructionLabel.getText()).append("</html>").toString());

			compassRecomd = new StringBuffer(m_CompassDirectionLabel.getText()).append(" ").append(azimuthRecomd).toString();
			DegreeFormatter.convert(m_CompassDirectionInstructionLabel,compassRecomd,true);
			m_CompassDirectionInstructionLabel.setText(new StringBuffer("<html><FONT FACE=\"TAHOMA\" SIZE=10></FONT>").append(m_CompassDirectionInstructionLabel.getText()).append("</html>").toString());

			// The literal -05 is the int -5, so the lower row appears only when both elevations
			// are above -5: -4 and 10 show it, -5 and 10 hide it.
			if(elevationRcd>-05&&elevationAtr>-05){
				m_AlignmentPanel1.setVisible(true);
			} else{
				m_AlignmentPanel1.setVisible(false);
			}


		} else {
			if(!sat2.equals(""))
				m_RecommendedLabel.setText(sat2);
			if(!sat1.equals(""))
				m_AlternativeLabel.setText(sat1);

			String temp="";
			m_AntennaAngleValue.setText(elevationAltr);
			temp=m_AntennaAngleValue.getText();
			DegreeFormatter.convert(m_AntennaAngleValue,temp,false);
			m_AntennaAngleValue.setText(new StringBuffer("<html><FONT FACE=\"TAHOMA\" SIZE=10></FONT>").append(m_AntennaAngleValue.getText()).append("</html>").toString());
			m_AntennaAngleValue.setForeground(new Color(69, 141, 80));
			azimuthAltr =  new StringBuffer(compassAltr).append(" ").append("(").append(azimuthAltr).append(")").toString();
			DegreeFormatter.convert(m_CompassDirectionValue,  azimuthAltr,true);
			m_CompassDirectionValue.setText(new StringBuffer("<html><FONT FACE=\"TAHOMA\" SIZE=10></FONT>").append(m_CompassDirectionValue.getText()).append("</html>").toString());
			m_CompassDirectionValue.setForeground(new Color(69, 141, 80));

			m_AntennaAngleValue1.setText(elevationRecomnd);
			temp=m_AntennaAngleValue1.getText();
			DegreeFormatter.convert(m_AntennaAngleValue1,temp,false);
			m_AntennaAngleValue1.setText(new StringBuffer("<html><FONT FACE=\"TAHOMA\" SIZE=10></FONT>").append(m_AntennaAngleValue1.getText()).append("</html>").toString());
			m_AntennaAngleValue1.setForeground(new Color(65, 120, 160));
			azimuthRecomd = new StringBuffer(compassRecomd).append(" ").append("(").append(azimuthRecomd).append(")").toString();
			DegreeFormatter.convert(m_CompassDirectionValue1, azimuthRecomd,true);
			m_CompassDirectionValue1.setText(new StringBuffer("<html><FONT FACE=\"TAHOMA\" SIZE=10></FONT>").append(m_CompassDirectionValue1.getText()).append("</html>").toString());
			m_CompassDirectionValue1.setForeground(new Color(65, 120, 160));
			
			strValue=  m_AntennaAngleLabel.getText();
			strValue = new StringBuffer(strValue).append(" ").append(elevationAltr).toString();
			DegreeFormatter.convert(m_AntennaAngleInstructionLabel, strValue,false);
			m_AntennaAngleInstructionLabel.setText(new StringBuffer("<html><FONT FACE=\"TAHOMA\" SIZE=10></FONT>").append(m_AntennaAngleInstructionLabel.getText()).append("</html>").toString());

			compassAltr = new StringBuffer(m_CompassDirectionLabel.getText()).append(" ").append(azimuthAltr).toString();
			DegreeFormatter.convert(m_CompassDirectionInstructionLabel,  compassAltr,true);
			m_CompassDirectionInstructionLabel.setText(new StringBuffer("<html><FONT FACE=\"TAHOMA\" SIZE=10></FONT>").append(m_CompassDirectionInstructionLabel.getText()).append("</html>").toString());

			if(elevationRcd>-05&&elevationAtr>-05){
				m_AlignmentPanel1.setVisible(true);
			}
			else{
				m_AlignmentPanel1.setVisible(false);
			}
		}
		
			
		}
	}

	/**
	 * Change to Pointing Mode Images are changed
	 */
	public static void setExitPointingPanel() {
		// With the exit-pointing flag set, every pointer turns animated and map clicks, the combo
		// and the register button are disabled; otherwise all are re-enabled with the static
		// pointer. The button's listeners are not changed.
		if (mapHandler.getIsExitPointingFlag()) {
			for(int i=0; i<m_nNumberofTabs;i++){
				m_PointerLabel[i].setIcon(m_PointerAfterRegistration);
			}
			MapListener.m_bEnabled = false;
			m_ComboBox.setEnabled(false);

			m_RegisterNetworkButton.setEnabled(false);
			m_RegisterNetworkButton.repaint();
		} else {
			for(int i=0; i<m_nNumberofTabs;i++){
				m_PointerLabel[i].setIcon(m_Pointer);
			}
			MapListener.m_bEnabled = true;
			m_ComboBox.setEnabled(true);
			m_RegisterNetworkButton.setEnabled(true); 
			m_RegisterNetworkButton.repaint();
		}

		m_MainPointingPanel.repaint();
		m_MainPointingPanel.revalidate();
	}
	
	/**
	 * Restores static pointers and re-enables map clicks and the combo, but keeps the register
	 * button disabled and resets its caption to the screen text.
	 */
	public static void setUTDisconnected(){
		for(int i=0; i<m_nNumberofTabs;i++){
			
			m_PointerLabel[i].setIcon(m_Pointer);
		
		}
		MapListener.m_bEnabled = true;
		m_ComboBox.setEnabled(true);
		m_RegisterNetworkButton.setEnabled(false);
		m_RegisterNetworkButton.setText(m_strRegisterNetworkButtonLabel);
		m_RegisterNetworkButton.repaint();
	}
	
	/**
	 * Animated pointers, map clicks off and the button disabled with a fixed English caption; the
	 * combo keeps whatever state it had.
	 */
	public static void setRegisteredMode(){
		for(int i=0; i<m_nNumberofTabs;i++){
			
			m_PointerLabel[i].setIcon(m_PointerAfterRegistration);
		
		}
		MapListener.m_bEnabled = false;
		m_RegisterNetworkButton.setEnabled(false);
		m_RegisterNetworkButton.setText("Registered with network");
		m_RegisterNetworkButton.repaint();
	}
	
	/**
	 * Static pointers, with map clicks, the combo and the register button all enabled and the
	 * caption restored.
	 */
	public static void setPointingMode(){
		for(int i=0; i<m_nNumberofTabs;i++){
			
				m_PointerLabel[i].setIcon(m_Pointer);
		
		}
		MapListener.m_bEnabled = true;
		m_ComboBox.setEnabled(true);
		m_RegisterNetworkButton.setEnabled(true); 
		 m_RegisterNetworkButton.setText(m_strRegisterNetworkButtonLabel);
			m_RegisterNetworkButton.repaint();
	}

	/**
	 * Stores the panel returned by getInstruction
	 * @param transfer
	 */
	public static void setInstruction(JPanel transfer) {
		
		
		transferPanel =  transfer;
	}

	
	/**
	 * Returns the panel stored last by setInstruction; createGUI stores m_IntermediatePanel.
	 */
	public static  JPanel getInstruction(){
		
	
		return transferPanel;
		
		
	}

	public static JPanel getMainPointingPanel() {
		return m_MainPointingPanel;
	}

	/**
	 * Moves every tab's pointer to map position (x, y). With GPS barred it moves static pointers
	 * to (x, y - 1) and enables the combo, only if tab 0's pane already holds components, then
	 * returns without the steps below. Otherwise the static pointer goes to (x, y - 1), or after
	 * exit pointing the 30 by 30 animated pointer goes to (x - 13, y - 14), roughly centred on the
	 * spot, with map clicks and the combo disabled.
	 */
	public static void setPointerImage(int x, int y) {
		
		if(RegistrationStatusUI.isGPSBarred()){
			if(m_MapLayeredPanes[0].getComponentCount() >=1){
				for(int i=0; i<m_nNumberofTabs;i++){
					
						m_PointerLabel[i].setIcon(m_Pointer);
						m_PointerLabel[i].setBounds(x, y - 1,  m_Pointer.getIconWidth(),	m_Pointer.getIconHeight());
					
					}
					m_ComboBox.setEnabled(true);
					 m_RegisterNetworkButton.repaint();
			}
			return;
		}
		if(!mapHandler.getIsExitPointingFlag())	{
			for(int i=0; i<m_nNumberofTabs;i++){
			
				m_PointerLabel[i].setIcon(m_Pointer);
				m_PointerLabel[i].setBounds(x, y - 1,  m_Pointer.getIconWidth(),	m_Pointer.getIconHeight());
			
			}
			m_ComboBox.setEnabled(true);
			 m_RegisterNetworkButton.repaint();
		}else{
			for(int i=0; i<m_nNumberofTabs;i++){
				m_PointerLabel[i].setIcon(m_PointerAfterRegistration);
				m_PointerLabel[i].setBounds( x-13,y-14, 30, 30);
			
			}
			MapListener.m_bEnabled = false;
			m_ComboBox.setEnabled(false);
			m_RegisterNetworkButton.repaint();
		}
		// Every map panel is made opaque on each pointer move outside the barred case.
		for(int i=0; i<m_nNumberofTabs;i++){
			m_MapPanel[i].setOpaque(true);
		}
		// JLayeredPane keeps its highest layer at index 0, so this removes the topmost component
		// of tab 0, normally its pointer, and re-adds pointer 0 on layer 6; other tabs' pointers
		// are only moved.
		if (m_MapLayeredPanes[0].getComponentCount() >= 1)
			m_MapLayeredPanes[0].remove(0);

		m_MapLayeredPanes[0].add(m_PointerLabel[0],new Integer(6));
		m_MapLayeredPanes[0].repaint();
		m_MapLayeredPanes[0].revalidate();
		
	}
	
	public static  void setEnabledExitPointingButton(boolean isExitPointing) {
	}
	public static JLabel getClickHereLabel() {
		return m_ClickLabel;
	}

	/**
	 * Rebuilds the whole screen: clears the main panel, re-reads the configuration and session GPS
	 * values, creates fresh components and lays them out again. The static fields are replaced, so
	 * references obtained earlier, such as from getComboBox, point at the old components.
	 */
	public void notifyUTConnect(){
		m_MainPointingPanel.removeAll();
		initializeComponents();
		createGUI();
		m_MainPointingPanel.revalidate();
		m_MainPointingPanel.repaint();
	}
	/**
	 * Shows None for the upper row's values and in the instruction labels and puts the
	 * out-of-coverage text in the recommended label; the lower row is left to the caller.
	 */
	public static void setOutOfRangeAlignmentDetails(){
		m_AntennaAngleValue.setText("None");
		m_CompassDirectionValue.setText("None");
		m_AntennaAngleInstructionLabel.setText(new StringBuffer(m_AntennaAngleLabel.getText()).append(" ").append("None").toString());
		m_CompassDirectionInstructionLabel.setText(new StringBuffer(m_CompassDirectionLabel.getText()).append(" ").append("None").toString());
		m_RecommendedLabel.setText((String)m_hmScreenLabels.get("OutofCoverageMsg"));
		m_AlignmentPanel.repaint();
		m_AlignmentPanel.revalidate();
		
	}

	/**
	 * Loads the screen labels of the main pointing screen.
	 */
	private void getScreenMap(){
		// Must run before initializeComponents, which reads this map for every label; a failure is
		// printed and leaves m_hmScreenLabels unchanged, null on the first build.
		try {
			m_hmScreenLabels = ScreenResourceManager.getScreenElements("MainPointingScreen");
		}catch(Exception e){
			e.printStackTrace();
		}

	}
	
	
	/**
	 * Enables or disables the RegisterNetworkButton; the tool tip is not used
	 * @param toolTip
	 * @param enableStatus
	 */
	public static void updateRegistrationButtontoolTip(String toolTip, boolean enableStatus){

		m_RegisterNetworkButton.setEnabled(enableStatus);

	}

	public static void setAlignmentPanels(boolean barredStatus){
	}
	/**
	 * Disables map selection and marks the button as registered
	 */
	public static void removeMouseListeners(){
		// No listeners are removed: map clicks are turned off through MapListener's flag and the
		// button is disabled with the fixed registered caption.
		MapListener.m_bEnabled = false;
		m_RegisterNetworkButton.setEnabled(false);
		 m_RegisterNetworkButton.setText("Registered with network");
		m_InstructionPanel.revalidate();
	}
	/**
	 * Enables map selection
	 */
	public static void addMouseListeners(){
		// Only the map click flag changes; the register button and combo keep their state.
		MapListener.m_bEnabled = true;
		m_InstructionPanel.revalidate();
	}
	
	/**
	 * Looks up the pointing details for the static cityName, optionally forwards them, then moves
	 * the pointers and refreshes the alignment rows in the same way a GPS fix does.
	 */
	public static void setComboBoxDetailOnMap(){
		String latitude= " ";
		String longitude= " ";
		String azimuth1=" ";
		String azimuth2=" ";
		String elevation1=" ";
		String elevation2=" ";
		String sat1="";
		String sat2="";
		
		int xCoord = 0;
		int yCoord = 0;
		int nelevation1 = 0;
		int nelevation2 = 0;
			// mapManager must return details for cityName; every getter below is called on the
			// result without a check, and both elevations must be integer strings.
			GPSInfo gpsInf=mapManager.getPointingDetails(cityName);
			latitude=gpsInf.getLatitude();
			longitude=gpsInf.getLongitude();
			System.out.println("Latitude : "+latitude+"\nLongitude : "+longitude);
			azimuth1=gpsInf.getAzimuth1();
			azimuth2=gpsInf.getAzimuth2();
			elevation1=gpsInf.getElevation1();
			nelevation1 = Integer.parseInt(elevation1);
			elevation2=gpsInf.getElevation2();
			nelevation2 = Integer.parseInt(elevation2);
			
			sat1=gpsInf.getSat1();
			sat2=gpsInf.getSat2();
			new LatLonInfo(latitude,longitude,azimuth1,azimuth2,elevation1,elevation2,cityName);
			// Details are sent to mapHandler only when the session's UT name matches the literal
			// compared here, ignoring case, and a connection is available; for any other name
			// nothing is sent.
			String utName = session.getUTName();
			GPSSaveList gpsSvLst= new GPSSaveList(gpsInf);
			if(utName.equalsIgnoreCase("Nera")){
				if(StartupManager.isConnectionAvailable()){
					mapHandler.sendGPS(gpsInf);
				}
			}else{
				if((nelevation1 >=-5)|(nelevation2 >=-5) ){
					gpsSvLst= new GPSSaveList(gpsInf);
					if(utName.equalsIgnoreCase("Nera")){
						mapHandler.sendGPS(gpsInf);
					}
				}
			}
			// The city's latitude and longitude become map pixels, given to MapListener and used
			// to move the pointers before the alignment rows are refreshed.
			XandYCoordinates cordinates= new XandYCoordinates();
			XYCoordinates coordinates=cordinates.getXYCoordinates(latitude,longitude);
			xCoord=coordinates.getXCord();
			yCoord=coordinates.getYCord();
			MapListener.setXCoord(xCoord);
			MapListener.setYCoord(yCoord);
			PointingMainUI.setPointerImage(xCoord, yCoord);
			PointingMainUI.setAlignmentDetails(azimuth1,elevation1, azimuth2, elevation2, cityName, sat1, sat2);
	
	}
	
	// Selects the given city in the combo box, or the first entry if it is not found.
	
	public static void showCityinComboBox(String selectedCity)
	{
		// Compares each entry by equals, including the prompt at index 0. On a match fromOutside
		// is set before setSelectedIndex, so it is already true when the combo's action listeners
		// run, and it is not cleared here. No match selects the prompt without setting the flag.
		boolean bSelected =false;
		for (int i=0; i < m_ComboBox.getItemCount(); i++)
		{
			
			if (m_ComboBox.getItemAt(i).equals(selectedCity))
			{
				fromOutside = true;
				m_ComboBox.setSelectedIndex(i);
				m_ComboBox.validate();
				m_ComboBox.repaint();
				bSelected = true;
				break;
			}
			
		}
		if (!bSelected)
		m_ComboBox.setSelectedIndex(0);
	}

	public static JComboBox getComboBox() {
		return m_ComboBox;
	}
			
}
