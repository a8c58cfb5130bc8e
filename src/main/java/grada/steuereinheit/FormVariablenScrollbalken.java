package grada.steuereinheit;

import grada.event.FunktionsParameterEvent;
import grada.geometriefiguren.Funktion;
import grada.interfaces.InterfaceFunktionsParameterAenderung;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.ListResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollBar;

import sprachen.Sprachen;

/**
* Diese Klasse zeigt für jede vorkommende Formvariable einen Scrollbalken an.
* Ein Scrollbalken gibt den Wert eines Parameters an.
*/
public class FormVariablenScrollbalken extends JPanel implements ActionListener, AdjustmentListener
{
	/**
	* Das Sprachobjekt, welches die beim Laden der Klasse ausgewählte
	* Sprache bereithealten. 
	*/
	private Sprachen sprachen = Sprachen.holeSprache();
	
	/**
	* Die holeSprachBundle()-Methode holt die Einstellungen der derzeitigen
	* Sprache.
	*/
	private java.util.ListResourceBundle sp = sprachen.holeSprachBundle();
	
	/**
	* Der Listener, welchem mitgeteilt wird, ob und wie die Funktionsparameter
	* geändert wurden. 
	*/
	private InterfaceFunktionsParameterAenderung listener;
	
	/**
	* Das Titellabel, das über der Scrollleiste steht.
	*/
	private JLabel scrTitel = new JLabel(sp.getString("FuAnz_Formvariable-Einstellung"));
	
	/**
	* Die Eigenschaften der Komponenten.
	*/
	private Insets abstand = new Insets(0,0,0,0);
	
	/**
	* Maximale Zahl der Scrollbalken.
	* Entspricht der Anzahl der Buchstaben des Alphabets
	*/
	public static final int MAXSCR = 26;
	
	/**
	* Alle JScrollBars, die Formvariablen Werten.
	* Jeder wertet eine andere Variable aus.
	*/
	private static JScrollBar[] scr = new JScrollBar[MAXSCR];
	
	/**
	* Labels, die hinter dem Scrollbalken stehen. Werden auf den Wert der 
	* jeweiligen Scrollbar gesetzt.
	*/
	private JLabel[] scrPara = new JLabel[MAXSCR];
	
	/**
	* Die Labels, auf denen die Namen der Formvariablen (A,B,X,...) stehen.
	*/
	private JLabel[] scrName = new JLabel[MAXSCR];
	
	/**
	* Die Buttons, die den Wert der Scrollbalken auf 0 setzen.
	*/
	private JButton[] scrToNull = new JButton[MAXSCR];
	
	/** 
	* Ist eine Formvariable vorhanden?
	*/
	private boolean[] scrVorhanden = new boolean[MAXSCR];
	
	/**
	* Minimum und Maximum der Scrollbars 
	*/
	private int[] scrmin = new int[MAXSCR];
	private int[] scrmax = new int[MAXSCR];
	
	/**
	* Der Wert, um den das Maximum beim Start zusaetzlich erweitert wird.
	*/
	private int[] scrextend = new int[MAXSCR];
	
	/**
	* Die Buttons, mit denen man den Verstellbereich der Scrollbar vergrössern
	* oder verlkleinern kann.
	*/
	private JButton[] linksmehr = new JButton[MAXSCR];
	private JButton[] linksweniger = new JButton[MAXSCR];
	private JButton[] rechtsmehr = new JButton[MAXSCR];
	private JButton[] rechtsweniger = new JButton[MAXSCR];
	
	/**
	* Liste von Funktionen, aus denen die Formvariablennamen gelesen werden.
	*/
	private ArrayList fuListe;
	
	
	/**
	* Diese Methode liefert alle derzeit im Programm vorhandenen Scrollbalken.
	*
	* @return				Ein Array mit aktiven Scrollbalken.
	*/
	public static JScrollBar[] holeScrollbalken()
	{
		// The static array is shared by every instance and is handed out itself, not copied. Index
		// 0 belongs to 'A' and 25 to 'Z', and slots for letters not in use are null.
		return scr;
	}
	
	
	
	/**
	* Der Konstruktor dieser Klasse. Er legt das Panel mit den Scrollbalken
	* fuer die Formvariablen der uebergebenen Funktionen an.
	* 
	* @param fuListe				Die Liste der Funktionen.
	* @param aenderungsListener		Der Listener, dem Parameteraenderungen mitgeteilt werden.
	*/
	public FormVariablenScrollbalken(ArrayList fuListe, InterfaceFunktionsParameterAenderung aenderungsListener)
	{
		this.listener = aenderungsListener;
		this.fuListe = fuListe;
		this.setLayout(new GridBagLayout());
		
		// initialisiere() has to run first, because aktualisiere() builds each scrollbar from
		// scrmin and scrmax.
		initialisiere();
		aktualisiere();
		this.setVisible(true);
		
	}
	
	
	/**
	* Initialisiert die Scrollbarwerte.
	*/	
	private void initialisiere()
	{
		//i nimmt Werte A - Z an.
		for (int i=0; i<MAXSCR; i++)
		{
			scrextend[i] = 50;
			scrmin[i] = -500;
			// Example: 500 + 50 gives a maximum of 550. With the visible amount of 50, the
			// reachable values are -500 to 500, shown as -5.0 to 5.0.
			scrmax[i] = (scrmin[i]*(-1))+scrextend[i];
			
			//Am Anfang ist keine Scrollleiste vorhanden!
			scrVorhanden[i] = false;
			
			linksmehr[i] = new JButton(new ImageIcon("grafik/icons/+.png"));
			linksweniger[i] = new JButton(new ImageIcon("grafik/icons/-.png"));
			rechtsmehr[i] = new JButton(new ImageIcon("grafik/icons/+.png"));
			rechtsweniger[i] = new JButton(new ImageIcon("grafik/icons/-.png"));
			
		}
	}
	
	
	/**
	* Aktualisiert die angezeigten Scrollleisten.
	* Wertet die Funktionenliste aus und entnimmt ihr die jeweiligen Variablennamen
	* und vergleicht sie mit der Scrollbarliste. Je nach Funktionsgleichung werden alle benutzten Variablen
	* gefunden. Diese erhalten eine Scrollleiste.
	*/
	private void aktualisiere()
	{
		//	Null setzen
		for (int i=0; i<MAXSCR; i++)
			scrVorhanden[i] = false;
			
		//	Umwandlung von Zahlen in ASCII-Zeichen (Buchstaben) zum Vergleich mit Funktionsvariablen 
		for (int k=65; k<91; k++)
			scrVorhanden[k-65]=false;
			
		String funktionsterm ="";
			
		//	Wir schauen durch die Funktionsliste
		java.util.Iterator iterator = fuListe.iterator();
		while (iterator.hasNext())
		{
			Funktion funktion = (Funktion)iterator.next();
			// Only the capitals 'A'..'Z' (65..90) mark a variable, so lowercase letters never get
			// a scrollbar. The slot is the character minus 65, so 'C' lands in slot 2.
			funktionsterm = funktion.holeFunktionsTerm();
			
			//	Wir lesen den Funktionsterm und vergleichen jedes Zeichen ...
			for (int i=0; i<funktionsterm.length(); i++)
			{	
				//	... mit dem kompletten Alphabet.
				for (int k=65;	k<91; k++)
					//	Bei Treffer wird ein Scrollbalken vorgemerkt
					if (funktionsterm.charAt(i)==(char)k)
						scrVorhanden[k-65] = true;
			}
		}
		
		//	Unser Zähler, der hochgezählt wird...
		int zeile = 0;
		
		//	Falls ein Scrollbalken vorhanden ist, wird er angezeigt
		for(int i=0; i<MAXSCR; i++)
		{
			// Each shown variable takes two grid rows, because the plus and minus buttons are
			// stacked on each side of the bar.
			if(scrVorhanden[i])
			{
				//	Noch keine Scrollbar 
				if (scr[i]==null)
				{
					scrName[i] = new JLabel( String.valueOf((char)(i+65)) );
				
					// Arguments are orientation, start value 0, visible amount 50, minimum and
					// maximum. The largest value the user can reach is maximum minus 50.
					scr[i] = new JScrollBar(JScrollBar.HORIZONTAL, 0,50, scrmin[i], scrmax[i]);
					scr[i].addAdjustmentListener(this);
					// Scrollbar units are hundredths, so a value of 250 is shown as 2.5.
					scrPara[i] = new JLabel( Double.toString(scr[i].getValue()/100.0) );
					scrPara[i].setBackground(new Color(200,200,0));
					scrToNull[i] = new JButton(sp.getString("FuAnz_->0"));
					// Commands have the form "<kind>;<index>", and actionPerformed reads the index
					// after the semicolon.
					scrToNull[i].setActionCommand("to0;" + i);
					scrToNull[i].setToolTipText(sp.getString("FuAnz_diese FormVariable auf 0 (Null) setzen"));
					scrToNull[i].setMargin(abstand);
					scrToNull[i].addActionListener(this);
					
					linksmehr[i] = new JButton(new ImageIcon("grafik/icons/+.png"));
					linksweniger[i] = new JButton(new ImageIcon("grafik/icons/-.png"));
					rechtsmehr[i] = new JButton(new ImageIcon("grafik/icons/+.png"));
					rechtsweniger[i] = new JButton(new ImageIcon("grafik/icons/-.png"));
					
					linksmehr[i].setToolTipText(sp.getString("FuAnz_den Wertebereich dieses Scrollbalkens auf dieser Seite erweitern"));
					linksweniger[i].setToolTipText(sp.getString("FuAnz_den Wertebereich dieses Scrollbalkens auf dieser Seite verringern"));
					rechtsmehr[i].setToolTipText(sp.getString("FuAnz_den Wertebereich dieses Scrollbalkens auf dieser Seite erweitern"));
					rechtsweniger[i].setToolTipText(sp.getString("FuAnz_den Wertebereich dieses Scrollbalkens auf dieser Seite verringern"));
					
					
					linksmehr[i].setSize(5,5);
					linksweniger[i].setSize(5,5);
					rechtsmehr[i].setSize(5,5);
					rechtsweniger[i].setSize(5,5);
					
					linksmehr[i].setMargin(abstand);
					linksweniger[i].setMargin(abstand);
					rechtsmehr[i].setMargin(abstand);
					rechtsweniger[i].setMargin(abstand);
					
					linksmehr[i].setActionCommand("lm;" + i);
					linksweniger[i].setActionCommand("lw;" + i);
					rechtsmehr[i].setActionCommand("rm;" + i);
					rechtsweniger[i].setActionCommand("rw;" + i);
					
					linksmehr[i].addActionListener(this);
					linksweniger[i].addActionListener(this);
					rechtsmehr[i].addActionListener(this);
					rechtsweniger[i].addActionListener(this);
					

				}	//fi scr[i]==null
					
				// These are reapplied on every refresh so that range changes from the plus and
				// minus buttons reach existing scrollbars. The model may move the current value
				// into the new range.
				scr[i].setMinimum(scrmin[i]);
				scr[i].setMaximum(scrmax[i]);
				
				// Columns: 0 letter, 1 left buttons, 2 bar, 3 right buttons, 4 value, 5 reset
				// button. Letter, bar, value and reset each span both rows.
				GridBagHinzufueger.add(this, scrName[i], 0, zeile, 1, 2, 0, 0, GridBagConstraints.NONE, GridBagConstraints.EAST, abstand);
				GridBagHinzufueger.add(this, linksmehr[i], 1, zeile, 1, 1, 0, 0, GridBagConstraints.HORIZONTAL, GridBagConstraints.CENTER, abstand);
				GridBagHinzufueger.add(this, linksweniger[i], 1, zeile+1, 1, 1, 0, 0, GridBagConstraints.HORIZONTAL, GridBagConstraints.CENTER, abstand);
				GridBagHinzufueger.add(this, scr[i], 2, zeile, 1, 2, 10, 0, GridBagConstraints.HORIZONTAL, GridBagConstraints.CENTER, abstand);
				GridBagHinzufueger.add(this, rechtsmehr[i], 3, zeile, 1, 1, 0, 0, GridBagConstraints.HORIZONTAL, GridBagConstraints.CENTER, abstand);
				GridBagHinzufueger.add(this, rechtsweniger[i], 3, zeile+1, 1, 1, 0, 0, GridBagConstraints.HORIZONTAL, GridBagConstraints.CENTER, abstand);
				GridBagHinzufueger.add(this, scrPara[i], 4, zeile, 1, 2, 0, 0, GridBagConstraints.NONE, GridBagConstraints.EAST, abstand);
				GridBagHinzufueger.add(this, scrToNull[i], 5, zeile, 1, 2, 0, 0, GridBagConstraints.NONE, GridBagConstraints.EAST, abstand);
				
				//	Zeile erhöhen.
				zeile++;
				// Advance by two rows, matching the two-row block above.
				zeile++;
				
			}	//fi scrVorhanden[i]
			
			//	Scrollbalken, der nicht mehr benutzt wird. 
			else if(!scrVorhanden[i] && scr[i]!=null)
			{
				// A letter that disappears from all terms loses its components here. If it comes
				// back, it gets a new scrollbar starting at 0 but keeps its widened or narrowed
				// scrmin and scrmax.
				GridBagHinzufueger.remove(this, scrName[i]);
				GridBagHinzufueger.remove(this, scr[i]);
				GridBagHinzufueger.remove(this, scrPara[i]);
				GridBagHinzufueger.remove(this, scrToNull[i]);
				
				GridBagHinzufueger.remove(this, linksmehr[i]);
				GridBagHinzufueger.remove(this, linksweniger[i]);
				GridBagHinzufueger.remove(this, rechtsmehr[i]);
				GridBagHinzufueger.remove(this, rechtsweniger[i]);
				
					
				//	Buttons und Scrollbalken löschen			
				scrName[i] = null;
				// This also empties the slot in the static array returned by holeScrollbalken().
				scr[i] = null;
				scrPara[i] = null;
				scrToNull[i] = null;
				linksmehr[i] = null;
				linksweniger[i] = null;
				rechtsmehr[i] = null;
				rechtsweniger[i] = null;
			}
		}	//rof i
	
	}//end aktualisiere()		
	
	
	
	/**
	* Setzt eine neue Funktionsliste. Alle Scrollbalken werden neu berechnet.
	*/
	public void setzeFunktionsListe(ArrayList fuListe)
	{
		this.fuListe = fuListe;
		aktualisiere();
	}
	
	
	/**
	* Diese Methode ist im ActionListener hinterlegt. Sie reagiert auf die Buttons
	* neben den Scrollbalken (auf 0 setzen, Wertebereich erweitern oder verringern).
	*/
	public void actionPerformed(ActionEvent e)
	{
		String cmd = e.getActionCommand();
		
		String[] s = new String[10];
		// st[1] is the scrollbar index used by the range branches below. For example, "lm;3"
		// addresses the letter D.
		String[] st = cmd.split(";");
		
		if (cmd.startsWith("to0;"))
		{
			s = cmd.split(";");
			// If the value actually changes, setValue fires adjustmentValueChanged, which updates
			// the value label.
			scr[new Integer(s[1]).intValue()].setValue(0);
			//	Wir teilen dem Listener die Veraenderung mit.
			listener.funktionsParameterWurdenVeraendert(new FunktionsParameterEvent(scr));
			
		}
		
		
		//	Verstellbereich des Scrollbalken links um 5.0 erweitern.
		else if(cmd.startsWith("lm;"))
		{
			s = cmd.split(";");
			// Example: a minimum of -500 becomes -1000, which extends the left end from -5.0 to
			// -10.0.
			scrmin[new Integer(st[1]).intValue()] -= 500;
			aktualisiere();
		}
		
		//	Der Verstellbereich wird links nur um 5.0 verringert, wenn danach mehr als 1.0 Einheiten uebrig bleiben. 
		else if(cmd.startsWith("lw;"))
		{
			s = cmd.split(";");
			System.out.println("ID: " + s[1]);
			// Example: with min -500 and max 550, -500 + 600 = 100 < 550, so min becomes 0. A
			// second click fails because 600 < 550 is false.
			if( scrmin[new Integer(st[1]).intValue()]+600 < scrmax[new Integer(st[1]).intValue()])
				scrmin[new Integer(st[1]).intValue()] += 500;
			aktualisiere();
		}
		
		//	Verstellbereich des Scrollbalken rechts um 5.0 erweitern.
		else if(cmd.startsWith("rm;"))
		{
			s = cmd.split(";");
			// Example: a maximum of 550 becomes 1050, so the largest reachable value moves from
			// 5.0 to 10.0.
			scrmax[new Integer(st[1]).intValue()] += 500;
			aktualisiere();
		}
		
		//	Der Verstellbereich wird rechts nur um 5.0 verringert, wenn danach mehr als 1.0 Einheiten uebrig bleiben. 
		else if(cmd.startsWith("rw;"))
		{
			s = cmd.split(";");
			// Example: with max 550 and min -500, -50 > -500, so max becomes 50 and the largest
			// reachable value becomes 0. A second click fails because -550 > -500 is false.
			if( scrmax[new Integer(st[1]).intValue()]-600 > scrmin[new Integer(st[1]).intValue()])
				scrmax[new Integer(st[1]).intValue()] -= 500;
			aktualisiere();
		}
		
		System.out.println("Command" + cmd);
	}
	
	/**
	* Diese Methode wird mit dem AdjustmentListener verbunden und schreibt bei jeder Veränderung eines
	* Scrollbalkens den dezimalen Wert aller vorhandenen Scrollbalken auf das jeweilige Label.
	* Danach wird der Listener benachrichtigt.
	*/
	public void adjustmentValueChanged(AdjustmentEvent e)
	{
		// All 26 slots are checked, but only letters in the current terms that have a label and a
		// scrollbar get a new text.
		for (int i=0; i<scr.length; i++)
			if (scrVorhanden[i] && scrPara[i]!=null && scr[i]!=null) 
				scrPara[i].setText( Double.toString(scr[i].getValue()/100.0) );
		
		//	Wir teilen dem Listener die Veraenderung mit.
		listener.funktionsParameterWurdenVeraendert(new FunktionsParameterEvent(scr));
	}
	
}
