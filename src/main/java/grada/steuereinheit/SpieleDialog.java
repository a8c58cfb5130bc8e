/*
 * Builds a dialog where the user picks how many players take part, one digit from 1 to 5, and
 * names them. Typing the count enables that many name fields; Enter moves focus from the count to
 * the first name and then from name to name. Results go back through callbacks on PunkteTreffen:
 * dialogIstAusgefuehrt with the count and new Spieler objects on OK, dialogIstAbgebrochen on
 * cancel or window close. Names from a previous round prefill the fields.
 */
package grada.steuereinheit;

import grada.PunkteTreffen;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ListResourceBundle;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.text.MaskFormatter;

import sprachen.Sprachen;

public class SpieleDialog
    implements ActionListener {
  private Sprachen sprachen = Sprachen.holeSprache();
  private ListResourceBundle sp = sprachen.holeSprachBundle();

  private JDialog dialog;

  private int maxspieler;
  private int anzahlspieler;
  private int alteanzahl;
  private Spieler altespieler[];
  private Spieler spieler[];
  private Insets insets;

  private JFormattedTextField anzahl;
  private JTextField namen[];
  private JButton abbrechen;
  private JButton ok;

  public JLabel beschreibung[];
  public final int ANZAHLBESCHREIBUNGEN = 2;

  PunkteTreffen punktetreffen;

  private final int HORIZONTAL = GridBagConstraints.HORIZONTAL;
  private final int CENTER = GridBagConstraints.CENTER;

  public SpieleDialog(Spieler spieler[], PunkteTreffen quelle, int max, int
                      alteanzahl) {
    punktetreffen = quelle;
    maxspieler = max;
    altespieler = spieler;
    insets = new Insets(1, 1, 1, 1);

    // A plain JDialog is not modal, so the constructor returns after showing it and results arrive
    // only through the callbacks.
    dialog = new JDialog();

    dialog.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        punktetreffen.dialogIstAbgebrochen();
      }
    });

    dialog.setLayout(new GridBagLayout());

    beschreibung = new JLabel[ANZAHLBESCHREIBUNGEN];
    // The loop styles only beschreibung[0] as the coloured heading; beschreibung[1] is created as
    // a plain label below.
    for (int i = 0; i < 1; i++) {
      beschreibung[i] = new JLabel("");
      beschreibung[i].setBackground(new Color(100, 139, 203));
      beschreibung[i].setOpaque(true);
      beschreibung[i].setForeground(new Color(255, 255, 255));
      beschreibung[i].setHorizontalAlignment(SwingConstants.CENTER);
    }
    beschreibung[0].setText(sp.getString(
        "SpDial_Anzahl und Namen der Spieler:"));
    beschreibung[1] = new JLabel(sp.getString("SpDial_Anzahl Spieler: (max. 5)"));

    try {
      // Mask # takes exactly one character, restricted to the digits 1 to 5.
      MaskFormatter zahlentextfeld = new MaskFormatter("#");
      zahlentextfeld.setValidCharacters("12345");
      anzahl = new JFormattedTextField(zahlentextfeld);
    }
    catch (Exception e) {}
    anzahl.setText("1");
    anzahl.addKeyListener(new KeyAdapter() {
      public void keyReleased(KeyEvent e) {
        TastenEvent();
      }
    });
    anzahl.addActionListener(this);
    // Command 0 marks Enter in the count field; the name fields use 1 to maxspieler, so
    // actionPerformed tells the source apart by its command.
    anzahl.setActionCommand("0");
    anzahl.addMouseListener(new MouseEvents());

    namen = new JTextField[maxspieler];
    for (int i = 0; i < maxspieler; i++) {
      namen[i] = new JTextField(sp.getString("SpDial_Spieler ") + (i + 1));
      namen[i].setEnabled(false);
      namen[i].addActionListener(this);
      namen[i].setActionCommand("" + (i + 1));
      namen[i].addMouseListener(new MouseEvents());
      // Names occupy rows 3 onward, spanning columns 1 and 2, which is why the buttons sit at row
      // maxspieler + 4.
      GridBagHinzufueger.add(dialog, namen[i], 1, 3 + i, 2, 1, 1, 1, HORIZONTAL,
                             CENTER, insets);
    }
    namen[0].setEnabled(true);
    // Requires alteanzahl to be at most both maxspieler and the length of altespieler.
    for (int i = 0; i < alteanzahl; i++) {
      namen[i].setText(altespieler[i].getName());
    }

    abbrechen = new JButton(sp.getString("SpDial_Abbrechen"));
    abbrechen.addActionListener(this);
    ok = new JButton(sp.getString("SpDial_OK"));
    ok.addActionListener(this);

    GridBagHinzufueger.add(dialog, beschreibung[0], 1, 1, 4, 1, 1, 1, HORIZONTAL,
                           CENTER, insets);
    GridBagHinzufueger.add(dialog, beschreibung[1], 1, 2, 1, 1, 1, 1, HORIZONTAL,
                           CENTER, insets);
    GridBagHinzufueger.add(dialog, anzahl, 2, 2, 1, 1, 1, 1, HORIZONTAL, CENTER,
                           insets);
    GridBagHinzufueger.add(dialog, abbrechen, 1, maxspieler + 4, 1, 1, 1, 0,
                           HORIZONTAL, CENTER, insets);
    GridBagHinzufueger.add(dialog, ok, 2, maxspieler + 4, 1, 1, 1, 0, HORIZONTAL,
                           CENTER, insets);

    dialog.pack();
    dialog.setVisible(true);
    dialog.setLocationRelativeTo(null);
    dialog.setAlwaysOnTop(true);
    dialog.requestFocusInWindow();
    dialog.setResizable(false);
    anzahl.requestFocus(false);
    anzahl.selectAll();
  }

  /**
   * Parses the count field; when the text is not a number, the last accepted count is returned
   * instead.
   */
  public int getSpielerAnzahl() {
    try {
      return (new Integer(anzahl.getText())).intValue();
    }
    catch (Exception e) {
      return anzahlspieler;
    }
  }

  public Spieler[] getSpieler() {
    // The array has maxspieler slots but only the first anzahlspieler are filled; the rest stay
    // null. Empty names get the default label with their number, so an empty third field yields
    // the localized Spieler prefix plus 3.
    Spieler spieler[] = new Spieler[maxspieler];

    for (int i = 0; i != anzahlspieler; i++) {
      if (namen[i].getText().equals("")) {
        spieler[i] = new Spieler(sp.getString("SpDial_Spieler ") + (i + 1));
      }
      else {
        spieler[i] = new Spieler(namen[i].getText());
      }
    }

    return spieler;
  }

  /**
   * Runs on each key release in the count field. A count from 1 to 5 becomes anzahlspieler and
   * enables exactly that many name fields; typing 3 enables namen[0] to namen[2] and disables the
   * rest. Other input leaves count and fields unchanged.
   */
  final void TastenEvent() {
    if (getSpielerAnzahl() > 0 && getSpielerAnzahl() < 6) {
      anzahlspieler = getSpielerAnzahl();

      for (int i = 0; i < maxspieler; i++) {
        namen[i].setEnabled(false);
      }
      for (int i = 0; i < anzahlspieler; i++) {
        namen[i].setEnabled(true);
      }
    }
    anzahl.selectAll();
  }

  public void actionPerformed(ActionEvent e) {
    String tempString = e.getActionCommand();
    // JButtons default their action command to their label, so the two buttons are recognised by
    // comparing against the same localized strings.
    if (tempString.equals(sp.getString("SpDial_Abbrechen"))) {
      dialog.setVisible(false);
      punktetreffen.dialogIstAbgebrochen();
    }
    else if (tempString.equals(sp.getString("SpDial_OK"))) {
      dialog.setVisible(false);
      anzahlspieler = getSpielerAnzahl();
      // Unlike getSpieler, names are taken exactly as typed, blanks included.
      spieler = new Spieler[anzahlspieler];
      for (int i = 0; i < anzahlspieler; i++) {
        spieler[i] = new Spieler(namen[i].getText());
      }
      punktetreffen.dialogIstAusgefuehrt(anzahlspieler, spieler);
    }
    else if (tempString.equals("0")) {
      namen[0].requestFocus();
      namen[0].selectAll();
    }
    else if (tempString.equals("1") || tempString.equals("2") ||
             tempString.equals("3") ||
             tempString.equals("4") || tempString.equals("5")) {
      // Command h comes from namen[h-1], so namen[h] is the next field, and nothing happens in the
      // last enabled one. With three players, Enter in the second field focuses the third, while
      // Enter in the third does nothing.
      int h = (new Integer(tempString)).intValue();
      if (h != anzahlspieler) {
        namen[h].requestFocus();
        namen[h].selectAll();
      }
    }
  }

  /**
   * Ein Klick in ein Feld markiert dessen ganzen Text.
   */
  class MouseEvents
      extends MouseAdapter {
    public void mouseClicked(MouseEvent e) {
      ( (JTextField) e.getSource()).selectAll();
    }
  }
}
