package grada;

import grada.event.FunktionsEingabeEvent;
import grada.event.FunktionsListenEvent;
import grada.event.FunktionsParameterEvent;
import grada.event.ZoomEvent;
import grada.geometriefiguren.Funktion;
import grada.interfaces.InterfaceFunktionsEingabe;
import grada.interfaces.InterfaceFunktionsListenAenderung;
import grada.interfaces.InterfaceFunktionsParameterAenderung;
import grada.interfaces.InterfaceParserEingabe;
import grada.interfaces.InterfaceZoomAenderung;
import grada.steuereinheit.DateiFilter;
import grada.steuereinheit.FormVariablenScrollbalken;
import grada.steuereinheit.FunktionenAuswahl;
import grada.steuereinheit.FunktionsEingabeFeld;
import grada.steuereinheit.GridBagHinzufueger;
import grada.steuereinheit.ZoomBedienung;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.ListResourceBundle;

import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;

import parser.Parser;

import sprachen.Sprachen;

public class FunktionenAnzeigen extends JPanel implements InterfaceParserEingabe, InterfaceFunktionsListenAenderung, InterfaceZoomAenderung, InterfaceFunktionsEingabe, InterfaceFunktionsParameterAenderung, FocusListener{
	//INSTANZVARIABLEN
	private JSplitPane trenner;
	private JScrollPane scrollfenster;
	private Schaubild s=new Schaubild(this);
	private JPanel p=new JPanel();
	private EventHaendler myEventHaendler=new EventHaendler();
	private ArrayList fuListe=new ArrayList();

	private Sprachen sprache=Sprachen.holeSprache();
	private ListResourceBundle sp=sprache.holeSprachBundle();

	//***********************************************************************************************************************************************
	//							 KONSTRUKTOREN
	//***********************************************************************************************************************************************
	public FunktionenAnzeigen(String funktionsterm){
		super();
		setLayout(new GridLayout());
		scrollfenster=new JScrollPane(p);
		trenner=new JSplitPane(JSplitPane.HORIZONTAL_SPLIT,true,scrollfenster,s);
		add(trenner);
		p.setLayout(new GridBagLayout());

		s.addComponentListener(myEventHaendler);
		erstelleOberflaeche(funktionsterm);

		validate();
	}//CONS

	//***********************************************************************************************************************************************
	//							 INSTANZVARIABLEN STEUERELEMENTE IN SCROLLFENSTER
	//***********************************************************************************************************************************************
	private FunktionsEingabeFeld eingabe=new FunktionsEingabeFeld("",this);
	private FormVariablenScrollbalken scrbalken=new FormVariablenScrollbalken(this.fuListe,this);
	private FunktionenAuswahl auswahl=new FunktionenAuswahl(this.fuListe,this);
	private ZoomBedienung zoom=new ZoomBedienung(s.holeVergroesserungsStufeX(),s.holeVergroesserungsStufeY(),this);

	private static final Insets abstand=new Insets(1,1,1,1);

	/**
	 *  fuegt die Steuerelemente (Eingabefeld, ein Scrollbalken als Formvariablen-Bedienung, Funktionsauswahl, Zoom-Bedienung) hinzu
	 * @param fterm
	 */
	private void erstelleOberflaeche(String fterm){
		eingabe.setzeEingabeText(fterm);

		GridBagHinzufueger.add(p,eingabe,0,0,1,1,1,0,GridBagConstraints.HORIZONTAL,GridBagConstraints.CENTER,abstand);
		GridBagHinzufueger.add(p,scrbalken,0,1,1,1,1,0,GridBagConstraints.HORIZONTAL,GridBagConstraints.CENTER,abstand);
		GridBagHinzufueger.add(p,auswahl,0,2,1,1,1,0,GridBagConstraints.HORIZONTAL,GridBagConstraints.CENTER,abstand);
		GridBagHinzufueger.add(p,new JLabel(""),0,3,1,1,1,999,GridBagConstraints.HORIZONTAL,GridBagConstraints.CENTER,abstand);
		GridBagHinzufueger.add(p,zoom,0,4,1,1,1,0,GridBagConstraints.HORIZONTAL,GridBagConstraints.CENTER,abstand);

		this.revalidate();
	}//erstelleOberfläche

	/**
	 * aktualisiert die Steuerelemente (Scrollbalken und Funktionsauswahl) und zeichnet das Schaubild neu
	 */
	private void aktualisiereOberflaeche(){
		scrbalken.setzeFunktionsListe(fuListe);
		scrbalken.revalidate();
		auswahl.setzeFunktionsListe(fuListe);
		auswahl.revalidate();
		s.zeichne();

		this.revalidate();
	}//aktualisiereOberfläche
	
	//***********************************************************************************************************************************************
	//							 Konstruktoren, die unterschiedlich viele Inistials benoetigen
	//***********************************************************************************************************************************************
	public FunktionenAnzeigen(){
		this("");
	}//CONS

	//***********************************************************************************************************************************************
	//							 M E T H O D E N
	//***********************************************************************************************************************************************
	/**
	 * startet Dateichooser um zwischen den verschiedenen Dateinamen auszuwählen...
	 */
	public void speicherFunkionenInDatei(){
		//DateiChooser
		JFileChooser fileChooser=new JFileChooser();
		//individueller Dateifilter!
		fileChooser.setFileFilter(new DateiFilter());
		if(fileChooser.showSaveDialog(null)==JFileChooser.APPROVE_OPTION){
			//Namen fuer Datei holen
			File file=fileChooser.getSelectedFile();
			String dateiname=file.getAbsolutePath();
			//GRADA-dateiendung anhaengen, falls notwendig
			if(!dateiname.endsWith(sp.getString("DateiFilter_DateiEndung"))){
				dateiname=dateiname+sp.getString("DateiFilter_DateiEndung");
			}
			//Funktionen speichern
			speicherFunkionenInDatei(dateiname);
		}//if (showSaveDialog)
	}//speicherFunkionenInDatei()

	/**
	 * Speichert die Liste mit den Funktionen in der Datei mit dem Namen: dateiname
	 * @param dateiname String : Absolute Dateiname als String...
	 */
	public void speicherFunkionenInDatei(String dateiname){
		//die Datei wird auch bei einem Fehler geschlossen
		try(FileOutputStream fileOutputStream =new FileOutputStream(dateiname)){
			ObjectOutputStream schreiber=new ObjectOutputStream(fileOutputStream);

			schreiber.writeObject(fuListe.clone());//interne Funktionsliste in Datei
			
			schreiber.close();
		}
		catch(IOException e){
			//Datei konnte nicht angelegt werden oder Probleme beim Datei schreiben...
			zeigeDateiFehler("FuAnz_Die Funktionen konnten nicht gespeichert werden.","Prog_Speichern",e);
		}
	}//speicherFunkionenInDatei(String...)

	/**
	 * Oeffnet Dialog zur Auswahl einer Datei, aus der die Funktionen geladen werden sollen...
	 */
	public void ladeFunktionenAusDatei(){
		//DateiChooser
		JFileChooser fileChooser=new JFileChooser();
		//individueller Dateifilter!
		fileChooser.setFileFilter(new DateiFilter());
		if(fileChooser.showOpenDialog(null)==JFileChooser.APPROVE_OPTION){
			File file=fileChooser.getSelectedFile();
			ladeFunktionenAusDatei(file.getAbsolutePath());
		}//if (showOpenDialog)
	}//ladeFunktionenAusDatei

	/**
	 * Laedt die Liste mit den Funktionen aus der Datei mit dem Namen dateiname
	 * @param dateiname Absolute Name der Datei mit den Funktionen (String)
	 */
	public void ladeFunktionenAusDatei(String dateiname){
		//die Datei wird auch bei einem Fehler geschlossen
		try(FileInputStream fIStream=new FileInputStream(dateiname)){
			//Funktionen lesen...
			BufferedInputStream bInStream=new BufferedInputStream(fIStream);
			ObjectInputStream leser=new ObjectInputStream(bInStream);
			//nur die Klassen einer Funktionsliste werden gelesen
			leser.setObjectInputFilter(ObjectInputFilter.Config.createFilter("java.util.ArrayList;java.lang.Object;grada.geometriefiguren.Funktion;java.awt.Color;!*"));
			this.fuListe=(ArrayList)leser.readObject();

			//erstelle Oberflaeche neu mit den Instanzvariablen
			erstelleOberflaeche("");//Eingabefeld leer
			
			//aktualisiere Scrollbalken, Funktionsauswahl, Anzeige etc.
			aktualisiereOberflaeche();
			this.aktualisiere();
		}
		catch(IOException | ClassNotFoundException e){
			//Datei nicht gefunden, Probleme beim lesen, eine nicht erlaubte oder unbekannte Klasse
			zeigeDateiFehler("FuAnz_Die Funktionen konnten nicht geladen werden.","Prog_Laden",e);
		}
	}//ladeFunktionenAusDatei(String...)

	/**
	 * Meldet einen Fehler beim Speichern oder Laden mit dem Text des Fehlers
	 * @param meldung Schluessel der Meldung im Sprachbundle
	 * @param titel Schluessel des Titels im Sprachbundle
	 */
	private void zeigeDateiFehler(String meldung,String titel,Exception e){
		JOptionPane.showMessageDialog(this,sp.getString(meldung)+"\n"+e.getMessage(),sp.getString(titel),JOptionPane.ERROR_MESSAGE);
	}//zeigeDateiFehler

	//***********************************************************************************************************************************************
	//							 METHODEN aus dem Interface InterfaceParserEingabe
	//***********************************************************************************************************************************************
	public void setzeTermEingabe(String term){
		//Wird nicht benutzt...
	}

	/* (non-Javadoc)
	 * @see grada.interfaces.InterfaceParserEingabe#holeTermParameter()
	 */
	public double[] holeTermParameter(){
		//Wird in erster Linie benutzt, wenn andere Programmteile an die Schnittstelle des ParserGUI 
		//die aktuellen (fuer jede Funktion extra) Einstellungen der Formvariablen abfragen und einstellen wollen...
		double d[]=new double[FormVariablenScrollbalken.MAXSCR];
		JScrollBar[] scr=FormVariablenScrollbalken.holeScrollbalken();
		for(int i=0; i<FormVariablenScrollbalken.MAXSCR; i++){
			d[i]=0;
			try{
				d[i]=scr[i].getValue()/100.0;
			}
			catch(Exception e){
				//momentan wird keine Funktion angezeigt, daher auch keine Scrollbalken
			}
		}
		return d;
	}//holeTermsParameter

	public void setzeTermInformation(String info){
		//wird nicht benutzt...
	}

	/**
	 * Eine Funktion wurde falsch eingegeben, daher sollte sie geloescht werden, bzw. wieder richtig eingegeben werden
	 * @param fehlerhafteFunktion String mit dem fehlerhaften Term
	 * @param korrigierterTerm String mit dem eigentlich gewollten Term 
	 */
	public void funktionFehlerhaft(String fehlerhafteFunktion,String korrigierterTerm){
		//Achtung: Hier wird versucht, eine Funktion nur durch den Term zu identifizieren!
		System.out.println("FEHLER BEI DER FUNKTIONS EINGABE: "+fehlerhafteFunktion+" ___ neu: "+korrigierterTerm);
		for(int i=0; i<fuListe.size(); i++){
			Iterator iter=fuListe.iterator();
			while(iter.hasNext()){
				Funktion fu=(Funktion)iter.next();

				//wenn gleicher Term...
				if(fu.holeFunktionsTerm().trim().equals(fehlerhafteFunktion)){
					//Term neu in Liste Eintragen
					fu.setzeFunktionsTerm(korrigierterTerm);
					eingabe.setzeEingabeText(korrigierterTerm);
					
					//aktualisiere Scrollbalken und Anzeige
					aktualisiereOberflaeche();
				}
			}
		}
	}//funktionFehlerhaft

	/**
	 * aktualisiere die Anzeige der Funktionen unter der Berücksichtigung, das nicht immer die Funktionen neu berechnet werden müssen
	 * (dies wird durch die Klasse Parser gesteuert, die die Variable aktualisierenErlaubt freigeben oder sperren kann...)
	 */
	public void aktualisiere(){
		s.gebeFunktionen(fuListe);
		if(Parser.aktualisierenErlaubt) s.aktualisiere();
		s.zeichne();
	}//aktualisiere

	//***********************************************************************************************************************************************
	//							 M E T H O D E N aus den mitgehörten Events
	//***********************************************************************************************************************************************
	/**
	 * Es wurde eine Funktion in dieser Klasse veraendert, daher wird alles neu angezeigt bzw. berechnet...
	 * @param e FunktionsListenEvent
	 * @see grada.interfaces.InterfaceFunktionsListenAenderung#funktionsListeWurdeVeraendert(grada.event.FunktionsListenEvent)
	 */
	public void funktionsListeWurdeVeraendert(FunktionsListenEvent e){
		fuListe=e.holeFunktionsListe();
		aktualisiereOberflaeche();
	}//funktionsListeWurdeVeraendert

	/* (non-Javadoc)
	 * @see grada.interfaces.InterfaceFunktionsParameterAenderung#funktionsParameterWurdenVeraendert(grada.event.FunktionsParameterEvent)
	 */
	public void funktionsParameterWurdenVeraendert(FunktionsParameterEvent e){
		s.zeichne();
	}//funktionsParameterWurdenVeraendert

	/* (non-Javadoc)
	 * @see grada.interfaces.InterfaceZoomAenderung#zoomWurdeVeraendert(grada.event.ZoomEvent)
	 */
	public void zoomWurdeVeraendert(ZoomEvent e){
		s.setzeVergroesserungsStufeX(e.holeXzoom());
		s.setzeVergroesserungsStufeY(e.holeYzoom());
		s.zeichne();
	}//zoomWurdeVeraendert

	/* (non-Javadoc)
	 * @see grada.interfaces.InterfaceFunktionsEingabe#funktionsTermIstEingegebenWorden(grada.event.FunktionsEingabeEvent)
	 */
	public void funktionsTermIstEingegebenWorden(FunktionsEingabeEvent e){
		fuListe.add(new Funktion(e.holeTerm(),false,true,Color.red,new ArrayList()));
		aktualisiereOberflaeche();
	}//funktionsTermIstEingegebenWorden


	//***********************************************************************************************************************************************
	//							 M E T H O D E N f. Komponentenlistener 
	//***********************************************************************************************************************************************
	/**
	 * Innere Klasse, die die Ereignisse abhaendelt 
	 */
	class EventHaendler implements ComponentListener{
		public void componentHidden(ComponentEvent e){
		}

		public void componentMoved(ComponentEvent e){
		}

		public void componentResized(ComponentEvent e){
			aktualisiere();
		}

		public void componentShown(ComponentEvent e){
		}

	}//EventHaendler
	
	//***********************************************************************************************************************************************
	//							 M E T H O D E N f. FocusListener
	//***********************************************************************************************************************************************
	public void focusGained(FocusEvent e){
		//wohl nicht wichtig
	}//focusGained

	public void focusLost(FocusEvent e){
	}//focusLost
	//************************************************************************************************************
}//FunktionenAnzeigen
