package grada;

import grada.event.ZoomEvent;
import grada.geometriefiguren.Funktion;
import grada.interfaces.InterfaceJFrameAenderung;
import grada.interfaces.InterfaceParserEingabe;
import grada.interfaces.InterfaceZoomAenderung;
import grada.steuereinheit.GridBagHinzufueger;
import grada.steuereinheit.ZoomBedienung;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.ListResourceBundle;
import java.util.Random;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import parser.Parser;

import sprachen.Sprachen;

/**
*	Stellt eine Polynomdivision dar.
*/
public class PolynomDivision	extends JPanel
				implements ActionListener, InterfaceParserEingabe, InterfaceJFrameAenderung,
						ComponentListener, InterfaceZoomAenderung{

private static Sprachen sprachen = Sprachen.holeSprache();
private static ListResourceBundle sp = sprachen.holeSprachBundle();
private String subtrahenten = "";
private String ergebnisse = "";
private String restergebnisse = "";
private String bruchterm;
private String dividenden;
private String divisoren;
/**
 * Quotient text as shown right after bruchterm in the text area. endergebnislaenge holds its
 * length before the latest change, which is the span replaceRange overwrites.
 */
private String endergebnis = "";
private int endergebnislaenge;
/**
 * Running numerator in step mode, carried over between button presses. holeWerte points it at the
 * same array as parametera. polydivision never writes into it, and each step replaces it with a
 * new array.
 */
double[] zaehlerzwischenspeicher;
private double[] parametera;
private double[] parameterb;
/**
 * True while a step-by-step division is in progress. The next Ausrechnen press then continues with
 * zaehlerzwischenspeicher instead of parsing again.
 */
private boolean eslaeuft;
private int zaehlergrad;
private int nennergrad;
private int endergebnisgrad;
private boolean zaehleristangezeigt;
private boolean nenneristangezeigt;
private boolean ergebnisistangezeigt;
/**
 * True while the plot is shown on the right. Resize, move, show and zoom events redraw only then.
 */
boolean anzeige;
private JLabel[] beschreibung;
private JPanel eingabepanel;
private JCheckBox zaehleranzeigen;
private JCheckBox nenneranzeigen;
private JCheckBox ergebnisanzeigen;
private JButton zeichnen;
private JButton zurueck;
private JRadioButton gemischt;
private JRadioButton ohnerest;
private ButtonGroup gruppea;
private JRadioButton ganzausrechnen;
private JRadioButton schrittfuerschritt;
private ButtonGroup gruppeb;
private Schaubild schaubild;
private ZoomBedienung zoom;
private JSplitPane trenner;
private JScrollPane ausgabe;
private JPanel ausgabepanel;
private JTextField dividendeingabe;
private JLabel bruchstrich;
private JTextField divisoreingabe;
private JButton ausrechnen;
private JButton aufgaben;
private JScrollPane scrollpane;
private JTextArea textarea;
private ArrayList collection;
private Random random;
private Parser parser;
private Insets insets;
private final int CENTER = GridBagConstraints.CENTER;
private final int NORTH = GridBagConstraints.NORTH;
private final int BOTH = GridBagConstraints.BOTH;
private final int HORIZONTAL = GridBagConstraints.HORIZONTAL;


public PolynomDivision() {
	setLayout( new GridLayout() );
	insets = new Insets(1,1,1,1);

	// 												Linkes JPanel
	// Layout initialisieren
	beschreibung = new JLabel[4];
	for (int i=0; i<4; i++) {
		beschreibung[i] = new JLabel("");
		beschreibung[i].setBackground(new Color(100,139,203));
		beschreibung[i].setOpaque(true);
		beschreibung[i].setForeground(new Color(255,255,255));
		beschreibung[i].setHorizontalAlignment(SwingConstants.CENTER);
	}
	// Panel mit den Bedienelementen
	eingabepanel = new JPanel();
		eingabepanel.setLayout(new GridBagLayout());

		// Beschreibung
		beschreibung[0].setText("");
		beschreibung[0].setText(sp.getString("PolyDiv_beschreibung0"));
		GridBagHinzufueger.add(eingabepanel,beschreibung[0], 1,1, 1,1,  0,0,  BOTH,CENTER,  insets);

		// Ganz ausrechnen
		ganzausrechnen = new JRadioButton("");
		ganzausrechnen.setText(sp.getString("PolyDiv_ganzausrechnen"));
		GridBagHinzufueger.add(eingabepanel,ganzausrechnen, 1,2, 1,1,   0,0, HORIZONTAL,CENTER,  insets);
		ganzausrechnen.setSelected(false);

		// Schritt für Schritt
		schrittfuerschritt = new JRadioButton("");
		schrittfuerschritt.setText(sp.getString("PolyDiv_schrittfuerschritt"));
		GridBagHinzufueger.add(eingabepanel,schrittfuerschritt, 1,3, 1,1,   0,0, HORIZONTAL,CENTER,  insets);
		schrittfuerschritt.setSelected(true);

		gruppeb = new ButtonGroup();
		gruppeb.add(ganzausrechnen);
		gruppeb.add(schrittfuerschritt);

		// Beschreibung
		beschreibung[1].setText("");
		beschreibung[1].setText(sp.getString("PolyDiv_beschreibung1"));
		GridBagHinzufueger.add(eingabepanel,beschreibung[1], 1,4, 1,1,  0,0,  BOTH,CENTER,  insets);

		// Gemischte Aufgaben
		gemischt = new JRadioButton("");
		gemischt.setText(sp.getString("PolyDiv_gemischt"));
		GridBagHinzufueger.add(eingabepanel,gemischt, 1,5, 1,1,  0,0, HORIZONTAL,CENTER, insets);
		gemischt.setSelected(false);

		// Aufgaben ohne Rest
		ohnerest = new JRadioButton("");
		ohnerest.setText(sp.getString("PolyDiv_ohnerest"));
		GridBagHinzufueger.add(eingabepanel,ohnerest, 1,6, 1,1,  0,0,  HORIZONTAL,CENTER, insets);
		ohnerest.setSelected(true);

		gruppea = new ButtonGroup();
		gruppea.add(gemischt);
		gruppea.add(ohnerest);

		// Beschreibung
		beschreibung[2].setText("");
		beschreibung[2].setText(sp.getString("PolyDiv_beschreibung2"));
		GridBagHinzufueger.add(eingabepanel,beschreibung[2], 1,7, 1,1,  0,0,  BOTH,CENTER,  insets);

		// Dividend anzeigen
		zaehleranzeigen = new JCheckBox("");
		zaehleranzeigen.setText(sp.getString("PolyDiv_zaehleranzeigen"));
		zaehleranzeigen.setEnabled(false);
		zaehleranzeigen.setBackground(Color.blue);
		GridBagHinzufueger.add(eingabepanel,zaehleranzeigen, 1,8, 1,1,  0,0,  BOTH,CENTER,  insets);

		// Divisor anzeigen
		nenneranzeigen = new JCheckBox("");
		nenneranzeigen.setText(sp.getString("PolyDiv_nenneranzeigen"));
		nenneranzeigen.setEnabled(false);
		nenneranzeigen.setBackground(Color.red);
		GridBagHinzufueger.add(eingabepanel,nenneranzeigen, 1,9, 1,1,  0,0,  BOTH,CENTER,  insets);

		// Ergebnis anzeigen
		ergebnisanzeigen = new JCheckBox("");
		ergebnisanzeigen.setText(sp.getString("PolyDiv_ergebnisanzeigen"));
		ergebnisanzeigen.setEnabled(false);
		ergebnisanzeigen.setBackground(Color.green);
		GridBagHinzufueger.add(eingabepanel,ergebnisanzeigen, 1,10, 1,1,  0,0,  BOTH,CENTER,  insets);

		// Zeichnen
		zeichnen = new JButton("");
		zeichnen.setText(sp.getString("PolyDiv_zeichnen"));
		zeichnen.setEnabled(false);
		zeichnen.addActionListener(this);
		GridBagHinzufueger.add(eingabepanel,zeichnen, 1,11, 1,1,  0,0,  BOTH,CENTER,  insets);

		// Zurück
		zurueck = new JButton("");
		zurueck.setText(sp.getString("PolyDiv_zurueck"));
		zurueck.addActionListener(this);
		zurueck.setEnabled(false);
		GridBagHinzufueger.add(eingabepanel,zurueck, 1,12, 1,1,  0,0,  BOTH,CENTER,  insets);

		// Schaubild
		schaubild = new Schaubild(this);
		schaubild.addComponentListener(this);

		// Zoombedienung
		zoom = new ZoomBedienung( schaubild.holeVergroesserungsStufeX(), schaubild.holeVergroesserungsStufeY(), this);
		zoom.setEnabled(false);
		GridBagHinzufueger.add(eingabepanel,zoom, 1,14, 1,1,  0,0,  BOTH,CENTER,  insets);

	// 												Rechtes JPanel
	// Panel mit Ausgabe
	ausgabepanel = new JPanel();
		ausgabepanel.setLayout(new GridBagLayout());

		// Scrollpane für Ausgabe
		ausgabe = new JScrollPane(ausgabepanel);

		// Dividendeingabe
		dividendeingabe = new JTextField();
		dividendeingabe.addActionListener( this );
		dividendeingabe.setActionCommand("dividendeingabe");
		GridBagHinzufueger.add(ausgabepanel,dividendeingabe, 1,1, 15,1,  0,0,  HORIZONTAL,CENTER,  insets);

		// Bruchstrich
		bruchstrich = new JLabel("----------------------------------------------  =");
		bruchstrich.setFont(new Font("Courier New",Font.BOLD,16));
		GridBagHinzufueger.add(ausgabepanel,bruchstrich, 1,2, 15,1,  0,0,  HORIZONTAL,CENTER,  insets);

		// Divisoreingabe
		divisoreingabe = new JTextField();
		divisoreingabe.addActionListener( this );
		divisoreingabe.setActionCommand("divisoreingabe");
		GridBagHinzufueger.add(ausgabepanel,divisoreingabe, 1,3, 15,1,  0,0,  HORIZONTAL,CENTER,  insets);

		// Ausrechnen
		ausrechnen = new JButton("");
		ausrechnen.setText(sp.getString("PolyDiv_ausrechnen"));
		ausrechnen.addActionListener(this);
		GridBagHinzufueger.add(ausgabepanel,ausrechnen, 1,4, 1,1,  0,0,  HORIZONTAL,CENTER, insets);

		// Aufgaben
		aufgaben = new JButton("");
		aufgaben.setText(sp.getString("PolyDiv_aufgaben"));
		aufgaben.addActionListener(this);
		GridBagHinzufueger.add(ausgabepanel,aufgaben, 2,4, 1,1,  0,0,  HORIZONTAL,CENTER, insets);

		// Ausgabe
		textarea = new JTextArea(15,8);
		textarea.setEditable(false);
		// A monospaced font keeps the space padding in polydivision aligned under the dividend
		// terms.
		textarea.setFont(new Font("Courier New",Font.PLAIN,12));
		scrollpane = new JScrollPane(textarea);
		GridBagHinzufueger.add(ausgabepanel,scrollpane, 1,5, 15,10,  0,0,  BOTH,CENTER,  insets);
	trenner = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT,true,eingabepanel,ausgabepanel);
	// In JPanel hinzufügen.
	add(trenner);

	collection = new ArrayList();
	anzeige = false;
	zaehleristangezeigt = false;
	nenneristangezeigt = false;
	ergebnisistangezeigt = false;
	eslaeuft = false;
	// Coefficient arrays indexed by power, covering degrees 0 to 10. All degree scans start at
	// index 10, so arrays from the parser must hold at least 11 entries.
	parametera = new double[11];
	parameterb = new double[11];
	random = new Random();

	parser = Parser.getInstance();
}


/**
*	Methode zum holen der Zahlenwerte der eingegebenen Polynome
*/
private void holeWerte() {

	// Texteingaben parsen
	parametera = parser.parameterDesPolynoms( dividendeingabe.getText(), this);
	// Parameter sichern
	zaehlerzwischenspeicher = parametera;

	// The divisor is parsed, and the degrees recomputed, only if the parser allowed an update
	// after the dividend; callers check the same flag before dividing. A null array means the text
	// gave no coefficients, or the divisor is zero, and only the message is shown.
	if (Parser.aktualisierenErlaubt) {
		parameterb = parser.parameterDesPolynoms( divisoreingabe.getText(), this);

		// Ist etwas leer?
		if (parametera ==null && parameterb ==null) {
			textarea.setText(sp.getString("PolyDiv_dividend"));
			textarea.append(new StringBuffer("\n").append(sp.getString("PolyDiv_divisor")).toString());

		}else if (parametera==null) {
			textarea.setText(sp.getString("PolyDiv_dividend"));

		}else if (parameterb==null) {
			textarea.setText(sp.getString("PolyDiv_divisor"));

		}else {
			// Grad von Zaehler und Nenner herausfinden
			zaehlergrad = 10;
			nennergrad = 10;
			boolean ok = false;
			// This scans down from degree 10, first skipping zero dividend coefficients and then
			// zero divisor coefficients. It stops when both leading coefficients are nonzero, or
			// when an index reaches 0 with a zero coefficient.
			while ( !ok ) {
				if (parametera[zaehlergrad]==0) {

					if (zaehlergrad > 0) {
						zaehlergrad--;
						continue;
					}
					if (zaehlergrad==0) { ok = true; }
					continue;
				}
				if (parameterb[nennergrad]==0) {

					if (nennergrad > 0) {
						nennergrad--;
						continue;
					}
					if (nennergrad==0) { ok = true; }
					continue;
				}
				if (parameterb[nennergrad]!=0) { ok = true; continue;  }
				if (parametera[zaehlergrad]!=0) { ok = true; continue;  }
			}

			// Und wir wissen den Grad des Endergebnis
			endergebnisgrad = zaehlergrad - nennergrad;

			// Ein Nenner aus lauter Nullen ist kein Divisor, die Division endete sonst nie
			if (parametera[zaehlergrad]!=0 && parameterb[nennergrad]==0) {
				textarea.setText(sp.getString("PolyDiv_divisor"));
				parameterb = null;
			}
		}
	}
}


/**
*	Methode zur Ausgabe der Aufgabe als ausgeschriebene Formel
*/
private void aufgabenausgabe() {
	divisoren = "";

	// Ausgabe des Dividends
	if (zaehlergrad > 1) {
		// The leading dividend term is written with its own rounded coefficient after the opening
		// bracket. The remaining terms come from anhaengen with zero coefficients shown.
		bruchterm = new StringBuffer( "(" ).append(runden( parametera[zaehlergrad]) ).append("x^").append(zaehlergrad).toString();
		dividenden = new StringBuffer( "(" ).append(runden( parametera[zaehlergrad]) ).append("x^").append(zaehlergrad).toString();

	} else if (zaehlergrad==1) {
		bruchterm = new StringBuffer( "(" ).append(runden( parametera[zaehlergrad]) ).append("x").toString();
		dividenden = new StringBuffer( "(" ).append(runden( parametera[zaehlergrad]) ).append("x").toString();

	} else if (zaehlergrad==0) {
		bruchterm = new StringBuffer( "(" ).append(runden( parametera[zaehlergrad])).toString();
		dividenden = new StringBuffer( "(" ).append(runden( parametera[zaehlergrad])).toString();
	}

	for (int i=zaehlergrad-1; i>-1; i--) {
		bruchterm = anhaengen(bruchterm,i,zaehlergrad,parametera[i],true);
		dividenden = anhaengen(bruchterm,i,zaehlergrad,parametera[i],true);
	}
	// dividenden is the dividend text exactly as it opens the printed task line, so an index in it
	// is also a column in the text area.
	dividenden = new StringBuffer( bruchterm ).append( ")" ).toString();

	// Example: x^2+3x+2 over x+1 ends as (1.0x^2+3.0x+2.0):(1.0x+1.0)=.
	bruchterm = new StringBuffer( bruchterm ).append( "):(" ).toString();

	// Ausgabe des Divisors
	for (int i=nennergrad; i>-1; i--) {

		// Am Anfang immer gesondert
		if (i==nennergrad) {

			// Der oberste Grad
			if (i>1) {
				// Divisor coefficients are appended unrounded. divisoren is reused as the
				// denominator of the remainder fraction.
				divisoren = new StringBuffer( divisoren ).append( parameterb[i] ).append("x^").append(i).toString();
				bruchterm = new StringBuffer( bruchterm ).append( parameterb[i] ).append("x^").append(i).toString();

		  	}else if (i==1) {
				divisoren = new StringBuffer( divisoren ).append( parameterb[i] ).append("x").toString();
				bruchterm = new StringBuffer( bruchterm ).append( parameterb[i] ).append("x").toString();

			}else if (i==0) {
				divisoren = new StringBuffer( divisoren ).append( parameterb[i] ).toString();
				bruchterm = new StringBuffer( bruchterm ).append( parameterb[i] ).toString();
			}
		// Dann für alles andere
		}else if (i!=nennergrad) {
			divisoren = anhaengen(divisoren,i,nennergrad,parameterb[i],false);
			bruchterm = anhaengen(bruchterm,i,nennergrad,parameterb[i],true);
		}
	}

	// Die schliessende Klammer und das Gleichheitszeichen
	bruchterm  = new StringBuffer( bruchterm ).append( ")=" ).toString();

	// und ausgeben, keine Ergebnis ans Ende des Aufgabenstrings anhängen
	endergebnis = "";
	// The text area now starts with bruchterm, and the quotient text follows directly after it.
	// polydivision and both start methods rewrite the quotient with replaceRange at offset
	// bruchterm.length(), so nothing may be written in front of this line. The callers clear the
	// area first for the same reason.
	textarea.append( new StringBuffer(bruchterm).append(endergebnis).toString() );

	// und einen Zeilenumbruch anhängen
	textarea.append("\n");
}


/**
*	Methode zum ganzautomatischen Polynom dividieren.
*/
private void polydivdurchstarten() {
	// Both working arrays start as parametera. polydivision returns new arrays, so the original
	// dividend stays intact for the column lookups.
	double[] zwischenspeichera = parametera;
	double[] zwischenspeicherb = parametera;
	int zaehlera = zaehlergrad;

	// ........................................................................................Polynomdivision eigentliche Rechnung
	// Solange den gesamten Rechenvorgang wiederholen, bis der Grad des Nenners groesser als der des Zaehlers ist
	if (zaehlergrad>=nennergrad) {
		// At least one step always runs, repeating while the remainder degree is at least the
		// divisor degree. zaehlera becomes -1 when the remainder is zero, which ends the loop and
		// also skips the remainder fraction below.
		do {
			// Einen Durchgang der Polynomdivision
			zwischenspeichera = polydivision(zwischenspeicherb,parameterb);
			// Abgespeicherte Werte ueberschreiben
			zwischenspeicherb = zwischenspeichera;

			zaehlera = 10;
			boolean ok = false;
			while ( !ok ) {
				if (zwischenspeicherb[zaehlera]==0) {
					if (zaehlera > 0) {zaehlera--; continue; }
					if (zaehlera == 0) { ok = true; zaehlera = -1;}
					continue;
				}
				if (zwischenspeicherb[zaehlera]!=0) { ok = true; continue;	}
			}

		} while(zaehlera - nennergrad > -1);


		// 					  .....................................................Polynomdivision Ausgabe
		// ...........................................................................................................

		// Endergebnis ermitteln
		endergebnislaenge = endergebnis.length();

		// Restzaehler anzeigen
		if (zaehlera>-1) {
			// This appends the remainder as +(r)/(divisor) and swaps the result in for the old
			// quotient text, whose length was taken just before.
			endergebnis =  new StringBuffer( endergebnis).append("+(").append(restergebnisse).append(")").append("/(").append(divisoren).append(")").toString();
			textarea.replaceRange(endergebnis,bruchterm.length(),bruchterm.length()+endergebnislaenge);
		}
	// Abbrechen, wenn Grad NENNER > ZAEHLER
	}else if (zaehlergrad<nennergrad) {
		textarea.setText(sp.getString("PolyDiv_grad"));
	}

	eslaeuft = false;
	dividendeingabe.setEnabled(true);
	divisoreingabe.setEnabled(true);
}


/**
*	Methode zum manuellen Ausdividieren der Eingabepolynome.
*/
private void polydivlangsamstarten() {
	double[] zwischenspeicher = zaehlerzwischenspeicher;

	// Abbrechen, wenn Grad NENNER > ZAEHLER
	if (zaehlergrad < nennergrad && !eslaeuft) {
		textarea.setText(sp.getString("PolyDiv_grad"));
		eslaeuft = false;
		dividendeingabe.setEnabled(true);
		divisoreingabe.setEnabled(true);
		zaehleranzeigen.setEnabled(true);
		nenneranzeigen.setEnabled(true);
		ergebnisanzeigen.setEnabled(true);
		zeichnen.setEnabled(true);

		// Wenn Grad ZAEHLER >= Grad NENNER
	}else {
		// Einen Durchgang der Polynomdivision
		if (zaehlergrad - nennergrad >= 0 ) {
			zwischenspeicher = polydivision(zaehlerzwischenspeicher,parameterb);
			// Abgespeicherte Werte ueberschreiben
			zaehlerzwischenspeicher = zwischenspeicher;
			// Werte mit Hilfe des neuen Zaehler aktualisieren
			zaehlergrad = 10;
			boolean ok = false;
			while ( !ok ) {
				if (zaehlerzwischenspeicher[zaehlergrad]==0) {
					if (zaehlergrad > 0) {zaehlergrad--; continue; }
					// -1 marks a numerator that has become zero, so no remainder fraction is
					// appended.
					if (zaehlergrad == 0) { ok = true; zaehlergrad = -1;
					}
					continue;
				}
				if (zaehlerzwischenspeicher[zaehlergrad]!=0) { ok = true; continue;	}
			}
			// Wenn Grad NENNER > ZAEHLER
			if (zaehlergrad - nennergrad < 0 ) {
				// The run is finished. The controls come back, and the next Ausrechnen press
				// starts over with holeWerte.
				eslaeuft = false;
				dividendeingabe.setEnabled(true);
				divisoreingabe.setEnabled(true);
				zaehleranzeigen.setEnabled(true);
				nenneranzeigen.setEnabled(true);
				ergebnisanzeigen.setEnabled(true);
				zeichnen.setEnabled(true);
				// endergebnis ausgeben
				if (zaehlergrad> -1) {
					endergebnislaenge = endergebnis.length();
					endergebnis =  new StringBuffer( endergebnis).append("+(").append(restergebnisse).append(")").append("/(").append(divisoren).append(")").toString();
					//  und return
					textarea.replaceRange(endergebnis,bruchterm.length(),bruchterm.length()+endergebnislaenge);
					zaehlergrad = -1;
				}
				return;
			}
			// Eingabefelder deaktivieren, wenn das Polynom noch nicht vollständig
			// ausdividiert ist.
			eslaeuft = true;
			// While steps remain, the inputs and the drawing controls stay disabled, so the texts
			// and parameters cannot change mid-run.
			dividendeingabe.setEnabled(false);
			divisoreingabe.setEnabled(false);
			zaehleranzeigen.setEnabled(false);
			nenneranzeigen.setEnabled(false);
			ergebnisanzeigen.setEnabled(false);
			zeichnen.setEnabled(false);

		// Wenn Grad NENNER > ZAEHLER
		}else if (zaehlergrad - nennergrad < 0 ) {
			eslaeuft = false;
			dividendeingabe.setEnabled(true);
			divisoreingabe.setEnabled(true);
			zaehleranzeigen.setEnabled(true);
			nenneranzeigen.setEnabled(true);
			ergebnisanzeigen.setEnabled(true);
			zeichnen.setEnabled(true);
			// endergebnis ausgeben
			if (zaehlergrad> -1) {
				endergebnislaenge = endergebnis.length();
				endergebnis =  new StringBuffer( endergebnis).append("+(").append(restergebnisse).append(")").append("/(").append(divisoren).append(")").toString();
				//  und return
				textarea.replaceRange(endergebnis,bruchterm.length(),bruchterm.length()+endergebnislaenge);
				zaehlergrad = -1;
			}
		}
	}
}


/**
*	Methode zur Polynomdivison eines Durchganges.
*/
private double[] polydivision(double[] zaehler, double[] nenner) {
	// Arrays fuer die Polynomdivision
	double[] zaehlerneu = new double[ 11 ];
	// One long-division step. The leading term of zaehler is divided by the leading term of
	// nenner, that multiple of nenner is subtracted, and the new numerator is returned as a fresh
	// array. zaehler is only read, which matters because callers pass parametera itself on the
	// first step, and parametera must keep the original dividend for the column lookups below. The
	// method also overwrites zaehlergrad and nennergrad with the degrees of its arguments.
	// Example: for (x^2+3x+2):(x+1) the quotient term is 1.0 at degree 1, the subtrahend is x^2+x
	// and the new numerator is 2x+2. The next step gives 2.0, subtrahend 2x+2 and numerator 0.
	double[] subtrahent = new double[ 11 ];
	// Zwischenergebnisse fuer die Ausgabe initialisieren
	subtrahenten = "";
	ergebnisse = "";
	restergebnisse = "";
	// Ausgabezwischenspeicher
	int position = 0;

	// Zaehl- und Nenngradigkeit bestimmen
	zaehlergrad = 10;
	nennergrad = 10;
	boolean ok = false;
	while ( !ok  ) {
		if (zaehler[zaehlergrad]==0) {

			if (zaehlergrad > 0) {
				zaehlergrad--;
				continue;
			}
			if (zaehlergrad==0) { ok = true; }
			continue;
		}
		if (nenner[nennergrad]==0) {
			if (nennergrad > 0) {
				nennergrad--;
				continue;
			}
			if (nennergrad==0) { ok = true; }
			continue;
		}
		if (zaehler[zaehlergrad]!=0) { ok = true; }
	}

	// Quotienten ausrechnen
	double zwischenspeicher = zaehler[ zaehlergrad ]/nenner[ nennergrad ];
	// This is the length of the quotient text before this step's term is added. It is the span
	// after bruchterm that the replaceRange at the end of this method overwrites.
	endergebnislaenge = endergebnis.length();
	// neue Gradigkeit
	if ( endergebnisgrad != (zaehlergrad-nennergrad) ) {
		// Later quotient terms go through anhaengen with an explicit sign. Only the first term,
		// whose degree equals endergebnisgrad, is written bare and carries the sign of the number
		// itself. In the example the quotient text goes from 1.0x to 1.0x+2.0.
		endergebnis = anhaengen(endergebnis,(zaehlergrad - nennergrad),endergebnisgrad, zwischenspeicher,true);

	}else if ( endergebnisgrad == (zaehlergrad-nennergrad) ) {
		if ((zaehlergrad-nennergrad)>1) {
			endergebnis = new StringBuffer(endergebnis).append( runden( zwischenspeicher )).append("x^").append(zaehlergrad-nennergrad).toString();

	  	} else if ((zaehlergrad-nennergrad)==1) {
			endergebnis = new StringBuffer(endergebnis).append( runden( zwischenspeicher )).append("x").toString();

		}else if ((zaehlergrad-nennergrad)==0) {
			endergebnis = new StringBuffer(endergebnis).append( runden( zwischenspeicher )).toString();
		}
	}

	// Gespaltene Rechnung für Subtrahent und Zaehler
   	// Zaehler und Subtrahent vorbereiten und ausrechnen
   	for (int i = 0; i < 11; i++) {
		zaehlerneu[ i ] = 0;
		subtrahent[ i ] = 0;
	}
	for (int i = nennergrad; i > -1 ; i--) {
		if ( (i +(zaehlergrad-nennergrad) ) > -1 ) {
			// This shifts the divisor up by the quotient degree: coefficient i moves to index
			// i+(zaehlergrad-nennergrad).
			subtrahent[i+(zaehlergrad-nennergrad)] = (nenner[ i ]*zwischenspeicher);
		}
	}
	// dann abziehen,
	for (int i = zaehlergrad; i > -1 ; i--) {
		if (subtrahent[i]!=0) {
			 zaehlerneu[i] = zaehler[i] - subtrahent[i];

		}else if (subtrahent[i]==0) {
			zaehlerneu[i] = zaehler[i];
		}

		// ...........................................................................................................
		// 											.......................................Polynomdivision Ausgabe untereinander
		// Ausgabe von Subtrahent wie oben, darunter Subtrahent und neuen Zaehler
		// zuerst den Subtrahenten anhaengen
		position = 0;
		int laenge = 0;
		if (i>1) {	// hoechster Grad

			// This is the column of the original dividend's degree-i term in the first printed
			// line, which starts with dividenden. Padding only up to position-1 leaves room for
			// the one-character sign or space that anhaengen writes first, so the coefficient
			// lands under that term. If the text is not found, laenge is negative and no padding
			// is added.
			position = dividenden.indexOf(new StringBuffer().append(runden(parametera[i])).append("x^").append(i).toString(), 0);

			// dann solange Leerzeichen anhaengen, bis subtrahenten.length gleich positionsdifferenz ist
			laenge =  position - subtrahenten.length();
			for (int k=0; k < laenge-1; k++) {
				subtrahenten = new StringBuffer(subtrahenten).append(" ").toString();
			}
			subtrahenten = anhaengen(subtrahenten,i,zaehlergrad,subtrahent[i],true);
			// Dann Ergebnis Ausgabe
			laenge =  position - ergebnisse.length();
			for (int k=0; k < laenge-1; k++) {
				ergebnisse = new StringBuffer(ergebnisse).append(" ").toString();
			}
			ergebnisse = anhaengen(ergebnisse,i,zaehlergrad, zaehlerneu[i],true);

			// Dann Restergebnis ausgeben
			if (i==zaehlergrad) {
				// The remainder's leading term is written without a sign prefix. Its coefficient
				// is the one just cancelled, so it normally shows as 0.0. For (x^2+3x+3):(x+1) the
				// remainder text is 0.0x+1.0.
				restergebnisse = new StringBuffer(restergebnisse).append( runden(zaehlerneu[i])).append("x^").append(i).toString();

			}else if (i!=zaehlergrad) {
				restergebnisse = anhaengen(restergebnisse,i,zaehlergrad, zaehlerneu[i],true);
			}

		}else if (i==1) {

			position = dividenden.indexOf(new StringBuffer().append( runden(parametera[i]) ).append("x").toString(), 0);

			// dann solange Leerzeichen anhaengen, bis subtrahenten.length gleich positionsdifferenz ist
			laenge =  position - subtrahenten.length();
			for (int k=0; k < laenge-1; k++) {
				subtrahenten = new StringBuffer(subtrahenten).append(" ").toString();
			}
			subtrahenten = anhaengen(subtrahenten,i,zaehlergrad,subtrahent[i],true);
			// Dann Ergebnis Ausgabe
			laenge =  position - ergebnisse.length();
			for (int k=0; k < laenge-1; k++) {
				ergebnisse = new StringBuffer(ergebnisse).append(" ").toString();
			}
			ergebnisse = anhaengen(ergebnisse,i,zaehlergrad,zaehlerneu[i],true);

			// Dann Restergebnis ausgeben
			if (i==zaehlergrad) {
				restergebnisse = new StringBuffer(restergebnisse).append( runden(zaehlerneu[i])).append("x").toString();

			}else if (i!=zaehlergrad) {
				restergebnisse = anhaengen(restergebnisse,i,zaehlergrad, zaehlerneu[i],true);
			}

	  	}else if (i==0) {

			position = dividenden.indexOf(new StringBuffer().append( runden(parametera[i])).toString(), 0);

			// dann solange Leerzeichen anhaengen, bis subtrahenten.length gleich positionsdifferenz ist
			laenge =  position - subtrahenten.length();
			for (int k=0; k < laenge-1; k++) {
				subtrahenten = new StringBuffer(subtrahenten).append(" ").toString();
			}
			subtrahenten = anhaengen(subtrahenten,i,zaehlergrad,subtrahent[i],true);
			// Dann Ergebnis Ausgabe
			laenge =  position - ergebnisse.length();
			for (int k=0; k < laenge-1; k++) {
				ergebnisse = new StringBuffer(ergebnisse).append(" ").toString();
			}
			ergebnisse = anhaengen(ergebnisse,i,zaehlergrad,zaehlerneu[i],true);

			// Dann Restergebnis ausgeben
			if (i==zaehlergrad) {
				restergebnisse = new StringBuffer( restergebnisse).append(runden(zaehlerneu[i])).toString();

			}else if (i!=zaehlergrad) {
				restergebnisse = anhaengen(restergebnisse,i,zaehlergrad, zaehlerneu[i],true);
			}
	  	}
		// .......................................................ENDE Ausgabe von Subtrahent
	}

	// Ausgabe von Subtrahent
	textarea.append(subtrahenten);
	textarea.append("\n");

	// Zeichne eine Linie
	if (zaehlergrad> -1) {
		// The dash line starts two characters before the current leading term of the original
		// dividend and runs one dash past the end of ergebnisse. If that text is not found,
		// position is negative and the line starts at column 0.
		position = dividenden.indexOf(new StringBuffer( String.valueOf(runden(parametera[zaehlergrad]))).append("x^").append(zaehlergrad).toString(), 0)-2;
		for (int i=0; i < position; i++) {
			textarea.append(" ");
		}
		int laenge = ergebnisse.length()-position;
		for (int i=0; i < laenge+1; i++) {
			textarea.append("-");
		}
		textarea.append("\n");
		// Ausgabe von Ergebnis
		textarea.append(ergebnisse);
	}

	textarea.append("\n");

	// Endergebnis ersetzen
	textarea.replaceRange(endergebnis,bruchterm.length(),bruchterm.length()+endergebnislaenge);

	return zaehlerneu;
}


/**
*	Haengt einen Summanden des angegebenen Grades an den String an.
*/
private String anhaengen(String string, int anhaengergrad, int maxgrad, double wert, boolean nullen) {
	// Appends one term of degree anhaengergrad. The term of degree maxgrad gets a leading space
	// when positive and keeps the x^n form even for degree 1 or 0. Other terms get + or - followed
	// by the magnitude. With nullen false, zero terms are left out; with nullen true they appear
	// as 0.0. A negative degree appends nothing unless it equals maxgrad. Example:
	// anhaengen("(1.0x^2",1,2,3.0,true) gives "(1.0x^2+3.0x".
	String zwischenspeicher = string;

	if (anhaengergrad == maxgrad) {
		if (wert > 0 ) {
     			zwischenspeicher = new StringBuffer(zwischenspeicher).append(" ").append(runden(wert)).append("x^").append(anhaengergrad).toString();

        	}else if (wert==0 && nullen) {
        		zwischenspeicher = new StringBuffer(zwischenspeicher).append(" 0.0x^").append(anhaengergrad).toString();

       		}else if (wert < 0 ) {
        		zwischenspeicher = new StringBuffer(zwischenspeicher).append("-").append(runden(wert*-1)).append("x^").append(anhaengergrad).toString();
        	}

      		// groesserer und mittlere Grade
   	} else if (anhaengergrad > 1) {
    		if (wert > 0 ) {
          		zwischenspeicher = new StringBuffer(  zwischenspeicher).append("+").append(runden(wert)).append("x^").append(anhaengergrad).toString();

        	}else if (wert==0 && nullen) {
      			zwischenspeicher = new StringBuffer( zwischenspeicher).append("+").append("0.0x^").append(anhaengergrad).toString();

        	}else if (wert < 0 ) {
        		zwischenspeicher = new StringBuffer( zwischenspeicher).append("-").append(runden(wert*-1)).append("x^").append(anhaengergrad).toString();
        	}

      		// kleinste Grade
   	} else if (anhaengergrad == 1) {

   		if (wert > 0 ) {
			zwischenspeicher = new StringBuffer(zwischenspeicher).append("+").append( runden(wert)).append("x").toString();

        	}else if (wert==0 && nullen) {
			zwischenspeicher = new StringBuffer(zwischenspeicher).append("+").append("0.0x").toString();

        	}else if (wert < 0 ) {
			zwischenspeicher = new StringBuffer( zwischenspeicher).append("-").append(runden(wert*-1)).append("x").toString();
		}

 	} else if (anhaengergrad == 0) {

   		if (wert > 0 ) {
			zwischenspeicher = new StringBuffer(zwischenspeicher).append("+").append( runden(wert)).toString();

        	}else if (wert==0 && nullen) {
			zwischenspeicher = new StringBuffer(zwischenspeicher).append("+").append("0.0").toString();

        	}else if (wert < 0 ) {
			zwischenspeicher = new StringBuffer( zwischenspeicher).append("-").append(runden(wert*-1)).toString();
		}

      	}
      	return zwischenspeicher;
}


/**
*	Rundet Double-Werte auf zwei Komma-Stellen
*/
private double runden(double wert) {
	// Rounds to two decimals by adding 0.5 to the scaled magnitude and truncating with the int
	// cast. Example: 1.237 becomes 123.7+0.5=124.2, then 124, then 1.24; -1.237 becomes -1.24.
	// Scaled values beyond the int range are clamped by the cast, so results top out near
	// 21474836.47.
	double zwischenspeichera = wert*100 + (wert < 0 ? -0.5d : 0.5d);
	int zwischenspeicherb =(int) zwischenspeichera;
	zwischenspeichera = zwischenspeicherb / 100d;

	return zwischenspeichera;
}


/**
*	Methode vom Zufallsgenerator fuer Tests oder zum Lernen
*/
private void generator(boolean rest) {
	// Zufallsgenerator für Aufgaben
	double[] dividend = new double[11];
	// Fills both input fields with a random task. Without rest, a divisor of degree up to 5 with
	// coefficients 0 to 5 is multiplied by a quotient of degree up to 3, so the division leaves no
	// remainder. With rest, all coefficients are independent values from 0 to 9. Zero leading
	// coefficients lower the degrees found below.
	double[] divisor = new double[11];
	double[] ergebnis = new double[11];

	// 8 = 5+3, the highest degree the product can reach.
	zaehlergrad = 8;
	nennergrad = 5;
	endergebnisgrad = 3;

	if (!rest) {
		for (int i=0; i < nennergrad+1 ; i++) { divisor[i] = random.nextInt(6); }
		for (int i=0; i < endergebnisgrad+1 ; i++) { ergebnis[i] = random.nextInt(6); }
		// Coefficient product: dividend[i] is the sum of divisor[j]*ergebnis[k] over all j+k=i.
		// Example: divisor 1+2x times quotient 3+x gives 3, 1*1+2*3=7 and 2, that is 2x^2+7x+3.
		for (int i=0; i < nennergrad+endergebnisgrad+1 ; i++) {
			for (int j=0; j < nennergrad+1 ; j++) {
				for (int k=0; k < endergebnisgrad+1 ; k++) {
					if (j+k == i) { dividend[i] += (divisor[j] * ergebnis[k]); }
				}
			}
		}

	}else if (rest) {
		for (int i=0; i < zaehlergrad+1 ; i++) { dividend[i] = random.nextInt(10); }
		for (int i=0; i < nennergrad +1 ; i++) { divisor[i] = random.nextInt(10); }
	}
	// Texte der Textfelder initialisieren
	String textfelda = "";
	String textfeldb = "";
	// Grad ermitteln
	boolean ok = false;
	while ( !ok  ) {
		if (dividend[zaehlergrad]==0) {
			if (zaehlergrad > 0) { zaehlergrad--; continue; }
			if (zaehlergrad==0) { ok = true; }
			continue;
		}
		if (divisor[nennergrad]==0) {
			if (nennergrad > 0) { nennergrad--; continue; }
			if (nennergrad==0) { ok = true; }
			continue;
		}
		if (divisor[nennergrad]!=0) { ok = true; continue;  }
		if (dividend[zaehlergrad]!=0) { ok = true; continue;  }
	}
	endergebnisgrad = zaehlergrad-nennergrad;

	// lese Parameter ein und bilde Textausgabe; eine unlesbare Eingabe hat die Arrays auf null gesetzt
	parametera = new double[11];
	parameterb = new double[11];
	for (int i=10; i >-1; i--) {
		parametera[i] = dividend[i];
		// With nullen false, zero coefficients are dropped, including every degree above the
		// leading one. The field text therefore starts at the leading term, as in "
		// 2.0x^2+7.0x+3.0".
		textfelda = anhaengen(textfelda,i,zaehlergrad,parametera[i],false);

		parameterb[i] = divisor[i];
		textfeldb = anhaengen(textfeldb,i,nennergrad,parameterb[i],false);
	}

	// setze den Text der Textfelder 0 und 1
	dividendeingabe.setText( textfelda );
	divisoreingabe.setText( textfeldb );
}


/**
*	Methode zur Behandlung von Buttondrücken.
*/
public void actionPerformed(ActionEvent e) {
	// The buttons have no explicit action command, so Swing reports their label text, and these
	// comparisons against the same bundle strings rely on that. The two text fields send their own
	// fixed commands.
	String s = e.getActionCommand();
	// Wenn der Button mit der Beschriftung "sp.getString("PolyDiv_ausrechnen")" gedrueckt wurde:
	if ( s.equals( sp.getString("PolyDiv_ausrechnen") )) {

		if ( ganzausrechnen.isSelected() ) {

			// Cleared before anything is printed, so the task line starts at offset 0 as the
			// replaceRange offsets require.
			textarea.setText("");
			// Werte ermitteln
			holeWerte();

			// dann und nur dann starten, wenn keine der Funktionen null lautet
			if ( Parser.aktualisierenErlaubt && (parametera!=null) && (parameterb!=null) ) {
				// Ausgabe
				aufgabenausgabe();
				// und berechnen sie
				polydivdurchstarten();

				eslaeuft = false;
				dividendeingabe.setEnabled(true);
				divisoreingabe.setEnabled(true);
				zaehleranzeigen.setEnabled(true);
				nenneranzeigen.setEnabled(true);
				ergebnisanzeigen.setEnabled(true);
				zeichnen.setEnabled(true);
			}
			// oder, wenn Schritt für Schritt ausgerechnet wird
		} else if ( schrittfuerschritt.isSelected() ) {

			// Aufgabenberechnung anstoßen, wenn das erste Mal auf
			// Ausrechnen gedrueckt wurde.
			if (!eslaeuft) {
				textarea.setText("");
				// Werte ermitteln
				holeWerte();

				// dann und nur dann starten, wenn keine der Funktionen null lautet
				if ( Parser.aktualisierenErlaubt && (parametera!=null) && (parameterb!=null) ) {
					// Ausgabe
					aufgabenausgabe();
				}
			}
			// und berechnen sie
			if ( Parser.aktualisierenErlaubt && (parametera!=null) && (parameterb!=null) ) {
				// In step mode each press runs exactly one step. The first press of a run also
				// parses and prints the task.
				polydivlangsamstarten();
			}
		}

	// Wenn der Button mit der Beschriftung "sp.getString("PolyDiv_zeichnen")" gedrüeckt wurde:
	} else if ( s.equals( sp.getString("PolyDiv_zeichnen") )) {
		zurueck.setEnabled(true);

		if ( !anzeige ) {

			// Setze die Funktionen im Schaubild
			if (zaehleranzeigen.isSelected()) {
  				// Each curve is built from the current text, and the same text is used to remove
  				// it later.
  				collection.add( new Funktion(dividendeingabe.getText(),false,true,Color.blue, new ArrayList()) );
 				schaubild.gebeFunktionen(collection);
				zaehleristangezeigt = true;
			}
			if (nenneranzeigen.isSelected()) {
 				collection.add( new Funktion(divisoreingabe.getText(),false,true,Color.red, new ArrayList()) );
 				schaubild.gebeFunktionen(collection);
				nenneristangezeigt = true;
			}
			if (ergebnisanzeigen.isSelected()) {
				collection.add( new Funktion(endergebnis,false,true,Color.green, new ArrayList()) );
				schaubild.gebeFunktionen(collection);
				ergebnisistangezeigt = true;
 			}
			anzeige = true;

		} else if ( anzeige ) {

			if (!zaehleranzeigen.isSelected()) {
				// Aber nur wenn der Dividend aktuell angezeigt wird
				if ( zaehleristangezeigt ) {
					// Removal is by the text the curve was created from. A
					// ConcurrentModificationException is retried once; a second one propagates.
					try {
						schaubild.loescheFunktion(dividendeingabe.getText());

					} catch (ConcurrentModificationException exception) {
						// Loeschen erneut versuchen
						schaubild.loescheFunktion(dividendeingabe.getText());

					}
	 				zaehleristangezeigt = false;
	 			}

			} else if ( (zaehleranzeigen.isSelected()) && (zaehleristangezeigt==false) ) {
				collection.add( new Funktion(dividendeingabe.getText(),false,true,Color.blue, new ArrayList()) );
 				schaubild.gebeFunktionen(collection);
				zaehleristangezeigt = true;
			}

			if (!nenneranzeigen.isSelected()) {
				// Aber nur wenn der Divisor aktuell angezeigt wird
				if ( nenneristangezeigt ) {
					try {
						schaubild.loescheFunktion(divisoreingabe.getText());

					} catch (ConcurrentModificationException exception) {
						// Loeschen erneut versuchen
						schaubild.loescheFunktion(divisoreingabe.getText());

					}
	 				nenneristangezeigt = false;
	 			}

			} else if ( (nenneranzeigen.isSelected()) && (nenneristangezeigt==false) ) {

				collection.add( new Funktion(divisoreingabe.getText(),false,true,Color.red, new ArrayList()) );
 				schaubild.gebeFunktionen(collection);
				nenneristangezeigt = true;
			}

			if (!ergebnisanzeigen.isSelected()) {
				// Aber nur, wenn das Ergebnis angezeigt wird
				if ( ergebnisistangezeigt ) {
					try {
						schaubild.loescheFunktion(endergebnis);

					} catch (ConcurrentModificationException exception) {
						// Loeschen erneut versuchen
						schaubild.loescheFunktion(endergebnis);

					}
	 				ergebnisistangezeigt = false;
	 			}

			} else if ( (ergebnisanzeigen.isSelected()) && (ergebnisistangezeigt==false) ) {

				collection.add( new Funktion(endergebnis,false,true,Color.green, new ArrayList()) );
 				schaubild.gebeFunktionen(collection);
				ergebnisistangezeigt = true;
 			}
 		}

		// The plot replaces the output panel on the right, and Zurück swaps it back.
		trenner.setRightComponent(schaubild);

	// wenn auf zurück geklickt wird.
	} else if ( s.equals( sp.getString("PolyDiv_zurueck") )) {
 		trenner.setRightComponent(ausgabepanel);
 		zurueck.setEnabled(false);
 		anzeige = false;

	// Wenn der Button mit der Beschriftung "sp.getString("PolyDiv_aufgaben")" gedrueckt wurde:
	} else if ( s.equals( sp.getString("PolyDiv_aufgaben") )) {
		if ( gemischt.isSelected()) { generator(true);			// Restterme
		}else if ( ohnerest.isSelected()) { generator(false);	// Ohne Rest
		}else if ( !gemischt.isSelected() && !ohnerest.isSelected()) {
			ohnerest.setSelected(true); generator(false);
		}

		// A new task ends any step-by-step run, so the next Ausrechnen press parses the generated
		// texts.
		eslaeuft = false;
		dividendeingabe.setEnabled(true);
		divisoreingabe.setEnabled(true);
		zaehleranzeigen.setEnabled(true);
		nenneranzeigen.setEnabled(true);
		ergebnisanzeigen.setEnabled(true);
		zeichnen.setEnabled(true);

	// Wenn im Textfeld des Dividends die ENTER-Taste betaetigt wurde:
	} else if ( s.equals( "dividendeingabe" )) {
		divisoreingabe.requestFocus();

	} else if ( s.equals( "divisoreingabe" )) {
		// Enter in the divisor field always ends a running step-by-step division, so the branch
		// below parses the inputs again and starts a fresh run.
		eslaeuft = false;
		dividendeingabe.setEnabled(true);
		divisoreingabe.setEnabled(true);
		zaehleranzeigen.setEnabled(true);
		nenneranzeigen.setEnabled(true);
		ergebnisanzeigen.setEnabled(true);
		zeichnen.setEnabled(true);

		if ( ganzausrechnen.isSelected() ) {

			textarea.setText("");
			// Werte ermitteln
			holeWerte();

			// dann und nur dann starten, wenn keine Null
			if ( Parser.aktualisierenErlaubt && (parametera!=null) && (parameterb!=null) ) {
			 	// Ausgabe
				aufgabenausgabe();
				// und berechnen sie
				polydivdurchstarten();
			}
			// oder, wenn Schritt für Schritt ausgerechnet wird
		} else if ( schrittfuerschritt.isSelected() ) {
			if (!eslaeuft) {
				textarea.setText("");
				// Werte ermitteln
				holeWerte();

				// dann und nur dann starten, wenn keine Null
				if ( Parser.aktualisierenErlaubt && (parametera!=null) && (parameterb!=null) ) {
					// Ausgabe
					aufgabenausgabe();
				}
			}
			// und berechnen sie
			if ( Parser.aktualisierenErlaubt && (parametera!=null) && (parameterb!=null) ) {
				polydivlangsamstarten();
			}
		}
	}
}


/**
*	Methode zum Setzen des Termes in die Eingabefelder.
*/
public void setzeTermEingabe(String term) {
	// Nicht benoetigt
}


/**
*	Methode zum holen der Parameter des aktuellen Terms in den Textfeldern
*/
public double[] holeTermParameter() {
	// Nicht benoetigt
	return null;
}


/**
*	Methode zum Weitergeben der Information, welche nicht angezeigt werden sollte.
*/
public void setzeTermInformation(String info){
	// Nicht benoetigt
}


/**
*	Ersetzt einen fehlerhaften Term im passenden Eingabefeld durch den korrigierten Term.
*/
public void funktionFehlerhaft(String fehlerhafterTerm, String korrigierterTerm ) {

	// Matches by exact text, checking the dividend first. holeWerte runs again so the coefficients
	// match the corrected text.
	if ( dividendeingabe.getText().equals(fehlerhafterTerm) ) {
		dividendeingabe.setText(korrigierterTerm);
		holeWerte();

	} else if ( divisoreingabe.getText().equals(fehlerhafterTerm) ) {
		divisoreingabe.setText(korrigierterTerm);
		holeWerte();
	}
}


/**
*	Methode zum Aktualisieren des Schaubilds.
*/
public void aktualisiere() {
	// Schaubild aktualisieren
	if (Parser.aktualisierenErlaubt) {
		// Redraws only when the parser allows updates.
		schaubild.zeichne();
		schaubild.aktualisiere();
	}
}


/**
*	Methode zum Aktualisieren des Schaubilds
*	bei Aenderung der Groesse.
*/
public void componentResized (ComponentEvent arg0) {
	if (anzeige) { aktualisiere(); }
}


/**
*	Methode zum Aktualisieren des Schaubilds
*	beim Bewegen.
*/
public void componentMoved (ComponentEvent arg0) {
	if (anzeige) { aktualisiere(); }
}


/**
*	Methode zum Aktualisieren des Schaubilds
*	beim Anzeigen.
*/
public void componentShown (ComponentEvent arg0) {
	if (anzeige) { aktualisiere(); }
}


/** Beim Ausblenden geschieht nichts.
*/
public void componentHidden (ComponentEvent arg0) {}


/**
*	Uebernimmt die neuen Vergroesserungsstufen ins Schaubild, wenn es angezeigt wird.
*/
public void zoomWurdeVeraendert(ZoomEvent e) {
	// Zoom changes made while the plot is hidden are ignored.
	if (anzeige) {
		// vergroesserungen setzen
		schaubild.setzeVergroesserungsStufeX( e.holeXzoom() );
		schaubild.setzeVergroesserungsStufeY( e.holeYzoom() );
		aktualisiere();
	}
}
// Ende von PolynomDivision
}
