/*
 * Serializable text label with a colour and a position held as doubles. Instances can be written
 * with object streams because String and Color are themselves serializable. All fields are plain
 * get and set pairs.
 */
package grada.geometriefiguren;

import java.awt.Color;
import java.io.Serializable;

public class Beschriftung implements Serializable{
	private String beschriftung;
	private Color farbe;
	/**
	 * The zero defaults never survive construction, because the constructor sets both coordinates.
	 */
	private double x = 0;
	private double y = 0;
	
	public Beschriftung(String beschriftung, Color farbe, double x, double y){
		this.beschriftung = beschriftung;
		this.farbe = farbe;
		this.x = x;
		this.y = y;
	}
	
	public String holeBeschriftung(){
		return beschriftung;
	}
	
	public void setzeBeschriftung(String beschriftung){
		this.beschriftung = beschriftung;
	}
	
	public Color holeFarbe(){
		return farbe;
	}
	
	public void setzeFarbe(Color farbe){
		this.farbe = farbe;
	}
	
	public double holeX(){
		return x;
	}
	
	public void setzeX(double x){
		this.x = x;
	}
	
	public double holeY(){
		return y;
	}
	
	public void setzeY(double y){
		this.y = y;
	}
}
