/*
 * Static helpers for GridBagLayout: add fills one shared constraints object per call and adds the
 * component with it, remove hides a component before taking it out of its container.
 */
package grada.steuereinheit;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.Insets;

public class GridBagHinzufueger {
  /**
   * Reused by every add call; GridBagLayout stores a clone of the constraints it receives, so
   * later calls do not alter cells already added.
   */
  static GridBagConstraints cons = new GridBagConstraints();

  public GridBagHinzufueger() {
  }

  public static void add(Container cont, Component comp,
                         int x, int y, int weite,
                         int hoehe, int gewichtungx, int gewichtungy,
                         int fill, int anchor, Insets insets) {
    cons.gridx = x;
    cons.gridy = y;
    cons.gridwidth = weite;
    cons.gridheight = hoehe;
    cons.weightx = gewichtungx;
    cons.weighty = gewichtungy;
    cons.fill = fill;
    cons.anchor = anchor;
    cons.insets = insets;
    cont.add(comp, cons);
  }

  public static void remove(Container cont, Component comp) {
    if (comp != null) {
      comp.setVisible(false);
      cont.remove(comp);
      comp = null;
    }
  }
}
