/*
 * Builds a three-step antenna pointing guide as a panel that shows one step at a time. Next and
 * Back buttons move between steps, while Exit or the first Back hands the main pointing screen its
 * instruction panel again. The constructor must load the screen label map first, then build the
 * components, then lay them out, because building reads the labels and layout reads the
 * components. The antenna angle and compass direction shown come from the session's GPS info list,
 * using whichever of two elevation/azimuth pairs has the higher elevation. One static register
 * network button is moved into whichever step is showing, and static methods let other code toggle
 * its exit-pointing mouse listener and its enabled state.
 */
package com.weldazo.gps.ui;

import com.weldazo.gps.event.ExitPointingListener;
import com.weldazo.gps.event.MapListener;
import com.weldazo.gps.event.TroubleShootingGuideListener;
import com.weldazo.gps.service.DegreeFormatter;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.security.bo.SessionInfo;
import com.weldazo.startup.service.StartupManager;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.EventListener;
import java.util.HashMap;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class PointingSequenceUI extends JPanel implements ActionListener
{
	private static final long serialVersionUID = -1038257199738785662L;
		private JFrame m_MainFrame = new JFrame();
		
	//Panels in the UI
		private JPanel m_MainInstructionTextPanel;
		/**
		 * Static flag written by updateRegistrationButtontoolTip and read only during createUI, so
		 * a change reaches the button the next time a sequence is built; it starts as true.
		 */
		private static boolean statusCheck=true;
		/**
		 * Static, so constructing another instance replaces these panels for every instance;
		 * actionPerformed and showStep swap between them.
		 */
		private static JPanel m_InstructionPanel1, m_InstructionPanel2, m_InstructionPanel3; 

	//The labels on the instruction panels
		//Instruction Panel 1
		private JLabel m_InstructionLabel_1;
		private JLabel m_TopFaceLabel;
		private JLabel m_BGANTerminalLabel;
		private JLabel m_ClearSkyLabel;
		private JLabel m_ObstaclesLabel;
		private JLabel m_QualityLabel;
		
		//Instruction Panel 2
		private JLabel m_InstructionLabel_2;
		private JLabel m_GraduatedScaleLabel;
		private JLabel m_AntennaAngle;
		private JLabel m_AntennaAngleValue;
		private JLabel m_Vertical;
		
		//Instruction Panel 3
		private JLabel m_InstructionLabel_3;
		private JLabel m_CompassLabel;
		private JLabel m_ReadsAngleLabel;
		private JLabel m_SignalStrengthLabel;
		private JLabel m_StrongStablelabel;
		/**
		 * Static so getClickHereLabel can return it without an instance; it holds the label from
		 * the most recently built sequence.
		 */
		private static  JLabel m_ClickHere;
		private JLabel m_TroubleShootingGuideLabel;
		private JLabel m_CompassValue;
		
	//The buttons of the instruction panels
		private String m_strNextButtonLabel, m_strBackButtonLabel, m_strExitButtonLabel;
		private JButton m_InstructionNextButtton_1, m_InstructionBackButton_1;
		private JButton m_InstructionNextButtton_2, m_InstructionBackButton_2;
		private JButton m_InstructionBackButton_3, m_InstructionExitButton;
		/**
		 * Public and static, so each construction replaces it and setEnabledExitPointingButton
		 * works on whichever button was built last.
		 */
		public static JButton m_RegisterNetworkButton;
		private String m_strRegisterNetworkButtonLabel = "";

	//Information needed for the pointing sequence UI.
	private ScreenResourceManager m_srm;
	/**
	 * Label texts keyed by element name; if loading fails it stays null and the first lookup in
	 * initializeComponents throws a NullPointerException.
	 */
	private HashMap m_hmScreenLabels;
	Font fontBold;
	Font fontPlain;
	ImageIcon m_SequenceImage1;
	ImageIcon m_SequenceImage2;
	ImageIcon m_SequenceImage3;
	ImageIcon m_MapImage;
	
	// Pointing values taken from the session's GPS info
	private String m_strElevation = "";
	private String m_strElevation1 = "";
	private String m_strAzimuth = "";
	private String m_strAzimuth1 = "";
	private String m_strAntennaAngle = " ";
	private String m_strCompassDirection = " ";
	private String m_strClickHere = " ";
	
	/**
	 * Parsed elevations, used only to choose which azimuth/elevation pair is displayed.
	 */
	int m_nElevation = 0;
	int m_nElevation1 = 0;
	
	
	
	/**
	 * Filled from the session; entries 3 to 6 hold the two azimuth/elevation pairs, so the list
	 * needs at least seven entries.
	 */
	List gpsList = new ArrayList();
	//Information for the image parser needed for the current UI
	ImageParser imageParser = null;
	/**
	 * Both initializers run before the constructor body, so a session must already exist when this
	 * panel is created.
	 */
	SessionInfo session = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo();
	com.weldazo.security.service.SecurityManager secManager 
			= com.weldazo.security.service.SecurityManager.getSecurityManager();
	
	/**
	 * One listener instance shared by all calls, so the remove in setEnabledExitPointingButton
	 * detaches exactly the object that the add attached.
	 */
	private static ExitPointingListener exitPointingListener = new ExitPointingListener();
	
	/******************************************************************************************************
	 *** Default Constructor 
	 ******************************************************************************************************/
	public PointingSequenceUI()
	{
		// Labels must be loaded before initializeComponents reads them, and components must exist
		// before createUI positions them.
		getScreenMap();
		
		initializeComponents();
		createUI(); 
	}
	
	
	/******************************************************************************************************
	 *** Initialize all components in this panel
	 ******************************************************************************************************/
	public void initializeComponents()
	{
		m_MainInstructionTextPanel = new JPanel();

		// Create the instruction panels
		m_InstructionPanel1 = new JPanel();
		m_InstructionPanel2 = new JPanel();
		m_InstructionPanel3 = new JPanel();
		
		// Panel One
		m_InstructionLabel_1 = new JLabel(m_hmScreenLabels.get("pointingSequenceInstructionLabel1").toString());
		m_TopFaceLabel = new JLabel(m_hmScreenLabels.get("pointingSequenceTopFaceLabel").toString());
		m_BGANTerminalLabel = new JLabel(m_hmScreenLabels.get("pointingSequenceBGANTerminalLabel").toString());
		m_ClearSkyLabel = new JLabel(m_hmScreenLabels.get("pointingSequenceClearSkyLabel").toString());
		m_ObstaclesLabel = new JLabel(m_hmScreenLabels.get("pointingSequenceObstaclesLabel").toString());
		// Cast instead of toString, so a missing key gives a label with no text rather than
		// throwing.
		m_QualityLabel = new JLabel((String) m_hmScreenLabels.get("pointingSequenceQualityLabel"));
		
		// Panel Two
		m_InstructionLabel_2 = new JLabel(m_hmScreenLabels.get("pointingSequenceInstructionLabel2").toString());
		m_GraduatedScaleLabel = new JLabel(m_hmScreenLabels.get("pointingSequenceGraduatedScaleLabel").toString());
		m_AntennaAngle = new JLabel(m_hmScreenLabels.get("pointingSequenceAntennaAngle").toString());
		m_AntennaAngleValue = new JLabel((String) m_hmScreenLabels.get("pointingSequenceAntennaAngleValue"));
		m_Vertical = new JLabel(m_hmScreenLabels.get("pointingSequenceVertical").toString());
		
		// Panel Three
		m_InstructionLabel_3 = new JLabel(m_hmScreenLabels.get("pointingSequenceInstructionLabel3").toString());
		m_CompassLabel = new JLabel(m_hmScreenLabels.get("pointingSequenceCompassLabel").toString());
		m_ReadsAngleLabel = new JLabel(m_hmScreenLabels.get("pointingSequenceReadsAngleLabel").toString());
		m_SignalStrengthLabel = new JLabel(m_hmScreenLabels.get("pointingSequenceSignalStrengthLabel").toString());
		m_StrongStablelabel = new JLabel(m_hmScreenLabels.get("pointingSequenceStrongStablelabel").toString());
		m_CompassValue = new JLabel(".");          //We are using a '.' so the image and the value is alinged.
		m_strClickHere = m_hmScreenLabels.get("pointingSequenceClickHere").toString();
		// Wraps the text in HTML so it renders underlined in Tahoma like a link; clicks are
		// handled by the mouse listener added in createUI.
		m_strClickHere = new StringBuffer("<html><FONT FACE=\"TAHOMA\" ><u>").append(m_strClickHere).append("</Font></u></html>").toString();
		m_ClickHere = new JLabel(m_strClickHere);
		m_TroubleShootingGuideLabel = new JLabel(m_hmScreenLabels.get("pointingSequenceTroubleShootingGuideLabel").toString());
	
		// Get the text for the buttons from the screen labels
		m_strNextButtonLabel = m_hmScreenLabels.get("pointingSequenceNext").toString();
		m_strBackButtonLabel = m_hmScreenLabels.get("pointingSequenceBack").toString();
		m_strExitButtonLabel = m_hmScreenLabels.get("pointingSequenceExit").toString();
		m_InstructionNextButtton_1 = new RightDeltaButton(m_strNextButtonLabel, true);
		m_InstructionNextButtton_2 = new RightDeltaButton(m_strNextButtonLabel, true);
		m_InstructionBackButton_1 = new LeftDeltaButton(m_strBackButtonLabel);
		m_InstructionBackButton_2 = new LeftDeltaButton(m_strBackButtonLabel);
		m_InstructionBackButton_3 = new LeftDeltaButton(m_strBackButtonLabel);
		m_InstructionExitButton = new RightDeltaButton(m_strExitButtonLabel, 20);
		m_strRegisterNetworkButtonLabel = m_hmScreenLabels.get("pointingSequenceRegisterNetworkButtonLabel").toString();
		// Replaces the static button, so buttons built by earlier instances are no longer reached
		// by the static methods.
		m_RegisterNetworkButton = new RightDeltaButton(m_strRegisterNetworkButtonLabel, 10);

		//Fonts for the UI
		fontBold = new Font("Tahoma", Font.BOLD, 12);		//Style for instruction headings
		fontPlain = new Font("Tahoma", Font.PLAIN, 12);
		
		//Image Icons for the components of the UI
		m_SequenceImage1 = new ImageIcon(new ImageParser().getPointingImage());
		m_MapImage = new ImageIcon("com/weldazo/gps/resource/image/BaseMap.png");
		
		//read azimuth and elevation from the session's GPS info
		gpsList = session.getGPSInfoList();
		m_strAzimuth = (String)gpsList.get(3);// azimuth at index 3, elevation at index 4
		m_strAzimuth1 = (String)gpsList.get(5);// second azimuth at index 5, elevation at index 6
		 	
		
		m_strElevation = (String)gpsList.get(4);
		m_strElevation1 = (String)gpsList.get(6);
		// parseInt throws NumberFormatException if either elevation string is not a whole number,
		// for example "42.5".
		m_nElevation=Integer.parseInt(m_strElevation);
		m_nElevation1=Integer.parseInt(m_strElevation1);
		
		
		// use the pair with the higher elevation
		if(m_nElevation > m_nElevation1)
		{
			// Reached only when the first elevation is strictly greater, e.g. 42 over 37; a tie
			// such as 40 and 40 falls to the else branch and shows the second pair.
			m_strAntennaAngle = m_strElevation;
			m_strCompassDirection = m_strAzimuth;
			
		}
		else 
		{
			m_strAntennaAngle = m_strElevation1;
			m_strCompassDirection = m_strAzimuth1;
		}
		
		
		
		
		// Prefixes the angle with the label's own text and a space, e.g. label text T and angle 42
		// give "T 42"; DegreeFormatter.convert then gets the label along with that string.
		m_strAntennaAngle = new StringBuffer(m_AntennaAngleValue.getText()).append(" ").append(m_strAntennaAngle).toString();
		DegreeFormatter.convert(m_AntennaAngleValue, m_strAntennaAngle,false);
		// Wraps whatever text the label holds after the conversion in html tags so Swing renders
		// it as HTML.
		m_AntennaAngleValue.setText(new StringBuffer("<html>").append(m_AntennaAngleValue.getText()).append("</html>").toString());
		
		
		// Builds the compass reading from ImageParser followed by the raw azimuth in parentheses,
		// e.g. azimuth 135 gives "R (135)" where R is the returned reading.
		m_strCompassDirection = new StringBuffer(ImageParser.getCompassReading(m_strCompassDirection)).append(" (").append(m_strCompassDirection).append(")").toString();
		DegreeFormatter.convert(m_CompassValue, m_strCompassDirection,true);
		// The "." is appended after the closing tag, keeping the dot the label was created with
		// for alignment.
		m_CompassValue.setText(new StringBuffer("<html>").append(m_CompassValue.getText()).append("</html>").append(".").toString() );	
		
			
	}
	
	
	/******************************************************************************************************
	 *** Create the user interface - create the panel and add all components
	 ******************************************************************************************************/
	public void createUI()
	{
		
		//Set attributes for panel 1
		m_InstructionPanel1.setLayout(null);
		// With the null layout set above, each child is placed only by its setBounds values, so
		// every component added below needs explicit bounds.
		m_InstructionPanel1.setBackground(Color.white);
		// All three step panels share the 210 by 265 size, so swapping them in showStep keeps the
		// same footprint.
		m_InstructionPanel1.setSize(new Dimension(210, 265));
		
		//Set attributes for panel 2
		m_InstructionPanel2.setLayout(null);
		m_InstructionPanel2.setBackground(Color.white);
		m_InstructionPanel2.setSize(new Dimension(210, 265));
		
		//Set attributes for panel 3
		m_InstructionPanel3.setLayout(null);
		m_InstructionPanel3.setBackground(Color.white);
		m_InstructionPanel3.setSize(new Dimension(210, 265));

		//Instruction Label 1
		m_InstructionLabel_1.setFont(fontBold);
		m_InstructionLabel_1.setBounds(0, 5, 200, 20);
		m_InstructionPanel1.add(m_InstructionLabel_1);
		
		//Instruction Label 2
		m_TopFaceLabel.setFont(fontPlain);
		m_TopFaceLabel.setBounds(0, 35, 205, 20);
		m_InstructionPanel1.add(m_TopFaceLabel);

		//Instruction Label 3
		m_BGANTerminalLabel.setFont(fontPlain);
		m_BGANTerminalLabel.setBounds(0, 50, 205, 20);
		m_InstructionPanel1.add(m_BGANTerminalLabel);

		// Instruction label 4
		m_ClearSkyLabel.setFont(fontPlain);
		m_ClearSkyLabel.setBounds(0, 65, 200, 20);
		m_InstructionPanel1.add(m_ClearSkyLabel);

		//Instruction label 5
		m_ObstaclesLabel.setFont(fontPlain);
		m_ObstaclesLabel.setBounds(0, 80, 209, 20);
		m_InstructionPanel1.add(m_ObstaclesLabel);
		
		//Signal Strength label 1
		m_QualityLabel.setFont(fontPlain);
		m_QualityLabel.setBounds(0, 95, 100, 20);
		m_InstructionPanel1.add(m_QualityLabel);
		
		//Register network button
        m_RegisterNetworkButton.setBounds(8, 224, 170, 19);
        // The exit-pointing listener is changed only when StartupManager reports a connection;
        // otherwise the button keeps whatever listeners it already has.
        com.weldazo.security.service.SecurityManager securityManager =
        	 com.weldazo.security.service.SecurityManager.getSecurityManager();
        SessionInfo sessionInfo = securityManager.getSessionInfo();
        String UTName = sessionInfo.getUTName();
        if(StartupManager.isConnectionAvailable()){
        	// For an "AddValue" terminal while the GPS type is unset or "Acquiring"
        	// (case-insensitive), the exit-pointing listener is detached; any other terminal name
        	// or GPS state attaches it.
        	if("AddValue".equalsIgnoreCase(UTName) && (m_gpsType == null || "Acquiring".equalsIgnoreCase(m_gpsType))){
        		setEnabledExitPointingButton(false);
        		System.out.println("PointingSequenceUI.createUI() ");
        	}else{
        		setEnabledExitPointingButton(true);
        	}
        }
        
        // statusCheck can only disable here; a true value leaves the newly built button in its
        // default enabled state.
        if(!statusCheck) {
        	m_RegisterNetworkButton.setEnabled(false);
        }
        
        // The button starts on step one, and actionPerformed moves it along with the visible step.
        m_InstructionPanel1.add(m_RegisterNetworkButton);
		
		//Next button 1
		m_InstructionNextButtton_1.setBounds(118, 199, 60, 19);
		// All six step buttons route to actionPerformed, which tells them apart by these action
		// commands.
		m_InstructionNextButtton_1.addActionListener(this);
		m_InstructionNextButtton_1.setActionCommand("Next_1");
		m_InstructionPanel1.add(m_InstructionNextButtton_1);
		
		// Back button 1
		m_InstructionBackButton_1.setBounds(8, 199, 60, 19);
		m_InstructionBackButton_1.addActionListener(this);
		m_InstructionBackButton_1.setActionCommand("Back_1");
		m_InstructionPanel1.add(m_InstructionBackButton_1);
		
		//Instruction Label 2
		m_InstructionLabel_2.setFont(fontBold);
		m_InstructionLabel_2.setBounds(0, 5, 200, 20);
		m_InstructionPanel2.add(m_InstructionLabel_2);
		
		//Graduated scale heading
		m_GraduatedScaleLabel.setFont(fontPlain);
		m_GraduatedScaleLabel.setBounds(0, 35, 209, 20);
		m_InstructionPanel2.add(m_GraduatedScaleLabel);
		
		// Angle on Antenna lable
		m_AntennaAngle.setFont(fontPlain);
		m_AntennaAngle.setBounds(0, 50, 205, 20);
		m_InstructionPanel2.add(m_AntennaAngle);
		
		//Instructions on Antenna Angle Value
		m_AntennaAngleValue.setFont(fontPlain);
		m_AntennaAngleValue.setBounds(0, 65, 200, 20);
		m_InstructionPanel2.add(m_AntennaAngleValue);
	
		//Vertical
		m_Vertical.setFont(fontPlain);
		// Starts at x 55 on the same row as the angle value, so the two read as one line.
		m_Vertical.setBounds(55, 65, 155, 20);
		m_InstructionPanel2.add(m_Vertical);
		
		//Next button 2
		m_InstructionNextButtton_2.setBounds(118, 199, 60, 19);
		m_InstructionNextButtton_2.addActionListener(this);
		m_InstructionNextButtton_2.setActionCommand("Next_2");
		m_InstructionPanel2.add(m_InstructionNextButtton_2);
		
		// Back button 2
		m_InstructionBackButton_2.setBounds(8, 199, 60, 19);
		m_InstructionBackButton_2.addActionListener(this);
		m_InstructionBackButton_2.setActionCommand("Back_2");
		m_InstructionPanel2.add(m_InstructionBackButton_2);
		
		//Instruction Label 3
		m_InstructionLabel_3.setFont(fontBold);
		m_InstructionLabel_3.setBounds(0, 5, 200, 20);
		m_InstructionPanel3.add(m_InstructionLabel_3);
		
		// Compass Heading
		m_CompassLabel.setFont(fontPlain);
		m_CompassLabel.setBounds(0, 35, 205, 20);
		m_InstructionPanel3.add(m_CompassLabel);
		
		
		// Compass reads text
		m_ReadsAngleLabel.setFont(fontPlain);
		m_ReadsAngleLabel.setBounds(0, 50, 205, 20);
		m_InstructionPanel3.add(m_ReadsAngleLabel);
		
		// trouble shooting guide text
		m_TroubleShootingGuideLabel.setFont(fontPlain);
		m_TroubleShootingGuideLabel.setBounds(0, 65, 205, 20);
		m_InstructionPanel3.add(m_TroubleShootingGuideLabel);
		
		//The display heading
		m_CompassValue.setFont(fontPlain);		
		m_CompassValue.setBounds(0, 80, 205, 20);
		m_InstructionPanel3.add(m_CompassValue);
		
		//Signal Strength label 2
		m_SignalStrengthLabel.setFont(fontPlain);
		m_SignalStrengthLabel.setBounds(0, 115, 205, 20);
		m_InstructionPanel3.add(m_SignalStrengthLabel);
		
		//Signal Strength label 3
		m_StrongStablelabel.setFont(fontPlain);
		m_StrongStablelabel.setBounds(0, 130, 205, 20);
		m_InstructionPanel3.add(m_StrongStablelabel);
		//Link to the troubleshooting guide
		m_ClickHere.setFont(fontPlain);
		m_ClickHere.setBounds(0, 145, 205, 20);
		// Each construction builds a fresh label, so this listener is attached once per label.
		m_ClickHere.addMouseListener(new TroubleShootingGuideListener());
		m_InstructionPanel3.add(m_ClickHere);
		
		// Exit button
		m_InstructionExitButton.setBounds(118, 199, 60, 19);
		m_InstructionExitButton.addActionListener(this);
		m_InstructionExitButton.setActionCommand("Exit");
		m_InstructionPanel3.add(m_InstructionExitButton);
		
		// Back button 3
		m_InstructionBackButton_3.setBounds(8, 199, 60, 19);
		m_InstructionBackButton_3.addActionListener(this);
		m_InstructionBackButton_3.setActionCommand("Back_3");
		m_InstructionPanel3.add(m_InstructionBackButton_3);

		// BorderLayout puts the single added step in the center; showStep relies on this by
		// removing everything and adding the next step.
		setLayout(new BorderLayout());
		// Only step one is shown at first; steps two and three stay detached until Next is
		// pressed.
		add(m_InstructionPanel1);

	}

	/******************************************************************************************************
	 *** Event listener for next, back and exit buttons
	 ******************************************************************************************************/
	public void actionPerformed(ActionEvent e)
	{
		// A fresh ImageParser on each click supplies the step images.
		imageParser = new ImageParser();
		// Current map pointer position, handed to PointingMainUI when leaving the sequence so the
		// pointer image is redrawn at the same spot.
		int xCoord = MapListener.getXCoord();
		int yCoord = MapListener.getYCoord();
//Next buttons
		
		if(e.getActionCommand().equals("Next_1"))
		{
			// The shared register button follows the user to the next step; a Swing component has
			// one parent, so it is taken off the old panel before joining the new one.
			m_InstructionPanel1.remove(m_RegisterNetworkButton);
			m_InstructionPanel2.add(m_RegisterNetworkButton);
			
			// The true argument is used whenever step two is shown and false for step three; the
			// result is kept in the matching image field.
			m_SequenceImage2 = imageParser.getSequenceImage(true);
			showStep(m_InstructionPanel2);
		}

		if(e.getActionCommand().equals("Next_2"))
		{
			m_InstructionPanel2.remove(m_RegisterNetworkButton);
			m_InstructionPanel3.add(m_RegisterNetworkButton);
			
			m_SequenceImage3 = imageParser.getSequenceImage(false);
			showStep(m_InstructionPanel3);
		}

//Back buttons
		else if(e.getActionCommand().equals("Back_1"))
		{
			// Back from step one leaves the sequence: the pointer image is restored and the main
			// instruction panel takes this panel's place.
			PointingMainUI.setPointerImage(xCoord,yCoord);
			showInstructionPanel();
		}
		else if(e.getActionCommand().equals("Back_2"))
		{
			m_InstructionPanel2.remove(m_RegisterNetworkButton);
			m_InstructionPanel1.add(m_RegisterNetworkButton);
			// Back from step two returns the shared button to step one before showing it.
			showStep(m_InstructionPanel1);
		}
		else if(e.getActionCommand().equals("Back_3"))
		{
			m_InstructionPanel3.remove(m_RegisterNetworkButton);
			m_InstructionPanel2.add(m_RegisterNetworkButton);
			
			m_SequenceImage2 = imageParser.getSequenceImage(true);
			showStep(m_InstructionPanel2);
		}

//Exit button
		else if(e.getActionCommand().equals("Exit"))
		{
			m_InstructionPanel3.add(m_RegisterNetworkButton);
			// Exit, like Back from step one, restores the pointer and swaps the main instruction
			// panel back in.
			PointingMainUI.setPointerImage(xCoord,yCoord);
			showInstructionPanel();
		}
	}

	/**
	 * Shows the given step's instruction panel.
	 */
	private void showStep(JPanel step)
	{
		// Clears the current step before adding the next; revalidate then redoes the layout and
		// repaint refreshes the screen, so the old step is not left drawn.
		removeAll();
		add(step);
		revalidate();
		repaint();
	}

	/**
	 * Brings the pointing screen's instruction panel back in place of this sequence.
	 */
	private void showInstructionPanel()
	{
		// The instruction panel is inserted at index 0, the front of the main panel's child list.
		JPanel mainPanel = PointingMainUI.getMainPointingPanel();
		mainPanel.remove(this);
		mainPanel.add(PointingMainUI.getInstruction(), 0);
		mainPanel.revalidate();
		mainPanel.repaint();
	}

	/**
	 * Gives other code the troubleshooting link label from the most recently built sequence; it is
	 * null before any instance exists.
	 */
	public static JLabel getClickHereLabel() {
		return m_ClickHere;
		 
	}
	
	/******************************************************************************************************
	 *** Get a map of the labels for this UI.
	 ******************************************************************************************************/
	private void getScreenMap()
	{
		// On failure the stack trace is printed and the map stays null.
		try { m_hmScreenLabels = ScreenResourceManager.getScreenElements("PointingSequenceUI"); } 
		catch(Exception e) { e.printStackTrace();}
	}
	 /**
	  * Stores whether the registration button is enabled; the tool tip is not used.
	  * @param toolTip
	  * @param enableStatus
	  */
	 public static void updateRegistrationButtontoolTip(String toolTip, boolean enableStatus)
	  {
	   // Only the enabled flag is stored; it takes effect in createUI, which disables the button
	   // when the flag is false.
	   statusCheck=enableStatus;
	   
	  }
	 
	 public static void setEnabledExitPointingButton(boolean isExitPointing){
	    // Returns quietly when called before any sequence has built the button.
	    if(m_RegisterNetworkButton == null)
	    	return;
	    System.out.println("PointingMainUI.setEnabledExitPointingButton() "+m_RegisterNetworkButton.getListeners(MouseListener.class).length);
		if(isExitPointing == true){
			// Adding is skipped if an ExitPointingListener is already attached, so repeated true
			// calls leave a single listener; e.g. three true calls add it once.
			EventListener events[] = m_RegisterNetworkButton.getListeners(MouseListener.class);
	    	for(int i = 0; i < events.length; i++){
	    		System.out.println(new StringBuffer("GPSReadInfoHandler.getGPSStatus()")
		    			.append(events[i].getClass()).toString());
	    		if(events[i] instanceof ExitPointingListener)
	    			return;
	    	}
	    	m_RegisterNetworkButton.addMouseListener(exitPointingListener);
	    }else{
	    	// Removes only the shared static listener instance; other mouse listeners stay
	    	// attached.
	    	m_RegisterNetworkButton.removeMouseListener(exitPointingListener);
	    }
	}
	 
	/**
	 * Written through setGpsType and read in createUI, where null is treated like "Acquiring".
	 */
	static String m_gpsType = null;
	public static void setGpsType(String gpsstatus) {
		m_gpsType = gpsstatus;
	}
}
