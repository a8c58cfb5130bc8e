/*
 * Drives a FunktionenAnzeigen tab end to end through its Swing components. Each test builds a tab,
 * shows it in a frame, types terms, clicks buttons found by label or tool tip, and reads back the
 * function rows, parameter letters, zoom levels or screen pixels. The static helpers share one
 * pattern: find components under a container by type with TestHilfe.alle, change them inside
 * TestHilfe.aufEdt, and press buttons with TestHilfe.klicke. A test that opens a modal dialog
 * registers TestHilfe.schliesseSpaeter before the click that opens it, because a modal dialog does
 * not return until it is answered.
 */
package grada;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import grada.steuereinheit.FormVariablenScrollbalken;
import grada.steuereinheit.FunktionsPanel;
import grada.steuereinheit.ZoomBedienung;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JColorChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollBar;
import javax.swing.JTextField;

import parser.Parser;

import org.junit.jupiter.api.Test;

class FunktionenAnzeigenTest {

	/**
	 * Returns the same tab it was given, so a test can write zeige(new FunktionenAnzeigen(...))
	 * and keep working with the shown tab.
	 */
	static FunktionenAnzeigen zeige(FunktionenAnzeigen tab) {
		TestHilfe.aufEdt(() -> {
			JFrame f = new JFrame();
			f.add(tab);
			f.setSize(800, 500);
			f.setVisible(true);
		});
		// die Größenänderung beim Anzeigen gibt dem Schaubild die Funktionsliste
		TestHilfe.aufEdt(() -> {});
		return tab;
	}

	/**
	 * The first text field of the tab is its input field; pressing "F(x) zeichnen" adds the term
	 * as a new row, so in funktionsZeilen two calls give two rows.
	 */
	static void zeichne(FunktionenAnzeigen tab, String term) {
		TestHilfe.aufEdt(() -> TestHilfe.alle(tab, JTextField.class).get(0).setText(term));
		TestHilfe.klicke(TestHilfe.knopf(tab, "F(x) zeichnen"));
	}

	/**
	 * Gives one string per FunktionsPanel row, in panel order, taken from the first text field of
	 * that row.
	 */
	static List<String> zeilen(FunktionenAnzeigen tab) {
		return TestHilfe.alle(tab, FunktionsPanel.class).stream()
				.map(p -> TestHilfe.alle(p, JTextField.class).get(0).getText()).collect(Collectors.toList());
	}

	/**
	 * Keeps only the visible labels that are a single capital letter, so all other label texts in
	 * the scrollbar panel are dropped; for Ax^2+B the result is A and B.
	 */
	static List<String> buchstaben(FunktionenAnzeigen tab) {
		FormVariablenScrollbalken scr = TestHilfe.alle(tab, FormVariablenScrollbalken.class).get(0);
		return TestHilfe.alle(scr, JLabel.class).stream().filter(JLabel::isVisible).map(JLabel::getText)
				.filter(t -> t.matches("[A-Z]")).collect(Collectors.toList());
	}

	/**
	 * Finds icon buttons by their tool tip because they have no label; findFirst().get() throws
	 * NoSuchElementException when no tool tip matches.
	 */
	static AbstractButton knopfMitTipp(Container c, String tipp) {
		return TestHilfe.alle(c, JButton.class).stream().filter(b -> tipp.equals(b.getToolTipText())).findFirst().get();
	}

	/** die roten Punkte, die auf dem Bildschirm im Schaubild zu sehen sind */
	static List<Integer> rotePunkte(FunktionenAnzeigen tab) throws Exception {
		Schaubild s = TestHilfe.alle(tab, Schaubild.class).get(0);
		TestHilfe.aufEdt(() -> {});
		java.awt.Toolkit.getDefaultToolkit().sync();
		// Robot captures the real screen, so the frame must be visible and uncovered; the empty
		// aufEdt call and Toolkit.sync before the capture let queued painting reach the screen.
		BufferedImage bild = new Robot().createScreenCapture(new Rectangle(s.getLocationOnScreen(), s.getSize()));
		List<Integer> rot = new java.util.ArrayList<>();
		// Each exactly red pixel is stored as x*10000+y. For example, pixel (12, 345) becomes
		// 120345. The values stay distinct while the height is below 10000, and the
		// column-then-row order makes two identical pictures give equal lists.
		for (int x = 0; x < bild.getWidth(); x++)
			for (int y = 0; y < bild.getHeight(); y++)
				if (bild.getRGB(x, y) == Color.red.getRGB())
					rot.add(x * 10000 + y);
		return rot;
	}

	@Test
	void termeZeichnenUndParameter() throws Exception {
		// The tab starts with Ax^2+B in its input field, so the first click draws that term
		// without typing. sin(x) then adds a second row, and only the first term contributes the
		// letters A and B.
		FunktionenAnzeigen tab = zeige(new FunktionenAnzeigen("Ax^2+B"));
		TestHilfe.klicke(TestHilfe.knopf(tab, "F(x) zeichnen"));
		zeichne(tab, "sin(x)");
		assertEquals(List.of("Ax^2+B", "sin(x)"), zeilen(tab));
		assertEquals(List.of("A", "B"), buchstaben(tab));
		List<Integer> vorher = rotePunkte(tab);
		assertFalse(vorher.isEmpty());

		FormVariablenScrollbalken scr = TestHilfe.alle(tab, FormVariablenScrollbalken.class).get(0);
		JScrollBar a = TestHilfe.alle(scr, JScrollBar.class).get(0);
		// The first scrollbar belongs to A. The assertion expects the value 200 to read as A =
		// 2.0, and the red pixels move because the term Ax^2 changes.
		TestHilfe.aufEdt(() -> a.setValue(200));
		assertEquals(2.0, tab.holeTermParameter()[0]);
		assertNotEquals(vorher, rotePunkte(tab));
		// "->0" puts A back to 0.0, and the drawing must then match the first capture pixel for
		// pixel.
		TestHilfe.klicke(TestHilfe.knopf(scr, "->0"));
		assertEquals(0.0, tab.holeTermParameter()[0]);
		assertEquals(vorher, rotePunkte(tab));
		// Widening the lower end moves the minimum from -500 to -1000; narrowing it brings the
		// minimum back to -500.
		TestHilfe.klicke(knopfMitTipp(scr, "den Wertebereich dieses Scrollbalkens auf dieser Seite erweitern"));
		assertEquals(-1000, a.getMinimum());
		TestHilfe.klicke(knopfMitTipp(scr, "den Wertebereich dieses Scrollbalkens auf dieser Seite verringern"));
		assertEquals(-500, a.getMinimum());
	}

	@Test
	void funktionsZeilen() {
		FunktionenAnzeigen tab = zeige(new FunktionenAnzeigen());
		zeichne(tab, "x");
		zeichne(tab, "x^2");
		FunktionsPanel zeile = TestHilfe.alle(tab, FunktionsPanel.class).get(0);
		// After x and x^2 are added, row 0 holds x. Editing that row to x^3 and accepting the
		// change leaves x^2 first and x^3 second, so the accepted row ends up last.
		TestHilfe.aufEdt(() -> TestHilfe.alle(zeile, JTextField.class).get(0).setText("x^3"));
		TestHilfe.klicke(knopfMitTipp(zeile, "Änderung übernehmen"));
		assertEquals(List.of("x^2", "x^3"), zeilen(tab));

		FunktionsPanel x3 = TestHilfe.alle(tab, FunktionsPanel.class).get(1);
		TestHilfe.klicke(TestHilfe.alle(x3, JCheckBox.class).get(0));
		// Row 1 is looked up again instead of reusing x3, so the check still holds if the rows are
		// rebuilt after the click.
		assertFalse(TestHilfe.alle(TestHilfe.alle(tab, FunktionsPanel.class).get(1), JCheckBox.class).get(0).isSelected());

		FunktionsPanel x2 = TestHilfe.alle(tab, FunktionsPanel.class).get(0);
		// The closer sets blue in the colour chooser and presses OK; it is registered before the
		// click because the chooser dialog is modal.
		TestHilfe.schliesseSpaeter("OK", w -> TestHilfe.alle(w, JColorChooser.class).get(0).setColor(Color.blue));
		TestHilfe.klicke(knopfMitTipp(x2, "Farbe dieser Funktion ändern"));
		// The colour was changed on row 0 (x^2), but the blue background is expected on row 1, so
		// that row moves to the end as well, giving the order x^3, x^2.
		assertEquals(Color.blue, TestHilfe.alle(tab, FunktionsPanel.class).get(1).getBackground());

		// Deleting row 0, which now holds x^3, leaves x^2 as the only row.
		TestHilfe.klicke(knopfMitTipp(TestHilfe.alle(tab, FunktionsPanel.class).get(0), "Diese Funktion loeschen"));
		assertEquals(List.of("x^2"), zeilen(tab));
	}

	@Test
	void zoomKnoepfe() {
		FunktionenAnzeigen tab = zeige(new FunktionenAnzeigen());
		ZoomBedienung zoom = TestHilfe.alle(tab, ZoomBedienung.class).get(0);
		Schaubild s = TestHilfe.alle(tab, Schaubild.class).get(0);
		String[] knoepfe = { "Zoom vergrößern", "X-Achse stauchen", "X-Achse stauchen", "Zoom auf beiden Achsen gleich einstellen",
				"Y-Achse strecken", "Zoom verkleinern", "X-Achse strecken", "Y-Achse stauchen" };
		// Expected (x, y) levels after each click, starting from (0, 0), as
		// ZoomBedienung.actionPerformed changes them. vergrößern gives (-1, -1). Each X stauchen
		// raises x by one, to (0, -1) and then (1, -1). gleich copies x into y, giving (1, 1). Y
		// strecken gives (1, 0), verkleinern gives (2, 1), X strecken gives (1, 1) and Y stauchen
		// gives (1, 2).
		int[][] stufen = { { -1, -1 }, { 0, -1 }, { 1, -1 }, { 1, 1 }, { 1, 0 }, { 2, 1 }, { 1, 1 }, { 1, 2 } };
		for (int i = 0; i < knoepfe.length; i++) {
			TestHilfe.klicke(TestHilfe.knopf(zoom, knoepfe[i]));
			// The button label is passed as the assertion message, so a failure names the click
			// that went wrong.
			assertEquals(stufen[i][0], s.holeVergroesserungsStufeX(), knoepfe[i]);
			assertEquals(stufen[i][1], s.holeVergroesserungsStufeY(), knoepfe[i]);
		}
	}

	@Test
	void falscherTermWirdKorrigiertOderVerworfen() {
		FunktionenAnzeigen tab = zeige(new FunktionenAnzeigen());
		// The term " 3+" cannot be read, so the error dialog opens. The closer replaces the term
		// in its field with "3+x" and presses Ok, and Fehlermeldung passes the corrected term on,
		// so the row shows 3+x.
		TestHilfe.schliesseSpaeter("Ok", w -> TestHilfe.alle(w, JTextField.class).get(0).setText("3+x"));
		zeichne(tab, " 3+");
		assertEquals(List.of("3+x"), zeilen(tab));
		// Fehlermeldung sets Parser.aktualisierenErlaubt to true when the dialog closes, whichever
		// button is used.
		assertTrue(Parser.aktualisierenErlaubt);

		// With Abbrechen, Fehlermeldung passes an empty term. Because "" differs from "2.5x+", it
		// is still handed on, and an empty row appears after 3+x.
		TestHilfe.schliesseSpaeter("Abbrechen", null);
		zeichne(tab, "2.5x+");
		assertEquals(List.of("3+x", ""), zeilen(tab));
		assertTrue(Parser.aktualisierenErlaubt);
	}

	@Test
	void speichernUndLaden() throws Exception {
		FunktionenAnzeigen tab = zeige(new FunktionenAnzeigen("Ax^2+B"));
		TestHilfe.klicke(TestHilfe.knopf(tab, "F(x) zeichnen"));
		zeichne(tab, "tan(x)");
		// deleteOnExit removes the temporary file when the JVM ends, even if an assertion fails.
		File datei = File.createTempFile("graph", ".funk");
		datei.deleteOnExit();
		tab.speicherFunkionenInDatei(datei.getPath());

		FunktionenAnzeigen neu = zeige(new FunktionenAnzeigen());
		// Loading runs inside aufEdt because it rebuilds Swing rows. The fresh tab must get both
		// rows back and also the parameter letters of Ax^2+B.
		TestHilfe.aufEdt(() -> neu.ladeFunktionenAusDatei(datei.getPath()));
		assertEquals(List.of("Ax^2+B", "tan(x)"), zeilen(neu));
		assertEquals(List.of("A", "B"), buchstaben(neu));
	}

	@Test
	void fehlerBeimSpeichernUndLadenWerdenGemeldet() throws Exception {
		FunktionenAnzeigen tab = zeige(new FunktionenAnzeigen("x"));
		TestHilfe.klicke(TestHilfe.knopf(tab, "F(x) zeichnen"));
		// A local captured by a lambda must be effectively final, so the dialog title is passed
		// out through a one-element array.
		String[] titel = new String[1];
		File ordner = Files.createTempDirectory("graph").toFile();
		TestHilfe.schliesseSpaeter("OK", w -> titel[0] = ((Dialog) w).getTitle());
		// The folder "fehlt" does not exist in the new temp directory, so writing fails and an
		// error dialog titled Speichern is expected.
		TestHilfe.aufEdt(() -> tab.speicherFunkionenInDatei(new File(ordner, "fehlt/graph.funk").getPath()));
		assertEquals("Speichern", titel[0]);

		// eine Datei, die keine Funktionsliste enthält, wird nicht übernommen
		File fremd = new File(ordner, "fremd.funk");
		try (ObjectOutputStream aus = new ObjectOutputStream(new FileOutputStream(fremd))) {
			// This writes a valid serialized ArrayList whose element is a Date instead of a
			// function.
			aus.writeObject(new java.util.ArrayList<>(List.of(new java.util.Date())));
		}
		TestHilfe.schliesseSpaeter("OK", w -> titel[0] = ((Dialog) w).getTitle());
		TestHilfe.aufEdt(() -> tab.ladeFunktionenAusDatei(fremd.getPath()));
		assertEquals("Laden", titel[0]);
		// After the failed load, the tab still shows its single row x.
		assertEquals(List.of("x"), zeilen(tab));
	}
}
