/*
 * Plays the PunkteTreffen game through its dialogs and checks the player on turn, the scores and
 * the saved high score list. The game writes daten/highscore.dat, so each test moves an existing
 * file aside beforehand and puts it back afterwards. gesichert stays null when there was no file,
 * and then nothing is restored.
 */
package grada;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.awt.event.KeyEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PunkteTreffenTest {

	File bestenliste = new File("daten/highscore.dat");
	byte[] gesichert;

	@BeforeEach
	void sichern() throws Exception {
		// The list is deleted so that each test starts without entries, which makes the names read
		// back later predictable.
		if (bestenliste.exists()) {
			gesichert = Files.readAllBytes(bestenliste.toPath());
			bestenliste.delete();
		}
	}

	@AfterEach
	void zurueck() throws Exception {
		// Whatever the test wrote is deleted first, and any saved bytes are then written back.
		bestenliste.delete();
		if (gesichert != null)
			Files.write(bestenliste.toPath(), gesichert);
	}

	PunkteTreffen spiel = new PunkteTreffen(PunkteTreffen.EINFACH);
	JTable ergebnisse = TestHilfe.alle(spiel, JTable.class).get(0);

	void neuesSpiel(String... namen) {
		TestHilfe.klicke(TestHilfe.knopf(spiel, "Neu"));
		// The new-game dialog is recognised by its formatted number field.
		Window dialog = TestHilfe.warteAufFenster(w -> !TestHilfe.alle(w, JFormattedTextField.class).isEmpty());
		TestHilfe.aufEdt(() -> {
			JFormattedTextField anzahl = TestHilfe.alle(dialog, JFormattedTextField.class).get(0);
			anzahl.setText("" + namen.length);
			// A key release is dispatched so the dialog reacts to the changed player count as if
			// it had been typed. The count field is then removed from the list so that the
			// remaining text fields line up with the names.
			anzahl.dispatchEvent(new KeyEvent(anzahl, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_2, '2'));
			List<JTextField> felder = TestHilfe.alle(dialog, JTextField.class);
			felder.remove(anzahl);
			for (int i = 0; i < namen.length; i++)
				felder.get(i).setText(namen[i]);
		});
		TestHilfe.klicke(TestHilfe.knopf(dialog, "OK"));
	}

	/**
	 * Waagrechte Geraden im Abstand 1.9 treffen jeden Ballon (Radius 1, Mittelpunkt zwischen -8.7
	 * und 8.7); gibt die Zeilen der Spieler zurück, die am Zug waren.
	 */
	List<Integer> spiele(int hoechstens) {
		JTextField eingabe = TestHilfe.alle(spiel, JTextField.class).get(0);
		JButton zeichnen = (JButton) TestHilfe.knopf(spiel, "Funktion zeichnen");
		List<Integer> zuege = new ArrayList<>();
		// The loop stops early once the draw button is disabled.
		for (int k = 0; k < hoechstens && zeichnen.isEnabled(); k++) {
			// Line k is y = -7.75 + 1.9k, so the lines are -7.75, -5.85, -3.95 and so on, up to
			// 9.35 for k = 9.
			String term = "" + (-7.75 + 1.9 * k);
			// The selected table row, read before each move, is the player who is on turn for that
			// move.
			zuege.add(ergebnisse.getSelectedRow());
			TestHilfe.aufEdt(() -> eingabe.setText(term));
			TestHilfe.klicke(zeichnen);
		}
		return zuege;
	}

	List<Object> bestenlisteNamen() {
		// The high score dialog is recognised as a JDialog that contains a table.
		Window w = TestHilfe.warteAufFenster(f -> f instanceof JDialog && !TestHilfe.alle(f, JTable.class).isEmpty());
		JTable tabelle = TestHilfe.alle(w, JTable.class).get(0);
		List<Object> namen = new ArrayList<>();
		// Empty rows are skipped; only rows with a name in column 0 are collected.
		for (int i = 0; i < tabelle.getRowCount(); i++)
			if (tabelle.getValueAt(i, 0) != null)
				namen.add(tabelle.getValueAt(i, 0));
		TestHilfe.klicke(TestHilfe.knopf(w, "OK"));
		return namen;
	}

	@Test
	void spielUndBestenliste() {
		TestHilfe.aufEdt(() -> {
			JFrame f = new JFrame();
			f.add(spiel);
			f.setSize(800, 600);
			f.setVisible(true);
		});
		// ein abgebrochenes Spiel, in dem Bernd am Zug ist: das neue beginnt wieder mit Spieler 1
		neuesSpiel("Anna", "Bernd");
		// In the aborted game only one move is made, by row 0.
		assertEquals(List.of(0), spiele(1));
		neuesSpiel("Carla");
		// Ten lines give the single player 20 points, and the high score file is then written.
		spiele(10);
		assertEquals("20", ergebnisse.getValueAt(0, 1));
		assertTrue(bestenliste.exists());
		assertEquals(List.of("Carla"), bestenlisteNamen());

		neuesSpiel("Anna", "Bernd");
		// With two players the turns alternate 0, 1, 0, and their points together add up to 20.
		assertEquals(List.of(0, 1, 0), spiele(10).subList(0, 3));
		int punkte = Integer.parseInt((String) ergebnisse.getValueAt(0, 1))
				+ Integer.parseInt((String) ergebnisse.getValueAt(1, 1));
		assertEquals(20, punkte);
		assertTrue(bestenlisteNamen().containsAll(List.of("Anna", "Bernd", "Carla")));
	}
}
