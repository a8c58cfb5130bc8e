package parser;

import java.util.ArrayList;
import java.util.HashSet;

import parser.baeume.Baum;

/**
 * Eintrag des Parser-Speichers: der Baum eines Terms, seine Parameter und seine schon
 * berechneten Ableitungen.
 */
public class Funktionenspeicher {
	public Baum Funktionsbaum;
	/** die Parameter (Character 'A' bis 'Z') des Terms */
	public ArrayList Parameter;
	/** Index i enthält die i-te Ableitung, Index 0 den Baum selbst */
	public ArrayList Ableitungen = new ArrayList();

	public Funktionenspeicher(String term, Baum baum, HashSet parameter) {
		Funktionsbaum = baum;
		Parameter = new ArrayList(parameter);
	}
}
