/*
 * Contract between a term parser and its input side: set input and information text, supply
 * parameter values and report a faulty term with its error.
 */
package grada.interfaces;

public interface InterfaceParserEingabe {
	
	
	public void setzeTermEingabe(String message);
	public double[] holeTermParameter();
	public void setzeTermInformation(String message);
	public void funktionFehlerhaft(String term, String error);
}
