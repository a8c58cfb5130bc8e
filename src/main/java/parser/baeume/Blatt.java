package parser.baeume;

import parser.Parser;

/**
 * Klasse zum Erstellen eines Blattes in einem Baum<br>
 * ENDSTUECK eines Baums<br>
 * Ein Blatt besteht nur aus einem Faktor
 */
class Blatt
  extends Baum
{
 /**
  * Konstruktor
  */
  Blatt ( double faktor, char parameter )
  {
    // '?' marks a constant and 'x' the variable. Any other character is recorded in
    // BaumErzeuger.vorhandeneParameter.
    this.faktor = faktor;
    this.parameter = parameter;

    if ( parameter == 'x' )
      xVorhanden = true;

    if ( parameter == '?' )
      keinParameter = true;
    else if ( parameter != 'x' )
      BaumErzeuger.vorhandeneParameter.add ( new Character ( parameter ) );
  }

  void haengeAn (Baum baum)
  {
    // Leaves take no children, so this only prints a message.
    System.out.println("An Blätter gehören keine Äste!"+ toString());
  }

  protected double faktor;

  /**
   * char, enthält das Symbol für einen Parameter,
   * entweder ein Buchstabe von A-Z, x oder '?' fuer keinen Parameter
   */
  protected char parameter;
  /**
   * x-Variable gehört zur Funktion
   */
  protected boolean xVorhanden;
  /**
   * Ob sich kein Parameter in dem Faktor befindet
   */
  protected boolean keinParameter;
  /**
   * Ob das Symbol nach dem Faktor ein ° steht
   */
  protected boolean gradMass;

  /**
   * Wird gesetzt, wenn hinter dem Parameter das ° steht
   */
  void gradMass()
  { gradMass = true; }



  /**
   * Methode um zu Testen, ob Blatt ein x enthaelt
   * @return Status
   */
  protected boolean xVorhanden ()
  { return xVorhanden; }


  /**
   * Gibt das Blatt als String aus
   */
  public String toString ()
  {
    String s;

    if ( keinParameter )
      s = new StringBuffer().append(faktor).toString();
    else
      s = new StringBuffer().append(faktor).append(parameter).toString();

    return s;
  }

  public void negativ()
  { faktor *= -1; }

  /**
   * Berechnet den Wert des Blatts
   * @param x Stelle, an der ausgewertet wird
   * @return Der Wert des Auswertung
   */
  public double f (double x)
  {
    // A constant returns its factor, e.g. 3x at x=2 gives 6. A parameter is looked up by parameter
    // - 65, which maps 'A' to 'Z' onto 0 to 25, and is converted from degrees when gradMass is
    // set.
    if ( keinParameter )
      return faktor;
    if ( xVorhanden )
      return faktor * x;
    else if ( gradMass )
      return faktor * Math.toRadians(Parser.parameter[parameter - 65]);
    else
      return faktor * Parser.parameter[parameter - 65];
  }

  public Baum leiteAb ()
  {
    Blatt rueckgabe;

    // The derivative of 3x is 3. Constants and parameters give 0.
    if ( xVorhanden )
      rueckgabe = new Blatt (faktor, '?');
    else
      rueckgabe = new Blatt(0, '?');

    return rueckgabe;
  }

  /**
   * Blaetter haben keine Subaeste und somit wird nur ein Vorzeichen
   * umgesetzt
   * @return Der vereinfachte Knoten
   */
  public Baum vereinfache()
  {
    // The inherited sign flag is folded into the factor so it is not applied twice.
    if ( negativ )
    {
      negativ = false;
      faktor *= -1;
    }
    return this;
  }
}
