package parser.baeume;

/**
 * Klasse zum Erzeugen eines Exponentialastes<br>
 * enthaelt Verweise auf die Baeume von Basis und Exponent
 */
class Exponential
  extends Baum
{

 /**
  * Nullkonstruktor
  */
  public Exponential ()
  { }

  /**
   * haengt Exponential Terme an, wobei es bei dieser Methode egal
   * ist, ob die Teilaeste schon existent sind, da einfach Verweise
   * gesetzt werden
   * @param b Baum der Basis des Exponentialterms
   * @param e der Exponent des Exponentialterms
   */
  void haengeAn(Baum b, Baum e)
  {
    // Only references are stored. Callers pass clones when subtrees must not be shared.
    basis = b;
    exponent = e;
  }

  protected Baum basis;
  protected Baum exponent;

  protected boolean xVorhanden ()
  {
    if (!basis.xVorhanden() && !exponent.xVorhanden())
      return false;
    return true;
  }

  /**
   * Base and exponent can only be set through the two-argument version.
   */
  void haengeAn (Baum baum)  {  }

  public double f (double x)
  {
    if ( negativ )
      return -Math.pow( basis.f(x), exponent.f(x) );
    return Math.pow ( basis.f (x), exponent.f(x) );
  }

  /**
   * Gibt den Exponentialterm als String aus
   */
  public String toString ()
  {
    String s = new StringBuffer ("").append('(')
                                    .append(basis.toString())
                                    .append(")^(")
                                    .append(exponent.toString())
                                    .append(')').toString();
    if ( negativ )
      s = new StringBuffer("-").append(s).toString();

    return s;
  }

  /**
   * Ableitung fuer Exponentialfunktionen<br>
   * Hierbei werden 3 Faelle unterschieden:
   * <ul>
   * <li>g(x)^y mit y konstant: Potenzregel y*g(x)^(y-1)*g'(x)</li>
   * <li>g(x)^h(x): g^h * (h'*ln(g) + h*g'/g)</li>
   * <li>y^h(x) mit y konstant: y^h * ln(y) * h'(x)</li>
   * </ul>
   */
  public Baum leiteAb ()
  {
    Baum expAbgel = null;
    Punktrechnung rueckPkt = null;
    // The new power gets its own copy of the base.
    Baum basisAbgel = (Baum)basis.clone();

    //Regel A
    /*
     * Exponent ohne x:
     * a) x^y
     * b) (g(x))^y
     * Potenzregel: (f^n)' = n*f^(n-1)*f'
     */
    if ( ! exponent.xVorhanden()  )
    {
      // The exponent n-1 is built as a sum. x^3 becomes 3*x^(3+(-1)).
      if ( exponent instanceof Strichrechnung )
        expAbgel = (Baum)exponent.clone();
      else
      {
        expAbgel = new Strichrechnung ();
        expAbgel.haengeAn ( (Baum)exponent.clone() );
      }
      //Potenz-1 in expAbgel enthalten, welche dann mit dem alten
      //Exponenten multipliziert werden soll
      expAbgel.haengeAn(new Blatt(-1,'?'));
      Exponential rueckgabe = new Exponential();
      rueckgabe.haengeAn(basisAbgel, expAbgel);

      rueckPkt = new Punktrechnung();

      if ( negativ )
        rueckPkt.negativ();

      rueckPkt.haengeAn((Baum)exponent.clone ());
      rueckPkt.haengeAn(rueckgabe);

      // The chain factor g'(x), for leaves too: (2x)^2 gets the factor 2, 2^3 the factor 0.
      rueckPkt.haengeAn(basis.leiteAb());

      return rueckPkt;
    }
    //Regel B
    /*
     * Hier wird der Fall abgearbeitet, dass gilt
     * g(x)^h(x) - beides beliebig.. Ableitung wird berechnet nach
     * (g^h)' = g^h * (h'*ln(g) + h*g'/g)
     */
    if (basis.xVorhanden())
    {
      //g(x)^h(x)
      Baum g = (Baum)basis.clone();
      Baum h = (Baum)exponent.clone();

      //P1 = h'(x)*ln(g(x))
      Punktrechnung p1 = new Punktrechnung ();
          //Erstmal h'(x)*
          p1.haengeAn(h.leiteAb());
          //und dann ein ln( dahintergestellt
          Baum mon = new Monadisch(6);
          // The same g object is used both inside ln and as the divisor, so the result shares that
          // node.
          mon.haengeAn(g);
          p1.haengeAn(mon);

      //P2 = h(x)*g'(x)/g(x)
      Punktrechnung p2 = new Punktrechnung ();
            //wobei h(x)*g'(x)
            p2.haengeAn(h);
            p2.haengeAn(g.leiteAb());
          //durch g(x) geteilt
          p2.haengeAnDiv(g);

      Baum summe = new Strichrechnung();
      summe.haengeAn(p1);
      summe.haengeAn(p2);

      rueckPkt = new Punktrechnung();
      // The result holds this node itself, not a copy, as its g^h factor.
      rueckPkt.haengeAn(this);
      rueckPkt.haengeAn(summe);

      return rueckPkt;
    }
    // REGEL C
    /*
     * (y^h(x))' = y^h(x) * ln(y) * h'(x)
     */

    //Sonst gehen wir davon aus, dass die Basis keine Variable enthaelt
    rueckPkt = new Punktrechnung ();
    // Reached when only the exponent contains x. The clone carries this node's sign.
    rueckPkt.haengeAn((Baum)clone());
    Monadisch mon = new Monadisch(6);
    mon.haengeAn((Baum)basis.clone());
    rueckPkt.haengeAn(mon);
    rueckPkt.haengeAn(exponent.leiteAb());

    return rueckPkt;

  }

  /**
   * Erzeugt eine Kopie von dem Exponential Ast,
   * wobei auch Basis und Exponent geklont werden
   * @return Der Klon
   */
  public Object clone()
  {
    Exponential rueckgabe;
    // Base and exponent are cloned too, so the copy shares no subtrees with this node.
    rueckgabe = (Exponential)super.clone();
    rueckgabe.basis = (Baum)basis.clone();
    rueckgabe.exponent = (Baum)exponent.clone();
    return rueckgabe;
  }

  /**
   * Vereinfacht ein Exponential
   * Rekursiv werden zuerst Basis und Exponent vereinfacht
   * @return Der vereinfachte Baum
   */
  public Baum vereinfache()
  {
    //basis und exponent Unterbaum zuerst vereinfachen
    basis = basis.vereinfache();
    // Children are simplified first, so a constant exponent is a Blatt by the time it is checked.
    exponent = exponent.vereinfache();
    //Pruefen ob der Exponent nun 1 ist
    if (
      (exponent instanceof Blatt)
      && ( ((Blatt)exponent).faktor == 1 )
      && ( ((Blatt)exponent).keinParameter )
       )
    {
      //Dann kann die Basis uebergereicht werden
      //Negatives Vorzeichen auf die Basis uebertragen
      // x^1 returns the base, and the sign of this node moves onto a copy of it, since the base
      // may be shared with another tree.
      Baum b = basis;
      if (negativ)
      {
        b = (Baum)basis.clone();
        b.negativ();
      }
      return b;
    }
    //Bei Exponent 0 ist das Ergebnis 1
    else if (
      (exponent instanceof Blatt)
      && ( ((Blatt)exponent).faktor == 0 )
      && ( ((Blatt)exponent).keinParameter )
            )
    {
      // Any base with exponent 0, including 0, gives 1 or -1 here.
      if ( negativ )
        return new Blatt(-1,'?');
      else
        return new Blatt(1,'?');
    }
    else
      return this;
  }
}
