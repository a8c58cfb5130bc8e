/*
 * Starts the whole program as an application, as an applet and through its menus, and checks its
 * windows, tabs and exit behaviour. Menu entries are reached with TestHilfe.eintrag by their path
 * of labels. Several tests open their own main window, so the helpers look up the most recent one
 * that is showing. Exit is observed through a temporary SecurityManager that records the status
 * passed to System.exit and blocks the exit.
 */
package grada;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.net.URL;
import java.security.Permission;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JMenuBar;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.JViewport;
import javax.swing.JWindow;
import javax.swing.event.HyperlinkEvent;

import org.junit.jupiter.api.Test;

class ProgrammTest {

	/** das Hauptfenster, das zuletzt geöffnet wurde */
	static JFrame hauptfenster() {
		// The frames are searched from the end of the array, so when main windows from earlier
		// tests are still open, the last showing one whose title starts with "Das Programm" is
		// returned.
		Frame[] fenster = Frame.getFrames();
		for (int i = fenster.length - 1; i >= 0; i--)
			if (fenster[i].getTitle().startsWith("Das Programm") && fenster[i].isShowing())
				return (JFrame) fenster[i];
		throw new AssertionError("kein Hauptfenster");
	}

	static JFrame neuesProgramm() {
		// The program is built on the event thread; its window is then found by title, not through
		// the constructor.
		TestHilfe.aufEdt(() -> new Programm(null));
		return hauptfenster();
	}

	static JTabbedPane karten(JFrame f) {
		return TestHilfe.alle(f.getContentPane(), JTabbedPane.class).get(0);
	}

	/**
	 * The path runs from the menu bar down to the item, for example Datei, Neu, Graph, Eigener.
	 */
	static void waehle(JMenuBar mb, String... pfad) {
		TestHilfe.klicke(TestHilfe.eintrag(mb, pfad));
	}

	static String term(java.awt.Component tab) {
		return TestHilfe.alle((java.awt.Container) tab, JTextField.class).get(0).getText();
	}

	@Test
	void startMitStartbildschirm() throws Exception {
		long anfang = System.currentTimeMillis();
		// main runs on its own thread because it returns only after the splash screen has been
		// shown. Meanwhile the test catches the 400x300 JWindow.
		Thread start = new Thread(() -> Programm.main(new String[0]));
		start.start();
		Window bild = TestHilfe.warteAufFenster(w -> w instanceof JWindow);
		assertEquals(new Dimension(400, 300), bild.getSize());
		start.join();
		// main must have taken at least 1500 ms and must have hidden the splash before returning.
		assertTrue(System.currentTimeMillis() - anfang >= 1500);
		assertFalse(bild.isShowing());

		JFrame f = hauptfenster();
		List<String> menues = Arrays.stream(f.getJMenuBar().getSubElements())
				.map(m -> ((javax.swing.JMenu) m).getText()).collect(Collectors.toList());
		assertEquals(List.of("Datei", "Optionen", "Hilfe"), menues);
		assertEquals("Graph", karten(f).getTitleAt(0));
		assertEquals("Ax^2+B", term(karten(f).getComponentAt(0)));
	}

	/** Datei > Beenden, mit Ja beantwortet: der Status, mit dem das Programm enden wollte */
	static int beendeMitJa(JMenuBar mb) {
		// The status starts at -1, so if no exit is requested the result is -1 and not 0.
		int[] status = { -1 };
		System.setSecurityManager(new SecurityManager() {
			// The empty checkPermission allows every other action, including removing the manager
			// again in finally.
			public void checkPermission(Permission perm) {}
			// Storing the status and then throwing stops System.exit, so the test JVM keeps
			// running. SecurityException is a RuntimeException, which is what assertThrows expects
			// from the menu click.
			public void checkExit(int s) {
				status[0] = s;
				throw new SecurityException("Ende");
			}
		});
		try {
			TestHilfe.schliesseSpaeter("Ja", null);
			assertThrows(RuntimeException.class, () -> waehle(mb, "Datei", "Beenden"));
			// das Ereignis windowClosed nach dispose() beendet das Programm ebenfalls
			TestHilfe.aufEdt(() -> {});
		} finally {
			// The manager is removed again so that no later test has its exit blocked.
			System.setSecurityManager(null);
		}
		return status[0];
	}

	@Test
	void appletZeigtDasProgramm() {
		ProgrammApplet applet = new ProgrammApplet();
		JFrame f = new JFrame();
		// wie ein Browser: das Applet erst in seiner Größe zeigen, dann init() und start()
		TestHilfe.aufEdt(() -> {
			f.add(applet);
			f.setSize(700, 500);
			f.setVisible(true);
			applet.init();
			applet.start();
		});
		JMenuBar mb = applet.getJMenuBar();
		assertEquals("Graph", TestHilfe.alle(applet.getContentPane(), JTabbedPane.class).get(0).getTitleAt(0));

		waehle(mb, "Hilfe", "Über");
		// The applet's About window has no JFrame owner, unlike the one in
		// ueberFensterSchliesstBeimKlick, so the filter excludes the main windows of other tests.
		Window info = TestHilfe.warteAufFenster(w -> w instanceof JWindow && !(w.getOwner() instanceof JFrame));
		TestHilfe.aufEdt(() -> info.dispatchEvent(
				new MouseEvent(info, MouseEvent.MOUSE_CLICKED, 0, 0, 10, 10, 1, false)));
		assertFalse(info.isShowing());

		// With Nein, the frame hosting the applet stays open. With Ja, the program asks to exit
		// with status 0 and the frame is disposed.
		TestHilfe.schliesseSpaeter("Nein", null);
		waehle(mb, "Datei", "Beenden");
		assertTrue(f.isShowing());
		assertEquals(0, beendeMitJa(mb));
		assertFalse(f.isDisplayable());
	}

	@Test
	void neueGraphenUndRegisterkarten() {
		JFrame f = neuesProgramm();
		JTabbedPane karten = karten(f);
		JMenuBar mb = f.getJMenuBar();
		for (String art : new String[] { "Eigener", "Polynom", "Sinus/Cosinus", "E (Eulerische Zahl)" })
			waehle(mb, "Datei", "Neu", "Graph", art);
		// Four new graphs plus the starting graph give five tabs. The polynomial template has all
		// powers from 5 down to 0.
		assertEquals(5, karten.getTabCount());
		assertEquals("", term(karten.getComponentAt(1)));
		assertEquals("A*x^5+B*x^4+C*x^3+D*x^2+E*x^1+F*x^0", term(karten.getComponentAt(2)));
		assertEquals("A*sin(B*x)", term(karten.getComponentAt(3)));
		assertEquals("A*e^(B*x)", term(karten.getComponentAt(4)));

		waehle(mb, "Optionen", "Registerkarten Orientierung", "Links");
		assertEquals(JTabbedPane.LEFT, karten.getTabPlacement());

		java.awt.Component sinus = karten.getComponentAt(3);
		// Tab 3 is selected first, so "Alle anderen Schließen" keeps the sine tab, which then sits
		// at index 0.
		TestHilfe.aufEdt(() -> karten.setSelectedIndex(3));
		waehle(mb, "Datei", "Alle anderen Schließen");
		assertEquals(1, karten.getTabCount());
		assertEquals(sinus, karten.getComponentAt(0));
		waehle(mb, "Datei", "Schließen");
		assertEquals(0, karten.getTabCount());
		waehle(mb, "Datei", "Neu", "Polynom Division");
		waehle(mb, "Datei", "Neu", "Spiel", "PunkteTreffen", "Schwer");
		// After the last tab is closed, the division tab takes index 0 and the game takes index 1.
		assertTrue(karten.getComponentAt(1) instanceof PunkteTreffen);
		waehle(mb, "Datei", "Alle Schließen");
		assertEquals(0, karten.getTabCount());
		// ohne Registerkarte tun Speichern, Laden und Schließen nichts
		waehle(mb, "Datei", "Speichern");
		waehle(mb, "Datei", "Laden");
		waehle(mb, "Datei", "Schließen");
		assertEquals(0, karten.getTabCount());
	}

	@Test
	void hilfeSeiteMitInhaltsverweisen() throws Exception {
		JFrame f = neuesProgramm();
		waehle(f.getJMenuBar(), "Hilfe", "Benutzer Hilfe");
		JTabbedPane karten = karten(f);
		assertEquals("Hilfe", karten.getTitleAt(1));
		TestHilfe.aufEdt(() -> karten.setSelectedIndex(1));
		JEditorPane seite = TestHilfe.alle((HtmlHilfe) karten.getComponentAt(1), JEditorPane.class).get(0);
		// die Seite wird im Hintergrund geladen, bis zu ihrem letzten Abschnitt
		String text = "";
		// The page is polled for up to 5 s until its last section has arrived.
		long ende = System.currentTimeMillis() + 5000;
		while (!text.contains("Ergebnis im Schaubild") && System.currentTimeMillis() < ende) {
			Programm.pause(50);
			try {
				text = seite.getText();
			} catch (RuntimeException e) {
				// das Dokument wird gerade geschrieben
			}
		}
		assertTrue(text.contains("Inhalt"));
		JViewport ansicht = (JViewport) seite.getParent();
		// The anchor #polynom is resolved against the page's own URL. Activating it should scroll
		// the viewport down, which is again polled for up to 5 s.
		URL abschnitt = new URL(seite.getPage(), "#polynom");
		TestHilfe.aufEdt(() -> seite.fireHyperlinkUpdate(
				new HyperlinkEvent(seite, HyperlinkEvent.EventType.ACTIVATED, abschnitt)));
		ende = System.currentTimeMillis() + 5000;
		while (ansicht.getViewPosition().y == 0 && System.currentTimeMillis() < ende)
			Programm.pause(50);
		assertTrue(ansicht.getViewPosition().y > 0);
	}

	@Test
	void ueberFensterSchliesstBeimKlick() {
		JFrame f = neuesProgramm();
		waehle(f.getJMenuBar(), "Hilfe", "Über");
		// Here the About window is owned by the main frame and has the same 400x300 size as the
		// splash.
		Window info = TestHilfe.warteAufFenster(w -> w instanceof JWindow && w.getOwner() == f);
		assertEquals(new Dimension(400, 300), info.getSize());
		TestHilfe.aufEdt(() -> info.dispatchEvent(
				new MouseEvent(info, MouseEvent.MOUSE_CLICKED, 0, 0, 10, 10, 1, false)));
		assertFalse(info.isShowing());
	}

	@Test
	void beendenFragtNach() {
		JFrame f = neuesProgramm();
		TestHilfe.schliesseSpaeter("Nein", null);
		waehle(f.getJMenuBar(), "Datei", "Beenden");
		assertTrue(f.isShowing());
		// Answering Ja makes the program exit with status 0 and dispose its window.
		assertEquals(0, beendeMitJa(f.getJMenuBar()));
		assertFalse(f.isDisplayable());
	}
}
