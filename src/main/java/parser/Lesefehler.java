package parser;

/**
 * Fehler beim Lesen eines Terms; enthält die Meldung und den fehlerhaften Term.
 */
public class Lesefehler extends Exception {
	private String funktionsterm;

	public Lesefehler(String meldung, String funktionsterm) {
		super(meldung);
		this.funktionsterm = funktionsterm;
	}

	public void setzeFunktionsterm(String funktionsterm) {
		this.funktionsterm = funktionsterm;
	}

	public String Funktionsterm() {
		return funktionsterm;
	}
}
