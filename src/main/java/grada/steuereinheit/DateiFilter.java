/*
 * File-chooser filter that shows directories and files whose names end with the extension from the
 * language bundle. Its description also comes from the bundle.
 */
package grada.steuereinheit;

import java.io.File;
import java.util.ListResourceBundle;

import javax.swing.filechooser.FileFilter;

import sprachen.Sprachen;

public class DateiFilter extends FileFilter {
	private Sprachen sprachen;
	private ListResourceBundle sp;
	
	public DateiFilter(){
		sprachen = Sprachen.holeSprache();
		sp = sprachen.holeSprachBundle();
	}
	
    
    public boolean accept(File datei) {
        String name;
                
        // Directories pass so the user can still navigate into them.
        if(datei.isDirectory()) return true;
        
        name  = datei.getName();
                
        // endsWith is case-sensitive, so a name whose ending differs from the configured one only
        // in letter case is rejected.
        if(name.endsWith(sp.getString("DateiFilter_DateiEndung"))) 
            return true;
        else
            return false;
    }
    
    
    public String getDescription() {
        return sp.getString("DateiFilter_Dateibeschreibung");
    }
}
