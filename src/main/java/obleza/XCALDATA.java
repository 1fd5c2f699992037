/*
 * Sorts the files of a chosen folder into per-device subfolders named M1 to M6 and Scanner,
 * deciding the target from substrings in each lowercased file name. A fixed-layout Swing window
 * has a Browse button that writes the chosen directory into a read-only text field, and a Start
 * button whose listener lists that directory's direct children and passes them to getFiles.
 * getFiles creates each target subfolder on first use and renames matching files into it. Static
 * fields hold the per-run count and paths; Start resets them before each run.
 */
package obleza;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.border.SoftBevelBorder;
import javax.swing.filechooser.FileSystemView;
import javax.swing.table.DefaultTableModel;

/**
 * All state is static, so the anonymous listeners inside main share one set of counters and paths
 * for the life of the program.
 */
public class XCALDATA {
	
	private static int fileIndex=0;
	/**
	 * Incremented once per file that getFiles sends to a subfolder, reset to 0 at every Start
	 * click, then printed and written into the result label.
	 */
	private static int movedCount=0;
	public static String text=null;
	/**
	 * Set by getFiles to the matched file's path with every occurrence of the source folder text
	 * removed.
	 */
	public static String oldpath=null;
	/**
	 * Target directory of the latest matched file, always ending in a slash so the file name can
	 * be appended directly.
	 */
	public static String newpath=null;
	private static String PWDresult=null;
	private static String Enterresult=null;

	/**
	 * Builds the main window with absolute positions, attaches both listeners and then shows it;
	 * all work happens later on the Swing event thread.
	 */
	public static void main(String[] args) {
		
		JFrame frmFileManager= new JFrame();
		frmFileManager.setResizable(false);
		frmFileManager.setTitle("XCAP FILEMANAGER v3.1");
		frmFileManager.setBounds(100, 100, 750, 250);
	    frmFileManager.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

	    
	    // The field is also the selection state: while it still holds this prompt, Start treats
	    // the source as not chosen.
	    final JTextField sourcetextfield = new JTextField();
	    sourcetextfield.setEditable(false);
	    sourcetextfield.setBounds(30, 67, 500, 20);
	    sourcetextfield.setText("Select Source folder from where you want to search or Move file");
	    sourcetextfield.setColumns(10);        

	    
	    JButton SourcebrowseButton = new JButton("Browse");
	    SourcebrowseButton.setFont(new Font("Tahoma",Font.BOLD,11));
	    SourcebrowseButton.setBounds(555, 66, 132, 21);
	    SourcebrowseButton.addActionListener(new ActionListener() {
	    

	     public void actionPerformed(ActionEvent e) {
    	  // Opens at the user's home directory and allows only directories; a cancelled dialog
    	  // leaves the field unchanged.
    	  JFileChooser sourcelocation = new JFileChooser(FileSystemView.getFileSystemView().getHomeDirectory());
	      sourcelocation.setDialogTitle("Select your target Directory: ");
	      sourcelocation.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY); 
	      int returnValue = sourcelocation.showSaveDialog(null);
	      if (returnValue == JFileChooser.APPROVE_OPTION) {
		       if (sourcelocation.getSelectedFile().isDirectory()){
		           sourcetextfield.setText(String.valueOf(sourcelocation.getSelectedFile()));
		           }
		       }

	    
	        }
	 
	    });
	    
	    Box horizontalBox_1 = Box.createHorizontalBox();
	    // Zero-size bounds placed far outside the 750-pixel-wide window, so this box takes no
	    // visible space.
	    horizontalBox_1.setBounds(1623, 145, 0, 0);
	    

	    
		JLabel lblNewLabel_4 = new JLabel("Source Folder:");
		lblNewLabel_4.setBounds(30, 46, 150, 14);
		lblNewLabel_4.setFont(new Font("Dialog", Font.BOLD, 14));
		
		// HTML markup in a JLabel renders the text in red.
		JLabel lblNewLabel_6 = new JLabel("<html><font color='red'>For issue Contact : helpdesk@support.example</font></html>");
		lblNewLabel_6.setBounds(385, 176, 316, 14);
		lblNewLabel_6.setFont(new Font("Tahoma", Font.BOLD | Font.ITALIC, 11));
	
		
		JButton btnStart = new JButton("Start");
		btnStart.setFont(new Font("Tahoma", Font.BOLD, 15));
		btnStart.setBounds(293, 122, 150, 23);
				
		JPanel Diroption = new JPanel();
		Diroption.setBounds(20, 60, 219, 88);
		Diroption.setBorder(new SoftBevelBorder(BevelBorder.LOWERED, null, null, null, null));
		// The null layout is what makes every setBounds call above and below take effect.
		frmFileManager.getContentPane().setLayout(null);
		frmFileManager.getContentPane().add(lblNewLabel_4);
		frmFileManager.getContentPane().add(sourcetextfield);
		frmFileManager.getContentPane().add(SourcebrowseButton);
		frmFileManager.getContentPane().add(horizontalBox_1);
		frmFileManager.getContentPane().add(btnStart);
		frmFileManager.getContentPane().add(lblNewLabel_6);
	    
		// Added after the other controls, so Swing paints it beneath them; its bounds enclose the
		// label, field and Browse button as a lowered frame.
		Box horizontalBox = Box.createHorizontalBox();
		horizontalBox.setBorder(new BevelBorder(BevelBorder.LOWERED, null, null, null, null));
		horizontalBox.setEnabled(false);
		horizontalBox.setBounds(10, 35, 714, 66);
		frmFileManager.getContentPane().add(horizontalBox);
	    
			// Created once and reused by every Start click, which clears both before each run.
			final DefaultTableModel model = new DefaultTableModel();		
			final JFrame frame = new JFrame("File Manager");
						
		
			btnStart.addActionListener(new ActionListener() {
			

			@Override
			    public void actionPerformed(ActionEvent e) {
				       
					// Resetting here makes each click report only its own moves rather than a
					// running total.
					XCALDATA.movedCount=0;
				    XCALDATA.fileIndex = 0;
				    
				    
				    XCALDATA.text = "";
	            		   
	                frame.getContentPane().removeAll();
	                
	        		
	        		JLabel numberoffile1=new JLabel("");
	           	    numberoffile1.setForeground(Color.RED);
	           		  
	        	    model.setRowCount(0);
	                model.setColumnCount(0);
	        		 
	        		
	                
	              // Any directory chosen with Browse replaces the whole prompt text, so finding
	              // the prompt as a substring means nothing was chosen and the run is skipped.
	              if(sourcetextfield.getText().toString().indexOf("Select Source folder from where you want to search or Move file")>=0)   			  
	    				JOptionPane.showMessageDialog(null,"Please Select Source Folder");
	    		  else {
	    			  
	    			  // listFiles returns only direct children, with no recursion; it returns null
	    			  // when the path is not a readable directory, and then getFiles is skipped
	    			  // and the count stays 0.
	    			  File[] files = new File(sourcetextfield.getText().toString()).listFiles();
						
	    			    if(files!=null){ 
	    			    	 
	    			    	getFiles(files); 
	    			    	 
	    			    }
	    				  		
	    		  		System.out.println(XCALDATA.movedCount);
	    		  		// Example: three matched files give "3 files are Moved to Destination
	    		  		// Folder".
	    		  		numberoffile1.setText(movedCount+" files are Moved to Destination Folder");
	    		  		
	    		  		frame.setSize(1000, 1000);
	    			
	    		  		// The dialog is modal and blocks the event thread until dismissed.
	    		  		JOptionPane.showMessageDialog(null,"Files are moved to respected Folder");
	    			      			        
	    		  } 
	                 return;
	        }

			// Moves recognised log files of the source folder into a subfolder per device (M1..M6, Scanner).
			private void getFiles(File[] files) {
		
				if (files!=null)
	            {   
					
	                // Branches are tested in order and the first match wins; for example
	                // "x-m2_auto_c3.drm" contains both "-m2" and "auto_c3" and goes to M2. Names
	                // matching no branch, including the M1..Scanner folders from earlier runs,
	                // stay where they are. indexOf matches anywhere in the name, so "x.aof.bak"
	                // counts as an .aof file.
	                for (File file : files)
	                { 
	                	// M1 needs both "-m1" and "auto_c1"; a name like "a-m1_auto_c3.aof" fails
	                	// here and is taken by the auto_c3 branch into M3.
	                	if (((file.getName().toLowerCase().indexOf(".aof")>=0)||(file.getName().toLowerCase().indexOf(".drm")>=0))&&((file.getName().toLowerCase().indexOf("-m1"))>=0&&(file.getName().toLowerCase().indexOf("auto_c1"))>=0))
	                	{
	                		XCALDATA.oldpath=file.getPath().replace(sourcetextfield.getText().toString(), "");
	        	            // With source "C:\logs" this yields "C:\logs/M1/", and the file
	        	            // becomes "C:\logs/M1/" plus its own name.
	        	            XCALDATA.newpath=sourcetextfield.getText().toString()+"/M1/";
	        	            File dir=new File(XCALDATA.newpath);
	        	            
	    		            // mkdir creates only the last path level; its parent is the source
	    		            // folder, which exists because listFiles succeeded on it.
	    		            if(!dir.exists())
	    		               {
	    		            	   dir.mkdir();
	    		            	   // The move is a rename into the subfolder, and movedCount is
	    		            	   // raised after each renameTo call.
	    		            	   file.renameTo(new File(XCALDATA.newpath+file.getName()));                   
	    		            	   XCALDATA.movedCount++;
	    		                }                           
	    		            else{
	    		            	// Same move when the subfolder already exists from an earlier file
	    		            	// or an earlier run.
	    		            	file.renameTo(new File(XCALDATA.newpath+file.getName()));                   
	    		            	XCALDATA.movedCount++;	    		   		            	
	    		            }
	    		          
	    		            
	    		           
	                		}
	                	else if (((file.getName().toLowerCase().indexOf(".aof")>=0)||(file.getName().toLowerCase().indexOf(".drm")>=0))&&(file.getName().toLowerCase().indexOf("-m2"))>=0)
	                	{
	                		// Unlike M1, the "-m2" tag alone is enough here, with no auto_c tag
	                		// needed.
	                		XCALDATA.oldpath=file.getPath().replace(sourcetextfield.getText().toString(), "");
	        	            XCALDATA.newpath=sourcetextfield.getText().toString()+"/M2/";
	        	            File dir=new File(XCALDATA.newpath);
	        	            
	     		            if(!dir.exists())
	     		               {
	     		            	   dir.mkdir();
	     		            	   file.renameTo(new File(XCALDATA.newpath+file.getName()));                   
	     		            	   XCALDATA.movedCount++;
	     		                }                           
	     		            else{
	     		            	file.renameTo(new File(XCALDATA.newpath+file.getName()));                   
	     		            	XCALDATA.movedCount++;
	     		   		            	
	     		            }
	     		           
		                	}
	                	else if (((file.getName().toLowerCase().indexOf(".aof")>=0)||(file.getName().toLowerCase().indexOf(".drm")>=0))&&(file.getName().toLowerCase().indexOf("auto_c3"))>=0)
	                	{
	                		// M3 is chosen by the "auto_c3" tag alone, with no "-m3" check.
	                		XCALDATA.oldpath=file.getPath().replace(sourcetextfield.getText().toString(), "");
	        	            XCALDATA.newpath=sourcetextfield.getText().toString()+"/M3/";
	        	            File dir=new File(XCALDATA.newpath);
	        	            
	     		            if(!dir.exists())
	     		               {
	     		            	   dir.mkdir();
	     		            	   file.renameTo(new File(XCALDATA.newpath+file.getName()));                   
	     		            	   XCALDATA.movedCount++;
	     		                }                           
	     		            else{
	     		            	file.renameTo(new File(XCALDATA.newpath+file.getName()));                   
	     		            	XCALDATA.movedCount++;
	     		   		            	
	     		            }
	     		        
		                }
	                	else if (((file.getName().toLowerCase().indexOf(".aof")>=0)||(file.getName().toLowerCase().indexOf(".drm")>=0))&&(file.getName().toLowerCase().indexOf("auto_c4"))>=0)
	                	{
	                		// M4 is chosen by the "auto_c4" tag alone, and only after the M1 to M3
	                		// tests have failed.
	                		XCALDATA.oldpath=file.getPath().replace(sourcetextfield.getText().toString(), "");
	        	            XCALDATA.newpath=sourcetextfield.getText().toString()+"/M4/";
	        	            File dir=new File(XCALDATA.newpath);
	        	            
	     		            if(!dir.exists())
	     		               {
	     		            	   dir.mkdir();
	     		            	   file.renameTo(new File(XCALDATA.newpath+file.getName()));                   
	     		            	   XCALDATA.movedCount++;
	     		                }                           
	     		            else{
	     		            	file.renameTo(new File(XCALDATA.newpath+file.getName()));                   
	     		            	XCALDATA.movedCount++;
	     		            }
	     		         
		                }
	                	else if (((file.getName().toLowerCase().indexOf(".aof")>=0)||(file.getName().toLowerCase().indexOf(".drm")>=0))&&(file.getName().toLowerCase().indexOf("-m5"))>=0)
	                	{
	                		// M5 is chosen by "-m5" alone, so a name with "auto_c4" and "-m5" has
	                		// already gone to M4.
	                		XCALDATA.oldpath=file.getPath().replace(sourcetextfield.getText().toString(), "");
	        	            XCALDATA.newpath=sourcetextfield.getText().toString()+"/M5/";
	        	            File dir=new File(XCALDATA.newpath);
	        	            
	     		            if(!dir.exists())
	     		               {
	     		            	   dir.mkdir();
	     		            	   file.renameTo(new File(XCALDATA.newpath+file.getName()));                   
	     		            	   XCALDATA.movedCount++;
	     		                }                           
	     		            else{
	     		            	file.renameTo(new File(XCALDATA.newpath+file.getName()));                   
	     		            	XCALDATA.movedCount++;
	     		   		            	
	     		            }
	     		         
		                }
	                	else if (((file.getName().toLowerCase().indexOf(".aof")>=0)||(file.getName().toLowerCase().indexOf(".drm")>=0))&&(file.getName().toLowerCase().indexOf("-m6"))>=0)
	                	{
	                		// M6 is chosen by "-m6" alone and is reached only when every earlier
	                		// test failed.
	                		XCALDATA.oldpath=file.getPath().replace(sourcetextfield.getText().toString(), "");
	        	            XCALDATA.newpath=sourcetextfield.getText().toString()+"/M6/";
	        	            File dir=new File(XCALDATA.newpath);
	        	            
	     		            if(!dir.exists())
	     		               {
	     		            	   dir.mkdir();
	     		            	   file.renameTo(new File(XCALDATA.newpath+file.getName()));                   
	     		            	   XCALDATA.movedCount++;
	     		                }                           
	     		            else{
	     		            	file.renameTo(new File(XCALDATA.newpath+file.getName()));                   
	     		            	XCALDATA.movedCount++;
	     		   		            	
	     		            }
	     		           
		                }
	                	else if (((file.getName().toLowerCase().indexOf(".aof")>=0)||(file.getName().toLowerCase().indexOf(".scn")>=0))&&(file.getName().toLowerCase().indexOf("auto_c6"))>=0)
	                	{
	                		// This branch accepts .scn instead of .drm, so a .drm file tagged
	                		// "auto_c6" that fails all earlier tests stays in the source folder.
	                		XCALDATA.oldpath=file.getPath().replace(sourcetextfield.getText().toString(), "");
	        	            XCALDATA.newpath=sourcetextfield.getText().toString()+"/Scanner/";
	        	            File dir=new File(XCALDATA.newpath);
	        	            
	     		            if(!dir.exists())
	     		               {
	     		            	   dir.mkdir();
	     		            	   file.renameTo(new File(XCALDATA.newpath+file.getName()));                   
	     		            	   XCALDATA.movedCount++;
	     		                }                           
	     		            else{
	     		            	file.renameTo(new File(XCALDATA.newpath+file.getName()));                   
	     		            	XCALDATA.movedCount++;
	     		   		            	
	     		            }
	     
		                }
	                	
	                }           
	                
	                 
	            }
	           
			}
			});
			// Shown only after both listeners are attached, so no click can reach an unwired
			// button.
			frmFileManager.setVisible(true);
			frmFileManager.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
}
}
