/*
 * Represents a product with divisors: the inherited liste holds the factors and listeDiv the
 * divisors, so f returns the product of liste divided by the product of listeDiv, negated when
 * negativ is set. leiteAb applies the product rule when no divisor contains x and the quotient
 * rule otherwise, returning a new tree that reuses this node's subtrees. vereinfache rewrites the
 * node in place, folding constant leaves into one leaf and flattening nested products. Both lists
 * start empty and are filled through haengeAn and haengeAnDiv.
 */
package parser.baeume;

import java.util.ArrayList;

class Punktrechnung extends Baum
{
	protected ArrayList listeDiv;

	Punktrechnung()
	{	liste = new ArrayList();
		listeDiv = new ArrayList();
	}

	void haengeAnDiv(Baum baum)
	{	listeDiv.add(baum);
	}

	/**
	 * Example: factors 2 and x with divisor 4 at x = 3 give 2*3/4 = 1.5; with no factors and no
	 * divisors the result is 1.
	 */
	public double f (double x)
	{	double d = 1;

		for (int i = 0; i < liste.size(); i++)
			d *= ( (Baum) liste.get(i)).f(x);

		for (int i = 0; i < listeDiv.size(); i++)
			d /= ( (Baum) listeDiv.get(i)).f(x);

		if (negativ) d *= -1;
		return d;
	}

	/**
	 * The inherited check runs first; only if it finds no x are the divisors scanned, stopping at
	 * the first one that contains x.
	 */
	protected boolean xVorhanden()
	{	if (super.xVorhanden() ) return true;
		boolean xGefunden = false;

		for (int i = 0; !xGefunden && i < listeDiv.size(); i++)
		{	Baum b = (Baum) listeDiv.get(i);
			if (b.xVorhanden()) xGefunden = true;
		}

		return xGefunden;
	}

	public String toString()
	{	String s = "";

		// Walking backwards and prepending keeps the factors in list order; the trailing '*' is
		// cut and the result wrapped in parentheses.
		for (int i = liste.size()-1; i > -1; i--)
			s = liste.get(i).toString() + '*' + s;
		if (liste.size() != 0) s = '(' + s.substring(0,s.length()-1) + ')';

		if (listeDiv.size() != 0) s += "/(";
		for (int i = listeDiv.size()-1; i > -1; i--)
			s += listeDiv.get(i).toString() + '*';
		// With no divisors this cuts the closing parenthesis of the factors and puts it back,
		// leaving the string unchanged; divisors themselves appear in reverse list order.
		s = s.substring(0,s.length()-1) + ')';

		if (negativ) s = '-' + s;
		return s;
	}

	public Baum leiteAb()
	{	/* Quotientenregel: f'(x) = zähler'*nenner - zähler*nenner'
													  -------------------------------
																		nenner^2     */

		ArrayList	faktoren = new ArrayList();	// Faktoren ohne x
		ArrayList xBaeume	 = new ArrayList();
		ArrayList	faktorenDiv = new ArrayList();
		ArrayList xBaeumeDiv  = new ArrayList();

		for (int i = 0; i < liste.size(); i++)
		{	Baum baum = (Baum) liste.get(i);
			if (!baum.xVorhanden()) faktoren.add(baum);
			else xBaeume.add(baum);
		}

		for (int i = 0; i < listeDiv.size(); i++)
		{	Baum baum = (Baum) listeDiv.get(i);
			if (!baum.xVorhanden()) faktorenDiv.add(baum);
			else xBaeumeDiv.add(baum);
		}

		// Product rule example: 3*x*sin(x) gives constant factors [3] and x-trees [x, sin(x)], so
		// the result is 3*(x'*sin(x) + sin(x)'*x).
		if (xBaeumeDiv.size() == 0)
		{	Punktrechnung rueckgabe = new Punktrechnung();
			// The constant factors and divisors are added by reference, not copied.
			rueckgabe.liste.addAll(faktoren);
			rueckgabe.listeDiv.addAll(faktorenDiv);
			Strichrechnung str = new Strichrechnung();
			for (int i = 0; i < xBaeume.size(); i++)
			{	//Stellvertretender Baum, von dem die Ableitung erzeugt werden soll:
				Punktrechnung pkt = new Punktrechnung();
				pkt.haengeAn( ((Baum)xBaeume.get(i)).leiteAb() );

				for (int j = 0; j < xBaeume.size(); j++)
				{	if (j != i) pkt.haengeAn( (Baum) xBaeume.get(j) );
				}

				//An Strichrechnung anhängen
				str.haengeAn(pkt);
			}
			// The node's own sign goes onto the sum of the product rule.
			if (negativ) str.negativ();

			//Rückgabe
			if (faktoren.size() == 0 && faktorenDiv.size() == 0) return str;
			rueckgabe.haengeAn(str);
			return rueckgabe;
		}

		// Quotient rule: f collects all factors and g all divisors, constants included, and the
		// result is (g*f' - f*g')/g^2, with this node's sign on the whole quotient.
		Punktrechnung f = new Punktrechnung();
		f.liste.addAll(liste);
		Punktrechnung g = new Punktrechnung();
		g.liste.addAll(listeDiv);
		Punktrechnung rueckgabe = new Punktrechnung();
		Exponential exp = new Exponential();
		exp.haengeAn(g, new Blatt(2, '?'));
		rueckgabe.haengeAnDiv(exp);

		Strichrechnung str = new Strichrechnung();

		Punktrechnung p1 = new Punktrechnung();
		p1.liste.addAll(g.liste);
		p1.haengeAn(f.leiteAb());
		str.haengeAn(p1);

		Punktrechnung p2 = new Punktrechnung();
		p2.liste.addAll(f.liste);
		p2.haengeAn(g.leiteAb());
		p2.negativ();
		str.haengeAn(p2);

		rueckgabe.haengeAn(str);
		if (negativ) rueckgabe.negativ();
		return rueckgabe;
	}

	public Object clone()
	{	Punktrechnung rueckgabe;
		rueckgabe = (Punktrechnung) super.clone(); // clont liste
		// ArrayList.clone copies only the list, so the copy shares the divisor trees with this
		// node.
		rueckgabe.listeDiv = (ArrayList) listeDiv.clone(); //clont listeDiv
		return rueckgabe;
	}

	public Baum vereinfache()
	{	if (liste.size() == 1 && listeDiv.size() == 0) // Optimierung
		{	Baum baum = (Baum) liste.get(0);
			// The factor may be shared with another tree, so a copy of it is negated.
			if (negativ)
			{	baum = (Baum) baum.clone();
				baum.negativ();
			}
			return baum;
		}

		// Notwendige Schleife, um alle Punktrechnungen mal auszumultiplizieren:
		// Und danach erneut in der Liste zusammengefasst durchzugehen


		boolean weiter;
		double y;

		// The for loops re-read the list size, so factors appended by flattening are handled in
		// the same pass; only flattening a divisor product needs another pass, because its
		// divisors move into liste after that list was scanned.
		do
		{	weiter = false;
			y = 1;

			for (int i = 0; i < liste.size(); i++)
			{	Baum baum = (Baum) liste.get(i);

				if (baum instanceof Blatt && ((Blatt) baum).keinParameter)
				{	Blatt b = (Blatt) baum;
					y *= b.faktor;
					// Constant leaves are multiplied into y and removed; i is stepped back so the
					// element that moved into this slot is not skipped. Example: [2, x, 3] becomes
					// [x] with y = 6, then [6, x].
					liste.remove(i--);
				}

				else if (baum instanceof Punktrechnung)
				{	Punktrechnung baumPkt = (Punktrechnung) baum;
					liste.remove(i--);
					liste.addAll(baumPkt.liste);
					listeDiv.addAll(baumPkt.listeDiv);
					// A nested product's factors and divisors are merged into this node; if it was
					// negative, negativ() is called on this node in its place.
					if (baumPkt.negativ) negativ();
				}

				else liste.set(i, baum.vereinfache());
			}
			if (y != 1) liste.add(0, new Blatt(y, '?'));

			y = 1;
			for (int i = 0; i < listeDiv.size(); i++)
			{	Baum baum = (Baum) listeDiv.get(i);

				if (baum instanceof Blatt && ((Blatt) baum).keinParameter)
				{	Blatt b = (Blatt) baum;
					y *= b.faktor;
					listeDiv.remove(i--);
				}

				else if (baum instanceof Punktrechnung)
				{	Punktrechnung baumPkt = (Punktrechnung) baum;
					listeDiv.remove(i--);
					// Dividing by a product swaps its lists: a/(b/c) becomes factors [a, c] and
					// divisors [b].
					liste.addAll(baumPkt.listeDiv);
					listeDiv.addAll(baumPkt.liste);
					weiter = true;
					if (baumPkt.negativ) negativ();
				}
				else listeDiv.set(i, baum.vereinfache());
			}
			if (y != 1) listeDiv.add(0, new Blatt(y, '?'));
		}
		while(weiter);

		// The node itself is returned, changed in place.
		return this;
	}
}
