package parser.baeume;

import java.util.ArrayList;

//Summe aller Bäume der Liste
class Strichrechnung extends Baum
{
	Strichrechnung()
	{	liste = new ArrayList();
	}

	public double f (double x)
	{	double d = 0;

		for (int i = 0; i < liste.size(); i++)
			d += ( (Baum) liste.get(i)).f(x);

		if (negativ) d *= -1;
		return d;
	}

	void negativ()
	{	super.negativ();
	}

	public String toString()
	{	String s = "";
		for (int i = 0; i < liste.size(); i++)
			s = '+' + liste.get(i).toString() + s;

		// Terms are prepended, so [a,b] prints as (+b+a).
		s = '(' + s + ')';

		if (negativ) s = '-' + s;
		return s;
	}

	public Baum leiteAb()
	{	Strichrechnung rueckgabe = new Strichrechnung();

		for (int i = 0; i < liste.size(); i++)
		{	//Wenn nicht-X-Wert: Unberücksichtigt lassen:
			Baum baum = (Baum) liste.get(i);
			// Terms without x are dropped because their derivative is 0.
			if (baum.xVorhanden()) rueckgabe.haengeAn(baum.leiteAb());
		}
		if (negativ) rueckgabe.negativ();

		return rueckgabe;
	}

	public Baum vereinfache()
	{
		// A single term replaces the sum and takes over its sign. The term may be shared with
		// another tree, so a copy of it is negated.
		if (liste.size() == 1) //Optimierung
		{	Baum baum = (Baum) liste.get(0);
			if (negativ)
			{	baum = (Baum) baum.clone();
				baum.negativ();
			}
			return baum;
		}

		double y = 0;
		for (int i = 0; i < liste.size(); i++)
		{	Baum baum = (Baum) liste.get(i);

			if (baum instanceof Blatt && ((Blatt) baum).keinParameter)
			{	Blatt b = (Blatt) baum;
				// Constants are summed together with their own sign.
				if (b.negativ) y -= b.faktor;
				else y+= b.faktor;
				liste.remove(i--);
			}

			else if (baum instanceof Strichrechnung)
			{	if (!baum.negativ)
				{	liste.remove(i--);
					liste.addAll ( ((Strichrechnung) baum) .liste);
				}
				else liste.set(i, baum.vereinfache());
			}
			else liste.set(i, baum.vereinfache());
		}

		// If only constants remain, the sum collapses into one leaf carrying the node's sign, so
		// -(2+3) becomes -5.
		if (liste.size() == 0) return new Blatt(negativ ? -y : y, '?');
		if (y != 0) liste.add(0, new Blatt(y, '?'));

		return this;
	}
}
