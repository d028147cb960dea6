package com.weldazo.cnm.service;

import com.weldazo.security.bo.SessionInfo;
import com.weldazo.startup.bo.UTInfoObject;
import com.weldazo.startup.service.InfoHandler;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.List;
import java.util.Vector;

/**
 * 
 * This class is responsible for all the activities pertaining to MAC Dialup connection.
 * This class searches for the approproate modem for MAC DUN connection & starts/ creates the pppd connection.
 * 
 */

public class MACDial {

    public ModemFinder locator = null;
    public String modemName = "";
    public Vector dialDevices = new Vector();
    public String cgsnID = "";
    
    
    /** 
     * Method to activate context
     */   
    public boolean activateDUN(String primPDPID,String username, String password){
		
		boolean contextActivated = false;
		boolean isScriptSuccess = false;
		UTInfoObject uio = null;
		String  number = "";
		String chatCommand = "";
		String pppdCommand = "";
		String expectCommand = "";
		boolean deleted = false;	
		//File selector to select the approproate device file
		ModemFileSelector modemFileSel = null;
		//Location of the tty devices
		String devicePath = "/dev";		
		//List of file names selected by the ModemFileSelector
		String[] fileNames = null;
		String fileName = "";
		//TODO: File names while working on CU mode
		String cu = "tty.";
		
		try{	
			com.weldazo.security.service.SecurityManager securityManager = null;
			securityManager = com.weldazo.security.service.SecurityManager.getSecurityManager();
			SessionInfo sessionInfo = securityManager.getSessionInfo();
			String connName = sessionInfo.getLastSerialPort();
			System.out.println("The LaunchPad is sending AT commands at: "+connName);
				
			//filter only those device file which can be used for DUN connection
			modemFileSel = new ModemFileSelector();
			// list returns null if /dev cannot be read. The exception that follows is caught
			// below, giving false.
			fileNames = (new File(devicePath)).list(modemFileSel);
			System.out.println("Number of required files found are: "+fileNames.length);
			
			for(int i=0;i<fileNames.length;i++){
				// A device is skipped when its name appears anywhere in the AT command port name,
				// so the port already in use is never offered for dialing.
				if(connName.indexOf(fileNames[i])==-1){
					System.out.println("Adding modem to the array: "+fileNames[i]);
					dialDevices.add(devicePath +"/"+ fileNames[i]);
				}
			}
					
			//Detect Modem Type
			locator = new ModemFinder();
			
			//Clean up previous connections			
			String userDir = System.getProperty("user.dir");
			System.out.println("Current dir is: "+userDir);
	       	File file = new File(userDir + "/pppdfile.txt");
			// The old status file is removed so that only this run's output is checked. The result
			// is false when no file existed.
			deleted = file.delete();
			System.out.println("File deleted: "+deleted);
				
			//Dial predefined number
			uio = InfoHandler.getCurrentUTInfo();
			cgsnID = uio.getSINo();
				  	
			Thread currThread = Thread.currentThread();
			System.out.println("MACDial is executing in thread: "+currThread.getName());
			
			//Determine the proper modem to be used
		    modemName = locator.searchModem(dialDevices,cgsnID);
		    // No suitable modem was found, so nothing is dialed.
		    if(modemName.equals("")){
		    	return false;
		    }else{
				System.out.println("The modem to be used for DUN connection is: "+modemName);
				
				// The PDP ID is wrapped into a dial string, for example "1" becomes "*98*1#".
				number = "*98*" + primPDPID + "#";
				Runtime rt  = Runtime.getRuntime();
				
				//OSX specific commands
				String path = userDir+"/modem.sh";
				chatCommand = userDir+"/usr/sbin/chat";
				
				// A null or blank credential becomes "void", so modem.sh always receives all seven
				// positional arguments.
				if(username==null){
					username= "void";
				}else{
					username = username.trim();
					if(username.equals("")){
						username = "void";
					}					
				}
				
				if(password==null){
					password= "void";
				}else{
					password = password.trim();
					if(password.equals("")){
						password = "void";
					}					
				}
					
				// modem.sh reads these arguments by position, so their order must not change.
				String[] strArray={path,"run",number,chatCommand,modemName,username, password};
				rt.exec(strArray); 		
				
				//Wait for the connection to establish
				try{
					// This is a fixed 50 second wait. The script's process is never awaited, so
					// its result is only read through the status file.
					Thread.sleep(50000);
				}catch(Exception e){}
				
				// If the script has not written pppdfile.txt by now, the reader throws, the
				// exception is caught below and the method returns false.
				FileReader reader = new FileReader(file);
				BufferedReader br = new BufferedReader(reader);
				StringBuffer sb = new StringBuffer();
				int cnt = 0;	
				//Read the pppd status file	
				try{
					while((cnt=br.read()) != -1){
				           sb.append((char)cnt);
					}   
				}finally{
					br.close();
				}
				String result = sb.toString();
				System.out.println("The content of pppdfile.txt is: ");
				System.out.println(sb.toString());
				isScriptSuccess = checkStatus(result);
				
				//Check if the pppd file contains any of the errors. 
				if(isScriptSuccess){
					contextActivated = true;
				}else{
					contextActivated = false;
				}
		    }
		 
		}
		catch(Exception ioe){		
			System.out.println("IO Exception occurred while executing the shell script");
			ioe.printStackTrace();		
		}		
		System.out.println("Returning : "+contextActivated);
		return contextActivated;
	}
    
    
    /**
     * Returns true unless the output contains one of the listed phrases, ignoring case. Empty
     * output counts as success.
     */
    private boolean checkStatus(String result){
        
        boolean status = true;
        String state = "";
        int index = -1;
        
		List states = new Vector();
		states.add("pppd has detached");
 
		states.add("an immediately fatal error of some kind occurred");
    	states.add("an error was detected in processing the options given");
    	states.add("pppd is not setuid-root");
    	states.add("the kernel does not support ppp");
		states.add("serial port could not be locked");
		states.add("serial port could not be opened");
		states.add("connect script failed");
		states.add("command specified as argument to the pty option could not be run");
    	states.add("ppp negotiation failed");
    	states.add("refused to authenticate");
       	states.add("terminated");
		states.add("init script failed");    
		states.add("failed to authenticate");
		states.add("NO DIALTONE");
		
		// Both sides are lowercased, so "NO DIALTONE" also matches "no dialtone".
		result = result.toLowerCase();
		
        for(int j=0;j<states.size();j++){
			state = (String)states.get(j);
			state = state.toLowerCase();
			
			index = result.indexOf(state);
			
			if(index != -1){
				status = false;		
				break;
			}	
		}  
		return status;
    }
    
 }
