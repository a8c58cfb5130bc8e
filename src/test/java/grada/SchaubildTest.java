package grada;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import grada.geometriefiguren.Funktion;
import grada.interfaces.InterfaceParserEingabe;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

import org.junit.jupiter.api.Test;

class SchaubildTest {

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

	void zeichne(String... terme) {
		ArrayList funktionen = new ArrayList();
		for (String term : terme)
			funktionen.add(new Funktion(term, false, true, Color.red, new ArrayList()));
		schaubild.setSize(400, 400);
		schaubild.gebeFunktionen(funktionen);
		schaubild.zeichne();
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
