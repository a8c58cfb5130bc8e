/*
 * Represents a one-argument function node: typ picks sine, cosine, tangent, arcsine, arccosine,
 * arctangent, natural log or square root, applied to a single child tree. f evaluates the child
 * and applies the function, and leiteAb builds a new derivative tree by the chain rule from
 * Exponential, Strichrechnung, Punktrechnung and Blatt nodes. The inherited negativ flag negates
 * the result in f, toString and the derivative. haengeAn must set the child before f, toString,
 * xVorhanden, leiteAb or clone are called.
 */
package parser.baeume;

class Monadisch extends Baum
{
	private int typ; private Baum baum;

	public Monadisch(int typ)
	{	this.typ = typ;
	}

	/**
	 * Only the first attached tree is kept; a second call prints a message and leaves the child
	 * unchanged.
	 */
	public void haengeAn(Baum baum)
	{	if (this.baum == null) this.baum = baum;
		else System.out.println("Versuch, 2. Baum anzuhängen");
	}


	public double f (double x)
	{	double y;

		// typ runs from 0 to 7, and any other value prints a message and yields 0; for example typ
		// 7 with a child evaluating to 4 gives 2, or -2 when negativ is set.
		switch (typ)
		{	case 0 : y = Math.sin (baum.f(x)); break;
			case 1 : y = Math.cos (baum.f(x)); break;
			case 2 : y = Math.tan (baum.f(x)); break;
			case 3 : y = Math.asin(baum.f(x)); break;
			case 4 : y = Math.acos(baum.f(x)); break;
			case 5 : y = Math.atan(baum.f(x)); break;
			case 6 : y = Math.log (baum.f(x)); break;
			case 7 : y = Math.sqrt(baum.f(x)); break;
			default : System.out.println("Nicht unterstützter Typ in Monadisch.f(x)"); y = 0;
		}

		if (negativ) return y*-1;
		else return y;
	}

	protected boolean xVorhanden()
	{	return baum.xVorhanden();
	}

	public String toString()
	{	String s = BaumErzeuger.monOperatoren[typ] + baum.toString();
		if (negativ) s = '-' + s;
		return s;
	}

	public Baum leiteAb()
	{	// Ableitung von y(x) = s(f(x)):
		// Faktor:	z(x) = s'(f(x))
		// Kettenregel: y'(x) = z(x) * f'(x)

		// The inner derivative is built for leaves too: sin(3x) gets the factor 3, sin(A) the factor 0.
		Baum innereAbl = baum.leiteAb();
		Baum rueckgabe;

		// Each case builds only the outer factor s'(f(x)); sin and cos pass the child itself, not
		// a copy, as the argument of the new node.
		switch (typ)
		{	case 0 : // sin(f(x)) => (cos(f(x))*f'(x))
						{	Monadisch mon = new Monadisch(1);
							mon.haengeAn(baum);
							if (negativ) mon.negativ();
							rueckgabe = mon;
						} break;

			case 1 : // cos(f(x)) => (-1*sin(f(x))*f'(x))
						{	Monadisch mon = new Monadisch(0);
							mon.haengeAn(baum);
							// The derivative of cos is -sin, so the new sine is negated only when
							// this node is positive; for -cos(f) the two signs cancel.
							if (!negativ) mon.negativ(); // Ist eigentlich -1*...
							rueckgabe = mon;
						} break;

			case 2 : // tan(f(x)) => ((tan^2+1)*f'(x))
						{	Monadisch mon = new Monadisch(2);
							mon.haengeAn(baum);
							Exponential exp = new Exponential();
							exp.haengeAn(mon, new Blatt(2, '?'));
							Strichrechnung str = new Strichrechnung();
							str.haengeAn(exp);
							str.haengeAn(new Blatt(1, '?'));
							if (negativ) str.negativ();
							rueckgabe = str;
						} break;

			case 3 : // asin(f(x)) => 1/sqrt(1-f(x)^2)*f'(x)
						{	Exponential exp = new Exponential();
							exp.haengeAn(baum, new Blatt (2,'?'));
							// The negated square turns the sum into 1 + (-f^2), that is 1-f^2,
							// which is then raised to -0.5.
							exp.negativ();
							Strichrechnung str = new Strichrechnung();
							str.haengeAn(new Blatt(1,'?'));
							str.haengeAn(exp);
							Exponential exp2 = new Exponential();
							exp2.haengeAn(str, new Blatt(-.5, '?'));
							rueckgabe = exp2;
						} break;

			case 4 : // acos(f(x)) => -1/sqrt(1-f(x)^2)*f'(x)
						{	Exponential exp = new Exponential();
							exp.haengeAn(baum, new Blatt (2,'?'));
							exp.negativ();
							Strichrechnung str = new Strichrechnung();
							str.haengeAn(new Blatt(1,'?'));
							str.haengeAn(exp);
							Exponential exp2 = new Exponential();
							exp2.haengeAn(str, new Blatt(-.5, '?'));
							// acos differs from asin only by this negation of the whole factor.
							exp2.negativ();
							rueckgabe = exp2;
						} break;

			case 5 : // atan(f(x)) => 1/(1+f(x)^2)*f'(x)
						{	Exponential exp = new Exponential();
							exp.haengeAn(baum, new Blatt (2,'?'));
							Strichrechnung str = new Strichrechnung();
							str.haengeAn(new Blatt(1,'?'));
							str.haengeAn(exp);
							Exponential exp2 = new Exponential();
							exp2.haengeAn(str, new Blatt(-1, '?'));
							rueckgabe = exp2;
						} break;

			case 6 : // ln(f(x)) => f(x)^-1*f'(x)
						{	Exponential exp = new Exponential();
							exp.haengeAn(baum, new Blatt(-1, '?'));
							rueckgabe = exp;
						} break;

			case 7 : // sqrt(f(x)) => f(x)^.5
						{	Exponential exp = new Exponential();
							exp.haengeAn(baum, new Blatt ( .5 ,'?'));
							rueckgabe = exp.leiteAb();
							// Exponential.leiteAb already multiplies by f'(x).
							innereAbl = null;
						} break;

			default : rueckgabe = null;
		}
		// sin, cos and tan took the sign above; the others carry it on the whole factor.
		if (negativ && typ > 2) rueckgabe.negativ();

		// For sqrt innereAbl was cleared, so the result is returned alone; otherwise it becomes
		// the product of outer factor and inner derivative, e.g. sin(x^2) gives cos(x^2) times the
		// derivative of x^2.
		if (innereAbl == null) return rueckgabe;
		{	Baum pkt = new Punktrechnung();
			pkt.haengeAn(rueckgabe);
			pkt.haengeAn(innereAbl);
			return pkt;
		}
	}

	public Object clone()
	{	Monadisch rueckgabe;
		rueckgabe = (Monadisch) super.clone();
		// The child is cloned as well, so the copy does not point at this node's child.
		rueckgabe.baum = (Baum) baum.clone();
		return rueckgabe;
	}

	/**
	 * Returns this node unchanged; the child is not simplified.
	 */
	public Baum vereinfache()
	{	return this;
	}
}
