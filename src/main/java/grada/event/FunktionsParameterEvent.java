/*
 * Carries an array of scroll bars to listeners whose parameters have changed.
 */
package grada.event;

import javax.swing.JScrollBar;

public class FunktionsParameterEvent {
	private JScrollBar scr[];
	private int scrmin[];
	private int scrmax[];
	
	public FunktionsParameterEvent(JScrollBar scr[]){
		// Only the array reference is stored, so receivers read the current positions of the same
		// bars.
		this.scr = scr;
	}
	
	public JScrollBar[] holeScrollBalken(){
		return scr;
	}
	
	public void setzeScrollBalken(JScrollBar[] scr){
		this.scr = scr;
	}
	
}
