/*
 * Holds one player's name, points, hits and attempts, all counts starting at zero, and can be
 * serialized.
 */
package grada.steuereinheit;

import java.io.Serializable;

public class Spieler implements Comparable, Serializable {
  String spielername;
  Integer anzahlpunkte;
  int anzahltreffer;
  int anzahlversuche;

  public Spieler(String name) {
    this.spielername = name;
    this.anzahlpunkte = new Integer(0);
    this.anzahltreffer = 0;
    this.anzahlversuche = 0;
  }

  public String getName() {
    return spielername;
  }

  public void setName(String name) {
    this.spielername = name;
  }

  public Integer getPunkte() {
    return anzahlpunkte;
  }

  public void setPunkte(int punkte) {
    anzahlpunkte = new Integer(punkte);
  }

  public int getAnzahlVersuche() {
    return anzahlversuche;
  }

  public void setAnzahlVersuche(int anzahl) {
    anzahlversuche = anzahl;
  }

  public int getAnzahlTreffer() {
    return anzahltreffer;
  }

  public void setAnzahlTreffer(int anzahl) {
    anzahltreffer = anzahl;
  }

  /**
   * Compares the other player's points with this one's, reversing natural order so sorting puts
   * the highest score first; with this at 5 and the other at 8 the result is positive, placing
   * this after the other.
   */
  public int compareTo(Object o) {
    Spieler spieler = (Spieler) o;
    return spieler.getPunkte().compareTo(anzahlpunkte);
  }
}
