package parser;

import grada.geometriefiguren.Punkt2d;
import grada.interfaces.InterfaceParserEingabe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.ListResourceBundle;

import parser.baeume.Baum;
import parser.baeume.BaumErzeuger;
import parser.baeume.Polynompruefer;

import sprachen.Sprachen;

/**
 * Caches parsed trees for the session, keyed by the trimmed term, with their parameters and
 * derivatives. This class never removes entries.
 */
public class Parser {
	/**
	 * Schutzvariable, ob in der Klasse <code>Funktionsgraf</code> die
	 * <code>PunkteSammlung</code> aktualisiert werden darf.
	 */
	public static boolean aktualisierenErlaubt = true;
	/**
	 * Anfangskapazität des Speichers für die gelesenen Funktionen
	 */
	private final int anz_funktionen = 100;
	/**
	 * enthält alle Funktionen, die schon einmal gelesen wurden ( innerhalb
	 * einer Programmsitzung)
	 */
	private HashMap speicher;
	/**
	 * Fehlermeldung wickelt alle Fehlermeldungen und Ausgaben des Parsers an
	 * den die Funktion aufrufenden Benutzer ab
	 */
	private Fehlermeldung fehlermeldung;
	/**
	 * BaumErzeuger erzeugt die Bäume und prüft die Eingabe auf syntaktische
	 * Richtigkeit
	 */
	private BaumErzeuger baumErzeuger;
	/**
	 * enthält immer die Parameter des Terms, der gerade in der Berechnung ist
	 * Der Vorteil ist, daß über diese Klassenvariable innerhalb aller beteilgten
	 * Komponenten (Klasse: Baum) der Zugriff auf die Parameter möglich ist.
	 */
	public static double[] parameter;
	static private Parser instanz;
	/**
	 * enthält das Bedienfeld, vom welchem der Parser die Parameterwerte holt.
	 */
	private InterfaceParserEingabe bedienfeld;
	private final int GENAUIG_ABL = 1000;

	private ListResourceBundle sp = Sprachen.holeSprache().holeSprachBundle();

	public Parser() {
		fehlermeldung = new Fehlermeldung();
		// Speicher zum Hinterlegen von schon erzeugten Bäumen
		speicher = new HashMap(anz_funktionen, 0.75f);
		// BaumErzeuger - Parser für Termen
		baumErzeuger = new BaumErzeuger();
		// eine Instanz des Parsers wird vorgehalten
		if (instanz == null) {
			// Only the first Parser constructed becomes instanz. Later ones keep their own cache
			// and are never returned by getInstance.
			instanz = this;
		}
	}

	// ================================================================================
	// interessante Methoden
	// ================================================================================
	/**
	 * Diese Methode ist die zentrale Verteilungsstation im Parser. Sie gibt die
	 * Wertepaare dem übergeordneten Programm zurück, über die jeweils ein
	 * Funktionsgraf mit Intervall gezeichnet wird. Ebenso erlaubt es die
	 * Funktion dem übergeordneten Programm den Graf extra anzugeben.
	 * 
	 * @param Funktionsterm
	 *            Term der Funktion
	 * @param Anfang
	 *            Anfangswert von x
	 * @param Ende
	 *            Endwert von x
	 * @param Intervall
	 *            die gewünschten Schritte zwischen A und E
	 * @param Bedienfeld
	 *            von Terminal, um die Paramater zu bekommen
	 * @return Liste mit den Wertepaaren oder eine leere Liste, falls der Term
	 *         mit Fehlern behaftet ist
	 */
	public ArrayList gibWerte(String Funktionsterm, double Anfang,
			double Intervall, double Ende, InterfaceParserEingabe Bedienfeld)
			throws IllegalArgumentException {
		// speichert zunächst den Term, damit das Bedienfeld, welches ja
		// mehrfach ein Objekt sein kann, das richtige bekommt
		Funktionsterm = Funktionsterm.trim(); // ------------>wer weiß wo
		// sie her kommen
		// und Formfehler besser vermeiden
		if (!speicher.containsKey(Funktionsterm)) {
			// bedienfeld is set only while a new term is parsed, so a Lesefehler reaches the panel
			// of this call. neueFunktion clears it again in every branch.
			bedienfeld = Bedienfeld;
			// The range and Bedienfeld checks run after parsing. A new term is therefore cached
			// even when this call then throws for its arguments.
			if (!neueFunktion(Funktionsterm))
				return new ArrayList();
		}
		/* Fehlerprüfungen */
		if (Anfang > Ende)
			throw new IllegalArgumentException(
					"Unzulässiger Wertebereich: Anfang=" + Anfang + " Ende="
							+ Ende);
		// At least one full step must fit. With Anfang 0 and Ende 1, Intervall 2 is rejected and
		// Intervall 1 is accepted.
		if (Anfang + Intervall > Ende)
			throw new IllegalArgumentException(
					"Intervall übersteigt Endwert: " + Intervall);
		if (Intervall < 0)
			throw new IllegalArgumentException(
					"Nur positive Intervalle sind zulässig.");
		// Prüfung, ob dem Parser ein Interface übergeben wurde
		if (Bedienfeld == null)
			throw new IllegalArgumentException(
					"InterfaceParserEingabe ist \"null\"");
		/* Berechnung des Baums */
		Baum funktion = ((Funktionenspeicher) speicher.get(Funktionsterm)).Funktionsbaum;
		/*
		 * hole die Parameter aus dem Bedienfeld; falls diese falsch eingegeben
		 * bzw. nicht vorhanden sind, wird der Wert 0 geliefert, der Benutzer
		 * wird in der Ausgabe nichtserwarteter Zerrkurven darauf hingewiesen
		 * und dann muß er sich darum kümmern, bestimmte werte für die Parameter
		 * einzugeben
		 */
		// aktuellen Parameter wert geben
		parameter = Bedienfeld.holeTermParameter();
		// Dieser Aufruf ist sehr sehr teuer.
		double[] Funktionswerte = funktion.gibWerte(Anfang, Intervall, Ende);
		// übertragen der Funktionswerte in eine schöne Liste
		ArrayList rueckgabe = new ArrayList(Funktionswerte.length);
		// Parser.parameter was set just before evaluating because the trees read the static field,
		// not a copy for this call. The x values repeat the formula of Baum.gibWerte, so each x
		// pairs with its y, and the last point can lie one step past Ende.
		for (int i = 0; i < Funktionswerte.length; i++)
			rueckgabe.add(new Punkt2d(Anfang + (i * Intervall),
					Funktionswerte[i]));
		return rueckgabe;
	}

	/**
	 * Diese Methode ist die zentrale Verteilungsstation im Parser. Sie gibt die
	 * Wertepaare dem übergeordneten Programm zurück, über die jeweils ein
	 * Funktionsgraf mit Intervall gezeichnet wird. Ebenso erlaubt es die
	 * Funktion dem übergeordneten Programm den Graf extra anzugeben.
	 * 
	 * @param Funktionsterm
	 *            Term der Funktion
	 * @param Anfang
	 *            Anfangswert von x
	 * @param Ende
	 *            Endwert von x
	 * @param Intervall
	 *            die gewünschten Schritte zwischen A und E
	 * @param Bedienfeld
	 *            von Terminal, um die Paramater zu bekommen
	 * @return Liste mit den Wertepaaren oder eine leere Liste, falls der Term
	 *         mit Fehlern behaftet ist
	 */
	public ArrayList gibWerteAbgeleitet(String Funktionsterm, double Anfang, double Intervall,
			double Ende, InterfaceParserEingabe Bedienfeld, int Grad)
			throws IllegalArgumentException {
		// speichert zunächst den Term, damit das Bedienfeld, welches ja
		// mehrfach ein Objekt sein kann, das richtige bekommt
		Funktionsterm = Funktionsterm.trim(); // ------------>wer weiß wo
		// sie her kommen
		// und Formfehler besser vermeiden
		if (!speicher.containsKey(Funktionsterm)) {
			bedienfeld = Bedienfeld;
			if (!neueFunktion(Funktionsterm))
				return new ArrayList();
		}
		/* Fehlerprüfungen */
		if (Anfang > Ende)
			throw new IllegalArgumentException(
					"Unzulässiger Wertebereich: Anfang=" + Anfang + " Ende="
							+ Ende);
		if (Anfang + Intervall > Ende)
			throw new IllegalArgumentException(
					"Intervall übersteigt Endwert: " + Intervall);
		if (Intervall < 0)
			throw new IllegalArgumentException(
					"Nur positive Intervalle sind zulässig.");
		// Prüfung, ob dem Parser ein Interface übergeben wurde
		if (Bedienfeld == null)
			throw new IllegalArgumentException(
					"InterfaceParserEingabe ist \"null\"");
		// Schutz vor komischen Ableitungen
		if (Grad < 1)
			throw new IllegalArgumentException("Nur Grade der Ableitung >0 sind zulässig.");

		/* Berechnung der Ableitung des Baums */
		// die evtl. schon berechneten Ableitungen
		Funktionenspeicher fSpeicher = ((Funktionenspeicher) speicher.get(Funktionsterm));
		Baum funktion = fSpeicher.Funktionsbaum;
		// Ableitungen is a cache per term: index i holds the i-th derivative and index 0 the
		// stored tree. The loop starts at the current size, so only missing orders are built. An
		// empty list with Grad 2 adds indexes 0, 1 and 2, and a later call with Grad 1 builds
		// nothing.
		ArrayList ableitungen = fSpeicher.Ableitungen;
		// Berechnung der Ableitungen an den korrekten Stellen
		for (int i = ableitungen.size(); i <= Grad; i++) {
			if (i == 0)
				ableitungen.add(funktion);
			else {
				// Each order is derived from the already simplified previous order, not from the
				// original tree.
				Baum b = ((Baum) ableitungen.get(i-1)).leiteAb();
				/* tatsächliche Vereinfachung der Funktion */
				// hilfsweise alter (vorheriger) Term
				System.out.println(i + ". Ableitung                   :"
						+ b.toString());
				String alterBaum;
				// One vereinfache pass can leave further simplifications open, so it repeats until
				// the text form stops changing. The string comparison is the only fixpoint test.
				do {
					alterBaum = b.toString();
					b = b.vereinfache();
				} while (alterBaum.compareTo(b.toString()) != 0);
				ableitungen.add(b);
				System.out.println(i + ". Ableitung nach Vereinfachung:"
						+ ableitungen.get(i).toString());
			}
		}
		// After the loop the list holds at least Grad + 1 entries, so this index exists.
		funktion = (Baum) ableitungen.get(Grad);
		
		// ============================================================================
		/* rechnet die Funktion durch */
		/*
		 * hole die Parameter aus dem Bedienfeld; falls diese falsch eingegeben
		 * bzw. nicht vorhanden sind, wird der Wert 0 geliefert, der Benutzer
		 * wird in der Ausgabe nichtserwarteter Zerrkurven darauf hingewiesen
		 * und dann muß er sich darum kümmern, bestimmte werte für die Parameter
		 * einzugeben
		 */
		// aktuellen Parameter wert geben
		parameter = Bedienfeld.holeTermParameter();
		// Dieser Aufruf ist sehr sehr teuer.
		double[] Funktionswerte = funktion.gibWerte(Anfang, Intervall, Ende);
		// übertragen der Funktionswerte in eine schöne Liste
		ArrayList rueckgabe = new ArrayList(Funktionswerte.length);
		for (int i = 0; i < Funktionswerte.length; i++)
			rueckgabe.add(new Punkt2d(Anfang + (i * Intervall),
					Funktionswerte[i]));
		return rueckgabe;
	}

	/**
	 * Berechnet die Funktionswerte eines Terms ohne Abfrage der Parameter.
	 * 
	 * @param Funktionsterm
	 *            Term der Funktion
	 * @param Anfang
	 *            Anfangswert von x
	 * @param Ende
	 *            Endwert von x
	 * @param Intervall
	 *            die gewünschten Schritte zwischen A und E
	 * @return die Funktionswerte oder <code>null</code>, falls der Term
	 *         mit Fehlern behaftet ist
	 */
	protected double[] gibWerte(String Funktionsterm, double Anfang,
			double Intervall, double Ende) throws IllegalArgumentException {
		// speichert zunächst den Term, damit das Bedienfeld, welches ja
		// mehrfach ein Objekt sein kann, das richtige bekommt
		Funktionsterm = Funktionsterm.trim(); // ------------>wer weiß wo
		// sie her kommen
		// und Formfehler besser vermeiden
		if (!speicher.containsKey(Funktionsterm))
			if (!neueFunktion(Funktionsterm))
				return null;
		/* Fehlerprüfungen */
		if (Anfang > Ende)
			throw new IllegalArgumentException(
					"Unzulässiger Wertebereich: Anfang=" + Anfang + " Ende="
							+ Ende);
		if (Anfang + Intervall > Ende)
			throw new IllegalArgumentException(
					"Intervall übersteigt Endwert: " + Intervall);
		if (Intervall < 0)
			throw new IllegalArgumentException(
					"Nur positive Intervalle sind zulässig.");
		/* Berechnung des Baums */
		Baum funktion = ((Funktionenspeicher)speicher.get(Funktionsterm)).Funktionsbaum;
		// Dieser Aufruf ist sehr sehr teuer.
		double[] Funktionswerte = funktion.gibWerte(Anfang, Intervall, Ende);
		// null means a parse error. No Bedienfeld check is needed because no parameters are
		// fetched here.
		return Funktionswerte;
	}

	// ================================================================================
	// Erzeugen eines neuen Baums und Speicherung im Cache
	// ================================================================================
	public boolean neueFunktion(String Funktionsterm) {
		// nicht neu erzeugen, falls Term schon vorhanden
		if (!speicher.containsKey(Funktionsterm)) {
			System.out.println("\nParser startet: " + Funktionsterm);
			try {
				// Funktionsterm auf Eingaben prüfen
				Funktionsterm = Funktionsterm.trim();
				// Trimmed again because this public method may get untrimmed text. The stored key
				// is the trimmed term, while the containsKey test above used the text as passed.
				if (Funktionsterm.equals(""))
					throw new Lesefehler(
							sp.getString("Parser_Der Funktionsterm ist leer!"),
							Funktionsterm);
				Baum funktionsbaum = baumErzeuger.neuerBaum(Funktionsterm);
				System.out
						.println("Funktion aus dem Parser mit toString(): "
								+ funktionsbaum.toString());

				/*
				 * Tatsächliche Vereinfachung der Funktion
				 */
				funktionsbaum = funktionsbaum.vereinfache();
				System.out.println("Funktion nach dem Vereinfachen        : "
						+ funktionsbaum.toString() + "\n");

				// BaumErzeuger.vorhandeneParameter is static and is read directly after neuerBaum,
				// before any other tree is built.
				Funktionenspeicher funktion = new Funktionenspeicher(
						Funktionsterm, funktionsbaum,
						BaumErzeuger.vorhandeneParameter);
				// Hinterlegen des BaumErzeugers mit Funktionsterm als Index
				speicher.put(Funktionsterm, funktion);
				/*
				 * löscht die Referenz auf das Bedienfeld, so daß bei einem
				 * zweiten Aufruf des Bedienfelds mit einem anderen Term die
				 * Referenz nicht auf das entsprechende Arbeitsmittel vorhält
				 */
				bedienfeld = null;
				return true;
			} catch (Lesefehler e) {
				// bisherige Punkteberechnung wurde nun ungültig
				aktualisierenErlaubt = false;
				// Fehlermeldung sets aktualisierenErlaubt back to true once its dialog closes. The
				// error goes to whatever bedienfeld holds, which is null when no caller stored a
				// panel. The term is handed on as the caller gave it, so the panel finds it.
				fehlermeldung.neuerFehler(e.getMessage(), Funktionsterm, Arrays
						.toString(e.getStackTrace()), bedienfeld);
				/*
				 * löscht die Referenz auf das Bedienfeld, so daß bei einem
				 * zweiten Aufruf des Bedienfelds mit einem anderen Term die
				 * Referenz nicht auf das entsprechende Arbeitsmittel vorhält
				 */
				bedienfeld = null;
			} catch (Exception e) {
				System.out
						.println("Nicht behandelte Exception aus dem Baum. "
								+ "Dies ist ein Programmfehler. Schicken Sie uns doch eine Email.");
				e.printStackTrace();
				/*
				 * löscht die Referenz auf das Bedienfeld, so daß bei einem
				 * zweiten Aufruf des Bedienfelds mit einem anderen Term die
				 * Referenz nicht auf das entsprechende Arbeitsmittel vorhält
				 */
				bedienfeld = null;
			}
			// Reached after a parse error. The term is not stored, so the next call with the same
			// term parses it again.
			return false;
		}
		// false here means the term was already cached. false alone therefore does not signal an
		// error, and callers call this only after their own containsKey test.
		return false;
	}

	// ================================================================================
	// liefert einen Funktionswert bei gegebenem x und Funktion
	// ================================================================================
	public double f(double x, String Funktionsterm, InterfaceParserEingabe Bedienfeld) {
		// speichert zunächst den Term, damit das Bedienfeld, welches ja
		// mehrfach ein Objekt sein kann, das richtige bekommt
		Funktionsterm = Funktionsterm.trim(); // ------------>wer weiß wo
		// sie her kommen
		// und Formfehler besser vermeiden
		if (!speicher.containsKey(Funktionsterm)) {
			bedienfeld = Bedienfeld;
			if (!neueFunktion(Funktionsterm))
				return 0;
		}
		/* Berechnung des Baums */
		Baum funktion = ((Funktionenspeicher) speicher.get(Funktionsterm)).Funktionsbaum;
		// Uses the current Parser.parameter and returns 0 on a parse error, the same as a real
		// function value of 0.
		return funktion.f(x);
	}

	/**
	 * Funktion über den Parser laufen lassen und die daraus erzeugten Werte
	 * sammeln
	 * 
	 * @param Funktionsterm
	 *            die zu rechnende Funktion
	 * @param A
	 *            der Anfangswert der Liste für x
	 * @param I
	 *            die Intervallgröße zwischen zwei x-Werten
	 * @param E
	 *            der Endwert für x
	 * @return die durch den Parser berechneten Funktionswerte
	 */
	public HashMap funktionswerte(String Funktionsterm, double A, double I, double E,
			InterfaceParserEingabe Bedienfeld) {
		// This path never calls holeTermParameter, so the values use whatever Parser.parameter
		// last held. Bedienfeld only serves error reporting.
		bedienfeld = Bedienfeld;
		/// ================== BERECHNUNG DURCH DEN PARSER
		// ===================================
		double[] yWerte = gibWerte(Funktionsterm, A, I, E);
		/*
		 * löscht die Referenz auf das Bedienfeld, so daß bei einem zweiten
		 * Aufruf des Bedienfelds mit einem anderen Term die Referenz nicht auf
		 * das entsprechende Arbeitsmittel vorhält
		 */
		bedienfeld = null;
		// Fehler aufgetreten
		if (yWerte == null)
			return new HashMap();
		// Erzeugen einer rechnerischen Funktion aus dem Array
		HashMap rueckgabe = new HashMap(yWerte.length);
		for (int i = 0; i < yWerte.length; i++)
			rueckgabe.put(new Double(A + i * I), new Double(yWerte[i]));
		return rueckgabe;
	}

	/**
	 * Untersuchung der durch <code>Polynom</code> gegebenen Funktion.
	 * <code>null</code> wird zurückgeliefert bei einer Nicht-Polynom-Funktion
	 * oder einer Funktion mit Parametern.
	 * 
	 * @param Polynom
	 *            String der Polynomfunktion
	 * @param Bedienfeld Referenz auf das Interface, welches die Werte für die
	 *        Parameter, die notwendig sind, um die Funktion zu parsen, gesammelt
	 *        hat
	 * @return das Ergebnis der Polynomprüfung; <code>null</code>
	 *         wird zurückgeliefert bei einer fehlerhaften Funktion oder einer
	 *         Funktion mit Parametern
	 */
	public double[] parameterDesPolynoms(String Polynom,
			InterfaceParserEingabe Bedienfeld) {
		Polynom = Polynom.trim();
		// nicht neu erzeugen, falls Term schon vorhanden
		if (!speicher.containsKey(Polynom)) {
			bedienfeld = Bedienfeld;
			if (!neueFunktion(Polynom))
				return null;
		}
		// Hole Funktionsbaum
		Baum funktion = ((Funktionenspeicher) speicher.get(Polynom)).Funktionsbaum;
		if (funktion == null)
			return null;
		// Funktionen mit Parametern werden nicht untersucht
		if (getParameter(Polynom).size() != 0)
			return null;
		// Polynom-Prüfer initialisieren und Prüfung ausführen
		Polynompruefer p = new Polynompruefer();
		// The term is cached at this point, so getParameter finds it. A term with any parameter
		// has already returned null.
		return p.pruefePolynom(funktion);
	}

	/**
	 * Fragt im Speicher des Parsers nach, welche Parameter für die übergebene
	 * Funktion vorhanden sind.
	 * 
	 * @param Funktion
	 *            ein String des Terms, bei dem die vorhandenen Parameter
	 *            gefunden werden sollen
	 * @return eine vollständige Liste aller vorhandenen Parameter, die als
	 *         String vorliegen
	 */
	public ArrayList getParameter(String Funktion) {
		Funktion = Funktion.trim();
		// Precondition: the term must already be in speicher. Otherwise get returns null and the
		// field access throws NullPointerException.
		return ((Funktionenspeicher) speicher.get(Funktion)).Parameter;
	}

	public static Parser getInstance() {
		// The constructor stores itself in instanz, so the new object need not be assigned here.
		if (instanz == null)
			new Parser();
		return instanz;
	}
}
