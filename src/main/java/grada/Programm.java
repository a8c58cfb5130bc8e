/*
 * Builds the main window of a graph-plotting program as a tabbed pane, hosted either in its own
 * JFrame or, when an applet is passed in, inside that applet. The constructor creates the tab
 * pane, calls init to size the host and attach the menu bar and tab pane, then opens one graph tab
 * for Ax^2+B. Menu items carry action commands that AktionsHaendler matches to open graph,
 * polynomial-division, game or help tabs, close tabs, change tab placement or exit.
 * FensterHaendler refreshes the selected function tab on window and resize events, and sends both
 * window closing and the exit menu item through one confirmation dialog.
 */
package grada;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsEnvironment;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.ListResourceBundle;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import parser.Parser;

import sprachen.Sprachen;

public class Programm extends JPanel {

	public static boolean aktualisierenErlaubt = true;

	/**
	 * Looked up once when the class loads; most menu and tab labels are read from this bundle by
	 * key.
	 */
	private static Sprachen sprachen = Sprachen.holeSprache();

	private static ListResourceBundle sp = sprachen.holeSprachBundle();

	/**
	 * Stays null in applet mode; only the stand-alone branch of the constructor creates it.
	 */
	private JFrame f = null;

	private int aktiveRegisterKarte = 0;

	private Graphics g = this.getGraphics();

	/**
	 * One listener instance serves every menu item and tells them apart only by their
	 * action-command strings.
	 */
	private ActionListener aktionsHaendler = new AktionsHaendler();

	/**
	 * Acts as window, component and tab-change listener, and is also called directly by the exit
	 * menu item.
	 */
	private FensterHaendler fensterHaendler = new FensterHaendler();

	private ProgrammApplet applet = null;

	/**
	 * Set by main before the window is built and removed once the constructor returns.
	 */
	static StartBildschirm info;

	private JTabbedPane registerKarten;

	/**
	 * Counts tabs opened through the graph and polynomial-division commands; game tabs, help tabs
	 * and the first tab from the constructor do not raise it.
	 */
	private int registerKartenMaxId = 0;

	/**
	 * Icon files are given as relative paths, so they are resolved against the working directory.
	 */
	private ImageIcon zeichenGraph = new ImageIcon("grafik/icons/graph24.gif");

	private ImageIcon zeichenSpielPunkteTreffen = new ImageIcon(
			"grafik/icons/punktetreffen24.gif");

	private ImageIcon zeichenSpielGraphenRaten = new ImageIcon(
			"grafik/icons/graphenraten24.gif");

	private ImageIcon zeichenHtmlHilfe = new ImageIcon(
			"grafik/icons/htmlhilfe24.gif");

	/**
	 * Passing a null configuration leaves the frame on the default screen configuration.
	 */
	public Programm(ProgrammApplet applet) {
		this(applet, null);
	}

	public Programm(ProgrammApplet applet, GraphicsConfiguration gc) {
		this.applet = applet;

		registerKarten = new JTabbedPane(JTabbedPane.TOP,
				JTabbedPane.SCROLL_TAB_LAYOUT);

		// A null applet selects stand-alone mode. Closing does nothing by default, so only
		// windowClosing decides, after asking, whether the program ends.
		if (applet == null) {
			f = new JFrame("Das Programm (c) Anna Muster, Bernd Beispiel, Carla Probe, Dieter Demo", gc);
			f.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		}

		// init puts registerKarten into the frame or applet and shows it, so the first graph tab
		// below lands in an already visible pane.
		init();

		registerKarten.addTab(sp.getString("Prog_Graph"), zeichenGraph,
				new FunktionenAnzeigen("Ax^2+B"), sp
						.getString("Prog_TTTFunktionen Anzeige"));

		// stateChanged is empty, so switching tabs triggers no action.
		registerKarten.addChangeListener(fensterHaendler);
	}

	/**
	 * Expects one of the JTabbedPane placement constants TOP, BOTTOM, LEFT or RIGHT.
	 */
	private void setzeOrientierungDerRegisterKarten(int orientierung) {
		registerKarten.setTabPlacement(orientierung);
	}

	/**
	 * Each item's action command must match a string in AktionsHaendler exactly; changing one
	 * without the other leaves the item without effect.
	 */
	private JMenuBar erstelleMenuListe() {
		JMenuBar mb = new JMenuBar();
		// Das Menu Datei
		JMenu datei = new JMenu(sp.getString("Prog_Datei"));
		JMenu dateiNeu = new JMenu(sp.getString("Prog_Neu"));
		// Das Menu Neu->Graph
		JMenu dateiNeuGraph = new JMenu(sp.getString("Prog_Graph"));
		dateiNeuGraph
				.add(macheMenuItem(sp.getString("Prog_Eigener"),
						"datei neu graph eigener", aktionsHaendler));
		dateiNeuGraph.add(macheMenuItem(sp.getString("Prog_Polynom"),
				"datei neu graph polynom", aktionsHaendler));
		dateiNeuGraph.add(macheMenuItem(sp.getString("Prog_Sinus/Cosinus"),
				"datei neu graph sinus", aktionsHaendler));
		dateiNeuGraph.add(macheMenuItem(sp.getString("Prog_E (Eulerische Zahl)"),
				"datei neu graph e", aktionsHaendler));
		dateiNeu.add(dateiNeuGraph);
		// Das Menu Neu->Spiel
		JMenu dateiNeuSpiel = new JMenu(sp.getString("Prog_Spiel"));
		JMenu dateiNeuSpielPunkteTreffen = new JMenu(sp
				.getString("Prog_PunkteTreffen"));
		dateiNeuSpielPunkteTreffen.add(macheMenuItem(sp
				.getString("Prog_Einfach"),
				"datei neu spiel punktetreffen einfach", aktionsHaendler));
		dateiNeuSpielPunkteTreffen.add(macheMenuItem(sp
				.getString("Prog_Mittel"), "datei neu spiel punktetreffen mittel",
				aktionsHaendler));
		dateiNeuSpielPunkteTreffen.add(macheMenuItem(sp
				.getString("Prog_Schwer"), "datei neu spiel punktetreffen schwer",
				aktionsHaendler));
		dateiNeuSpiel.add(dateiNeuSpielPunkteTreffen);
		dateiNeu.add(dateiNeuSpiel);
		// Das Menu Neu->Poly
		dateiNeu
				.add(macheMenuItem(sp.getString("Prog_Poly"), "datei neu poly",
						aktionsHaendler));
		datei.add(dateiNeu);
		datei.add(new JSeparator());
		datei.add(macheMenuItem(sp.getString("Prog_Speichern"),
				"datei speichern", aktionsHaendler));
		datei.add(macheMenuItem(sp.getString("Prog_Laden"), "datei laden",
				aktionsHaendler));
		datei.add(new JSeparator());
		datei.add(macheMenuItem(sp.getString("Prog_Schließen"), "datei schließen",
				aktionsHaendler));
		datei.add(macheMenuItem(sp.getString("Prog_Alle Schließen"),
				"datei alle schließen", aktionsHaendler));
		datei.add(macheMenuItem(sp.getString("Prog_Alle anderen Schließen"),
				"datei alle anderen schließen", aktionsHaendler));
		datei.add(new JSeparator());
		datei.add(macheMenuItem(sp.getString("Prog_Beenden"), "datei beenden",
				aktionsHaendler));
		mb.add(datei);
		// Das Menu Optionen
		JMenu optionen = new JMenu(sp.getString("Prog_Optionen"));
		// These four labels are fixed strings rather than bundle lookups.
		JMenu optionenRegOri = new JMenu("Registerkarten Orientierung");
		// The group makes the four placement items mutually exclusive; none is preselected,
		// although the pane starts at TOP.
		ButtonGroup optionenRegOriButtonGroup = new ButtonGroup();
		JRadioButtonMenuItem regOriOben = macheRadioButtonMenuItem(
				optionenRegOriButtonGroup, "Oben", "optionen reg ori oben",
				aktionsHaendler);
		JRadioButtonMenuItem regOriUnten = macheRadioButtonMenuItem(
				optionenRegOriButtonGroup, "Unten", "optionen reg ori unten",
				aktionsHaendler);
		JRadioButtonMenuItem regOriLinks = macheRadioButtonMenuItem(
				optionenRegOriButtonGroup, "Links", "optionen reg ori links",
				aktionsHaendler);
		JRadioButtonMenuItem regOriRechts = macheRadioButtonMenuItem(
				optionenRegOriButtonGroup, "Rechts", "optionen reg ori rechts",
				aktionsHaendler);
		optionenRegOri.add(regOriOben);
		optionenRegOri.add(regOriUnten);
		optionenRegOri.add(regOriLinks);
		optionenRegOri.add(regOriRechts);
		optionen.add(optionenRegOri);
		mb.add(optionen);
		// Das Menu Hilfe
		JMenu hilfe = new JMenu(sp.getString("Prog_Hilfe"));
		hilfe.add(macheMenuItem(sp.getString("Prog_Benutzer Hilfe"),
				"hilfe html", aktionsHaendler));
		hilfe.add(macheMenuItem(sp.getString("Prog_Über"),
				"hilfe ueber", aktionsHaendler));
		mb.add(hilfe);
		return mb;
	}

	private JMenuItem macheMenuItem(String titel, String act, ActionListener haendler) {
		JMenuItem menuitem = new JMenuItem(titel);
		menuitem.setActionCommand(act);
		menuitem.addActionListener(haendler);
		return menuitem;
	}

	/**
	 * Besides wiring the command and listener like macheMenuItem, it registers the item in the
	 * given group.
	 */
	private JRadioButtonMenuItem macheRadioButtonMenuItem(ButtonGroup group,
			String titel, String act, ActionListener haendler) {
		JRadioButtonMenuItem radiobutton = new JRadioButtonMenuItem(titel);
		radiobutton.setActionCommand(act);
		radiobutton.addActionListener(haendler);
		group.add(radiobutton);
		return radiobutton;
	}

	/**
	 * Window and component listeners are added only in frame mode, so in an applet no window event
	 * triggers a refresh or the close dialog.
	 */
	private void init() {
		if (applet == null) {
			f.setSize(700, 500);
			f.setJMenuBar(erstelleMenuListe());
			f.getContentPane().add(registerKarten);
			f.addWindowListener(fensterHaendler);
			f.addComponentListener(fensterHaendler);
			f.setVisible(true);
		} else {
			applet.setSize(700, 500);
			applet.setJMenuBar(erstelleMenuListe());
			applet.getContentPane().add(registerKarten);
			applet.setVisible(true);
		}
	}

	/**
	 * Keeps the splash screen up for at least 1.5 seconds before building the window on the
	 * default screen device, then removes it.
	 */
	public static void main(String[] args) {
		System.out.println("(c) Anna Muster, Bernd Beispiel, Carla Probe, Dieter Demo");
		info = new StartBildschirm(new JFrame());
		pause(1500);
		new Programm(null, GraphicsEnvironment.getLocalGraphicsEnvironment()
				.getDefaultScreenDevice()
				.getDefaultConfiguration());
		info.entferneStartBildschirm();
	}

	/**
	 * An interruption is swallowed and just ends the wait early.
	 */
	public static void pause(int dauer) {
		try {
			Thread.sleep(dauer);
		} catch (InterruptedException e) {
		}
	}

	/**
	 * Refreshes only when at least one tab exists and the parser's flag allows it; only
	 * FunktionenAnzeigen tabs are redrawn, so game, help and polynomial-division tabs are left
	 * alone.
	 */
	public void aktualisiereRegisterKarte() {
		if (registerKarten.getTabCount() > 0 && Parser.aktualisierenErlaubt) {
			Component c = registerKarten.getComponentAt(registerKarten
					.getSelectedIndex());
			if (c instanceof FunktionenAnzeigen) {
				((FunktionenAnzeigen) c).aktualisiere();
			}
		}
	}

	class AktionsHaendler implements ActionListener {
		
		public void actionPerformed(ActionEvent e) {
			String kommando = e.getActionCommand();
			// Commands are compared with the literal strings that erstelleMenuListe set on the
			// menu items.
			if (kommando == "datei neu graph eigener") {
				registerKarten.addTab(sp.getString("Prog_Graph"), zeichenGraph,
						new FunktionenAnzeigen(), sp
								.getString("Prog_TTTFunktionen Anzeige"));
				registerKartenMaxId++;
			} else if (kommando == "datei neu graph polynom") {
				registerKarten.addTab(sp.getString("Prog_Graph"), zeichenGraph,
						new FunktionenAnzeigen("A*x^5+B*x^4+C*x^3+D*x^2+E*x^1+F*x^0"), sp
								.getString("Prog_TTTFunktionen Anzeige"));
				registerKartenMaxId++;
			} else if (kommando == "datei neu graph sinus") {
				registerKarten.addTab(sp.getString("Prog_Graph"), zeichenGraph,
						new FunktionenAnzeigen("A*sin(B*x)"), sp
								.getString("Prog_TTTFunktionen Anzeige"));
				registerKartenMaxId++;
			} else if (kommando == "datei neu graph e") {
				registerKarten.addTab(sp.getString("Prog_Graph"), zeichenGraph,
						new FunktionenAnzeigen("A*e^(B*x)"), sp
								.getString("Prog_TTTFunktionen Anzeige"));
				registerKartenMaxId++;
			} else if (kommando == "datei neu poly") {
				registerKarten.addTab(sp.getString("Prog_Poly"), zeichenGraph,
						new PolynomDivision(), sp
								.getString("Prog_TTTFunktionen Anzeige"));
				registerKartenMaxId++;
			} else if (kommando == "datei speichern") {
				// ohne Registerkarte ist keine ausgewaehlt (null)
				Component c = registerKarten.getSelectedComponent();
				if (c instanceof FunktionenAnzeigen) {
					((FunktionenAnzeigen) c).speicherFunkionenInDatei();
				}
			} else if (kommando == "datei laden") {
				Component c = registerKarten.getSelectedComponent();
				if (c instanceof FunktionenAnzeigen) {
					((FunktionenAnzeigen) c).ladeFunktionenAusDatei();
				}
			} else if (kommando == "datei beenden") {
				// The menu exit reuses the same confirmation path as closing the window. There is no
				// frame in applet mode, and windowClosing does not read its event.
				fensterHaendler.windowClosing(null);
			} else if (kommando == "datei schließen") {
				// With no tabs the selected index is -1, which removeTabAt would reject.
				if (registerKarten.getSelectedIndex() != -1)
					registerKarten.removeTabAt(registerKarten.getSelectedIndex());
			} else if (kommando == "datei alle anderen schließen") {
				// von hinten nach vorne entfernen, die ausgewaehlte Karte bleibt
				int anzahlKarten = registerKarten.getTabCount();
				while (anzahlKarten-- > 0) {
					if (registerKarten.getSelectedIndex() == anzahlKarten) {
						continue;
					}
					registerKarten.removeTabAt(anzahlKarten);
				}
			} else if (kommando == "datei alle schließen") {
				// An empty pane also means a later exit closes without asking.
				registerKarten.removeAll();
			} else if (kommando.startsWith("datei neu spiel punktetreffen")) {
				if (kommando.endsWith("einfach")) {
					registerKarten.addTab(sp.getString("Prog_Pkt-Treffen"),
							zeichenSpielPunkteTreffen, new PunkteTreffen(1), sp
									.getString("Prog_TTTSpiel: Punkte Treffen"));
				} else if (kommando.endsWith("mittel")) {
					registerKarten.addTab(sp.getString("Prog_Pkt-Treffen"),
							zeichenSpielPunkteTreffen, new PunkteTreffen(2), sp
									.getString("Prog_TTTSpiel: Punkte Treffen"));
				} else if (kommando.endsWith("schwer")) {
					registerKarten.addTab(sp.getString("Prog_Pkt-Treffen"),
							zeichenSpielPunkteTreffen, new PunkteTreffen(3), sp
									.getString("Prog_TTTSpiel: Punkte Treffen"));
				}
			} else if (kommando == "optionen reg ori oben") {
				setzeOrientierungDerRegisterKarten(JTabbedPane.TOP);
			} else if (kommando == "optionen reg ori rechts") {
				setzeOrientierungDerRegisterKarten(JTabbedPane.RIGHT);
			} else if (kommando == "optionen reg ori unten") {
				setzeOrientierungDerRegisterKarten(JTabbedPane.BOTTOM);
			} else if (kommando == "optionen reg ori links") {
				setzeOrientierungDerRegisterKarten(JTabbedPane.LEFT);
			} else if (kommando == "hilfe html") {
				// Each press adds another help tab; existing ones are not reused.
				registerKarten.addTab(sp.getString("Prog_Hilfe"), zeichenHtmlHilfe,
						new HtmlHilfe(), sp.getString("Prog_TTTHilfe"));
			} else if (kommando == "hilfe ueber") {
				// In applet mode f is null here.
				new InfoUeberProgramm(f);
			}
		}
	}

	/**
	 * Also the tab pane's change listener, whose handler does nothing.
	 */
	class FensterHaendler implements WindowListener, ComponentListener,
			ChangeListener {
		/**
		 * Holds the result of the last confirmation dialog, or YES_OPTION when there was nothing
		 * to confirm.
		 */
		int beenden;

		public void stateChanged(ChangeEvent e) {
		}

		/**
		 * Activation, deactivation, restoring and opening all redraw the selected function tab.
		 */
		public void windowActivated(WindowEvent e) {
			aktualisiereRegisterKarte();
		}

		/**
		 * Ends the JVM whenever the frame reports that it has been closed.
		 */
		public void windowClosed(WindowEvent e) {
			System.out.println(">--< Programm beendet >--<");
			System.exit(0);
		}

		public void windowClosing(WindowEvent e) {
			System.out.println(">--< Programm beendet >--<");
			// The dialog returns YES_OPTION, NO_OPTION, CANCEL_OPTION or CLOSED_OPTION; only the
			// first ends the program.
			if (registerKarten.getTabCount() > 0) {
				beenden = JOptionPane.showConfirmDialog(f, sp.getString("Prog_Soll das Programm wirklich beendet werden?"));
			} else {
				beenden = JOptionPane.YES_OPTION;
			}
			// No, Cancel or closing the dialog leaves the program running. With no tabs open the
			// program exits without asking.
			if (beenden == JOptionPane.YES_OPTION) {
				// Disposes whichever window holds the tab pane before the JVM exits.
				SwingUtilities.getWindowAncestor(registerKarten).dispose();
				System.exit(0);
			}
		}

		public void windowDeactivated(WindowEvent e) {
			aktualisiereRegisterKarte();
		}

		public void windowDeiconified(WindowEvent e) {
			aktualisiereRegisterKarte();
		}

		public void windowIconified(WindowEvent e) {
		}

		public void windowOpened(WindowEvent e) {
			aktualisiereRegisterKarte();
		}

		public void componentHidden(ComponentEvent e) {
		}

		/**
		 * A resize redraws the selected function tab at the new size.
		 */
		public void componentResized(ComponentEvent e) {
			aktualisiereRegisterKarte();
		}

		public void componentMoved(ComponentEvent e) {
		}

		public void componentShown(ComponentEvent e) {
		}
	}
}
