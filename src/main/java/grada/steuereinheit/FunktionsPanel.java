/*
 * Shows one Funktion as an editable row: a visibility checkbox, a text field holding its term, and
 * buttons to apply, delete and recolour it, all painted in the function's colour. Each change of
 * term, visibility or colour is written into the Funktion object and then reported to the single
 * InterfaceFunktionsAenderung listener as a FunktionsEvent built from the current and the
 * constructor-time function. Term edits commit on Enter, on the apply button, or on focus loss
 * when the text differs. Deletion only notifies the listener. Recolouring opens a modal chooser
 * and repaints every part afterwards.
 */
package grada.steuereinheit;

import grada.event.FunktionsEvent;
import grada.geometriefiguren.Funktion;
import grada.interfaces.InterfaceFunktionsAenderung;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ListResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import sprachen.Sprachen;

public class FunktionsPanel
    extends JPanel implements ActionListener, FocusListener, ItemListener {
  private Funktion funktion;
  /**
   * Set once in the constructor to the same object as funktion; setzeFunktion replaces only
   * funktion, so from then on the two events arguments can differ.
   */
  private Funktion alteFunktion;
  private JTextField termFeld = new JTextField();
  private JLabel funktionsFarbe = new JLabel(" ");
  /**
   * This icon and the ones on the next two buttons are replaced in the constructor by
   * setzeButtonEigenschaften with the normal, rollover and pressed images from grafik/icons.
   */
  private JButton loeschen = new JButton(new ImageIcon("icons/loeschen.png"));
  private JButton uebernehmen = new JButton(new ImageIcon(
      "icons/uebernehmen.png"));
  private JButton farbeAendern = new JButton(new ImageIcon("icons/farbe.png"));
  private JCheckBox anzeigen = new JCheckBox("", true);
  private Insets abstand = new Insets(0, 0, 0, 0);
  private Insets panelAbstand = new Insets(2, 0, 2, 0);
  private InterfaceFunktionsAenderung listener = null;
  private FunktionsEvent fuEvent = null;
  /**
   * Written by the colour dialog's OK listener; it is preset to the current colour before the
   * dialog opens, so cancelling keeps that colour.
   */
  private Color ausgewaehlteFarbe;
  private Sprachen sprache = Sprachen.holeSprache();
  private ListResourceBundle sp = sprache.holeSprachBundle();
  /**
   * These command strings are shared between setActionCommand and the == tests in actionPerformed;
   * those tests compare references, so a command is recognised only when it was set from these
   * very constants.
   */
  public static final String UEBERNEHMEAENDERUNG = "uebernehmeAenderung";
  public static final String LOESCHEFUNKTION = "loescheFunktion";
  public static final String AENDERFARBE = "aenderFarbe";
  public static final String ICHBINEINFUNKTIONSPANEL =
      "ich bin ein FunktionsPanel";

  public FunktionsPanel(Funktion funktion, InterfaceFunktionsAenderung listener) {
    this.alteFunktion = funktion;
    this.funktion = funktion;
    this.listener = listener;

    super.setLayout(new GridBagLayout());
    this.setName(ICHBINEINFUNKTIONSPANEL);

    GridBagHinzufueger.add(this, anzeigen, 0, 1, 1, 1, 0, 0,
                           GridBagConstraints.HORIZONTAL,
                           GridBagConstraints.CENTER, abstand);
    // The term field gets weight 999 against 0 for every other cell, so it takes nearly all extra
    // width; column 4 holds nothing and collapses to zero width.
    GridBagHinzufueger.add(this, termFeld, 1, 1, 1, 1, 999, 0,
                           GridBagConstraints.HORIZONTAL,
                           GridBagConstraints.CENTER, abstand);
    GridBagHinzufueger.add(this, uebernehmen, 2, 1, 1, 1, 0, 0,
                           GridBagConstraints.HORIZONTAL,
                           GridBagConstraints.CENTER, abstand);
    GridBagHinzufueger.add(this, loeschen, 3, 1, 1, 1, 0, 0,
                           GridBagConstraints.HORIZONTAL,
                           GridBagConstraints.CENTER, abstand);
    GridBagHinzufueger.add(this, farbeAendern, 5, 1, 1, 1, 0, 0,
                           GridBagConstraints.HORIZONTAL,
                           GridBagConstraints.CENTER, abstand);

    termFeld.setText(funktion.holeFunktionsTerm());
    uebernehmen.setSize(16, 16);
    loeschen.setSize(16, 16);
    farbeAendern.setSize(30, 16);
    anzeigen.setToolTipText(sp.getString("FuPan_Diese Funktion anzeigen"));
    // The checkbox state is set here, before addItemListener further down, so construction fires
    // no itemStateChanged and sends no change event.
    anzeigen.setSelected(funktion.istSichtbar());

    setzeButtonEigenschaften(loeschen,
                             new ImageIcon("grafik/icons/loeschen_normal.png"),
                             new ImageIcon(
        "grafik/icons/loeschen_rollover.png"),
                             new ImageIcon(
        "grafik/icons/loeschen_pressed.png"), false, false, false,
                             sp.getString("FuPan_Diese Funktion loeschen"));
    setzeButtonEigenschaften(uebernehmen,
                             new ImageIcon(
        "grafik/icons/uebernehmen_normal.png"),
                             new ImageIcon(
        "grafik/icons/uebernehmen_rollover.png"),
                             new ImageIcon(
        "grafik/icons/uebernehmen_pressed.png"), false, false, false,
                             sp.getString("FuPan_Änderung übernehmen"));
    setzeButtonEigenschaften(farbeAendern,
                             new ImageIcon(
        "grafik/icons/farbeAendern_normal.png"),
                             new ImageIcon(
        "grafik/icons/farbeAendern_rollover.png"),
                             new ImageIcon(
        "grafik/icons/farbeAendern_pressed.png"), false, false, false,
                             sp.getString(
        "FuPan_Farbe dieser Funktion ändern"));

    anzeigen.setMargin(abstand);

    funktionsFarbe.setBackground(funktion.holeFarbe());
    this.setBackground(funktion.holeFarbe());
    anzeigen.setBackground(funktion.holeFarbe());
    uebernehmen.setBackground(funktion.holeFarbe());
    loeschen.setBackground(funktion.holeFarbe());
    farbeAendern.setBackground(funktion.holeFarbe());

    funktionsFarbe.setOpaque(true);
    anzeigen.addItemListener(this);
    termFeld.addFocusListener(this);
    uebernehmen.addActionListener(this);
    loeschen.addActionListener(this);
    farbeAendern.addActionListener(this);
    // Enter in the term field sends the same command as the apply button, so both commit through
    // one branch of actionPerformed.
    termFeld.addActionListener(this);

    termFeld.setActionCommand(UEBERNEHMEAENDERUNG);
    uebernehmen.setActionCommand(UEBERNEHMEAENDERUNG);
    loeschen.setActionCommand(LOESCHEFUNKTION);
    farbeAendern.setActionCommand(AENDERFARBE);
    termFeld.setBackground(funktion.holeFarbe());
    termFeld.setForeground(holeFordergrundFarbe(funktion.holeFarbe()));
  }

  /**
   * Picks white text unless red or green exceeds 240, in which case black; blue is read but not
   * tested. Example: (250, 100, 100) gives black, (200, 200, 255) gives white.
   */
  private Color holeFordergrundFarbe(Color hintergrundFarbe) {
    int r, g, b;
    r = hintergrundFarbe.getRed();
    g = hintergrundFarbe.getGreen();
    b = hintergrundFarbe.getBlue();
    if (r <= 240 && g <= 240) {
      return Color.white;
    }
    else {
      return Color.black;
    }
  }

  /**
   * The three flags switch focus ring, content fill and border; passing false for all leaves only
   * the icons visible.
   */
  private void setzeButtonEigenschaften(JButton but, ImageIcon normal,
                                        ImageIcon rollover, ImageIcon pressed,
                                        boolean focuspaint,
                                        boolean contentareapaint,
                                        boolean borderpainted,
                                        String tooltiptext) {
    but.setIcon(normal);
    but.setRolloverIcon(rollover);
    but.setPressedIcon(pressed);
    but.setFocusPainted(focuspaint);
    but.setContentAreaFilled(contentareapaint);
    but.setBorderPainted(borderpainted);
    but.setToolTipText(tooltiptext);
    but.setMargin(abstand);
  }

  /**
   * Swaps the shown function and refreshes the text, but leaves colours, checkbox and alteFunktion
   * as they were and sends no event.
   */
  public void setzeFunktion(Funktion funktion) {
    this.funktion = funktion;
    termFeld.setText(funktion.holeFunktionsTerm());
  }

  private void uebernehmeAenderungen(Funktion funktion, Funktion alteFunktion) {
    listener.funktionWurdeVeraendert(new FunktionsEvent(funktion, alteFunktion));
  }

  public void actionPerformed(ActionEvent e) {
    String cmd = e.getActionCommand();

    if (cmd == UEBERNEHMEAENDERUNG) {
      // Commits the text without comparing it to the stored term, then notifies the listener.
      funktion.setzeFunktionsTerm(termFeld.getText());
      listener.funktionWurdeVeraendert(new FunktionsEvent(funktion,
          alteFunktion));
    }
    else if (cmd == LOESCHEFUNKTION) {
      // Only reports the deletion; this method changes neither funktion nor the panel.
      listener.funktionsWurdeGeloescht(new FunktionsEvent(funktion,
          alteFunktion));
    }
    else if (cmd == AENDERFARBE) {

      final JColorChooser farbauswaehler = new JColorChooser();
      // The dialog is modal, so setVisible below blocks until it closes, and only an OK press
      // overwrites this field. Cancelling or closing the window therefore reapplies the old
      // colour, yet the listener is still notified.
      this.ausgewaehlteFarbe = funktion.holeFarbe();
      ActionListener okListener = new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          if (e.getActionCommand().equals("OK")) {
            ausgewaehlteFarbe = farbauswaehler.getColor();
          }
          System.out.println("auswahl:  " + e.getActionCommand());
        }
      };

      farbauswaehler.setColor(funktion.holeFarbe());
      JDialog dialog = JColorChooser.createDialog(this,
                                                  sp.getString("FuPan_Farbauswahl"),
                                                  true, farbauswaehler,
                                                  okListener, null);
      dialog.setVisible(true);
      funktion.setzeFarbe(ausgewaehlteFarbe);
      listener.funktionWurdeVeraendert(new FunktionsEvent(funktion,
          alteFunktion));
      // Every coloured part is repainted here as in the constructor, and the text colour is
      // recomputed for contrast against the new background.
      funktionsFarbe.setBackground(funktion.holeFarbe());
      this.setBackground(funktion.holeFarbe());
      anzeigen.setBackground(funktion.holeFarbe());
      uebernehmen.setBackground(funktion.holeFarbe());
      loeschen.setBackground(funktion.holeFarbe());
      farbeAendern.setBackground(funktion.holeFarbe());
      termFeld.setBackground(funktion.holeFarbe());
      termFeld.setForeground(holeFordergrundFarbe(funktion.holeFarbe()));
    }

  }

  public void focusLost(FocusEvent e) {
    System.out.println("FocusLost");
    // Commits only when the text differs from the stored term, so leaving an unchanged field sends
    // no event.
    if (!termFeld.getText().equals(funktion.holeFunktionsTerm())) {
      funktion.setzeFunktionsTerm(termFeld.getText());
      listener.funktionWurdeVeraendert(new FunktionsEvent(funktion,
          alteFunktion));
    }
  }

  public void focusGained(FocusEvent e) {}

  public void itemStateChanged(ItemEvent e) {
    System.out.println("ItemChanged");
    // Visibility and editability follow the checkbox together, so a hidden function's term cannot
    // be typed into until it is shown again.
    funktion.setzeSichtbarkeit(anzeigen.isSelected());
    termFeld.setEditable(anzeigen.isSelected());
    listener.funktionWurdeVeraendert(new FunktionsEvent(funktion,
        alteFunktion));
  }
}
