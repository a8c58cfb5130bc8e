/*
 * Tests Schaubild directly, with drawing sent into a 400x400 image: overriding getGraphics makes
 * zeichne paint into bild, so assertions read exact pixel colours instead of the screen. A stub
 * input panel supplies 26 zero parameters. Mouse events are dispatched straight to the component,
 * and the context menu is found among all windows by its invoker.
 */
package grada;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import grada.geometriefiguren.Funktion;
import grada.interfaces.InterfaceParserEingabe;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JColorChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

class SchaubildTest {

	/**
	 * The stub ignores every message and returns one zero slot for each letter from A to Z.
	 */
	static final InterfaceParserEingabe BEDIENFELD = new InterfaceParserEingabe() {
		public void setzeTermEingabe(String message) {}
		public double[] holeTermParameter() { return new double[26]; }
		public void setzeTermInformation(String message) {}
		public void funktionFehlerhaft(String term, String error) {}
	};

	/** ein Schaubild von 400x400 Pixeln (x und y von -3 bis 3), das in ein Bild zeichnet */
	BufferedImage bild = new BufferedImage(400, 400, BufferedImage.TYPE_INT_RGB);
	Schaubild schaubild = new Schaubild(BEDIENFELD) {
		public Graphics getGraphics() {
			return bild.getGraphics();
		}
	};

	/**
	 * Each term becomes a red Funktion. The size is set before gebeFunktionen and zeichne, so the
	 * drawing works on 400x400 pixels.
	 */
	void zeichne(String... terme) {
		ArrayList funktionen = new ArrayList();
		for (String term : terme)
			funktionen.add(new Funktion(term, false, true, Color.red, new ArrayList()));
		schaubild.setSize(400, 400);
		schaubild.gebeFunktionen(funktionen);
		schaubild.zeichne();
	}

	/** zeigt das Schaubild in einem Fenster (für das Kontextmenü) und zeichnet die Terme */
	ArrayList zeige(String... terme) {
		JFrame f = new JFrame();
		TestHilfe.aufEdt(() -> {
			// A null layout keeps the chart at its own 400x400 size inside the 500x500 frame; the
			// window has to be shown for the popup menu to appear.
			f.setLayout(null);
			f.add(schaubild);
			f.setSize(500, 500);
			f.setVisible(true);
			zeichne(terme);
		});
		// The returned list is the chart's own list, so later changes made through the menu show
		// up in it.
		return (ArrayList) schaubild.holeFunktionen();
	}

	void maus(int id, int x, int y, int knopf, boolean popup) {
		TestHilfe.aufEdt(() -> schaubild.dispatchEvent(new MouseEvent(schaubild, id, 0, knopf, x, y, 1, popup)));
	}

	/** öffnet das Kontextmenü mit einem Rechtsklick und wählt den Eintrag */
	void menue(String... pfad) {
		// A press with the right button and the popup-trigger flag set opens the menu at (100,
		// 100).
		maus(MouseEvent.MOUSE_PRESSED, 100, 100, InputEvent.BUTTON3_DOWN_MASK, true);
		TestHilfe.klicke(TestHilfe.eintrag(popup(), pfad));
	}

	JPopupMenu popup() {
		for (Window w : Window.getWindows())
			for (JPopupMenu p : TestHilfe.alle(w, JPopupMenu.class))
				if (p.isShowing() && p.getInvoker() == schaubild)
					return p;
		throw new AssertionError("kein Kontextmenü");
	}

	/** die Spalte der y-Achse in der obersten Zeile */
	int achse() {
		// With the origin centred in 400 columns, the first black pixel in row 5 is the y axis at
		// column 200.
		for (int x = 0; x < 400; x++)
			if (bild.getRGB(x, 5) == Color.black.getRGB())
				return x;
		return -1;
	}

	int anzahl(int farbe) {
		int n = 0;
		for (int x = 0; x < 400; x++)
			for (int y = 0; y < 400; y++)
				if (bild.getRGB(x, y) == farbe)
					n++;
		return n;
	}

	@Test
	void kontextmenueUndVerschieben() {
		zeige("x^2");
		assertEquals(200, achse());
		// A move to (100, 100) followed by a drag to (160, 100) shifts the view by 60 pixels, so
		// the axis goes from column 200 to 260, give or take one.
		maus(MouseEvent.MOUSE_MOVED, 100, 100, 0, false);
		maus(MouseEvent.MOUSE_DRAGGED, 160, 100, InputEvent.BUTTON1_DOWN_MASK, false);
		assertEquals(260, achse(), 1);
		menue("Ursprung zentrieren");
		assertEquals(200, achse());

		int duenn = anzahl(Color.red.getRGB());
		menue("Dicke der Graphen", "3 - dick");
		// A thick line must cover more than twice as many red pixels as the thin one.
		assertTrue(anzahl(Color.red.getRGB()) > 2 * duenn);

		TestHilfe.schliesseSpaeter("OK", w -> TestHilfe.alle(w, JColorChooser.class).get(0).setColor(Color.yellow));
		menue("Hintergrundfarbe ändern");
		// The corner pixel lies away from both axes and the parabola, so it shows the background
		// colour.
		assertEquals(Color.yellow.getRGB(), bild.getRGB(399, 399));

		menue("Beschriftung einfuegen");
		// The new label is red, so it adds red pixels, and deleting it must remove some of them
		// again.
		int mitText = anzahl(Color.red.getRGB());
		menue("Beschriftungen", "1 - Neue Beschriftung", "loeschen");
		assertTrue(anzahl(Color.red.getRGB()) < mitText);
	}

	@Test
	void ableitungenBlasserGezeichnet() {
		ArrayList funktionen = zeige("x^2");
		menue("Ableitungen", "1 - x^2", "1. Ableitung");
		ArrayList ableitungen = ((Funktion) funktionen.get(0)).holeAbleitungen();
		// Choosing the 1st derivative stores "1" in the list. This is the live list, so the later
		// assertions see menu changes without fetching it again.
		assertEquals(List.of("1"), ableitungen);
		// 2x mit Alpha 175 auf Weiß, bei x=1, y=2 (Spalte 266, Zeile 67)
		int blass = new Color(255, 80, 80).getRGB();
		boolean gefunden = false;
		for (int x = 262; x <= 270; x++)
			for (int y = 63; y <= 71; y++)
				gefunden |= bild.getRGB(x, y) == blass;
		assertTrue(gefunden);

		maus(MouseEvent.MOUSE_PRESSED, 100, 100, InputEvent.BUTTON3_DOWN_MASK, true);
		JMenu menu = (JMenu) TestHilfe.eintrag(popup(), "Ableitungen", "1 - x^2");
		// Posting an action on the submenu's text field adds a second entry, "4"; choosing the 1st
		// derivative again then removes "1".
		for (java.awt.Component k : menu.getMenuComponents())
			if (k instanceof JTextField)
				TestHilfe.aufEdt(((JTextField) k)::postActionEvent);
		assertEquals(List.of("1", "4"), ableitungen);
		menue("Ableitungen", "1 - x^2", "1. Ableitung");
		assertEquals(List.of("4"), ableitungen);
	}

	@Test
	void keineSenkrechteLinieAnDenPolen() {
		zeichne("tan(x)");
		// Die Zeile y=0 schneidet tan(x) nur bei x=0 (Spalte 200); eine Linie an den Polen
		// x=-1.57 und x=1.57 läge in den Spalten 95 und 305.
		for (int spalte = 0; spalte < 400; spalte++)
			if (Math.abs(spalte - 200) > 10)
				assertTrue(bild.getRGB(spalte, 200) != Color.red.getRGB(), "Spalte " + spalte);
		assertEquals(Color.red.getRGB(), bild.getRGB(200, 200));
	}
}
