package parser;

import grada.interfaces.InterfaceParserEingabe;

import java.util.ListResourceBundle;

import javax.swing.JOptionPane;
import javax.swing.JTextField;

import sprachen.Sprachen;

/**
 * Zeigt dem Benutzer einen Lesefehler des Parsers und läßt ihn den Term
 * korrigieren oder verwerfen.
 */
public class Fehlermeldung {
	private ListResourceBundle sp = Sprachen.holeSprache().holeSprachBundle();

	/**
	 * Zeigt einen modalen Dialog mit der Meldung und dem fehlerhaften Term in einem
	 * Eingabefeld. Ok übergibt den korrigierten Term, Abbrechen oder Schließen einen
	 * leeren Term an das Bedienfeld.
	 */
	public void neuerFehler(String meldung, String funktionsterm, String stackTrace,
			InterfaceParserEingabe bedienfeld) {
		JTextField termFeld = new JTextField(funktionsterm);
		String[] knoepfe = { sp.getString("Ok Knopf"), sp.getString("Abbrechen Knopf") };
		int auswahl = JOptionPane.showOptionDialog(null, new Object[] { meldung, termFeld },
				funktionsterm, JOptionPane.OK_CANCEL_OPTION, JOptionPane.ERROR_MESSAGE, null,
				knoepfe, knoepfe[0]);
		// der Dialog ist geschlossen, es darf wieder gezeichnet werden
		Parser.aktualisierenErlaubt = true;
		String korrigierterTerm = (auswahl == 0) ? termFeld.getText() : "";
		if (bedienfeld != null && !korrigierterTerm.equals(funktionsterm))
			bedienfeld.funktionFehlerhaft(funktionsterm, korrigierterTerm);
	}
}
