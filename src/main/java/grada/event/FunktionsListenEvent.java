/*
 * Carries a raw ArrayList of functions to listeners when the function list changes.
 */
package grada.event;

import java.util.ArrayList;

public class FunktionsListenEvent {
	private ArrayList fuListe;
	
	public FunktionsListenEvent(ArrayList fuListe){
		// Keeps the caller's list reference, so changes to it are seen through holeFunktionsListe.
		this.fuListe = fuListe;
	}
	
	public ArrayList holeFunktionsListe(){
		return fuListe;
	}
	
	public void setzeFunktionsListe(ArrayList fuListe){
		this.fuListe = fuListe;
	}
}
