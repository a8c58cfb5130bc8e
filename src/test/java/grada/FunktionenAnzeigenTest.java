package grada;

import static org.junit.jupiter.api.Assertions.assertEquals;

import grada.steuereinheit.FormVariablenScrollbalken;
import grada.steuereinheit.FunktionsPanel;

import java.io.File;
import java.util.List;
import java.util.stream.Collectors;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

class FunktionenAnzeigenTest {

	static FunktionenAnzeigen zeige(FunktionenAnzeigen tab) {
		TestHilfe.aufEdt(() -> {
			JFrame f = new JFrame();
			f.add(tab);
			f.setSize(800, 500);
			f.setVisible(true);
		});
		return tab;
	}

	static void zeichne(FunktionenAnzeigen tab, String term) {
		TestHilfe.aufEdt(() -> TestHilfe.alle(tab, JTextField.class).get(0).setText(term));
		TestHilfe.klicke(TestHilfe.knopf(tab, "F(x) zeichnen"));
	}

	static List<String> zeilen(FunktionenAnzeigen tab) {
		return TestHilfe.alle(tab, FunktionsPanel.class).stream()
				.map(p -> TestHilfe.alle(p, JTextField.class).get(0).getText()).collect(Collectors.toList());
	}

	static List<String> buchstaben(FunktionenAnzeigen tab) {
		FormVariablenScrollbalken scr = TestHilfe.alle(tab, FormVariablenScrollbalken.class).get(0);
		return TestHilfe.alle(scr, JLabel.class).stream().filter(JLabel::isVisible).map(JLabel::getText)
				.filter(t -> t.matches("[A-Z]")).collect(Collectors.toList());
	}

	@Test
	void speichernUndLaden() throws Exception {
		FunktionenAnzeigen tab = zeige(new FunktionenAnzeigen("Ax^2+B"));
		TestHilfe.klicke(TestHilfe.knopf(tab, "F(x) zeichnen"));
		zeichne(tab, "tan(x)");
		File datei = File.createTempFile("graph", ".funk");
		datei.deleteOnExit();
		tab.speicherFunkionenInDatei(datei.getPath());

		FunktionenAnzeigen neu = zeige(new FunktionenAnzeigen());
		TestHilfe.aufEdt(() -> neu.ladeFunktionenAusDatei(datei.getPath()));
		assertEquals(List.of("Ax^2+B", "tan(x)"), zeilen(neu));
		assertEquals(List.of("A", "B"), buchstaben(neu));
	}
}
