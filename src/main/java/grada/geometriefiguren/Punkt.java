/*
 * Point with a fixed integer id, double coordinates, a radius and a colour. Unlike Beschriftung
 * and Funktion it does not implement Serializable.
 */
package grada.geometriefiguren;

import java.awt.Color;

public class Punkt {
	/**
	 * Has no setter, so the id stays as given to the constructor.
	 */
	private int id;
	private double x;
	private double y;
	private double radius;
	private Color farbe;
	
	public Punkt(int id, double x, double y, double radius, Color farbe){
		this.id = id;
		this.x = x;
		this.y = y;
		this.radius = radius;
		this.farbe = farbe;
	}
	
	public void setzeX(double x){
		this.x = x;
	}
	
	public void setzeY(double y){
		this.y = y;
	}
	
	/**
	 * Sets both coordinates in one call for moving the point.
	 */
	public void setzeXY(double x, double y){
		this.x = x;
		this.y = y;
	}
	
	public void setzeRadius(double radius){
		this.radius = radius;
	}
	
	public void setzeFarbe(Color farbe){
		this.farbe = farbe;
	}
	
	public double holeX(){
		return x;
	}
	
	public double holeY(){
		return y;
	}
	
	public double holeRadius(){
		return radius;
	}
	
	public Color holeFarbe(){
		return farbe;
	}
	
	public int holeId(){
		return id;
	}

}
