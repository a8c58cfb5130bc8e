/*
 * Listener contract called once a function term has been entered.
 */
package grada.interfaces;

import grada.event.FunktionsEingabeEvent;

public interface InterfaceFunktionsEingabe {

	
	public void funktionsTermIstEingegebenWorden(FunktionsEingabeEvent fuEEvent);
}
