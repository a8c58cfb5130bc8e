/*
 * Describes a change to a function by pairing the new Funktion with the old one, so a receiver can
 * find the previous object and replace or remove it.
 */
package grada.event;

import grada.geometriefiguren.Funktion;

public class FunktionsEvent {
	private Funktion funktion;
	/**
	 * The version before the change; a listener can use it to find the entry being replaced.
	 */
	private Funktion alteFunktion;
	
	public FunktionsEvent(Funktion funktion, Funktion alteFunktion){
		this.funktion = funktion;
		this.alteFunktion = alteFunktion;
	}
	
	public Funktion holeFunktion(){
		return funktion;
	}
	
	public Funktion holeAlteFunktion(){
		return alteFunktion;
	}
	
	public void setzeFunktion(Funktion funktion){
		this.funktion = funktion;
	}
	
	public void setzeAlteFunktion(Funktion alteFunktion){
		this.alteFunktion = alteFunktion;
	}
}
