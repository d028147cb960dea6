/*
 * Shows a modal "please wait" dialog for a modem session on its own thread. run raises the IP
 * change flag in this class and in ConstantClass, then loads screen labels for
 * "ThraneModemMsgScreen". It builds the Swing components under the system look and feel and
 * restores the previous one. Only when labels loaded does it call createUI, which picks the
 * message text, centres the dialog and shows it modally. The static flag, dialog and timestamp are
 * shared by every instance and by other code through the static accessors.
 */
package com.weldazo.startup.ui;

import com.weldazo.commonlib.BackgroundPanel;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.RoundBorder;
import com.weldazo.resourcemgt.ScreenResourceManager;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.border.EtchedBorder;

/**
 * A helper class for displaying modem session status to user.
 */
public class ModemMessage extends Thread {
    BackgroundPanel m_mainPanel;
    /**
     * Static, so each initializeComponents call replaces it and the field holds the dialog made
     * most recently by any instance.
     */
    public static JDialog m_jDialog ;
    ImageIcon m_imageIcon;

    JLabel m_label ;
    ScreenResourceManager m_srm; 
    HashMap m_hmScreenLabels ;

    JPanel m_imagePanel;
    JLabel m_registerLabel ;

    JLabel m_registerLabel1 ;
    JLabel m_registerLabel2 ;
    JLabel m_registerLabel3 ;   
    /**
     * Volatile so a change made by setIPChangeFlag on another thread is seen by getIPChangeFlag
     * callers.
     */
    public static volatile boolean ipChangeFlag = false;
    
  /**
   * Controls message type.
   */
    	private boolean m_bPDPCloseFlag;

    /**
     * Leaves m_bPDPCloseFlag false, so createUI uses the "pleaseWait1" text.
     */
    public ModemMessage() {
    	
    }

	/**
	 * True selects the "pleaseWait5" text in createUI, false selects "pleaseWait1".
	 */
	public ModemMessage(boolean closeFlag) {
		m_bPDPCloseFlag = closeFlag;
		
	}
    /* (non-Javadoc)
     * @see java.lang.Thread#run()
     */
    public void run() {
        // Raised before any loading, so both copies of the flag are true even when the labels fail
        // to load and no dialog appears.
        ipChangeFlag = true;
        ConstantClass.IPChangeFlag = true;
        
        m_srm = new ScreenResourceManager();
        
        // Saved so the application's look and feel comes back once this dialog's components exist.
        LookAndFeel oldLookAndFeel = UIManager.getLookAndFeel ();
        
        setNativeLookAndFeel ();
        
        // Swing components take their UI delegates when constructed, so these get the system look.
        initializeComponents ();  
        
        // the components are made: the old look is back before the modal dialog waits
        setLookAndFeel(oldLookAndFeel);
        
        // the message needs its labels
        if (m_hmScreenLabels != null) {
            createUI();
        }
    }
    
    /** 
     * 
     * Instantiating objects needed by this class.
     */
    private void initializeComponents() {
        // Reset so a failed load leaves the map null and run skips createUI.
        m_hmScreenLabels = null;
        
        getScreenMap();
        
        m_mainPanel = new BackgroundPanel();
        
        m_imagePanel = new JPanel();
        m_imageIcon = new ImageIcon("com/weldazo/gps/resource/image/Registering-popup.gif");
        m_label = new JLabel(m_imageIcon);
        
        m_registerLabel = new JLabel();
        m_registerLabel1 = new JLabel();
        m_registerLabel2 = new JLabel();
        m_registerLabel3 = new JLabel();
        m_jDialog = new JDialog(LaunchPad.getLaunchPadFrame());
    }
        
    /**
     * 
     * Creating the UI to display to user.
     */
    public void createUI() {
        // Title comes from the "title" key, with fixed text when no map is present.
        if (m_hmScreenLabels != null) {
            m_jDialog.setTitle((String)m_hmScreenLabels.get("title"));
        } else {
            m_jDialog.setTitle("Please wait");
        }
        
        m_mainPanel.setLayout(null);
        m_mainPanel.setBackground(Color.white);
        
        m_mainPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.black, Color.black));
        // This replaces the etched border set just before, so only the round border remains.
        m_mainPanel.setBorder(new RoundBorder(0,0,0,0,10));
        
        m_imagePanel.setLayout(null);
        m_imagePanel.setBackground(Color.white);
        m_imagePanel.setBorder(new RoundBorder(0,0,0,0,10));     
        
        // The panels use a null layout, so every child needs explicit bounds.
        m_imagePanel.setBounds(12,0,475,83);
        m_label.setBounds(7,3,78,78);
        m_imagePanel.add(m_label);
        
        String connDisconnLabel = "";
        
        if(m_bPDPCloseFlag)
        {
        	connDisconnLabel = (String)m_hmScreenLabels.get("pleaseWait5");
        }
        else
        {
        	connDisconnLabel = (String)m_hmScreenLabels.get("pleaseWait1");
        }
        
        m_registerLabel.setText(m_hmScreenLabels.get("pleaseWait") + " " + 
            	connDisconnLabel);
        
        String utName = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getUTName();
        
        // For a UT name of "Addvalue" in any case, the "AV1" text replaces the connect or
        // disconnect text.
        if(utName.equalsIgnoreCase("Addvalue"))
        {
        	 connDisconnLabel = (String)m_hmScreenLabels.get("AV1");
             m_registerLabel.setText(connDisconnLabel);
        }
        
         
        System.out.println("In ModemMessage &&&&&&&&&&&&&&&&&&&&&&&&&&&& label " + connDisconnLabel);
        
        // The final first line is always the "pleaseWait" text, a space, then connDisconnLabel.
        // For "Addvalue" that is "pleaseWait" plus "AV1", overwriting the text set above.
        m_registerLabel.setText(m_hmScreenLabels.get("pleaseWait") + " " + 
        	connDisconnLabel);
        
        m_registerLabel.setBounds(90,-10,475,78); /* X, Y, W, H */
        m_imagePanel.add(m_registerLabel);
        
        m_registerLabel2.setText(m_hmScreenLabels.get("pleaseWait2") + " " + 
        		m_hmScreenLabels.get("pleaseWait3"));
        
        // For "Addvalue", the "AV2" text replaces the combined "pleaseWait2" and "pleaseWait3"
        // line.
        if(utName.equalsIgnoreCase("Addvalue"))
        {
             m_registerLabel2.setText((String)m_hmScreenLabels.get("AV2"));
        }
        
        m_registerLabel2.setBounds(90,10,475,78); 
        m_imagePanel.add(m_registerLabel2);
        
        m_mainPanel.add(m_imagePanel);
        
        m_jDialog.getContentPane().add(m_mainPanel);
        // The size must be set before setLocation, which centres using the dialog's current width
        // and height.
        m_jDialog.setSize(new Dimension(475,120));
        
        setLocation(m_jDialog);
        
        // fixed size.
        m_jDialog.setResizable(false);
                
        // always modal.
        m_jDialog.setModal(true);
        
        // Stored in the shared static time and passed to CloseThraneMsgScreen before the dialog is
        // shown.
        time = System.currentTimeMillis();
        m_jDialog.setBackground(Color.white);
        new CloseThraneMsgScreen(time);
        
        m_jDialog.repaint();
        // The dialog is modal, so this call blocks the calling thread until the dialog is hidden.
        m_jDialog.show();
    }
    
    /**
     * 
     * Centers the dialog on the screen.
     */
    private void setLocation(JDialog frame) {
        Toolkit toolkit = null;      // get the system toolkit
        Dimension dimension = null;  // create a dimension object

        toolkit = Toolkit.getDefaultToolkit();        // to get references to system default Toolkit
        dimension = toolkit.getScreenSize();          // to get size of screen in dimension's object
        int nScreenHeight = (int)dimension.getHeight(); // to get height 
        int nScreenWidth = (int)dimension.getWidth();   // to get width 

        int nFrameHeight = frame.getHeight();
        int nFrameWidth = frame.getWidth();

        // Example: on a 1920x1080 screen a 475x120 dialog goes to x=(1920-475)/2=722 and
        // y=(1080-120)/2=480.
        frame.setLocation((nScreenWidth - nFrameWidth)/2, (nScreenHeight - nFrameHeight)/2);
    }

    /**
     * To set LookAndFeel.
     */
    private void setLookAndFeel(LookAndFeel lookAndFeel) {
        try {
            // Any failure is ignored, leaving the current look and feel in place.
            UIManager.setLookAndFeel (lookAndFeel);
        } catch (Exception e) {
        }
    }
    
    /**
     * To set NativeLookAndFeel.
     */
    private void setNativeLookAndFeel() {
        try {
            UIManager.setLookAndFeel (UIManager.getSystemLookAndFeelClassName ());
        } catch (Exception e) {
        }
    }
    
    /**
     * To load screen content.
     */
    private void getScreenMap() {
        try {
            // On an exception the map stays null and only a console message is printed.
            m_hmScreenLabels = m_srm.getScreenElements("ThraneModemMsgScreen");
        } catch(Exception e) {
            System.out.println("File not found ThraneModemMsgScreen");
        }
    }
    
    /**
     * Sets the IP change flag, both here and in ConstantClass.
     */
    public static void setIPChangeFlag(boolean interruptFlag) {
    	System.out.println("In ModemMessage, setIPChangeFlag() status changing to >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> " + interruptFlag);
        // Both copies are written together so ConstantClass.IPChangeFlag matches ipChangeFlag.
        ipChangeFlag = interruptFlag;
        ConstantClass.IPChangeFlag = interruptFlag;
    }
    
    public static boolean getIPChangeFlag() {
       
        // Reads only this class's copy, not ConstantClass.IPChangeFlag.
        return ipChangeFlag;
    }
    
    /**
     * Milliseconds from System.currentTimeMillis, rewritten each time createUI runs.
     */
    public static long time = 0L;
}
