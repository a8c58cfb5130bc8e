/*
 * Carries the function term string from an input event to its receivers.
 */
package grada.event;

public class FunktionsEingabeEvent {
	private String fuTerm;
	
	public FunktionsEingabeEvent(String fuTerm){
		this.fuTerm = fuTerm;
	}
	
	public String holeTerm(){
		return fuTerm;
	}
	
	public void setzeTerm(String fuTerm){
		this.fuTerm = fuTerm;
	}

	
}
