package parser.baeume;

import java.util.ArrayList;

/**
 * Reads a tree as a polynomial of degree 0 to 10. parameter[i] receives the coefficient of x^i,
 * and null is returned when the tree is no polynomial.
 */
public class Polynompruefer
{	private double[] parameter = new double[11];
	/**
	 * Neither field is ever reset, so values from earlier calls on the same instance remain.
	 */
	private boolean keinPolynom;

	public double[] pruefePolynom(Baum polynom)
	{
		if (polynom instanceof Blatt) // -> Praktisch bereits erledigt
		{	Blatt blatt = (Blatt) polynom;
			if (blatt.parameter == 'x')
			{	parameter[1] = blatt.faktor;
				parameter[0] = 0;
			}
			else if (blatt.keinParameter) parameter[0] = blatt.faktor;
			else keinPolynom = true; // z.B. A
		}

		else if (polynom instanceof Punktrechnung) pruefePunktrechnung ( (Punktrechnung) polynom);

		else if (polynom instanceof Exponential) pruefePotenz ( (Exponential) polynom);

		else if (polynom instanceof Strichrechnung)
		{	Object z;
			ArrayList liste = polynom.liste;
			for (int i = 0; i < liste.size(); i++)
			{	z = liste.get(i);
				if (z instanceof Punktrechnung) pruefePunktrechnung( (Punktrechnung) z);
				else if (z instanceof Exponential) pruefePotenz((Exponential) z);
				else if (z instanceof Blatt)
				{	if (((Blatt)z).xVorhanden()) parameter[1] += blattwert(z);
					else parameter[0] += blattwert(z);
				}
				else if (z instanceof Monadisch || z instanceof Strichrechnung) keinPolynom = true; // z.B. x^2-(x+1)
			}
		}

		else return null; //Fehlerobjekt, oder von einem vorhandenen Klassennamen abgeleitet.

		if (keinPolynom) return null;
		return parameter;
	}

	/**
	 * Adds the coefficient of a power x^n with its sign, as in -x^2.
	 */
	private void pruefePotenz(Exponential exp)
	{	try { parameter[pruefeExponent (exp)] += exp.negativ ? -blattwert(exp.basis) : blattwert(exp.basis); }
		catch(ArrayIndexOutOfBoundsException e) { keinPolynom = true; }
	}

	/**
	 * Returns n for x^n. The base must be the leaf x and the exponent an integral constant leaf.
	 * For x^0.5, d becomes 0, which differs from 0.5, so the tree is no polynomial.
	 */
	private int pruefeExponent(Exponential exp)
	{	int d = 0;
		try
		{	if (((Blatt) exp.basis).parameter != 'x') keinPolynom = true;
			if (!((Blatt) exp.exponent).keinParameter) keinPolynom = true;
			d = (int) blattwert(exp.exponent);
			if (d != blattwert(exp.exponent)) keinPolynom = true; // z.B. x^0.5
		}
		catch (ClassCastException e)
		{	keinPolynom = true; // z.B. x^v
		}
	return d;
	}

	/**
	 * Accepts a product of constants and at most one power of x. For example, 3*x^2 adds 3 to
	 * parameter[2].
	 */
	private void pruefePunktrechnung (Punktrechnung p)
	{	ArrayList liste = p.liste;
  	double faktor = 1;
  	int exponent = 0;
  	boolean expGefunden = false;

  	for(int i = 0; i < liste.size(); i++)
  	{	if(liste.get(i) instanceof Exponential)
    	{	if(expGefunden) keinPolynom = true; //z.B. 3*x^2*2^x
      	expGefunden = true;
      	exponent = pruefeExponent((Exponential) liste.get(i));
    	}

    	else if (liste.get(i) instanceof Blatt)
    	{	Blatt b = (Blatt) liste.get(i);
      	if (b.keinParameter) faktor *= blattwert(b);
      	else if (b.xVorhanden)
      	{	if(expGefunden) keinPolynom = true; //z.B. x*x
      		expGefunden = true;
        	exponent = 1;
        	faktor *= blattwert(b);
      	}
      	else  keinPolynom = true;
    	}
    	else keinPolynom = true;
  	}
  	// Constant divisors divide the coefficient, as in x/2; any other divisor, as in 1/x, is no
  	// polynomial.
  	for(int i = 0; i < p.listeDiv.size(); i++)
  	{	if (p.listeDiv.get(i) instanceof Blatt && ((Blatt) p.listeDiv.get(i)).keinParameter)
  			faktor /= blattwert(p.listeDiv.get(i));
  		else keinPolynom = true;
  	}

  	// Exponents above 10 or below 0 fall outside the array and mark the tree as no polynomial.
  	// The product's own sign belongs to the coefficient, as in -3*x^2.
  	try{ parameter[exponent] += p.negativ ? -faktor : faktor; }
  	catch (ArrayIndexOutOfBoundsException e) {keinPolynom = true; }
	}

	private double blattwert(Object blatt)
	{	Blatt b = (Blatt) blatt;
  	return b.faktor;
	}
}
