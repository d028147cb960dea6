package com.weldazo.gps.ui;

import com.weldazo.commonlib.RoundBorder;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPad;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.util.HashMap;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;

/**
 * This class displays the registration animation image while registering.
 * The labels of the UI are taken from the "RegistrationAnimation" screen elements.
 */
public class RegistrationAnimation extends JDialog {
	// variable for main panel
	JPanel m_mainPanel;
	// variable for image
	ImageIcon m_imageIcon;
	// variable for label
	JLabel m_label;
	
	ScreenResourceManager m_srm = new ScreenResourceManager();
	// variables for screen lables
	HashMap m_hmScreenLabels;
	// variables for panel
	JPanel m_imagePanel;
	// variables for label
	JLabel m_registerLabel;
	
	/**
	 * Invokes methods createUI and initializeComponents.
	 * The constructor is invoked when the Registering Animation is accessed.
	 */
	public RegistrationAnimation(){
		super(LaunchPad.getLaunchPadFrame());
		// The system look and feel applies only while the components are built and shown; the
		// previous one is restored afterwards.
		LookAndFeel oldLookAndFeel = UIManager.getLookAndFeel(); 
		setNativeLookAndFeel();
		initializeComponents();
		createUI();
		setLookAndFeel(oldLookAndFeel);
	}
	
	/**
	 * This method is used to initialize all the objects used in the application.
	 */
	private void initializeComponents(){
		
		// Cleared so a failed lookup leaves null, and createUI then falls back to the "Launchpad"
		// title with an empty message.
		m_hmScreenLabels = null;
		getScreenMap();
		
		m_mainPanel = new JPanel();
		m_imagePanel = new JPanel();
		// Created the object for the imageicon used in the registering popup UI
		m_imageIcon = new ImageIcon("com/weldazo/gps/resource/image/Registering-popup.gif");
		// Created object for the label , which displays the image
		m_label = new JLabel(m_imageIcon);
		// Created object for the label , which displays the text on the register image
		m_registerLabel = new JLabel();
		
	}
	
	/**
	 * This method is used to set up the appearence of the UI, such as
	 * position of the panel, size, visibility e.t.c
	 * 
	 */
	public void createUI(){
		this.setResizable(false);
		this.setSize(new Dimension( 404,140));
		if(m_hmScreenLabels != null){
			setTitle((String) m_hmScreenLabels.get("title"));
		} else{
			setTitle("Launchpad");
		}
		m_mainPanel.setLayout(null);
		
		m_imagePanel.setLayout(null);
		m_imagePanel.setBackground(Color.white);
		
		m_imagePanel.setBorder(new RoundBorder(0, 0, 0, 0, 10));
		m_imagePanel.setBounds(10,13,380,83);
		m_label.setBounds(7,3,78,78);
		m_imagePanel.add(m_label);
		// Set the bounds of the message Label and add to the imagePanel
		if(m_hmScreenLabels != null){
			m_registerLabel.setText((String) m_hmScreenLabels.get("register"));
		}
		m_registerLabel.setBounds(85,3,370,78);
		// This second call replaces the previous bounds; the label ends up at x=90.
		m_registerLabel.setBounds(90,3,370,78);
		m_imagePanel.add(m_registerLabel);

		// add panels to main panel
				m_mainPanel.setBackground(Color.white);
				m_mainPanel.add(m_imagePanel);
				
		// add main panel onto the frame

		this.getContentPane().add(m_mainPanel);
		// Must follow setSize, because centering reads the dialog's current width and height.
		setLocation(this);
		// Shown from the constructor, before the look and feel is restored.
		this.show();
	}
	
	/**
	 * This method centres the given dialog on the screen.
	 * 
	 * @param m_dialog
	 * 			The JDialog to position.
	 */
	private void setLocation(JDialog m_dialog)
	{
		Toolkit 	toolkit 		= null;
		Dimension	dimension 		= null;
	    
		toolkit = Toolkit.getDefaultToolkit();
		dimension = toolkit.getScreenSize();
		
		int nScreenHeight = (int)dimension.getHeight();
		int nScreenWidth = (int)dimension.getWidth();
		
		int nFrameHeight = m_dialog.getHeight();
		int nFrameWidth = m_dialog.getWidth();
		
		// Centres the dialog, e.g. a 1024x768 screen and a 404x140 dialog give (310, 314).
		m_dialog.setLocation((nScreenWidth-nFrameWidth)/2, (nScreenHeight-nFrameHeight)/2);
	  }
	
	/**
	 * This method is used to set Look And FeeL of the interface.
	 */
	private void setLookAndFeel(LookAndFeel lf)
	{
		// Failures are ignored and the current look and feel stays in place.
		try{UIManager.setLookAndFeel(lf);}
		catch(Exception ex){}
	}  
	
	/**
	 * This method is used to set the system Look And FeeL of the interface.
	 */
	private void setNativeLookAndFeel()
	{
		try{UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());}
		catch(Exception ex){}
	} 
	
	 /**
	   * This method is used to get all diffrent Screen Elements for this dialog.
	   */
	private void getScreenMap()
	{
		// Exceptions are swallowed and the map stays null, so createUI uses its fallbacks.
		try { m_hmScreenLabels = m_srm.getScreenElements("RegistrationAnimation"); }
		catch(Exception e) { }
	}
	
}
