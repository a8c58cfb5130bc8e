package parser.baeume;

import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.HashSet;
import java.util.ListResourceBundle;
import java.util.Locale;

import parser.Lesefehler;

import sprachen.Sprachen;

/**
 * Diese Klasse enth&auml;lt Methoden zum Einlesen eines Terms.
 */
public class BaumErzeuger
{
  /**
   * Definiert alle monadischen Operatoren<br>
   * Wird von lese() und naechsterMonadischer() benutzt
   */
  protected final static String [ ] monOperatoren =
  {
      "sin", "cos", "tan", "arcsin", "arccos", "arctan", "ln", "sqrt"
  };
 /**
  * Die im eingelesenen Term vorkommenden Parameter (ausser x)
  */
 public static HashSet vorhandeneParameter;
 /**
  * Wird benutzt um fehlermeldungen in der richtigen Sprache
  * wiederzugeben
  */
 private ListResourceBundle sp = Sprachen.holeSprache().holeSprachBundle();

 /**
 * Gibt das oberste Element des Baums zur&uuml;ck.
 * Auf ihm l&auml;sst sich die Methode toString() ansetzen,
 * um den Parsebaum zu erhalten.
 * @param Funktionsterm Ein String, in dem die Funktion enthalten ist
 * @return Baum Das oberste Element des vollst&auml;ndigen Parse-Baums
 * @throws Lesefehler Wird geworfen, wenn etwas schief geht
 */
 public Baum neuerBaum ( String Funktionsterm )
   throws Lesefehler, Exception
 {
   // The set is static and filled by every Blatt constructor, so it is emptied here before each
   // parse. Afterwards it holds only the parameters of this term. Blatt needs it to be non-null,
   // so leaves must not be built before the first call.
   vorhandeneParameter = new HashSet();
   try
   {
     //Behandlung der Dezimaltrennzeichenproblematik
     Funktionsterm = Funktionsterm.replace('.',',');

     // Parsing starts at typ 1 (sum) with a positive sign.
     return ( lese ( Funktionsterm, 1, false ) );
   }
   catch(Lesefehler e)
   {
     // The error is given the whole term, already with dots turned into commas, and then rethrown.
     e.setzeFunktionsterm(Funktionsterm);
     throw e;
   }
 }

 /**
  * Baut den Parsebaum fuer einen bestimmten Teilterm<br>
  * Methode zum Einlesen einer Funktion<br>
  * Rekursive Methode, bei jedem Aufruf wird untersucht,
  * welcher Term gefunden wurde und daraus ein Objekt eines
  * Objekt der Klasse Baum erzeugt.<br>
  * Nacheinander wird geprueft, ob es sich um folgende Arten eines
  * Terms handelt:
  * <ul>
  * <li>Gesamtterm komplett in Klammern,z.B.: (Terme)</li>
  * <li>Zusammengesetzte Strichrechnung, z.B.: Term-Term*Term+Term</li>
  * <li>Zusammengesetzte Punktrechnung, z.B.: Term*Term/Term</li>
  * <li>Monadischer Term, z.B.: sqrt(Terme)</li>
  * <li>Exponential Term, z.B.: Terme^Terme</li>
  * <li>Produkt mit Klammern, z.B.: 2(Terme)</li>
  * <li>Ein Blatt</li>
  * </ul>
  *
  * @param F Ein String, in dem die Funktion (oder der Teilterm) enthalten ist
  * @param typ Die Art des Terms, ab der geprueft wird (1 Strichrechnung, 2 Punktrechnung,
  *            3 Monadisch, 4 Exponential, 5 Klammerprodukt, 6 Blatt)
  * @param negativ Dies wird übergeben und ggfs. mit dem Baum mitgesendet
  * @return Der Baum, der aus F erzeugt wurde
  */
 private Baum lese (String F, int typ, boolean negativ)
   throws Lesefehler, Exception
 {
   Baum baum = null;

   // Trimming keeps the parenthesis marks and split indices aligned with the visible characters.
   F = F.trim();

   // An empty operand, e.g. the right side of "3+", ends here.
   if (F.equals(""))
     throw new Lesefehler(sp.getString("Parser_Rechenzeichen"), F);

   //Terme in Klammern werden ausgepackt
   boolean [] innerhalbKlammer = new boolean[F.length()];
   //Die Tiefe innerhalb Klammern wird erhoeht, wenn eine geoeffnet ist
   //und verringert, wenn eine geschlossen ist
   int klammertiefe = 0;
   //Letzter Operator, wird benutzt um die Operatoren in richtiger Reihenfolge
   //abzuarbeiten
   int letzterOp = F.length();
   //Zaehlt die Klammern, um zu sehen ob genauso viele geoeffnet wie geschlossen wurden
   int klammerAuf = 0;
   int klammerZu = 0;
   //Solange Klammern vorkommen und der ganze Term eingeklammert ist,
   //werden die aeusseren Klammern entfernt
   while ( (F.indexOf('(') != -1) || (F.indexOf(')') != -1) )
   {
     // Marks every position that lies inside parentheses. An opening parenthesis marks itself. The
     // outermost closing parenthesis is left unmarked because its depth has already dropped to 0.
     // For "(a+b)" positions 0 to 3 are marked and position 4 is not.
     for ( int i = 0; i < F.length(); i++ )
       switch ( F.charAt(i) )
       {
         case '(':
          klammerAuf++;
          klammertiefe++;
          innerhalbKlammer[i] = true;
         break;

         // There is no break here, so a closing parenthesis falls into default. It stays marked
         // only while an outer pair is still open.
         case ')':
          klammerZu++;
          klammertiefe--;
          // More closing than opening parentheses so far, e.g. ")x(".
          if ( klammertiefe < 0 )
            throw new Lesefehler(sp.getString("Parser_Klammerpos"), F);
          //kein break: schliessende Klammer einer inneren Klammer gilt als eingeklammert

         default:
          if ( klammertiefe > 0 )
            innerhalbKlammer[i] = true;
         break;
       }

      // The counters are never reset, but each pass counts a balanced string, so they stay equal
      // unless the input is unbalanced.
      if ( klammerAuf != klammerZu )
        throw new Lesefehler(sp.getString("Parser_Klammerzahl"), F);
      //Pruefen, ob ganzer Term eingeklammert wurde
      boolean ganzerTermInKlammern = true;
      // The last character is skipped, so the term is fully enclosed exactly when only its final
      // ')' is unmarked. In "(a)*(b)" position 2 is unmarked, so nothing is stripped.
      for ( int i = 0; i < innerhalbKlammer.length - 1; i++ )
        if ( ! innerhalbKlammer[i] )
        {
          //Erster nicht eingeklammerter Teil gefunden
          ganzerTermInKlammern = false;
          break;
        }

      //Abbruch der Schleife
      if ( ! ganzerTermInKlammern )
        break;
      else
      {
        //Klammern loeschen
        F = F.substring(1, F.length() - 1);
        // The marks are rebuilt for the shorter string, and typ falls back to 1. The content
        // "(a+b)" may contain any operator even if this call started at a higher typ.
        innerhalbKlammer = new boolean[F.length()];
        letzterOp = F.length();
        typ = 1;
      }
   }
   //Einzelne Faelle, trifft ein Fall nicht zu, wird der naechste geprueft
   switch ( typ )
   {
    case 1:
    {
      //Pruefen, ob es sich um komplexen Term handelt
      if ( (F.indexOf('+') != -1) || (F.indexOf('-') != -1) )
      {
        baum = new Strichrechnung();
        if ( negativ )
          baum.negativ();
        // The scan runs right to left, and letzterOp is the end of the operand to the right. For
        // "a-b+c" the children come out as c, -b, a. A sign at position 0, inside parentheses, or
        // right after *, / or ^ is a sign of its operand, not a split point.
        for ( int i = F.length() - 1; i > -1 ; i-- )
        {
          switch ( F.charAt(i) )
          {
            case '+':
              if ( ! (innerhalbKlammer[i] || (i == 0)
                    || (F.charAt(i - 1) == '*')
                    || (F.charAt(i - 1) == '/')
                    || (F.charAt(i - 1) == '^')
                    )
                 )
              {
                baum.haengeAn ( lese( F.substring (i + 1, letzterOp ), 2, false ) );
                //Begrenzung durch Operator setzen
                letzterOp = i;
              }
            break;

            case '-':
               if ( ! (innerhalbKlammer[i] || (i == 0)
                     || (F.charAt(i - 1) == '*')
                     || (F.charAt(i - 1) == '/')
                     || (F.charAt(i - 1) == '^')
                     )  )
               {
                  // The minus is passed on as the sign of the operand, not of the whole sum.
                  baum.haengeAn ( lese( F.substring(i + 1, letzterOp ), 2, true) );
                  letzterOp = i;
               }
            break;
          }
        }
        //Ersten Term (nach linkstes - / +) herausfinden
        if ( letzterOp != F.length() )
        {
          //Ersten Teil herausfinden
          if ( F.charAt(0) != '-' )
            //Negative Vorzeichen wurden schon abgefangen
            baum.haengeAn( lese( F.substring( 0, letzterOp ), 2, false ) );
          else
            baum.haengeAn( lese( F.substring( 1, letzterOp ), 2, true ) );
          // This is reached only if at least one split happened. For "-3" or "2*-x" letzterOp
          // stays F.length(), the sum is dropped, and control falls through to case 2.
          return baum;
        }
      }
      //Kein Strichterm, als naechstes Punktrechnung pruefen
    }

    // Case 2 is also entered by fall-through, with letzterOp still F.length().
    case 2:
     if ( (F.indexOf('*') != -1)
           || (F.indexOf('/') != -1) )
     {
       // The sign belongs to the whole product, so the factors are parsed positive.
       Punktrechnung baumPkt = new Punktrechnung();
       if ( negativ )
         baumPkt.negativ();
       //Pruefen, ob es sich um komplexen Term handelt
       for ( int i = F.length() - 1; i > -1; i-- )
       {
         // Right to left again: for "a/b*c" the children are c, then b as divisor, then a. A '/'
         // at position 0 is not split.
         switch ( F.charAt(i) )
         {
           case '*':
             if ( ! innerhalbKlammer[i] )
             {
               baumPkt.haengeAn( lese (F.substring ( i + 1, letzterOp ) , 3, false ) );
               //Begrenzung fuer naechsten Schritt setzen
               letzterOp = i;
             }
           break;

           case '/':
             if ( ! innerhalbKlammer[i] && i != 0 )
             {
               baumPkt.haengeAnDiv( lese (F.substring ( i + 1, letzterOp ), 3, false ) );
               //Begrenzung fuer naechsten Schritt setzen
               letzterOp = i;
             }
           break;
         }
       }
       // Without a split, control falls through to the monadic check.
       if ( letzterOp != F.length() )
       {
         //Ersten Faktor anhaengen
         baumPkt.haengeAn( lese ( F.substring( 0, letzterOp ) , 3, false) );
         return baumPkt;
       }
     }

    case 3:

     /**********************************MONADISCHE OPERATOREN ABFRAGEN************************************/
     /* Es wird nach einem monadischen Operator ausserhalb von Klammern gesucht.     */
     /* Ob ein monadischer Operator vorliegt, wird durch den Vergleich               */
     /* mit dem Array monOperatoren[] herausgefunden.                                */
     /* Auch hier muessen wieder die Klammerbereiche durch den Array innerhalbKlammer*/
     /* beruecksichtigt werden.                                                      */
     int [] naechster = naechsterMonadischer ( F , innerhalbKlammer, 0 );
     // An operator name that ends the term has no argument, e.g. "sin". When nothing is found
     // naechster[2] is -1 and cannot match.
     if (naechster[2] == F.length())
       throw new Lesefehler(sp.getString("Parser_Op") + F.substring(naechster[1],
                            naechster[2]) +
                            sp.getString("Parser_Argument"), F);
     //Wenn der Term vor dem gefundenen Operator noch ein ^ hat, ignorieren
     if ( (naechster[0] != -1)
          && ( (naechster[1] == 0)
               || (F.charAt(naechster[1] - 1) != '^') ) )
     {
       //Klammerposition nach gefundenem monadischen Operator prüfen
       if ( F.charAt(naechster[2]) == '(' )
       {
         //Pruefen ob Rest innerhalb von Klammern liegt
         for ( int i = naechster[2]; i < F.length() - 1 ; i++ )
           if ( ! innerhalbKlammer[i] )
             //Nach der Klammer folgt noch ein Rechenzeichen
             throw new Lesefehler(sp.getString("Parser_RechenzeichenKlammer"), F);
       }
       else
       {
         //Pruefen ob ( vorliegt, jedoch nicht direkt danach
         if ( F.indexOf('(',naechster[2]) != -1 )
           throw new Lesefehler(sp.getString("Parser_Klammer1") + monOperatoren[naechster[0]] +
           sp.getString("Parser_Klammer2"), F);
       }
       // An operator directly after '^' is skipped here. In "2^sin(x)" the sine goes into the
       // exponent in case 4. When the argument starts with '(' it must run to the end, so
       // "sin(x)2" is rejected.
       baum = new Monadisch ( naechster[0] );
       // The sign goes on the operator only when nothing precedes it. Otherwise the product below
       // carries it, so it is applied once.
       if ( negativ && (naechster[1] == 0) )
         baum.negativ();

       // The argument is parsed from typ 4. A parenthesized argument like "(x+1)" is stripped and
       // typ is reset to 1, so the sum is found.
       baum.haengeAn (lese(F.substring(naechster[2]), 4, false) );
       letzterOp = naechster[1];
       //Steht vor dem Operator noch ein Faktor, wird ueber eine Punktrechnung verbunden
       if ( naechster[1] != 0 )
       {
         // For "2sqrt(x)" the result is a product of sqrt(x) and the factor "2".
         Baum baumPkt = new Punktrechnung();
         if ( negativ )
           baumPkt.negativ();
         baumPkt.haengeAn ( baum );
         baumPkt.haengeAn (lese(F.substring(0,naechster[1]), 4, false) );

         return baumPkt;
       }
       else if ( baum != null )
         return baum;
     }

    // The first '^' outside parentheses separates base from exponent. A '^' that lies only inside
    // parentheses leaves laufpos at -1, and control falls through to case 5.
    case 4:
     /**********************************EXPONENTIAL OPERATOREN ABFRAGEN************************************/
     //Hier wird exponential Operator aufgesucht
     //z.B.: Term^Monadischer Operator(Term)) * Term
     if ( F.indexOf('^') != -1 )
     {
       //Erstes ^ ausserhalb von Klammern suchen
       int laufpos = -1;

       do laufpos = F.indexOf('^', laufpos + 1);
       while ((laufpos != -1) && (innerhalbKlammer[laufpos]));

       if ( laufpos == F.length() - 1)
         throw new Lesefehler(sp.getString("Parser_Exponent"), F);

       if ( laufpos == 0 )
         throw new Lesefehler(sp.getString("Parser_Basis"), F);
       //Es wurde ein Exponentialoperator gefunden
       if ( laufpos != -1 )
       {
         // An exponent that starts with '(' must be parenthesized to the end, so "2^(x)3" is
         // rejected.
         if ( F.charAt(laufpos + 1) == '(' )
         {
           //Pruefen ob Rest innerhalb von Klammern liegt
           for ( int i = laufpos + 1; i < F.length() - 1 ; i++ )
             if ( ! innerhalbKlammer[i] )
               //Klammern sind nicht an erster Stelle nach Exponentialoperator
               throw new Lesefehler(sp.getString("Parser_RechNachKlammer"), F);
         }
         // beginnBasis is the index where the base starts. Anything before it becomes a factor.
         int beginnBasis = -1;
         Punktrechnung baumPkt = null;
         //Beginn der Basis bestimmen
         if ( F.charAt(laufpos - 1) == ')' )
         {
           //Basis ist Subterm
           int i = laufpos - 2;
           // Walks left over the marked positions to the first unmarked one. In "3(x+1)^2" the
           // loop stops at index 0, so the base is "(x+1)" and "3" is a factor.
           do
           {
             if ( beginnBasis != -1 )
               break;
             else
             {
               if ( (i == - 1) || (! innerhalbKlammer[i]) )
                 beginnBasis = i + 1 ;
             }
             i--;
           }
           while ( true );
         }
         else if ( (F.charAt(laufpos - 1) >= '0')
                      && (F.charAt(laufpos - 1) <= '9')
                  )
         {
           //Basis ist Zahl, jedoch eventuell mit floating point
           int i = laufpos - 1;
           do
           {
             if ( beginnBasis != -1 )
               break;
             else
             {
               // The base starts after the first character that is neither a digit nor a comma.
               if (    (i == -1)
                       || ( ( ( F.charAt(i) < '0') || ( F.charAt(i) > '9') )
                            && (F.charAt(i) != ',') )
                     )
                 beginnBasis = i + 1 ;
             }
             i--;
           }
           while ( true );

         }
         //Pruefen ob es sich um PI als Basis handelt.
         else if ( (F.charAt(laufpos - 1) == 'i') && (F.charAt(laufpos - 2) == 'p') )
           beginnBasis = laufpos - 2;
         //Sonst besteht die Basis aus dem Zeichen vor dem ^
         else
           beginnBasis = laufpos - 1;

         //Steht vor der Basis noch ein Faktor, wird er in eine Punktrechnung gesetzt
         if ( beginnBasis != 0 )
         {
           // The sign moves to the product so that the power below stays positive.
           baumPkt = new Punktrechnung();
           if ( negativ )
             baumPkt.negativ();
           baumPkt.haengeAn( lese ( F.substring( 0, beginnBasis), 5, false) );
         }

         Exponential exp = new Exponential();
         if ( negativ && (baumPkt == null) )
           exp.negativ();

         // Both branches parse the same range, since beginnBasis is 0 when there is no leading
         // factor.
         if ( baumPkt == null )
         {
           //Ohne Punktrechnung ist die Basis der ganze Teil vor dem ^
           exp.haengeAn( lese ( F.substring( 0, laufpos ), 5, false)
                        ,lese ( F.substring( laufpos + 1 ), 5, false));
         }
         else
         {
           exp.haengeAn( lese ( F.substring( beginnBasis , laufpos ), 5, false)
                      ,lese ( F.substring( laufpos + 1 ), 5, false));
         }
         // Ueber Punktrechnung verbinden
         if ( baumPkt != null )
         {
           baumPkt.haengeAn(exp);
           return baumPkt;
         }
         else
           return exp;
       }
     }

    // Implicit products such as "2(x+1)". Text outside parentheses is parsed as a leaf (typ 6).
    // The content of each parenthesized block is parsed from typ 1.
    case 5:
     if ( F.indexOf('(') != -1 )
     {
       boolean faktor = false;
       // The scan now runs left to right from index 0.
       letzterOp = 0;
       baum = new Punktrechnung();
       if ( negativ )
           baum.negativ();
       // A term that starts with '(' begins inside a block. letzterOp is 0 and points at that '(',
       // which substring(letzterOp + 1, i) skips.
       if ( ! innerhalbKlammer[0] )
         faktor = true;
       for ( int i = 0; i < F.length(); i++ )
         if (faktor)
         {
           if ( innerhalbKlammer[i] )
           {
             // For "2(x+1)" "2" is added at i=1. At i=5, the closing parenthesis, "x+1" is added.
             if ( letzterOp != i )
               //Das Stueck bis hier ist ein Faktor
               //Return-Wert beinhaltet bereits Multiplikation
               //dieser Faktor wird hier bearbeitet
               baum.haengeAn(lese(F.substring(letzterOp, i), 6, false));
             //Letzter Operator dann IMMER i (die numer des Klammer-Auf Zeichens)
             letzterOp = i;
             faktor = false;
           }
         }
         else
         {
           if ( ! innerhalbKlammer[i] )
           {
             baum.haengeAn(lese(F.substring(letzterOp + 1, i), 1, false));
             letzterOp = i + 1;
             faktor = true;
           }
         }
       //Faktor nach der letzten Klammer, z.B. die 2 in "(x+1)2"
       if ( faktor && (letzterOp < F.length()) )
         baum.haengeAn(lese(F.substring(letzterOp), 6, false));
       return baum;
     }

    case 6:
     //Alle Rechenzeichen und Operatoren wurden entfernt
     //Nun sind die einzelnen Blaetter uebrig
     // Decimals arrive with commas from neuerBaum, so they are read in the German format
     // whatever the default locale is.
     NumberFormat nf = NumberFormat.getInstance(Locale.GERMANY);
     ParsePosition pp = new ParsePosition( 0 );

     double d = 1;
     char c = '?';
     Baum baumPkt = null;
     baum = null;
     boolean gradMass = false;
     boolean amEndeDesTerms = false;


     for ( int i = 0; i < F.length(); i++ )
     {
       // Reading past the last character throws StringIndexOutOfBoundsException. The catch below
       // uses that to detect the end of the term; for "3" it builds the leaf 3.0.
       try
       {
         try
         {
           //Pruefen , ob endlich eine Zahl beginnt
           pp.setIndex ( i );
           // parseObject returns null when no number starts at i. The cast then throws
           // NullPointerException, which selects the no-number path.
           d = ((Number) nf.parseObject(F, pp)).doubleValue();
           //pp wurde veraendert, deshalb Position uebernehmen
           i = pp.getIndex();

           //Gradzeichen nach der Zahl
           if ( '°' == F.charAt(i) )
           {
             //Die Zahl wird in Bogenmass umgerechnet und das Gradzeichen uebersprungen
             d = Math.toRadians(d);
             // "30°" becomes about 0.5236.
             i++;
           }
           //Testen ob nun PI als Faktor kommt
           if ( F.indexOf("pi") == i )
           {
             // "2pi" becomes about 6.2832. Two characters are skipped.
             d *= Math.PI;
             i = i + 2;
           }
           if ( 'e' == F.charAt(i) )
           {
             //In Lage, dass nun direkt E kommt
             d *= Math.E;
             i++;
           }
         }
         catch (NullPointerException e)
         {
           //Es wurde keine Zahl gefunden, der Faktor ist 1
           d = 1;
           // The error index is where the number failed to start, so "pi" or "e" alone still give
           // π or e with factor 1.
           i = pp.getErrorIndex();
           if ( F.indexOf("pi") == i )
           {
             d *= Math.PI;
             i = i + 2;
           }
           if ( 'e' == F.charAt(i) )
           {
             //In Lage, dass nun direkt E kommt
             d *= Math.E;
             i++;
           }

          }
          /*****************************X und PARAMETER A bis Z****************************/
          if (   ( (i < F.length()) &&  ( ( F.charAt(i) > '@') && ( F.charAt(i) < '[' ) ) )
                  || 'x' == F.charAt(i) )
          {

            // Letters 'A' to 'Z' are parameters and 'x' is the variable. Without a letter c stays
            // '?' and the leaf is a constant.
            c = F.charAt(i);
            //Überprüfen ob danach ein ° kommt, dann wird der Parameter
            //im Gradmass ausgewertet
            if ( '°' == F.charAt(i + 1) )
            {
              gradMass = true;
              i++;
            }
          }
          else if ( '-' == F.charAt(i) )
          {
            // Each '-' flips the sign, so "--x" is positive.
            if ( negativ )
              negativ = false;
            else
              negativ = true;
          }
          else if (    ( 'e' != F.charAt(i) )
                    || ( 'p' != F.charAt(i) )
                    || ( F.charAt(i) < '0' )
                    || ( F.charAt(i) > '9' ) )
          {
            // Any other character reaching this point is rejected with an error naming it.
            throw new Lesefehler(sp.getString("Parser_UnzZeichen") + F.charAt(i) + sp.getString("Parser_UnzZeichen2"), F);
         }
       }
       catch (StringIndexOutOfBoundsException e)
       { amEndeDesTerms = true; }
       // A '-' alone builds no leaf. It only flips the sign for the next one.
       if ( (baum == null) && (amEndeDesTerms || (F.charAt(i) != '-') ))
       {
         baum = new Blatt ( d, c);


         //Grad Umwandlung
         if ( gradMass )
           ((Blatt)baum).gradMass();

         if ( negativ )
           baum.negativ();
       }
       else if ( amEndeDesTerms || F.charAt(i) != '-' )
       {
         //Es existiert mehr als ein Blatt, also wird ueber eine
         //Punktrechnung verkettet
         if ( baumPkt == null )
         {
           //Bisheriger Baum ist unverbunden
           baumPkt = new Punktrechnung();
           baumPkt.haengeAn(baum);
         }
         // Every further leaf is chained into one product with the leaves before it. The first
         // leaf already carries the sign, so the product and the further leaves stay positive.
         baum = new Blatt ( d, c );

         baumPkt.haengeAn(baum);
       }
     }
     // A lone "-" in front of a factor, as in "-x^2" or "-sin(x)", is the factor -1.
     if ( baum == null )
       baum = new Blatt ( negativ ? -1 : 1, '?' );
     //Punktrechnung (unterschiedliche)Bloecke miteinander verbinden
     if ( baumPkt != null )
       return baumPkt;
     else
       return baum;

    default:
     // Only typ 1 to 6 are valid.
     throw new Exception ("Nicht unterstützter Typ im lese()-switch: " + typ);
   }
 }

 /**
  * F wird auf monadische Operatoren durchsucht<br>
  * Die Operatoren werden vom Ende des Arrays monOperatoren her
  * gesucht, so dass z.B. arctan vor tan gefunden wird.
  * Nur Operatoren ausserhalb von Klammern werden beruecksichtigt.
  * @param F Der String, indem gesucht werden soll
  * @param innerhalbKlammer Array, in dem vermerkt ist, welche Stellen innerhalb von Klammern liegen
  * @param offset Der Offset auf F, von dem erst gesucht werden soll
  * @return Index des Operators in monOperatoren, Position des Operators
  *         und Position direkt nach dem Operator; {-1, -1, -1} wenn keiner gefunden wurde
  */
 private int [] naechsterMonadischer ( String F, boolean [] innerhalbKlammer, int offset )
 {
   int position;
   int laenge;
   /**************************MONADISCHE OPERATOREN**************************/
   /* Hier werden nacheinander alle monOperatoren abgesucht,                  */
   /* ob entsprechende unklammerte Terme existieren                          */
   for ( int i = monOperatoren.length - 1; i > -1; i-- )
   {
     // indexOf finds only the first occurrence, and that one must lie outside parentheses. The
     // array is scanned from its end, so "arctan" is checked before "tan" and wins in "arctan(x)".
     if (  ( (position = F.indexOf(monOperatoren[i],offset)) != -1 )
           && ( ! innerhalbKlammer[position] )
      )
     {
       //Laenge des gefundenen Operators bestimmen
       switch ( i )
       {
         // These lengths must match the names and order in monOperatoren. Index 6 ("ln") is also
         // built directly in Exponential.leiteAb.
         case 0: //sin
         case 1: //cos
         case 2: //tan
           laenge = 3;
         break;
         case 3: //arcsin
         case 4: //arccos
         case 5: //arctan
           laenge = 6;
         break;
         case 6: //ln
           laenge = 2;
         break;
         case 7: //sqrt
           laenge = 4;
         break;
         default:
           laenge = -1;
       }

       // For "2sqrt(x)" the result is {7, 1, 5}.
       return ( new int[]
         {
           i,   //Index des Operators
           position,
           position + laenge
         }
       );
      }
    }
    //KEIN MONADISCHEN OPERATOR GEFUNDEN!
    return new int[] {
          -1,
          -1,
          -1
    };
  }
}
