package grada;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import java.util.function.Consumer;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JMenuItem;
import javax.swing.MenuElement;
import javax.swing.SwingUtilities;

/**
 * Hilfen der Tests: Komponenten suchen, auf dem Swing-Thread arbeiten, Dialoge schließen.
 */
public class TestHilfe {

	/** alle Komponenten des Typs unterhalb von c, in der Reihenfolge des Baums */
	public static <T> List<T> alle(Container c, Class<T> typ) {
		List<T> liste = new ArrayList<>();
		for (Component k : c.getComponents()) {
			if (typ.isInstance(k))
				liste.add(typ.cast(k));
			if (k instanceof Container)
				liste.addAll(alle((Container) k, typ));
		}
		return liste;
	}

	/** der Knopf (auch Menüeintrag) mit diesem Text */
	public static AbstractButton knopf(Container c, String text) {
		for (AbstractButton b : alle(c, AbstractButton.class))
			if (text.equals(b.getText()))
				return b;
		throw new AssertionError("kein Knopf " + text);
	}

	public static void aufEdt(Runnable r) {
		try {
			SwingUtilities.invokeAndWait(r);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** klickt auf dem Swing-Thread, wie ein Benutzer */
	public static void klicke(AbstractButton b) {
		aufEdt(b::doClick);
	}

	/** der Menüeintrag am Ende des Pfads von Texten, z.B. "Datei", "Neu", "Graph", "Polynom" */
	public static JMenuItem eintrag(MenuElement menu, String... pfad) {
		for (MenuElement e : menu.getSubElements()) {
			if (!(e instanceof JMenuItem))
				return eintrag(e, pfad);
			if (pfad[0].equals(((JMenuItem) e).getText()))
				return pfad.length == 1 ? (JMenuItem) e
						: eintrag(e, java.util.Arrays.copyOfRange(pfad, 1, pfad.length));
		}
		throw new AssertionError("kein Menüeintrag " + pfad[0]);
	}

	/** wartet auf ein sichtbares Fenster, auf das die Bedingung zutrifft */
	public static Window warteAufFenster(Predicate<Window> bedingung) {
		long ende = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < ende) {
			for (Window w : Window.getWindows())
				if (w.isShowing() && bedingung.test(w))
					return w;
			Programm.pause(50);
		}
		throw new AssertionError("kein solches Fenster");
	}

	static boolean hatKnopf(Window w, String knopfText) {
		return alle(w, AbstractButton.class).stream().anyMatch(b -> knopfText.equals(b.getText()));
	}

	/**
	 * Ein modaler Dialog blockiert den Thread, der ihn öffnet: ein anderer Thread wartet auf ihn,
	 * tut (falls nicht null) etwas im Dialog und drückt dann den Knopf.
	 */
	public static Thread schliesseSpaeter(String knopfText, Consumer<Window> vorher) {
		Thread t = new Thread(() -> {
			Window w = warteAufFenster(f -> f instanceof Dialog && ((Dialog) f).isModal() && hatKnopf(f, knopfText));
			aufEdt(() -> {
				if (vorher != null)
					vorher.accept(w);
				knopf(w, knopfText).doClick();
			});
		});
		t.start();
		return t;
	}
}
