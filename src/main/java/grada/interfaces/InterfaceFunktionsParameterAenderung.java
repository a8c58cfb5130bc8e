/*
 * Listener contract notified when the parameter scroll bars change.
 */
package grada.interfaces;

import grada.event.FunktionsParameterEvent;

public interface InterfaceFunktionsParameterAenderung {
	

	public void funktionsParameterWurdenVeraendert(FunktionsParameterEvent fuPEvent);
	
}
