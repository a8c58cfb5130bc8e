/*
 * Tests the Parser's values and derivatives of term strings against Java Math functions and
 * numerical derivatives, using parameters A = 2 and B = 3. BEDIENFELD supplies these parameters,
 * and wert reads one point from gibWerte or gibWerteAbgeleitet. erwartet computes the reference
 * value, and pruefe compares the two at x = 0.7 and x = 1.3. polynomKoeffizienten also checks
 * coefficient extraction and expects null for terms that are not plain polynomials.
 */
package parser;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import grada.geometriefiguren.Punkt2d;
import grada.interfaces.InterfaceParserEingabe;

import java.util.ArrayList;
import java.util.Locale;
import java.util.function.DoubleUnaryOperator;

import org.junit.jupiter.api.Test;

import parser.baeume.BaumErzeuger;
import parser.baeume.Polynompruefer;

/**
 * Werte und Ableitungen des Parsers gegen Java's Math und numerische Ableitungen, mit A=2, B=3.
 */
class ParserTest {

	static final double A = 2, B = 3;

	static final InterfaceParserEingabe BEDIENFELD = new InterfaceParserEingabe() {
		public void setzeTermEingabe(String message) {}
		public double[] holeTermParameter() {
			// Slot 0 receives A and slot 1 receives B; the other 24 slots stay 0.
			double[] d = new double[26];
			d[0] = A;
			d[1] = B;
			return d;
		}
		public void setzeTermInformation(String message) {}
		public void funktionFehlerhaft(String term, String error) {}
	};

	Parser parser = new Parser();

	/** Wert (grad 0) oder grad-te Ableitung des Terms an der Stelle x */
	double wert(String term, int grad, double x) {
		// The range runs from x to x + 0.1 in steps of 0.1, and only the y of the first returned
		// point is used as the value at x.
		ArrayList punkte = grad == 0 ? parser.gibWerte(term, x, 0.1, x + 0.1, BEDIENFELD)
				: parser.gibWerteAbgeleitet(term, x, 0.1, x + 0.1, BEDIENFELD, grad);
		return ((Punkt2d) punkte.get(0)).holeY();
	}

	/** numerische grad-te Ableitung (grad 0 bis 2) */
	static double erwartet(DoubleUnaryOperator f, int grad, double x) {
		// Central differences have an error of order h², and the rounding noise of the second
		// difference stays near 1e-8, both well inside the 1e-3 tolerance.
		double h = 1e-4;
		if (grad == 0)
			return f.applyAsDouble(x);
		if (grad == 1)
			return (f.applyAsDouble(x + h) - f.applyAsDouble(x - h)) / (2 * h);
		// Any grad other than 0 or 1 uses this second-derivative formula.
		return (f.applyAsDouble(x + h) - 2 * f.applyAsDouble(x) + f.applyAsDouble(x - h)) / (h * h);
	}

	/** prüft Wert, 1. und 2. Ableitung in dieser Reihenfolge an zwei Stellen */
	void pruefe(String term, DoubleUnaryOperator f, int... grade) {
		for (int grad : grade)
			for (double x : new double[] { 0.7, 1.3 }) {
				double soll = erwartet(f, grad, x);
				// The tolerance is absolute 1e-3 while |soll| ≤ 1 and relative above that, e.g.
				// soll = 50 allows 0.05.
				assertEquals(soll, wert(term, grad, x), 1e-3 * Math.max(1, Math.abs(soll)),
						term + " Grad " + grad + " bei x=" + x);
			}
	}

	@Test
	void vorzeichenGehoertZurPotenz() {
		pruefe("2-x^2", x -> 2 - x * x, 0, 1, 2);
		pruefe("arccos(x/2)", x -> Math.acos(x / 2), 0, 1, 2);
	}

	@Test
	void einzelnesMinusIstFaktor() {
		pruefe("-x^2", x -> -x * x, 0);
		pruefe("-sin(x)", x -> -Math.sin(x), 0);
		pruefe("-(x+1)", x -> -(x + 1), 0);
	}

	@Test
	void faktorenOhneRechenzeichen() {
		pruefe("(x+1)2", x -> (x + 1) * 2, 0);
		// "xAB" multiplies by A·B = 6, so at x = 0.7 the expected value is 1 - 4.2 = -3.2.
		pruefe("1-xAB", x -> 1 - x * A * B, 0);
	}

	@Test
	void dezimalzahlUnabhaengigVomLocale() {
		Locale alt = Locale.getDefault();
		// The previous default is restored in finally, so later tests keep their locale even if an
		// assertion fails.
		Locale.setDefault(Locale.US);
		try {
			pruefe("1.5x", x -> 1.5 * x, 0);
		} finally {
			Locale.setDefault(alt);
		}
	}

	@Test
	void polynomKoeffizienten() throws Exception {
		// The index is the power of x: x² gets 1 - 3 = -2, x gets 0.5 and the constant is -3.
		double[] soll = new double[11];
		soll[0] = -3;
		soll[1] = 0.5;
		soll[2] = -2;
		assertArrayEquals(soll, parser.parameterDesPolynoms("x^2-3*x^2+x/2-3", BEDIENFELD));
		assertNull(parser.parameterDesPolynoms("x*x", BEDIENFELD));
		assertNull(parser.parameterDesPolynoms("1/x", BEDIENFELD));
		assertNull(parser.parameterDesPolynoms("x^2-(x+1)", BEDIENFELD));
		assertNull(new Polynompruefer().pruefePolynom(new BaumErzeuger().neuerBaum("A")));
	}

	@Test
	void zahlVorDemHochIstGanzeBasis() {
		pruefe("10^x", x -> Math.pow(10, x), 0);
		pruefe("2.5^x", x -> Math.pow(2.5, x), 0);
	}

	@Test
	void kettenregel() {
		pruefe("cos(2x)", x -> Math.cos(2 * x), 1, 2);
		pruefe("sin(A)", x -> Math.sin(A), 1);
		pruefe("(2x)^2", x -> 4 * x * x, 1, 2);
		pruefe("A*e^(B*x)", x -> A * Math.exp(B * x), 1, 2);
		pruefe("sqrt(x^2+1)", x -> Math.sqrt(x * x + 1), 1, 2);
	}

	@Test
	void vorzeichenDerAbleitung() {
		pruefe("x^3-3x^2+2", x -> x * x * x - 3 * x * x + 2, 1, 2);
		pruefe("x-(x+1)", x -> -1, 1);
		pruefe("2-ln(x)", x -> 2 - Math.log(x), 1, 2);
		pruefe("2-arcsin(x/2)", x -> 2 - Math.asin(x / 2), 1, 2);
		pruefe("2-e^x", x -> 2 - Math.exp(x), 1, 2);
	}

	@Test
	void ableitungenVeraendernDieFunktionNicht() {
		pruefe("x/(x+1)", x -> x / (x + 1), 1, 2, 0);
		// The degrees run with the derivatives before the value, so the value check follows
		// derivative calls on the same term.
		pruefe("x^x", x -> Math.pow(x, x), 2, 1, 0);
	}
}
