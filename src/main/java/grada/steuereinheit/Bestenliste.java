/*
 * Builds and shows a high-score dialog. The constructor copies the current players and appends the
 * list read back from a serialized file. It then sorts the list, cuts it to ten entries, writes it
 * back to the same file and shows it in a table. The file path, labels and button text all come
 * from the shared language bundle, so every language needs these keys. Read and write failures are
 * swallowed, so a missing or unreadable file just yields the current players alone.
 */
package grada.steuereinheit;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.ListResourceBundle;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;

import sprachen.Sprachen;

public class Bestenliste implements ActionListener{
	private Sprachen sprachen;
	private ListResourceBundle sp;
	private int anzahlspieler;
	
	
	
    /**
     * Holds Spieler objects: the current players first, then the stored ones, until setBestenliste
     * sorts and cuts it.
     */
    private ArrayList arraylist;
	private JDialog dialog;
	private JLabel beschreibung;
	private JTable ergebnisse;
	private JButton ok;
	private JScrollPane scrollergebnisse;
   
	private final int CENTER=GridBagConstraints.CENTER;
	private final int HORIZONTAL=GridBagConstraints.HORIZONTAL;
	
	/**
	 * Only the first maxspieler entries of spieler are used, so the array must have at least that
	 * many. The three calls must run in this order because each works on the list left by the one
	 * before.
	 */
	public Bestenliste(Spieler [] spieler,int maxspieler){
		sprachen = Sprachen.holeSprache();
		sp = sprachen.holeSprachBundle();
		arraylist= new ArrayList(15);
		anzahlspieler=maxspieler;
		for (int i=0;i<anzahlspieler;i++)
			arraylist.add(i,spieler[i]);
		ergaenzeBestenliste();
		setBestenliste();
		erstelleOberflaeche();
	}
	
	private void ergaenzeBestenliste(){
		try(FileInputStream fileinput= new FileInputStream (sp.getString("BestList_highscorePfad"))){
			ObjectInputStream leser=new ObjectInputStream(fileinput);
			ArrayList zwischenspeicher=(ArrayList)leser.readObject();
			for (int i=0;i<zwischenspeicher.size();i++)
				arraylist.add(anzahlspieler+i,zwischenspeicher.get(i));
		}
		catch(final FileNotFoundException fnfe){}
		catch(final IOException ioe){}
		catch(final ClassNotFoundException cnfe){}
		
	}
	
	private void setBestenliste(){
		// Sorting uses the elements' natural ordering, so Spieler must be Comparable. The cut
		// always removes index 10: with 3 current and 10 stored players, ende is 13 and three
		// removals leave entries 0 to 9.
		Collections.sort(arraylist);
		int ende=arraylist.size();
		if (ende>10)
			for (int i=10;i<ende;i++)
				arraylist.remove(10);
		try{
			// The cut list overwrites the file, so the next dialog starts from these ten entries.
			FileOutputStream fileoutput= new FileOutputStream (sp.getString("BestList_highscorePfad"));
			ObjectOutputStream schreiber = new ObjectOutputStream(fileoutput);
			schreiber.writeObject(arraylist);
			schreiber.close();
		}
		catch(final FileNotFoundException fnfe){}
		catch(final IOException ioe){
		}
	}
	
	private void erstelleOberflaeche(){
		dialog=new JDialog();
		dialog.setLayout(new GridBagLayout( ));
	  	
		beschreibung=new JLabel(sp.getString("BestList_Die Bestenliste:"));
		beschreibung.setBackground(new Color (100,139,203));
		beschreibung.setOpaque(true);
		beschreibung.setForeground(new Color (255,255,255));
		beschreibung.setHorizontalAlignment(SwingConstants.CENTER);
		GridBagHinzufueger.add(dialog,beschreibung,1,1,1,3,1,0,HORIZONTAL,CENTER,new Insets(1,1,1,1));
		
		Object [] spalten=new Object[2];
		spalten[0]=sp.getString("BestList_Namen");
		spalten[1]=sp.getString("BestList_Punkte");
	    // Ten rows match the list's maximum after cutting; rows beyond its size stay null and show
	    // as empty cells.
	    Object [][] zeilen=new Object[10][2];
	    for (int i=0;i<arraylist.size();i++){
			zeilen[i][0]=((Spieler)arraylist.get(i)).getName();
			zeilen[i][1]=((Spieler)arraylist.get(i)).getPunkte();
		}
		ergebnisse=new JTable(zeilen,spalten);
		for (int i=0;i<arraylist.size();i++){
			zeilen[i][0]=((Spieler)arraylist.get(i)).getName();
			zeilen[i][1]=((Spieler)arraylist.get(i)).getPunkte();
		}
		// Disabling the table stops the scores from being edited or selected.
		ergebnisse.setEnabled(false);
		scrollergebnisse=new JScrollPane(ergebnisse);
		scrollergebnisse.setPreferredSize(new Dimension(150,179));
		GridBagHinzufueger.add(dialog,scrollergebnisse,1,2,3,3,1,0,HORIZONTAL,CENTER,new Insets(1,1,1,1));
		
		ok=new JButton(sp.getString("BestList_OK"));
		ok.addActionListener(this);
		GridBagHinzufueger.add(dialog,ok,1,11,2,3,1,0,HORIZONTAL,CENTER,new Insets(1,1,1,1));
		
		dialog.pack();
		dialog.setVisible(true);
		dialog.setLocationRelativeTo(null);
		dialog.setAlwaysOnTop(true);
		dialog.setResizable(false);
	
	
	}
	
	/**
	 * A JButton's action command defaults to its text, so matching the bundle's OK label
	 * identifies the button. The dialog is only hidden, not disposed.
	 */
	public void actionPerformed(ActionEvent e){
		String s=e.getActionCommand();
		if (s.equals(sp.getString("BestList_OK")))
			dialog.setVisible(false);	
		
	}

}
