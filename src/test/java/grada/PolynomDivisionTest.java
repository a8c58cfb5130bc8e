/*
 * Exercises the PolynomDivision tab through its text fields, radio buttons and the Ausrechnen
 * button, and compares the first line of the result text with the expected quotient and remainder.
 * JUnit creates one test instance per method, so every test gets its own tab and fields. Text
 * field 0 is the numerator and text field 1 the denominator.
 */
package grada;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JRadioButton;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

class PolynomDivisionTest {

	PolynomDivision tab = new PolynomDivision();
	JTextField zaehler = TestHilfe.alle(tab, JTextField.class).get(0);
	JTextField nenner = TestHilfe.alle(tab, JTextField.class).get(1);
	JTextArea text = TestHilfe.alle(tab, JTextArea.class).get(0);

	/**
	 * Selecting the radio button directly, instead of clicking it, sets the mode without running
	 * any button action.
	 */
	void waehle(String knopfText) {
		TestHilfe.aufEdt(() -> ((JRadioButton) TestHilfe.knopf(tab, knopfText)).setSelected(true));
	}

	/** die erste Zeile des Textfelds nach dem Drücken von Ausrechnen */
	String ausrechnen() {
		TestHilfe.klicke(TestHilfe.knopf(tab, "Ausrechnen"));
		// Only the part before the first newline is returned, which holds the whole equation.
		return text.getText().split("\n")[0];
	}

	String teile(String dividend, String divisor) {
		// Full division is chosen before every calculation, so a step mode left by an earlier call
		// does not carry over.
		waehle("Division ganz durchführen");
		TestHilfe.aufEdt(() -> {
			zaehler.setText(dividend);
			nenner.setText(divisor);
		});
		return ausrechnen();
	}

	@Test
	void ganzSchrittweiseUndZeichnen() {
		JFrame f = new JFrame();
		TestHilfe.aufEdt(() -> {
			f.add(tab);
			f.setSize(800, 600);
			f.setVisible(true);
		});
		assertEquals("(1.0x^2+3.0x+2.0):(1.0x+1.0)=1.0x+2.0", teile("x^2+3x+2", "x+1"));

		waehle("Division Schritt für Schritt");
		TestHilfe.aufEdt(() -> zaehler.setText("6x^3+5x^2-2"));
		TestHilfe.aufEdt(() -> nenner.setText("2x-1"));
		// In step mode each press adds one quotient term. 6x^3 divided by 2x gives 3x^2 and leaves
		// 8x^2-2. The next step gives 4x and leaves 4x-2. The last step gives 2 with remainder 0.
		assertTrue(ausrechnen().endsWith(")=3.0x^2"));
		assertTrue(ausrechnen().endsWith(")=3.0x^2+4.0x"));
		assertTrue(ausrechnen().endsWith(")=3.0x^2+4.0x+2.0"));

		for (JCheckBox box : TestHilfe.alle(tab, JCheckBox.class))
			TestHilfe.aufEdt(() -> box.setSelected(true));
		JSplitPane trenner = TestHilfe.alle(tab, JSplitPane.class).get(0);
		// With every check box ticked, the chart shows three functions. Zurück takes the chart off
		// the right side of the split pane again.
		TestHilfe.klicke(TestHilfe.knopf(tab, "Zeichnen"));
		assertTrue(trenner.getRightComponent() instanceof Schaubild);
		assertEquals(3, ((Schaubild) trenner.getRightComponent()).holeFunktionen().size());
		// The tab has its own zoom button; vergrößern lowers the x level from 0 to -1, as
		// ZoomBedienung does.
		TestHilfe.klicke(TestHilfe.knopf(tab, "Zoom vergrößern"));
		assertEquals(-1, ((Schaubild) trenner.getRightComponent()).holeVergroesserungsStufeX());
		TestHilfe.klicke(TestHilfe.knopf(tab, "Zurück"));
		assertFalse(trenner.getRightComponent() instanceof Schaubild);
		TestHilfe.aufEdt(f::dispose);
	}

	@Test
	void restUndGrad() {
		// x^3-2x+5 minus x(x^2+1) leaves -3x+5. The remainder is written with zero terms up to
		// degree 3.
		assertTrue(teile("x^3-2x+5", "x^2+1").endsWith("=1.0x+(0.0x^3+0.0x^2-3.0x+5.0)/(1.0x^2+1.0)"));
		assertTrue(teile("x+1", "x^2").startsWith("Der Nennergrad ist größer"));
		waehle("Aufgaben ohne Rest");
		TestHilfe.klicke(TestHilfe.knopf(tab, "Eine Aufgabe generieren"));
		waehle("Division ganz durchführen");
		// The generated task divides without remainder, so no "/(" fraction appears in the result.
		assertFalse(ausrechnen().contains("/("));
	}

	@Test
	@Timeout(20)
	void unlesbareEingabeUndNennerNull() {
		// The closer answers Abbrechen if a modal dialog opens while the input is read, and the
		// timeout ends the test if a dialog stays open.
		TestHilfe.schliesseSpaeter("Abbrechen", null);
		assertEquals("Der Polynom im Zähler ist nicht lesbar.", teile("", "x+1"));
		TestHilfe.klicke(TestHilfe.knopf(tab, "Eine Aufgabe generieren"));
		// Generating a task replaces the denominator text.
		assertFalse(nenner.getText().equals("x+1"));
		// A zero denominator is reported the same way as input that cannot be read.
		assertEquals("Der Polynom im Nenner ist nicht lesbar.", teile("x^2+1", "0"));
	}

	@Test
	void koeffizientenImSummanden() {
		// Der Koeffizient einer Potenz in einer Summe bleibt erhalten.
		assertTrue(teile("x^2+x", "1").startsWith("(1.0x^2+1.0x+0.0):"));
	}

	@Test
	void vorzeichenVonPotenzUndProdukt() {
		assertEquals("(-1.0x^2+0.0x+1.0):(1.0x+1.0)=-1.0x+1.0", teile("-x^2+1", "x+1"));
		assertTrue(teile("x^3-3x^2+2", "1").startsWith("(1.0x^3-3.0x^2+0.0x+2.0):"));
	}

	@Test
	void negativeZahlenRunden() {
		assertTrue(teile("-2x+1", "1").startsWith("(-2.0x+1.0):"));
		// -1.237 is shown as -1.24, rounded to two decimals with the sign kept.
		assertTrue(teile("-1.237x+1", "1").startsWith("(-1.24x+1.0):"));
	}
}
