/*
 * Listener contract for a single function being changed or deleted, both reported through a
 * FunktionsEvent.
 */
package grada.interfaces;

import grada.event.FunktionsEvent;

public interface InterfaceFunktionsAenderung {
	
	public void funktionWurdeVeraendert(FunktionsEvent fuEvent);
	
	public void funktionsWurdeGeloescht(FunktionsEvent fuEvent);
	
}
