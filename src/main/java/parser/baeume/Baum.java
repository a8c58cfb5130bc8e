package parser.baeume;

import java.util.ArrayList;

public abstract class Baum implements Cloneable {
	/** Liste der Teilbäume */
	protected ArrayList liste;
	/** Flag, ob der Baum negativ ist */
	protected boolean negativ;

	public abstract double f (double x);

	/**
	 * @return die Textdarstellung des Baums
	 */
	public abstract String toString ();

	/**
	 * @return der Baum, der der Ableitung dieses Baums entspricht; er ist
	 * nicht vereinfacht.
	 */
	public abstract Baum leiteAb();

	/**
	 * vereinfacht den Baum
	 *
	 */
	public abstract Baum vereinfache();

	/**
	 * kehrt das Vorzeichen des Baums um
	 */
	void negativ() {
		if (negativ) {
			negativ = false;
		} else {
			negativ = true;
		}
	}

	/**
	 * hängt einen Teilbaum an diesen Baum an
	 * 
	 * @param baum
	 *            der anzuhängende Teilbaum
	 */
	void haengeAn(Baum baum) {
		liste.add(baum);
	}

	/**
	 * liefert die Funktionswerte von Anfang bis Ende im Abstand Intervall
	 */
	public double[] gibWerte(double Anfang, double Intervall, double Ende) {
		// The count covers both ends plus one step past Ende. Anfang 0, Ende 1 and Intervall 0.25
		// give 4 + 2 = 6 values, at x = 0 to 1.25. The int cast truncates, so Intervall 0.3 gives
		// 3 + 2 = 5 values, up to 1.2.
		int AnzWerte = (int)((Ende - Anfang) / Intervall)+2;
		double[] Werte = new double[AnzWerte];
		for (int i = 0; i < AnzWerte; i++)
			Werte[i] = f(Anfang + i * Intervall);
		return Werte;
	}
	
	/**
	 * Untersucht die Teilbäume, ob einer von ihnen die Variable x enthält
	 * @return <code>true</code>, wenn x vorhanden ist, ansonsten <code>false</code>
	 */
	protected boolean xVorhanden() {
		boolean xGefunden = false;
		// Stops at the first subtree that contains x.
		for (int i = 0; i < liste.size() && !xGefunden; i++) {
			Baum b = (Baum) liste.get(i);
			if (b.xVorhanden()) xGefunden = true;
		}
		return xGefunden;
	}
	
	/**
	 * This is a shallow copy. The list is new but holds the same subtree objects, so changing a
	 * subtree affects both trees.
	 */
	public Object clone () {
		Baum rueckgabe = null;
		try {
			rueckgabe = (Baum) super.clone();
			if (liste != null)
				rueckgabe.liste = (ArrayList) liste.clone();
		} catch (CloneNotSupportedException e) {            
		}
		return rueckgabe;
	}
}
