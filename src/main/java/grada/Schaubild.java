package grada;

import grada.geometriefiguren.Beschriftung;
import grada.geometriefiguren.Funktion;
import grada.geometriefiguren.Punkt;
import grada.geometriefiguren.Punkt2d;
import grada.interfaces.InterfaceParserEingabe;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JTextField;
import javax.swing.event.MouseInputAdapter;

import parser.Parser;

public class Schaubild extends JPanel implements ActionListener
/*
 * Darstellung von Funktionen von R -> R
 * Eigener 2D - Graphics Bereich
 * Berechnet mit hilfe des Parsers Punkte in einer Collection
 * Diese werden dann zu einem Graph der Funktion verbunden
 * 
 * Benoetigt ein Objekt InterfaceParserEingabe um Fehlermeldungen anzeigen zu lassen
 * Kann sich "zurueck" skalieren, d.h. Man ist nicht gezwungen mit konstanter Vergroerung zu arbeiten
 * Die Koordinatenanzeige an der Maus kann ein- und ausgeschaltet werden
 * Es zeichnet Punkte auf den Koordinatensystem (Farbe und Groesse rel. Radius)
 * Es ist moeglich das Schaubild zu zentrieren, sodass der Ursprung genau in der Mitte ist
 * Es besitzt Tooltips, die die Mauspunkte/X|Y - Punkte anzeigen, an denen die Maus gerade ist
 */
{

	Graphics2D g2d;

	private Color achsenfarbe;
	private Color gitterfarbe;
	private Color hintergrundfarbe;
	private Color anzeigeanmausfarbe;

	/**
	 * static, so all instances share it, and each constructor sets it back to 60.
	 */
	private static int normaleinheit; // Pixel pro Einheit bei der ersten Ausgabe
	private double vergr_x;
	private double vergr_y;
	private int vergr_speicher_x;
	private int vergr_speicher_y;

	private int pixel_maxx;
	private int pixel_maxy;


	private double anfang_x; // X- und Y-Werte im Koordinatensystem
	private double ende_x;
	private double anfang_y;
	private double ende_y;

	private boolean gitter;
	private boolean anzeigeanmaus; // Tooltips ein/aus

	private int mouse_alt_x;
	private int mouse_alt_y;

	private Collection funktionen_sicher; // Collection zum speichern der Funktionen
	private Collection punkte_sicher; // Collection zum speichern der Punkte
	private ArrayList beschriftungen; // ArrayList der Beschriftungen

	private double funktionGenauigkeit; // alle x*genauigkeit pixel wird jeweils der funktionswert berechnet

	private InterfaceParserEingabe platzSpeicher; // wird an den Parser weitergegeben

	private Parser p; // Parserobjekt

	private Cursor zeiger_verschieben;
	private Cursor zeiger_normal;
	private boolean mausverschieben; // laesst sich das schaubild mit der maus verschieben?
	private boolean spiel; // wenn spiel, dann nicht verschiebbar und koords statisch
	private int tipgroesse; // Groesse des Tips

	private int beschriftungv; // Nummer der zu verschiebenden Beschriftung (0 = keine)

	private Object antialising;
	private int funktionsdicke;
	private Color ausgewaehlteFarbe;
	private JPanel fpanel;

	private int ableitungposi; // Position des "Ableitungen"-Knotens im Popup-Menu

	private ButtonGroup grouper;

	private JPopupMenu mbar;
	private JMenu submenu;
	private JMenu ssubmenu;
	private JMenuItem menuItem;
	private JRadioButtonMenuItem rbMenuItem;
	private JCheckBoxMenuItem cbMenuItem;
	private JLabel la;
	private JTextField txt;

	public Schaubild(InterfaceParserEingabe referer)
	{
		System.out.println("Schaubild erstellt");
		platzSpeicher = referer;
		// ganz wichtig: vergroesserung verschiedener Achsen separat vorraussetzen
		vergr_speicher_x = 0;
		vergr_speicher_y = 0;
		vergr_x = 1;
		vergr_y = 1;
		normaleinheit = 60;
		hintergrundfarbe = Color.white;
		achsenfarbe = Color.black;
		gitterfarbe = Color.lightGray;
		anzeigeanmausfarbe = Color.blue;
		gitter = true;
		anzeigeanmaus = false;
		pixel_maxx = -1; // negativer Defaultwert bei Erzeugen!
		// Sicherheitswert, Initialisierung 
		pixel_maxy = -1;
		mouse_alt_x = -1;
		mouse_alt_y = -1;
		p = Parser.getInstance();
		zeiger_verschieben = new Cursor(Cursor.MOVE_CURSOR);
		zeiger_normal = new Cursor(Cursor.DEFAULT_CURSOR);
		funktionGenauigkeit = 1; // Sicherheitswert
		mausverschieben = true; // im Normalfall verschiebbar
		spiel = false;
		tipgroesse = 80;
		funktionsdicke = 1;
		beschriftungen = new ArrayList();
		antialising = RenderingHints.VALUE_ANTIALIAS_OFF;
		MyListener myListener = new MyListener(this);
		addMouseListener(myListener);
		addMouseMotionListener(myListener);
		initMenu(); // erzeugen des Popup(Default)-Menus
		// eine leere Platte fuer den Farben-Dialog
		fpanel = new JPanel();
	}


	// Private Hilfe-Funktionen
	private int holePixelStelle(double stelle)
	/*
	 * Errechnet mithilfe von Anfang_x, Ende_x und max     um welche Pixelstelle Pixelstelle es sich
	 * bei dem X-Wert "stelle" im Koordinatensystem  entspricht ->   4.5 = Pixel 1298
	 */
	{
		// Maps an x value to a pixel column, cut toward zero by the int cast. With -6..6 over 800
		// pixels, einheit is 66.67 and 4.5 maps to (4.5 + 6) * 66.67 = 700.
		double einheit = pixel_maxx / (ende_x - anfang_x);
		int pixelstelle = (int) (einheit * (stelle - anfang_x));
		return pixelstelle;
	}

	private int holePixelWert(double wert)
	/*
	 * Errechnet mithilfe von Anfang_y, Ende_y und max    welcher Pixelwert er entspricht ->  4.5 = Pixel 450
	 */
	{
		double einheit = pixel_maxy / (ende_y - anfang_y);
		// Pixel rows grow downward, so the result is taken from pixel_maxy. With -5..5 over 600
		// pixels, 0 maps to 600 - 300 = 300.
		int pixelwert = pixel_maxy - (int) (einheit * (wert - anfang_y)); // Y Achse Falschrum von Java Grafikausgabe
		return pixelwert;
	}

	// Public Hilfe-Funktionen

	public Parser holeParser()
/* 
 * Methode zum Holen des eigenen Parser - Objektes von Schaubild
 */

	{
		return p;
	}

	// Zeichen-Funktionen

	public void zeichne()
	/*
	 * Hauptzeichenfunktion, Ruft alle anderen zeichne_ Funktionen auf 
	 */
	{
		// Every other drawing method uses g2d, so zeichne must have run before any of them,
		// including aktualisiereTip from the mouse listener.
		// der Grafikkontext des letzten Aufrufs wird freigegeben, bevor ein neuer geholt wird
		if (g2d != null)
			g2d.dispose();
		g2d = (Graphics2D) getGraphics();
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				RenderingHints.VALUE_ANTIALIAS_OFF);
		requestFocus();
		// -1 is the constructor's marker for no drawing yet; the first call derives the bounds
		// from the panel size.
		if (pixel_maxy == -1 || pixel_maxx == -1) // 1. Bildschirmausgabe
		{
			pixel_maxy = getHeight();
			pixel_maxx = getWidth();
			// All operands here are int, so the bounds are cut to whole units. For a width of 800:
			// 800/2 = 400, 400/60 = 6, giving -6..6, so one unit is 66.7 pixels rather than 60. A
			// panel narrower than 120 pixels gets 0..0.
			anfang_x = -(pixel_maxx / 2 / normaleinheit);
			ende_x = pixel_maxx / 2 / normaleinheit;
			anfang_y = -(pixel_maxy / 2 / normaleinheit);
			ende_y = pixel_maxy / 2 / normaleinheit;
		}
		auswischen();
		zeichne_Gitter();
		zeichne_Xachse();
		zeichne_Yachse();
		if (punkte_sicher != null)
		{
			Iterator iter = punkte_sicher.iterator();
			while (iter.hasNext())
			/*
			 * Zeichne alle Punkte (Kreise), wenn solche ueberhaupt vorhanden sind
			 */
			{
				Punkt punkt = (Punkt) iter.next();
				zeichnePunkt(punkt);
			}
		}
		if (funktionen_sicher != null)
		{
			Iterator iter = funktionen_sicher.iterator();
			while (iter.hasNext())
			/*
			 * Verschiedene Moeglichkeiten:
			 * 1. Funktion normal (wird angezeigt)
			 * 2. Funktion normal (wird nicht angezeigt)
			 * 3. Ableitungen von der Funktion (nur wenn die Funktion sichtbar ist)
			 * Speziell ist bei 3, dass er sich die Ableitungen in einer ArrayList holt
			 * Das geht so, weil jedes Funktionsobjekt seine Ableitungen in einer ArrayList speichert
			 */
			{
				Funktion funk = (Funktion) iter.next();
				// Visible functions with an empty term are not evaluated, but their derivatives
				// below still are.
				if (funk.istSichtbar() && !funk.holeFunktionsTerm().equals(""))
				{
					zeichneFunktion(funk);
				}
				if (funk.istSichtbar() && funk.holeAbleitungen() != null)
				/*
				 * Hole die Ableitungen des aktuellen Funktionsobjektes
				 * Diese werden in der ArrayList "ableitungen" gehalten
				 */
				{
					Iterator ita = funk.holeAbleitungen().iterator();
					while (ita.hasNext())
					{
						// Derivative orders are kept as strings and must parse as integers.
						zeichneAbleitung(funk, Integer.parseInt((String) ita.next()));
					}
						}
			}
		}
		zeichneBeschriftungen();
	}

	private void zeichne_Xachse()
	/*
	 * Zeichne die X-Achse mit Werten, wenn sie im sichtbaren Bereich liegt
	 */
	{
		g2d.setColor(achsenfarbe);
		int pixel_nullwert = holePixelWert(0);
		// The axis is drawn only when its row lies strictly inside the panel; row 0 and pixel_maxy
		// count as outside.
		if (pixel_nullwert > 0 && pixel_nullwert < pixel_maxy)
		{
			g2d.drawLine(0, pixel_nullwert, pixel_maxx, pixel_nullwert);
			// Statt immer von 0-Pixelmaxx nur das Intervall [anfang_x,ende_x]
			if (ende_x > 0)
			{
				// While 0 is visible, the ticks start one step away from the origin, so 0 itself
				// gets no tick or label.
				double start = 0 + vergr_x;
				if (anfang_x >= 0)
				{
					// This gives the first tick right of anfang_x. With anfang_x = 2.3 and vergr_x
					// = 1: 2.3 + (1 - 0.3) = 3.0. At an exact multiple such as 2.0 the result is
					// 3.0, so the tick on the edge is skipped.
					start = anfang_x + (vergr_x - anfang_x % vergr_x);
				}
				for (double i = start; i < ende_x; i += vergr_x)
				{
					int pixel_i = holePixelStelle(i);
					g2d.setColor(achsenfarbe);
					g2d.drawLine(pixel_i, pixel_nullwert - 3, pixel_i,
							pixel_nullwert + 3);
					// Rounding to 4 decimals hides sums like 0.1 + 0.2 built up by the repeated i
					// += vergr_x. The y axis below rounds to 3.
					g2d.drawString(Double.toString(Math.round(i * 10000) / 10000.),
							pixel_i - 8, pixel_nullwert + 15);
				}
			}
			if (anfang_x < 0) // wenn anfang_x also negativ ist  - > 2.Weg !
			{
				double start = 0 - vergr_x;
				if (ende_x <= 0)
				{
					// Java's % keeps the sign of ende_x. With ende_x = -2.3 and vergr_x = 1: -2.3
					// - (1 + (-0.3)) = -3.0, the first tick left of ende_x.
					start = ende_x - (vergr_x + ende_x % vergr_x);
				}
				for (double i = start; i > anfang_x; i -= vergr_x)
				{
					int pixel_i = holePixelStelle(i);
					g2d.setColor(achsenfarbe);
					g2d.drawLine(pixel_i, pixel_nullwert - 3, pixel_i,
							pixel_nullwert + 3);
					// The label sits 4 pixels further left than on the positive side, leaving room
					// for the minus sign.
					g2d.drawString(Double.toString(Math.round(i * 10000) / 10000.),
							pixel_i - 12, pixel_nullwert + 15);
				}
			}
		}
	}

	private void zeichne_Yachse()
	/*
	 * gleiches Spiel wie Xachse, nur umgekehrt  ;)
	 */
	{
		g2d.setColor(achsenfarbe);
		int pixel_nullstelle = holePixelStelle(0);
		if (pixel_nullstelle > 0 && pixel_nullstelle < pixel_maxx)
		{
			g2d.drawLine(pixel_nullstelle, 0, pixel_nullstelle, pixel_maxy);
			if (ende_y > 0)
			{
				double start = 0 + vergr_y;
				if (anfang_y >= 0)
				{
					start = anfang_y + (vergr_y - anfang_y % vergr_y);
				}
				for (double i = start; i < ende_y; i += vergr_y)
				{
					int pixel_i = holePixelWert(i);
					g2d.setColor(achsenfarbe);
					g2d.drawLine(pixel_nullstelle - 3, pixel_i, pixel_nullstelle + 3,
							pixel_i);
					g2d.drawString(Double.toString(Math.round(i * 1000) / 1000.),
							pixel_nullstelle + 5, pixel_i + 4);
				}
			}
			if (anfang_y < 0) // wenn anfang_y also negativ ist 
			{
				double start = 0 - vergr_y;
				if (ende_y <= 0)
				{
					start = ende_y - (vergr_y + ende_y % vergr_y);
				}
				for (double i = start; i > anfang_y; i -= vergr_y)
				{
					int pixel_i = holePixelWert(i);
					g2d.setColor(achsenfarbe);
					g2d.drawLine(pixel_nullstelle - 3, pixel_i, pixel_nullstelle + 3,
							pixel_i);
					g2d.drawString(Double.toString(Math.round(i * 1000) / 1000.),
							pixel_nullstelle + 9, pixel_i + 4);
				}
			}
		}
	}

	private void zeichne_Gitter()
	/*
	 *  Zeichne das Gitter (wie Millimeterpapier)
	 */
	{
		// The grid starts one full step before the visible edge, so no gap appears at the left or
		// bottom. With anfang_x = -6.3 and vergr_x = 1: -6.3 - (1 - 0.3) = -7.0. Lines are drawn
		// every half step.
		double start_x = anfang_x - (vergr_x + anfang_x % vergr_x);
		double start_y = anfang_y - (vergr_y + anfang_y % vergr_y);
		g2d.setColor(gitterfarbe);
		for (double i = start_x; i < ende_x; i += vergr_x / 2)
		{
			g2d.drawLine(holePixelStelle(i), 0, holePixelStelle(i), pixel_maxy);
		}
		for (double i = start_y; i < ende_y; i += vergr_y / 2)
		{
			g2d.drawLine(0, holePixelWert(i), pixel_maxx, holePixelWert(i));
		}
	}

	private void auswischen()
	/*
	 * Faerbt das ganze Panel im Hintergrundfarbe
	 */
	{
		g2d.setColor(hintergrundfarbe);
		g2d.fillRect(0, 0, pixel_maxx, pixel_maxy);
	}

	public void aktualisiere()
	/*
	 * Methode zur Panel-Aktualisierung
	 * Passt den sichtbaren Bereich an eine geaenderte Panelgroesse an
	 */
	{
		if (pixel_maxx != -1 && pixel_maxy != -1 && spiel == false)
		{
			int pixel_maxx_diff = getWidth() - pixel_maxx; // um wie viel hat sich max_x veraendert
			int pixel_maxy_diff = getHeight() - pixel_maxy;
			double einheit_x = (ende_x - anfang_x) / pixel_maxx;
			double einheit_y = (ende_y - anfang_y) / pixel_maxy;
			// The unit per pixel stays fixed and the extra pixels are split over both sides. For
			// 12 units over 800 pixels (0.015 each), growing to 900 adds 50 * 0.015 = 0.75 per
			// side, giving -6.75..6.75.
			anfang_x = anfang_x - (pixel_maxx_diff / 2.) * einheit_x;
			ende_x = ende_x + (pixel_maxx_diff / 2.) * einheit_x;
			anfang_y = anfang_y - (pixel_maxy_diff / 2.) * einheit_y;
			ende_y = ende_y + (pixel_maxy_diff / 2.) * einheit_y;
			/*
			 * Darstellung bleibt konstant, man sieht nurnoch etwas mehr
			 * Somit wird Schaubild nicht mehr zurueckgesetzt
			 */
			pixel_maxx = getWidth();
			pixel_maxy = getHeight();
		}
		// In spiel mode the bounds stay fixed and only the pixel size follows the panel, so the
		// same range is stretched.
		if (spiel == true)
		{
			pixel_maxx = getWidth();
			pixel_maxy = getHeight();
		}
		zeichne();
	}

	private void zeichneAbleitung(Funktion funk, int grad)
	/*
	 * Zeichnet den Graphen der Ableitung!
	 */
	{
		String funktionsterm = funk.holeFunktionsTerm();
		// The x step is units per pixel times funktionGenauigkeit. For 12 units over 800 pixels at
		// quality 5, that is 0.015 * 5 = 0.075, one value every 5 pixels. At 0.5 there are two
		// values per pixel.
		double intervall = ((ende_x - anfang_x) / pixel_maxx);
		/*
		 * Holt sich vom Parser die Collection mit den Punkten/Punkte2d
		 */
		Collection punkte_sicher = p.gibWerteAbgeleitet(funktionsterm, anfang_x,
				intervall * (funktionGenauigkeit), ende_x, platzSpeicher, grad);
		Color farbe = funk.holeFarbe();
		int alpha = 255;
		// The loop runs grad+1 times and takes 40 off while alpha is above 140. Grad 0 gives 215,
		// grad 1 gives 175, and grad 2 or higher gives 135, where it stays.
		for (int i = 0; i <= grad; i += 1)
		{
			if (alpha > 140) // Grenze fuer Alpha (sichtbar)
			{
				alpha = alpha - 40; // je Ableitung weniger sichtbar (-40)
			}
		}
		farbe = new Color(farbe.getRed(), farbe.getGreen(), farbe.getBlue(), alpha);
		zeichneFunktion(farbe, punkte_sicher);
	}

	private void zeichneFunktion(Funktion funk)
	/*
	 * Holt sich ueber den von Funktion uebergebenen Funktionsterm
	 * (Uebergabe nur des Strings)die Berechneten Punkte/Punkte2d
	 * Dann ruft sich das Zeichne-Funktionsbild mit der Farbe von Funktion
	 * und der Funktion mit den Punkten
	 */
	{
		String funktionsterm = funk.holeFunktionsTerm();
		double intervall = ((ende_x - anfang_x) / pixel_maxx);
		Collection punkte_sicher = p.gibWerte(funktionsterm, anfang_x, intervall * (funktionGenauigkeit), ende_x, platzSpeicher);
		zeichneFunktion(funk.holeFarbe(), punkte_sicher);
	}

	private void zeichneFunktion(Color farbe, Collection punkte)
	/*
	 * Zeichnet Funktionsbild/graphen/kptwolke,etc
	 * Mit den von zeichneFunktion uebergebenen Punkten/Punkt2d
	 * Verbindet Punkt i mit Punkt i + 1, wenn Funktioniert...
	 */
	{
		// Antialiasing applies only to the graph lines and is switched off again at the end, so
		// the grid and axes are always drawn without it.
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				antialising);
		BasicStroke duenn = new BasicStroke(1);
		BasicStroke mittel = new BasicStroke(2);
		BasicStroke dick = new BasicStroke(3);
		// Values other than 1 to 3 leave the stroke already set.
		if (funktionsdicke == 1)
		{
			g2d.setStroke(duenn);
		}
		if (funktionsdicke == 2)
		{
			g2d.setStroke(mittel);
		}
		if (funktionsdicke == 3)
		{
			g2d.setStroke(dick);
		}
		int xalt = -1;
		int yalt = -1;
		g2d.setColor(farbe);
		Iterator iter = punkte.iterator();
		while (iter.hasNext())
		{
			Punkt2d punkt = (Punkt2d) iter.next();
			int x = holePixelStelle(punkt.holeX());
			int y = holePixelWert(punkt.holeY());
			if (xalt != -1 && yalt != -1)
			{
				/*
				 * Wenn der Abstand zwischen "altem" und "neuem Y-Wert" kleiner
				 * als die halbe hoehe des Panels ist, dann zeichne Linie
				 * Ansonsten nicht zeichnen, Linie ist sonst zu lang
				 * und verfaelscht das Bild!
				 */
				if (Math.abs(yalt - y) < pixel_maxy / 2)
				{
					g2d.drawLine(xalt, yalt, x, y);
				}
			}
			xalt = x;
			yalt = y;
		}
		g2d.setStroke(duenn);
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				RenderingHints.VALUE_ANTIALIAS_OFF);
	}

	public void gebeFunktionen(Collection funktionen)
	/*
	 * Nimmt die Funktionen entgegen 
	 */
	{
		// Stores the caller's collection itself. loescheFunktion and setzeAbleitung change that
		// same collection.
		funktionen_sicher = funktionen;
	}

	public Collection holeFunktionen()
	/*
	 * Liefert die Funktionen zurueck
	 */
	{
		return funktionen_sicher;
	}

	public void gebePunkte(Collection punkte)
	/*
	 * Nimmt Punkte entgegen
	 */
	{
		punkte_sicher = punkte;
	}

	public void loescheFunktion(String funkterm)
	/*
	 * Loescht die Funktionen mit dem Term "funkterm" aus der Funktionscollection
	 */
	{
		// gebeFunktionen must have been called first. Every function with an equal term is
		// removed, not only the first.
		Iterator iter = funktionen_sicher.iterator();
		while (iter.hasNext())
		{
			Funktion funk = (Funktion) iter.next();
			if (funk.holeFunktionsTerm().equals(funkterm))
			{
				iter.remove();
			}
		}
	}

	public int holePixelX()
	/*
	 * Liefert die Breite in Pixeln zurueck
	 */
	{
		return getWidth();
	}

	private void zeichnePunkt(Punkt punkt)
	/*
	 * Malt einen Punkt als ausgefuellten Kreis
	 */
	{
		int x = holePixelStelle(punkt.holeX());
		int y = holePixelWert(punkt.holeY());
		g2d.setColor(punkt.holeFarbe());
		double r = punkt.holeRadius();
		double einheit_x = ((ende_x - anfang_x) / pixel_maxx);
		double einheit_y = ((ende_y - anfang_y) / pixel_maxy);
		// A radius of 0 becomes one pixel in x units. The y radius is computed separately, so
		// unequal axis scales draw an ellipse.
		if (r == 0) // wenn 0, dann Radius von einem Pixel
		{
			r = einheit_x;
		}
		int radiusx = (int) ((r) / einheit_x);
		int radiusy = (int) ((r) / einheit_y);
		g2d.fillOval(x - radiusx, y - radiusy, 2 * radiusx, 2 * radiusy);
	}

	public void setzeAnzeigeAnMaus(boolean eingeschaltet)
	/*
	 * true  Check im Menu= Koordinaten sichtbar
	 * false Koordinaten nicht sichtbar
	 */
	{
		anzeigeanmaus = eingeschaltet;
	}

	// Beschriftungen

	public void gebeBeschriftung(Beschriftung b)
	/*
	 * Nimmt Beschriftung entgegen
	 */
	{
		beschriftungen.add(b);
	}

	public void zeichneBeschriftungen()
	/*
	 * Zeichnet alle Beschriftungen, wenn die ArrayList initialisiert wurde
	 * d.h. aber auch, dass jede Beschriftung einzeln gezeichnet wird und
	 * die Liste aller Beschriftungen nur hilfehalber dient
	 */
	{
		if (beschriftungen != null)
		{
			Iterator iter = beschriftungen.iterator();
			while (iter.hasNext())
			{
				Beschriftung beschr = (Beschriftung) iter.next();
				zeichneBeschriftung(beschr);
			}
		}
	}

	public void zeichneBeschriftung(Beschriftung beschr)
	/*
	 * Zeichnet eine Beschriftung an der Stelle (x/y)
	 */
	{
		g2d.setColor(Color.black);
		int xb = holePixelStelle(beschr.holeX());
		int yb = holePixelWert(beschr.holeY());
		g2d.setColor(beschr.holeFarbe());
		g2d.drawString(beschr.holeBeschriftung(), xb, yb);
	}

	// Methoden zur Koordinatenveraendung (zoom,zentriere etc)

	private double setze_Vergroesserung(int stufe)
	/*
	 * Berechnet die Vergroesserung von stufe, es macht nun
	 * einen Unterschied ob man vergroessert (positiver Wert) oder verkleinert
	 */
	{
		// The factor doubles each step, except every third step, which multiplies by 2.5. Steps
		// 0..6 give 1, 2, 4, 10, 20, 40, 100, and negative steps give the reciprocals, e.g. -3
		// gives 0.1.
		double vergroesserungsfaktor = 1.;
		double mal_normal = 2.;
		double mal_dritte = 2.5;
		if (stufe < 0)
		{
			stufe = -stufe;
			mal_normal = 1 / 2.; //  /2  (Verkleinerung)
			mal_dritte = 1 / 2.5; //  /2.5 "     " alle 3 Stufen
		}
		for (int i = 1; i <= stufe; i += 1)
		{
			if (i % 3 == 0)
			{ // jede dritte Stufe
				vergroesserungsfaktor = vergroesserungsfaktor * mal_dritte;
			}
			else
			{
				vergroesserungsfaktor = vergroesserungsfaktor * mal_normal; // verzweifacht alle stufe, normale Berechnung
			}
		}
		return vergroesserungsfaktor;
	}

	public void setzeVergroesserungsStufeX(int xstufe)
	/*
	 * Setzt die vergroesserung in graphics-x_richtung
	 */
	{
		vergr_speicher_x = xstufe;
		double vergr_neu_x = setze_Vergroesserung(xstufe);
		double lang = ende_x - anfang_x;
		double mitte = anfang_x + (lang) / 2;
		// Zooms about the middle of the range by the ratio of the new factor to the old. Going
		// from 1 to step 1 (factor 2) turns -6..6 into -12..12. The tick spacing vergr_x grows
		// with it, so ticks keep their pixel distance.
		anfang_x = mitte - ((lang) / 2) * vergr_neu_x / vergr_x;
		ende_x = mitte + ((lang) / 2) * vergr_neu_x / vergr_x;
		vergr_x = vergr_neu_x;
	}

	public void setzeVergroesserungsStufeY(int ystufe)
	/*
	 * Separat, damit man nicht nur im Verhaeltnis vergroessern/verkleinern muss
	 */
	{
		vergr_speicher_y = ystufe;
		double vergr_neu_y = setze_Vergroesserung(ystufe);
		double lang = ende_y - anfang_y;
		double mitte = anfang_y + (lang) / 2;
		anfang_y = mitte - ((lang) / 2) * vergr_neu_y / vergr_y;
		ende_y = mitte + ((lang) / 2) * vergr_neu_y / vergr_y;
		vergr_y = vergr_neu_y;
	}

	public int holeVergroesserungsStufeX()
	{
		return vergr_speicher_x;
	}

	public int holeVergroesserungsStufeY()
	{
		return vergr_speicher_y;
	}

	/**
	 * zeichne only resets these bounds while pixel_maxx or pixel_maxy is still -1. aktualisiere
	 * sets both sizes first when spiel is on, so the bounds survive if it is used to draw.
	 */
	public void setzeSpiel(double anfang_x, double ende_x, double anfang_y, double ende_y)
	/*
	 * Setzt feste Koordinaten, das Schaubild ist dann nicht mehr verschiebbar
	 */
	{
		this.anfang_x = anfang_x;
		this.ende_x = ende_x;
		this.anfang_y = anfang_y;
		this.ende_y = ende_y;
		mausverschieben = false;
		spiel = true;
	}

	// Koordinatenkreuzinfos

	private void aktualisiereTip(int x, int y)
	/*
	 * Aktualisiere den Tip von der Maus
	 * Wird im Rechteck bei 0/0 angezeigt
	 */
	{
		double einheit_x = (pixel_maxx) / (ende_x - anfang_x);
		double einheit_y = (pixel_maxy) / (ende_y - anfang_y);
		// This is the inverse of holePixelStelle and holePixelWert, rounded to 2 decimals.
		double real_x = Math.round((anfang_x + (x / (einheit_x))) * 100);
		double real_y = Math.round((anfang_y + (pixel_maxy - y) / (einheit_y)) * 100);
		String text = (real_x / 100.) + " | " + (real_y / 100.);
		g2d.setColor(Color.blue);
		// The tip is painted straight onto the panel at 0/0 and is overpainted by the next
		// zeichne.
		g2d.drawRect(0, 0, tipgroesse, 17);
		g2d.setColor(hintergrundfarbe);
		g2d.fillRect(0, 0, tipgroesse, 16);
		g2d.setColor(anzeigeanmausfarbe);
		g2d.drawString(text, 5, 14);
	}


	// private Menufunktion

	private void initMenu()
		/*
		 * Erstellt Menu 1. Mal
		 */
		{
		mbar = new JPopupMenu("Optionen");
		// Zentrieren
		menuItem = new JMenuItem("Ursprung zentrieren");
		menuItem.addActionListener(this);
		menuItem.setActionCommand("zentriere");
		mbar.add(menuItem);
		// Maus- Koordinaten
		cbMenuItem = new JCheckBoxMenuItem("Maus-Koordinaten");
		cbMenuItem.addActionListener(this);
		cbMenuItem.setActionCommand("koords");
		mbar.add(cbMenuItem);
		cbMenuItem = new JCheckBoxMenuItem("Antialising");
		cbMenuItem.addActionListener(this);
		cbMenuItem.setActionCommand("antialising");
		mbar.add(cbMenuItem);
		mbar.addSeparator();
		// Hintergrundfarbe und Gitterfarbe
		menuItem = new JMenuItem("Hintergrundfarbe ändern");
		menuItem.addActionListener(this);
		menuItem.setActionCommand("hinter");
		mbar.add(menuItem);
		menuItem = new JMenuItem("Gitterfarbe ändern");
		menuItem.addActionListener(this);
		menuItem.setActionCommand("gitter");
		mbar.add(menuItem);
		menuItem = new JMenuItem("Achsenfarbe ändern");
		menuItem.addActionListener(this);
		menuItem.setActionCommand("achsen");
		mbar.add(menuItem);
		// Genauigkeit usw.
		mbar.addSeparator();
		submenu = new JMenu("Qualität der Anzeige");
		ButtonGroup groupQuali = new ButtonGroup();
		rbMenuItem = new JRadioButtonMenuItem("0,5 -  Qualität");
		rbMenuItem.addActionListener(this);
		rbMenuItem.setActionCommand("quali0.5");
		groupQuali.add(rbMenuItem);
		submenu.add(rbMenuItem);
		rbMenuItem = new JRadioButtonMenuItem("1 - Optimale Qualität");
		rbMenuItem.addActionListener(this);
		rbMenuItem.setActionCommand("quali1");
		rbMenuItem.setSelected(true);
		groupQuali.add(rbMenuItem);
		submenu.add(rbMenuItem);
		rbMenuItem = new JRadioButtonMenuItem("3 - mittlere Qualität");
		rbMenuItem.addActionListener(this);
		rbMenuItem.setActionCommand("quali3");
		groupQuali.add(rbMenuItem);
		submenu.add(rbMenuItem);
		rbMenuItem = new JRadioButtonMenuItem("5 - schlechte Qualität");
		rbMenuItem.addActionListener(this);
		rbMenuItem.setActionCommand("quali5");
		groupQuali.add(rbMenuItem);
		submenu.add(rbMenuItem);
		rbMenuItem = new JRadioButtonMenuItem("10 - schlechteste Qualität");
		rbMenuItem.addActionListener(this);
		rbMenuItem.setActionCommand("quali10");
		groupQuali.add(rbMenuItem);
		submenu.add(rbMenuItem);
		mbar.add(submenu);
		// Dicke
		submenu = new JMenu("Dicke der Graphen");
		ButtonGroup groupDicke = new ButtonGroup();
		rbMenuItem = new JRadioButtonMenuItem("1 - duenn");
		rbMenuItem.addActionListener(this);
		rbMenuItem.setActionCommand("dick1");
		rbMenuItem.setSelected(true);
		groupDicke.add(rbMenuItem);
		submenu.add(rbMenuItem);
		rbMenuItem = new JRadioButtonMenuItem("2 - mittel");
		rbMenuItem.addActionListener(this);
		rbMenuItem.setActionCommand("dick2");
		groupDicke.add(rbMenuItem);
		submenu.add(rbMenuItem);
		rbMenuItem = new JRadioButtonMenuItem("3 - dick");
		rbMenuItem.addActionListener(this);
		rbMenuItem.setActionCommand("dick3");
		groupDicke.add(rbMenuItem);
		submenu.add(rbMenuItem);
		mbar.add(submenu);
		// Beschriftungen
		mbar.addSeparator();
		menuItem = new JMenuItem("Beschriftung einfuegen");
		menuItem.addActionListener(this);
		menuItem.setActionCommand("beschriftungeinfuegen");
		mbar.add(menuItem);
		// Ableitungen
		submenu = new JMenu("Ableitungen");
		mbar.add(submenu);
		ableitungposi = mbar.getComponentIndex(submenu);
		submenu = new JMenu("Beschriftungen");
		mbar.add(submenu);
		mbar.setVisible(false); // erst sichtbar wenn Rechte Maustaste geklickt wurde!
		}

	private void aktualisiereMenu()
	/*
	 * Aktualisiere das Popup
	 * Wird von MyListener aufgerufen
	 */
	{
		int i = 1;
		// "Ableitungen" und "Beschriftungen" entfernen
		mbar.remove(ableitungposi);
		mbar.remove(ableitungposi);
		// Aktualisieren
		submenu = new JMenu("Ableitungen");
		// Also requires gebeFunktionen to have been called before the first popup.
		if (funktionen_sicher.size() != 0)
		{
			Iterator iter = funktionen_sicher.iterator();
			while (iter.hasNext())
			{
				boolean eins = false;
				boolean zwei = false;
				boolean drei = false;
				Funktion funk = (Funktion) iter.next();
				// i also counts hidden functions, so the number in each command matches the
				// position setzeAbleitung counts to.
				if (funk.istSichtbar())
				{
					//  Ob schon eine Ableitung gesetzt ist
					Iterator ita = funk.holeAbleitungen().iterator();
					while (ita.hasNext())
					{
						String s = (String) ita.next();
						if (s.equals("1"))
						{
							eins = true;
						}
						if (s.equals("2"))
						{
							zwei = true;
						}
						if (s.equals("3"))
						{
							drei = true;
						}
					}
					// Commands have the form "<i>ableitung<n>", e.g. "2ableitung3";
					// actionPerformed splits them at "ableitung".
					ssubmenu = new JMenu(i + " - " + funk.holeFunktionsTerm());
					ssubmenu.setForeground(funk.holeFarbe());
					cbMenuItem = new JCheckBoxMenuItem("1. Ableitung");
					cbMenuItem.setState(eins);
					cbMenuItem.addActionListener(this);
					cbMenuItem.setActionCommand(i + "ableitung" + 1);
					ssubmenu.add(cbMenuItem);
					cbMenuItem = new JCheckBoxMenuItem("2. Ableitung");
					cbMenuItem.setState(zwei);
					cbMenuItem.addActionListener(this);
					cbMenuItem.setActionCommand(i + "ableitung" + 2);
					ssubmenu.add(cbMenuItem);
					cbMenuItem = new JCheckBoxMenuItem("3. Ableitung");
					cbMenuItem.setState(drei);
					cbMenuItem.addActionListener(this);
					cbMenuItem.setActionCommand(i + "ableitung" + 3);
					ssubmenu.add(cbMenuItem);
					// alle gesetzten hoeheren Ableitungen
					ita = funk.holeAbleitungen().iterator();
					while (ita.hasNext())
					{
						int abl = Integer.parseInt((String) ita.next());
						// Orders 1 to 3 always get a checkbox. Higher orders are listed only while
						// set, so unticking one removes it from the next menu.
						if (abl > 3)
						{
							cbMenuItem = new JCheckBoxMenuItem(abl + ". Ableitung");
							cbMenuItem.setState(true);
							cbMenuItem.addActionListener(this);
							cbMenuItem.setActionCommand(i + "ableitung" + abl);
							ssubmenu.add(cbMenuItem);
						}
					}
					// Eingabefeld fuer eine beliebige Ableitung
					txt = new JTextField("4");
					txt.addActionListener(this);
					txt.setActionCommand(i + "ableitfeld");
					ssubmenu.add(txt);
					submenu.add(ssubmenu);
				}
				i += 1;
			}
		}
		else
		{
			la = new JLabel("Keine Funktionen");
			la.setForeground(Color.red);
			submenu.add(la);
		}
		mbar.add(submenu);
		ableitungposi = mbar.getComponentIndex(submenu);
		// Beschriftungen aktualisieren
		submenu = new JMenu("Beschriftungen");
		i = 1;
		if (beschriftungen.size() != 0)
		{
			Iterator iter = beschriftungen.iterator();
			while (iter.hasNext())
			{
				Beschriftung b = (Beschriftung) iter.next();
				ssubmenu = new JMenu(i + " - " + b.holeBeschriftung());
				menuItem = new JMenuItem("loeschen");
				menuItem.addActionListener(this);
				// Label numbers are 1-based here; actionPerformed subtracts 1 to get the list
				// index.
				menuItem.setActionCommand(i + "beschriftungloeschen");
				ssubmenu.add(menuItem);
				ssubmenu.addSeparator();
				menuItem = new JMenuItem("Farbe aendern");
				menuItem.addActionListener(this);
				menuItem.setActionCommand(i + "beschriftungfarbe");
				ssubmenu.add(menuItem);
				menuItem = new JMenuItem("verschieben");
				menuItem.addActionListener(this);
				menuItem.setActionCommand(i + "beschriftungverschieben");
				ssubmenu.add(menuItem);
				ssubmenu.addSeparator();
				menuItem = new JMenuItem("Text aendern:");
				ssubmenu.add(menuItem);
				txt = new JTextField(b.holeBeschriftung());
				txt.addActionListener(this);
				txt.setActionCommand(i + "beschriftungtext");
				ssubmenu.add(txt);
				submenu.add(ssubmenu);
				i += 1;
			}
		}
		else
		{
			la = new JLabel("Keine Beschriftungen");
			la.setForeground(Color.red);
			submenu.add(la);
		}
		mbar.add(submenu);
	}

	private Color aendereFarbe(Color Farbe)
	/*
	 * Bei Funktionen oder beim Gitter/Achsen/Hintergrund
	 * Um eine Farbe mitgegeben zu bekommen muss Uebergabe der Farbe
	 */
	{
		JColorChooser farbauswaehler = new JColorChooser();
		// Kept in a field because the anonymous listener cannot assign a local. The dialog is
		// modal, so setVisible returns only after it closes. Cancel or closing the window leaves
		// the colour passed in.
		ausgewaehlteFarbe = Farbe;
		// Create listener for OK clicks.
		ActionListener okListener = new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				if (e.getActionCommand().equals("OK"))
				{
					ausgewaehlteFarbe = farbauswaehler.getColor();
				}
			}
		};
		// Build the dialog.
		JDialog dialog = JColorChooser.createDialog(fpanel, "Farbe wählen:",
				true, // modal
				farbauswaehler,
				okListener, // OK button handler
				null); // no CANCEL button handler
		dialog.setVisible(true);
		return ausgewaehlteFarbe; // Falls Abbruch (oder x Dialog) alte Farbe uebernehmen
	}

	public void setzeAbleitung(int funknummer, int ableitung)
	/*
	 * Die Ableitung "ableitung" der Funktion auf der Position funknummer
	 * wird entfernt, falls sie schon gesetzt ist, sonst eingetragen
	 */
	{
		Iterator iter = funktionen_sicher.iterator();
		boolean geloescht = false;
		// lauf durch die Funktionsliste um auf die auszuwaehlende Funktion zu kommen
		int i = 1;
		while (iter.hasNext())
		{
			Funktion funk = (Funktion) iter.next();
			if (funknummer == i)
			{
				ArrayList ableitungen = funk.holeAbleitungen();
				if (ableitungen != null)
				{
					// um schon bekannte Ableitungen zu even. entfernen
					Iterator ita = ableitungen.iterator();
					// The loop stops as soon as geloescht is set, so the iterator is never
					// advanced again after ableitungen.remove changed the list underneath it.
					while (ita.hasNext() && geloescht != true)
					{
						if (((String) ita.next()).equals("" + ableitung))
						{
							geloescht = true;
							System.out.println("Schaubild --> Ableitung " + ableitung + " der Funktion "
									+ funk.holeFunktionsTerm() + " geloescht");
							ableitungen.remove("" + ableitung);
						}
					}
				}
				if (geloescht == false)
				{
					// Ableitung muss dann (und nur dann) eingetragen werden
					ableitungen.add("" + ableitung);
				}
				break;
			}
			i += 1;
		}
	}
		

		public void actionPerformed(ActionEvent e)
		{
			String cmd = e.getActionCommand();
		// == compares identity. It matches only because the action commands were set from the same
		// string literals in initMenu, and literals are interned.
		if (cmd == "zentriere")
		// Ursprung zentrieren
		{
			System.out.println("Schaubild --> Urpsrung zentrieren");
			// Keeps the width and height of the range and puts 0 in the middle of both.
			double a_x = -(ende_x - anfang_x) / 2;
			ende_x = (ende_x - anfang_x) / 2;
			anfang_x = a_x;
			double a_y = -(ende_y - anfang_y) / 2;
			ende_y = (ende_y - anfang_y) / 2;
			anfang_y = a_y;
			}
		else if (cmd == "hinter")
			// Hintergundfarbe
		{
			hintergrundfarbe = aendereFarbe(hintergrundfarbe);
			System.out.println("Schaubild --> Setze Hintergrundfarbe: " + hintergrundfarbe);
			}
		else if (cmd == "gitter")
			// Gitterfarbe
		{
			gitterfarbe = aendereFarbe(gitterfarbe);
			System.out.println("Schaubild --> Setze Gitterfarbe: " + gitterfarbe);
			}
		else if (cmd == "achsen")
			// Achsenfarbe
		{
			achsenfarbe = aendereFarbe(achsenfarbe);
			System.out.println("Schaubild --> Setze Achsenfarbe: " + achsenfarbe);
			}
		else if (cmd.contains("quali"))
			// Genauigkeit
		{
			String s = cmd;
			s = s.replace("quali", "");
			// "quali0.5" becomes 0.5.
			funktionGenauigkeit = Double.parseDouble(s);
			System.out.println("Schaubild --> Genauigkeit gesetzt:" + funktionGenauigkeit);
			}
		else if (cmd == "koords")
			// Koordinaten an Maus
		{
			JCheckBoxMenuItem cb = (JCheckBoxMenuItem) e.getSource();
			setzeAnzeigeAnMaus(cb.getState());
			System.out.println("Schaubild --> Zeige Infos An/Aus");
		} else if (cmd == "antialising")
		// Anti-Aliasing
		{
			if (antialising == RenderingHints.VALUE_ANTIALIAS_OFF)
			{
				antialising = RenderingHints.VALUE_ANTIALIAS_ON;
			}
			else
			{
				antialising = RenderingHints.VALUE_ANTIALIAS_OFF;
			}
		}
		else if (cmd.contains("dick"))
			// Dicke 
		{
			String s = cmd;
			s = s.replace("dick", "");
			int dicke = Integer.parseInt(s);
			funktionsdicke = dicke;
			System.out.println("Schaubild --> Dicke ausgewaehlt: " + dicke);
		}
		else if (cmd.contains("ableitung"))
			// Abfangen eines JCheckBoxEvents => Ableitungsbefehl
		{
			String s = cmd;
			// "12ableitung3" splits into "12" and "3".
			String teile[] = s.split("ableitung");
			int funktion = Integer.parseInt(teile[0]);
			int ableitung = Integer.parseInt(teile[1]);
			System.out.println("Schaubild --> Funktion ausgewaehlt:" + funktion + " Ableitung : " + ableitung);
			setzeAbleitung(funktion, ableitung);
		}
		else if (cmd.contains("ableitfeld"))
			// Abfangen eines TextFiled Actions => Ableitungsbefehl
		{
			String s = cmd;
			s = s.replace("ableitfeld", "");
			JTextField source = (JTextField) e.getSource();
			int funktion = Integer.parseInt(s);
			// The field text must be an integer. Otherwise parseInt throws and no order is
			// toggled.
			int ableitung = Integer.parseInt(source.getText());
			System.out.println("Schaubild --> Funktion ausgewaehlt:" + funktion + " Ableitung : " + ableitung);
			setzeAbleitung(funktion, ableitung);
			}
		else if (cmd == "beschriftungeinfuegen")
			// Beschriftung einfuegen
		{
			gebeBeschriftung(new Beschriftung("Neue Beschriftung",
							Color.red,
							(ende_x + anfang_x) / 2.,
							(ende_y + anfang_y) / 2.));
			System.out.println("Schaubild --> Neue Beschriftung hinzugefuegt");
		}
		else if (cmd.contains("beschriftungfarbe"))
		// Farbe einer Beschriftung aendern
		{
		String s = cmd;
		s = s.replace("beschriftungfarbe", "");
		int beschriftung = Integer.parseInt(s) - 1;
		Beschriftung b = (Beschriftung) beschriftungen.get(beschriftung);
		b.setzeFarbe(aendereFarbe(b.holeFarbe()));
		beschriftungen.set(beschriftung, b);
		System.out.println("Schaubild --> Beschriftung " + (beschriftung + 1) + ":Farbe geaendert");
		}
		else if (cmd.contains("beschriftungtext"))
		// Text einer Beschriftung aendern
		{
		String s = cmd;
		s = s.replace("beschriftungtext", "");
		JTextField source = (JTextField) e.getSource();
		int beschriftung = Integer.parseInt(s) - 1;
		Beschriftung b = (Beschriftung) beschriftungen.get(beschriftung);
		b.setzeBeschriftung(source.getText());
		beschriftungen.set(beschriftung, b);
		System.out.println("Schaubild --> Beschriftung " + (beschriftung + 1) + ":Text geaendert zu: " + source.getText());
		}
		else if (cmd.contains("beschriftungloeschen"))
		// Beschriftung loeschen
		{
		String s = cmd;
		s = s.replace("beschriftungloeschen", "");
		int beschriftung = Integer.parseInt(s) - 1;
		// Later labels shift down one index. The numbers in the menu match again once it is
		// rebuilt on the next popup.
		beschriftungen.remove(beschriftung);
		System.out.println("Schaubild --> Beschriftung " + (beschriftung + 1) + " geloescht");
		} else if (cmd.contains("beschriftungverschieben"))
		// Beschriftung verschieben
		{
		String s = cmd;
		s = s.replace("beschriftungverschieben", "");
		int beschriftung = Integer.parseInt(s) - 1;
		// Stored 1-based so that 0 can mean no label is being moved.
		beschriftungv = beschriftung + 1;
		System.out.println("Schaubild --> Beschriftung " + (beschriftung + 1) + " verschieben!");
		}
		// Every command ends in a redraw, including the ones that only change a setting.
		aktualisiere();
		}

		/**
		 * It reaches the outer panel's private fields through outer, which Java allows inside the
		 * same top-level class.
		 */
		private static class MyListener extends MouseInputAdapter
		/*
		 * Klasse fuer den MouseListener von Schaubild
		 */
		{

		final Schaubild outer;


		MyListener(Schaubild schaubild)
		{
		   	outer=schaubild;
		}

		public void mouseReleased(MouseEvent e)
		{
		// Popup Menu
		int x = e.getX();
		int y = e.getY();
		// Platforms differ on whether press or release is the popup trigger, so both handlers
		// check it. spiel disables the menu.
		if (e.isPopupTrigger() && outer.spiel==false)
		{
			outer.aktualisiereMenu();
			outer.mbar.show(e.getComponent(), e.getX(), e.getY());
		}
		if (outer.anzeigeanmaus == true)
		{
			outer.aktualisiereTip(x, y);
		}
	}

	/*
	 * Zeigt das Popup-Menu und beendet das Verschieben einer Beschriftung
	 */
	public void mousePressed(MouseEvent e)
	{
		// Popup Menu
		int x = e.getX();
		int y = e.getY();
		if (e.isPopupTrigger() && outer.spiel==false)
		{
			outer.aktualisiereMenu();
			outer.mbar.show(e.getComponent(), e.getX(), e.getY());
		}
		if (outer.anzeigeanmaus == true)
		{
			outer.aktualisiereTip(x, y);
		}
		// Beschriftungsverschieben abschalten
		if (outer.beschriftungv != 0)
		{
			outer.beschriftungv = 0;
		}
		outer.zeichne();
	}

	public void mouseDragged(MouseEvent e)
	{
		if (outer.mausverschieben == true)
		{
			// Maus verschieben/zentrieren
			int x = e.getX();
			int y = e.getY();
			// mouseMoved always records the position, so -1 appears only when a drag starts
			// without a prior move; that first event then shifts by 0.
			if (outer.mouse_alt_x == -1 || outer.mouse_alt_y == -1)
			{
				outer.mouse_alt_x = x;
				outer.mouse_alt_y = y;
			}
			double einheit_x = (outer.pixel_maxx) / (outer.ende_x - outer.anfang_x);
			double einheit_y = (outer.pixel_maxy) / (outer.ende_y - outer.anfang_y);
			// Dragging right gives a negative shift, so the range moves left and the graph follows
			// the mouse. real_y reduces to (y - mouse_alt_y) / einheit_y.
			double real_x = (outer.mouse_alt_x - x) / einheit_x;
			double real_y = ((outer.pixel_maxy - outer.mouse_alt_y)
					- (outer.pixel_maxy - y)) / einheit_y;
			outer.anfang_x += real_x;
			outer.ende_x += real_x;
			outer.anfang_y += real_y;
			outer.ende_y += real_y;
			outer.mouse_alt_x = x;
			outer.mouse_alt_y = y;
			outer.zeichne();
			outer.setCursor(outer.zeiger_verschieben);
		}
	}

	public void mouseMoved(MouseEvent e)
				/*
				 * Events, wenn die Maus bewegt wird
				 * d.h. Cursor anzeigen, Tip an/aus, Beschriftung Verschieben
				 */
	{
		outer.requestFocus();
		int x = e.getX();
		int y = e.getY();
		outer.mouse_alt_x = x;
		outer.mouse_alt_y = y;
		if (outer.getCursor() != outer.zeiger_normal)
		{
			outer.setCursor(outer.zeiger_normal);
		}
		if (outer.anzeigeanmaus == true)
		{
			outer.aktualisiereTip(x, y);
		}
		// Beschriftungen
		if (outer.beschriftungv != 0)
		{
			double einheit_x = (outer.pixel_maxx) / (outer.ende_x - outer.anfang_x);
			double einheit_y = (outer.pixel_maxy) / (outer.ende_y - outer.anfang_y);
			double real_x = (outer.anfang_x + (x / (einheit_x)));
			double real_y = (outer.anfang_y + (outer.pixel_maxy - y) / (einheit_y));
			Beschriftung b = (Beschriftung) outer.beschriftungen.get(outer.beschriftungv - 1);
			b.setzeX(real_x);
			b.setzeY(real_y);
			outer.beschriftungen.set(outer.beschriftungv - 1, b);
			// Redraws on every mouse move while a label is being moved.
			outer.aktualisiere();
		}
	}

		}


}
