/*
 * Runs a turn-based game in which players type function terms and score for each balloon whose
 * sampled graph points fall within the balloon's radius inside a fixed -10..10 plot area. The
 * difficulty passed to the constructor fixes the balloon count, radius and points per hit, and the
 * panel is then built as a split view of input and result controls beside a Schaubild. Neu opens a
 * SpieleDialog, whose two callbacks either restore the controls or start a game with fresh
 * balloons. Each drawn term is appended to collection; getTreffer colours hit balloons red,
 * zaehlePunkte updates the current player's table row and ends the game once every balloon is hit,
 * and setnaechsterSpieler rotates the turn.
 */
package grada;

import grada.geometriefiguren.Funktion;
import grada.geometriefiguren.Punkt;
import grada.interfaces.InterfaceJFrameAenderung;
import grada.interfaces.InterfaceParserEingabe;
import grada.steuereinheit.Bestenliste;
import grada.steuereinheit.GridBagHinzufueger;
import grada.steuereinheit.SpieleDialog;
import grada.steuereinheit.Spieler;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.ListResourceBundle;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import parser.Parser;

import sprachen.Sprachen;

/**
 *
 * Spiel "Punkte treffen" mit drei Schwierigkeitsstufen.
 *
 * Ziel ist es mit mathematischen Funktionen möglichst viele Ballons
 * zu treffen.
 *
 */
public class PunkteTreffen extends JPanel
                            implements ActionListener,
                            ComponentListener,
                            InterfaceParserEingabe,
                            InterfaceJFrameAenderung
{

  // Sprachbundle
  private static Sprachen sprachen = Sprachen.holeSprache();
  private static ListResourceBundle sp = sprachen.holeSprachBundle();

  // Konstanten für die Schwierigkeitsgrade
  public static final int EINFACH = 1;
  public static final int MITTEL  = 2;
  public static final int SCHWER  = 3;

  /**
   * Set once by the constructor's difficulty switch and read by getBallonKoordinaten, getTreffer
   * and zaehlePunkte.
   */
  private int punkteprotreffer,
              anzahlballons;

  /**
   * Radius of each balloon: it is both the hit distance in getTreffer and the extra gap added to
   * the spacing between balloons during placement.
   */
  private double ballongroesse;

  // ------------------------ Komponenten des Spielfeldes
  private JPanel       eingabepanel;
  private JScrollPane  scrollpane;
  private JTextField   eingabe;
  private JButton      zeichnen,neu;

  private JPanel       ausgabepanel;
  private JTable       ergebnisse;
  private JScrollPane  scrollergebnisse;

  private JSplitPane   trenner;
  public Schaubild    schaubild;

  private JLabel[]     beschreibung;
  private Insets       insets;

  // ----------------------- Ergebnisanzeige
  private Object[][]      zeilen;
  /**
   * init, dialogIstAusgefuehrt and zaehlePunkte address table columns 0, 1 and 2 directly, so the
   * width must stay 3.
   */
  private final int       SPALTEN = 3; // ! nicht ändern !
  private Object[]        spalten;

  // Anzahl der Spieler und Zeilen bzw. Beschreibungen
  private final int MAXSPIELER = 5; // ! nicht ändern !
  /**
   * erstelleOberfläche uses beschreibung[0] and beschreibung[1] by index, so the count must stay
   * 2.
   */
  private final int ANZAHLBESCHREIBUNGEN = 2; //  ! nicht ändern !

  // ----------------------- Wichtige Werkzeuge
  private int    anzahlspieler = 1,
                 aktuellerspieler = 1,
                 anzahltreffer = 0,
                 anzahltrefferinsgesamt = 0;

  /**
   * Decides whether aktualisiere draws balloons and which controls dialogIstAbgebrochen
   * re-enables; set by starteSpiel, cleared by Spielbeenden.
   */
  private boolean spiellaeuft = false;

  private Spieler[]      spieler;
  /**
   * Holds one Punkt per balloon; a balloon's colour is its hit state, with red meaning already hit
   * for the rest of the game.
   */
  private Punkt[]   ballons;

  /**
   * Replaced by Parser.getInstance() each time a term is drawn, before getTreffer uses it.
   */
  public Parser parser;

  /**
   * List of Funktion objects handed to the Schaubild; anzahlgraphen counts its entries, so new
   * terms are inserted at the end.
   */
  ArrayList collection;
  int anzahlgraphen = 0;

  // ------------------------- Dialog für die Spiele
  private SpieleDialog dialog;

  // ------------------------- restliche Konstanten
  private final int
        CENTER = GridBagConstraints.CENTER,
        NORTH  = GridBagConstraints.NORTH,

        NONE = GridBagConstraints.NONE,
        HORIZONTAL = GridBagConstraints.HORIZONTAL;

  //------------------------------------------------------------
  /**
   * Konstruktor
   *
   * @param schwierigkeit Schwierigkeitsgrad
   */
  public PunkteTreffen( int schwierigkeit)
  {
    // Schwierigkeitsgrad
    switch ( schwierigkeit)
    {
      // Any other difficulty value matches no case and leaves the three fields at zero, so no
      // balloons are created.
      case EINFACH: anzahlballons = 20 ;
                    ballongroesse = 1.0 ;
                    punkteprotreffer = 1;
                    break;
      case MITTEL:  anzahlballons = 10 ;
                    ballongroesse = 0.5 ;
                    punkteprotreffer = 2;
                    break;
      case SCHWER:  anzahlballons = 10 ;
                    ballongroesse = 0.2 ;
                    punkteprotreffer = 3;
                    break;
      default:
    }

    // Methoden für die Erzeugung der Oberfläche
    init();
    // init must run first because the table here is built from zeilen and spalten, and the balloon
    // array size depends on the switch above.
    erstelleOberfläche();
    validate();
  }

  //------------------------------------------------------------
  /**
   * Initialisiert die Anzeigewerkzeuge.
   */
  private void init()
  {
    insets = new Insets(1, 1, 1, 1);

    parser = new Parser();
    collection = new ArrayList();
    // Sized from anzahlballons, so the constructor's switch must already have run.
    ballons = new Punkt[ anzahlballons];

    // Dekoration der Tabelle
    spalten    = new Object[ SPALTEN] ;
    spalten[0] = sp.getString("PuTreff_Namen");
    spalten[1] = sp.getString("PuTreff_Punkte");
    spalten[2] = sp.getString("PuTreff_Verhältnis");

    spieler = new Spieler[ MAXSPIELER];
    zeilen  = new Object[ MAXSPIELER][ SPALTEN];
    
    for ( int i=0; i<MAXSPIELER; i++ )
    {
      zeilen[i][0] = "";
      // Default names are the localised prefix plus a 1-based number, e.g. the third entry gets
      // prefix + 3; dialogIstAusgefuehrt replaces the whole array later.
      spieler[i]  = new Spieler(sp.getString("PuTreff_Spieler ") + (i+1));
      zeilen[i][1] = "";
    }
  }

  //------------------------------------------------------------
  /**
   * Creiert alle Komponenten und versammelt diese in Gruppenpanel.
   */
  private void erstelleOberfläche()
  {
    setLayout(new GridLayout());

    // Eingabebereich
    eingabepanel = new JPanel();
    eingabepanel.setLayout(new GridBagLayout());
    scrollpane = new JScrollPane(eingabepanel);

    eingabe = new JTextField();
    eingabe.addActionListener(this);
    eingabe.setEnabled(false);
    // Gives the text field the same command string as the zeichnen button's label, so pressing
    // Enter in the field takes the same actionPerformed branch as clicking the button.
    eingabe.setActionCommand(sp.getString("PuTreff_Funktion zeichnen"));

     GridBagHinzufueger.add(eingabepanel, eingabe, 1, 2, 4, 1, 1, 0, HORIZONTAL, CENTER, insets);

     zeichnen = new JButton(sp.getString("PuTreff_Funktion zeichnen"));
     zeichnen.addActionListener(this);
     zeichnen.setEnabled(false);

     GridBagHinzufueger.add(eingabepanel, zeichnen, 2, 3, 1, 1, 1, 0, NONE, CENTER, insets);
    
    neu = new JButton(sp.getString("PuTreff_Neu"));
    neu.addActionListener(this);

    GridBagHinzufueger.add(eingabepanel, neu, 1, 3, 1, 1, 1, 0, NONE, CENTER, insets);

     // Ausgabebereich
    ausgabepanel = new JPanel();
    ausgabepanel.setLayout(new GridBagLayout());

    // The table is created directly on zeilen, with MAXSPIELER rows and one column per spalten
    // entry; later updates go through setValueAt.
    ergebnisse = new JTable(zeilen, spalten);
    ergebnisse.setSelectionBackground(Color.red);
    ergebnisse.setSelectionForeground(Color.black);
    ergebnisse.setEnabled(false);
    scrollergebnisse = new JScrollPane(ergebnisse);
    scrollergebnisse.setPreferredSize(new Dimension(90,99));

    GridBagHinzufueger.add( ausgabepanel, scrollergebnisse, 1, 2, 2, 3, 1, 0, HORIZONTAL, CENTER, insets);

    // The larger top inset of 20 is for the results panel only and is reset to 1 for the
    // components added afterwards.
    insets.set(20,1,1,1);
    GridBagHinzufueger.add( eingabepanel, ausgabepanel, 1, 5, 4, 5, 1, 1, HORIZONTAL, NORTH, insets);
    insets.set(1,1,1,1);

    // Schaubild
    schaubild = new Schaubild( this);
    // Moving, resizing or showing the plot calls aktualisiere through the ComponentListener
    // methods, so the graphs and balloons are redrawn.
    schaubild.addComponentListener(this);

    trenner = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT,
                             true,
                             scrollpane,
                             schaubild);
    this.add(trenner);

    beschreibung = new JLabel[ ANZAHLBESCHREIBUNGEN];

    for ( int i = 0; i < ANZAHLBESCHREIBUNGEN; i++)
    {
      beschreibung[i] = new JLabel("");
      beschreibung[i].setBackground(new Color(100,139,203));
      beschreibung[i].setOpaque(true);
      beschreibung[i].setForeground(new Color(255,255,255));
      beschreibung[i].setHorizontalAlignment(JLabel.CENTER);
    }

    beschreibung[0].setText(sp.getString("PuTreff_Funktionseingabe:"));

    GridBagHinzufueger.add(eingabepanel, beschreibung[0], 1, 1, 4, 1, 1, 0, HORIZONTAL, CENTER, insets);

    beschreibung[1].setText(sp.getString("PuTreff_Ergebnisse:"));

    GridBagHinzufueger.add(ausgabepanel, beschreibung[1], 1, 1, 2, 1, 1, 0, HORIZONTAL, CENTER, insets);
  }

  //------------------------------------------------------------
  /**
   * Ruft Spieledialog auf.
   */
  private void starteDialog()
  {
   // All three controls stay disabled while the dialog is open; one of the two dialog callbacks
   // below re-enables them.
   eingabe.setEnabled(false);
   zeichnen.setEnabled(false);
   neu.setEnabled(false);

   dialog = new SpieleDialog( spieler,this, MAXSPIELER, anzahlspieler);
  }

  //------------------------------------------------------------
  /**
   * Falls der Dialog abgebrochen wird.
   */
  public void dialogIstAbgebrochen()
  {
    // Before any game only Neu is usable; during a running game, cancelling restores all controls
    // so play continues unchanged.
    if ( !spiellaeuft)
    {
      eingabe.setEnabled(false);
      zeichnen.setEnabled(false);
      neu.setEnabled(true);
    }
    else if ( spiellaeuft)
    {
      eingabe.setEnabled(true);
      zeichnen.setEnabled(true);
      neu.setEnabled(true);
    }
  }

  //------------------------------------------------------------
  /**
   * Initialisiert ein neues Spiel mit den übergebenen Werten
   * vom Spieledialog.
   */
  public void dialogIstAusgefuehrt( int anzahl, Spieler[]neuespieler)
  {
    eingabe.setEnabled(true);
    zeichnen.setEnabled(true);
    neu.setEnabled(true);
    // The dialog's array replaces the default players; only its first anzahl entries are reset and
    // shown.
    spieler = neuespieler;

    anzahlspieler  = anzahl;

    // All MAXSPIELER rows are blanked first, so rows of players from an earlier, larger game
    // disappear.
    for ( int i=0; i<MAXSPIELER; i++ )
    {
      ergebnisse.setValueAt("", i, 0);
      ergebnisse.setValueAt("", i, 1);
      ergebnisse.setValueAt("", i, 2);
    }

    for ( int i=0; i<anzahl; i++ )
    {
      spieler[i].setPunkte(0);
      spieler[i].setAnzahlTreffer(0);
      spieler[i].setAnzahlVersuche(0);
      ergebnisse.setValueAt(spieler[i].getName(), i, 0);
    }
    starteSpiel();
  }

  //------------------------------------------------------------
  /**
   * Startet ein neues Spiel und ruft Initialisierungsfunktionen auf
   */
  private void starteSpiel()
  {
    spiellaeuft = true;
    collection = new ArrayList();
    anzahltrefferinsgesamt = 0;
    anzahlgraphen = 0;
    // Player 1 starts every game, as the row selection below shows.
    aktuellerspieler = 1;
    eingabe.setText("");
    // New Punkt objects are created in blue, which also clears the red hit state left over from
    // the previous game.
    getBallonKoordinaten();
    aktualisiere();
    ergebnisse.setRowSelectionInterval( 0, 0);
  }

  //------------------------------------------------------------
  /**
   * Bestimmt die zufälligen Koordinaten für die Ballons
   */
  private void getBallonKoordinaten()
  {
    double zwischenspeicherx=0;
    double zwischenspeichery=0;
    // Ballons so setzen, dass sie nicht über den Rand hinaus gehen

    for ( int i=0; i< anzahlballons; i++)
      {
        // Keeps each centre at least radius + 0.3 inside the -10..10 field; for radius 0.5 the
        // range width is 20 - 1.6 = 18.4, shifted by -9.2, giving x in [-9.2, 9.2).
        zwischenspeicherx = Math.random()*(20.0-(ballongroesse+0.3)*2.0)-(10.0-(ballongroesse+ 0.3));
        zwischenspeichery = Math.random()*(20.0-(ballongroesse+0.3)*2.0)-(10.0-(ballongroesse+0.3));
         int k=0;
         // Compares the candidate with every balloon placed so far; a conflict draws a new
         // candidate and restarts the check at k = 0, so the final position clears all earlier
         // balloons.
         while ( k< i)
         {
           double a = zwischenspeicherx - ballons[k].holeX();
           double b = zwischenspeichery - ballons[k].holeY();
           // Centre distance minus one radius; with radius 0.5, centres must be more than 1.5
           // apart for the candidate to be kept.
           double abstand = Math.sqrt(Math.pow(a,2)+Math.pow(b,2))-ballongroesse;

           if( abstand < 1.0)
           {   // Zu nah an einem anderen Ballon:
               // neue Koordinaten generieren und alle Ballons erneut prüfen
             zwischenspeicherx = Math.random()*(20.0-(ballongroesse+0.3)*2.0)
                                         - (10.0-(ballongroesse+0.3));
             zwischenspeichery = Math.random()*(20.0-(ballongroesse+0.3)*2.0)
                                         - (10.0-(ballongroesse+0.3));
             k=0;
           }
           else if( abstand>1.0)
           {
            // Abstand ausreichend, nächsten Ballon prüfen
            k++;
           }

         }
         ballons[i] = new Punkt( i,zwischenspeicherx,zwischenspeichery,ballongroesse,Color.blue);
      }
  }

  //------------------------------------------------------------
  /**
   * Zeichnet Ballons
   */
  private void zeichneBallons()
  {
    // Copies the whole array each time so the Schaubild gets the current colours, and hit balloons
    // are drawn red.
    ArrayList ballonsliste = new ArrayList();

    for(int i=0; i< ballons.length;i++)
     {
          ballonsliste.add(ballons[i]);
     }
    schaubild.gebePunkte( ballonsliste);
  }

  //------------------------------------------------------------
  /**
   * Überprüft, welche Ballons getroffen wurden.
   * Bei Treffer Farbänderung und Zählervariablen ändern.
   */
  private void getTreffer()
  {
     boolean letzterballon = false;
     // Reset per call, so it counts only the hits of the current term, while
     // anzahltrefferinsgesamt keeps the total for the game.
     anzahltreffer = 0;

    // Alle Punkte, die auf dem Graphen liegen auswählen
     // Samples x from -10 to 10 in steps of 0.1, about 201 values, matching the fixed play area.
     HashMap hashmap = parser.funktionswerte(eingabe.getText(), -10.0, 0.1, 10.0, this);
     for ( int i=0; i<hashmap.size(); i++)
     {
        // Rebuilds the sample's x the same way from the index, so the lookup below only finds the
        // value if the parser stored exactly this Double as the key.
        double x = -10.0+ i*0.1;
       // Überprüfe, obb Punkt in der Nähe eines Ballons liegt
       for ( int aktuellerballon=0; aktuellerballon!=anzahlballons;aktuellerballon++)
       {
         // Red balloons are skipped, so each balloon can be counted at most once per game even if
         // many sample points or later terms pass through it.
         if (ballons[aktuellerballon].holeFarbe()!=Color.red)
         {
         double y = ((Double)hashmap.get(new Double(x))).doubleValue();
         double a = x - ballons[aktuellerballon].holeX();
         double b = y - ballons[aktuellerballon].holeY();
         double entfernung = Math.sqrt(Math.pow(a,2)+Math.pow(b,2));
         // A hit needs a sample point within the radius of the centre, e.g. radius 0.2 and a point
         // 0.15 away counts.
         if (entfernung<= ballongroesse)
           {
             ballons[aktuellerballon].setzeFarbe( Color.red);
             anzahltreffer++;
             anzahltrefferinsgesamt++;
           }
         }
       }
     }
  }

  //------------------------------------------------------------
  /**
   * Berechnet die gesammelten Punkte und zeigt diese an
   */
  private void zaehlePunkte()
  {
     // The player index is 1-based, hence the -1 on every array and row access; on MITTEL, 3 hits
     // add 3 * 2 = 6 points.
     int punkte = spieler[ aktuellerspieler-1].getPunkte() + (anzahltreffer*punkteprotreffer);
     spieler[ aktuellerspieler-1].setPunkte( punkte);
     ergebnisse.setValueAt( ""+punkte, aktuellerspieler-1,1);
     int trefferinsgesamt = spieler[ aktuellerspieler-1].getAnzahlTreffer() + anzahltreffer;
     spieler[ aktuellerspieler-1].setAnzahlTreffer(trefferinsgesamt);
     int versucheinsgesamt = spieler[ aktuellerspieler-1].getAnzahlVersuche()+1;
     spieler[ aktuellerspieler-1].setAnzahlVersuche(versucheinsgesamt);
     // Shows total hits over total attempts, e.g. 5 hits after 3 terms gives "5/3".
     ergebnisse.setValueAt(""+trefferinsgesamt+"/"+versucheinsgesamt,aktuellerspieler-1,2);

     // The game ends as soon as the running total of hit balloons equals the balloon count,
     // because no balloon is counted twice.
     if(anzahltrefferinsgesamt==anzahlballons)
     {
       Spielbeenden();
     }
  }

  //------------------------------------------------------------
  /**
   * Wechselt zum nächsten Spieler
   */
  private void setnaechsterSpieler()
  {
    // Wraps to player 1 after the last one, e.g. with 3 players the order runs 1, 2, 3, 1, and the
    // table selection follows the turn.
    if( (aktuellerspieler+1)<=anzahlspieler )
    {
       aktuellerspieler++;
    }
    else
    {
       aktuellerspieler = 1;
    }
    ergebnisse.setRowSelectionInterval( aktuellerspieler-1,aktuellerspieler-1);
  }

  //------------------------------------------------------------
  /**
   * Aktualisiert die Anzeige.
   */
  public void aktualisiere()
  {
    // Drawing happens only while the parser's static flag allows it; the plot window is reset to
    // the fixed field before redrawing, and balloons are added only during a running game.
    if(Parser.aktualisierenErlaubt)
    {
      schaubild.zeichne();
      schaubild.setzeSpiel(-10.0,10.0,-10.0,10.0);     // Spielfeld ist immer gleich
      schaubild.aktualisiere();
      if(spiellaeuft)
      {
      zeichneBallons();
      }
    }
  }

  //------------------------------------------------------------
  /**
   * Wird vom Parser aufgerufen, wenn die Funktion falsch ist.
   */
  public void funktionFehlerhaft( String alt, String neu)
  {
    // Replaces the most recently added graph with the term neu and then repeats the scoring
    // sequence, including the turn change, for that term.
    eingabe.setText(neu);
    anzahlgraphen --;
    collection.remove(anzahlgraphen);
    collection.add(anzahlgraphen,  new Funktion( neu, false, true, Color.red, new ArrayList()));
    schaubild.gebeFunktionen( collection);
    anzahlgraphen ++;
    aktualisiere();
    getTreffer();
    zaehlePunkte();
    setnaechsterSpieler();
    eingabe.requestFocus();
    eingabe.selectAll();
  }

  //------------------------------------------------------------
  /**
   * Beendet ein Spiel und zeigt die Bestenliste an
   */
  private void Spielbeenden()
  {
   spiellaeuft = false;
   eingabe.setEnabled(false);
   zeichnen.setEnabled(false);
   // Only Neu stays usable after a game ends; the Bestenliste is given the players and their
   // count.
   neu.setEnabled(true);
   new Bestenliste( spieler, anzahlspieler);
  }

  //------------------------------------------------------------
  /**
  * Bearbeitet die Ereignisse
  *
  * @param e Object, welches das Ereignis ausgelöst hat
  *
  */
  public void actionPerformed( ActionEvent e)
  {
    String s = e.getActionCommand();

    // Commands are compared with localised strings, which are also the button labels, so the match
    // depends on the current language bundle.
    if ( s.equals( sp.getString("PuTreff_Neu") ))
    {
      starteDialog();
    }
     else if ( s.equals( sp.getString("PuTreff_Funktion zeichnen")))
    {
      parser = Parser.getInstance();
      // The term is appended, hits are evaluated before the redraw so newly hit balloons already
      // appear red, and scoring and the turn change follow in that order.
      collection.add(anzahlgraphen,  new Funktion( eingabe.getText(), false, true, Color.red, new ArrayList()));
      schaubild.gebeFunktionen( collection);
      anzahlgraphen ++;
      getTreffer();
      aktualisiere();
      zaehlePunkte();
      setnaechsterSpieler();
      eingabe.requestFocus();
      eingabe.selectAll();
    }
  }

  //------------------------------------------------------------
  /**
  * Interface ComponentListener
  */
  public void componentHidden(ComponentEvent e){}
  public void componentMoved(ComponentEvent e){aktualisiere();}
  public void componentResized(ComponentEvent e){aktualisiere();}
  public void componentShown(ComponentEvent e){aktualisiere();}

  //------------------------------------------------------------
   public void setzeTermEingabe( String term) {eingabe.setText( term);}

   /**
    * Always returns 26 parameters, all 0.0.
    */
   public double[] holeTermParameter()       {double[] zwischenspeicher = new double[26];
                                              for (int i=0;i<26;i++) zwischenspeicher[i] = 0.0;
                                              return zwischenspeicher;}
   /**
    * The information text is ignored here.
    */
   public void setzeTermInformation( String info) {}
}
