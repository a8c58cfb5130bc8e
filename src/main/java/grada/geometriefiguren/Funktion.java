/*
 * Serializable description of a drawable function: the term string, a flag for showing it at the
 * mouse, visibility, colour and a list held in ableitungen. Every field has a plain setter and
 * getter with no checks, so null terms or lists are accepted as given.
 */
package grada.geometriefiguren;

import java.awt.Color;
import java.io.Serializable;
import java.util.ArrayList;

public class Funktion implements Serializable{
	private String funktionsterm;
	private boolean anzeigeAnMaus;
	private boolean sichtbar;
	private Color farbe;
	/**
	 * A raw list; writing a Funktion to an object stream also requires every element in it to be
	 * serializable.
	 */
	private ArrayList ableitungen; 
	
	public Funktion(String funktionsterm, boolean anzeigeAnMaus, boolean sichtbar, Color farbe, ArrayList ableitungen){
		this.funktionsterm = funktionsterm;
		this.anzeigeAnMaus = anzeigeAnMaus;
		this.sichtbar = sichtbar;
		this.farbe = farbe;
		this.ableitungen = ableitungen;
	}
	
	public void setzeFunktionsTerm(String funktionTerm){
		this.funktionsterm = funktionTerm;
	}
	
 	public void setzeAnzeigeAnMaus(boolean anzeigeAnMaus){
		this.anzeigeAnMaus = anzeigeAnMaus;
	}
	
	public void setzeSichtbarkeit(boolean sichtbar){
		this.sichtbar = sichtbar;
	}
	
	public void setzeFarbe(Color farbe){
		this.farbe = farbe;
	}
			
	public void setzeAbleitungen(ArrayList ableitungen){
		this.ableitungen = ableitungen;
	}
	
	public String holeFunktionsTerm(){
		return funktionsterm;
	}
	
	public boolean wirdAnMausAngezeigt(){
		return anzeigeAnMaus;
	}
	
	public boolean istSichtbar(){
		return sichtbar;
	}
	
	public Color holeFarbe(){
		return farbe;
	}
	
	/**
	 * Returns the stored list itself, so a caller that changes it changes this function's state.
	 */
	public ArrayList holeAbleitungen(){
		return ableitungen;
	}
}
