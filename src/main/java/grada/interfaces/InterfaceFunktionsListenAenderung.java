/*
 * Listener contract notified when the whole function list changes.
 */
package grada.interfaces;

import grada.event.FunktionsListenEvent;

public interface InterfaceFunktionsListenAenderung {

	
	public void funktionsListeWurdeVeraendert(FunktionsListenEvent fuLEvent);
}
