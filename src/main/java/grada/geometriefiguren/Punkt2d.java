package grada.geometriefiguren;

/**
 * Ein Punkt (x|y) einer berechneten Funktion, wie ihn der Parser liefert.
 */
public class Punkt2d {
	private double x;
	private double y;
	
	public Punkt2d(double x, double y){
		this.x = x;
		this.y = y;
	}
	
	public double holeX(){
		return x;
	}
	
	public double holeY(){
		return y;
	}
}
