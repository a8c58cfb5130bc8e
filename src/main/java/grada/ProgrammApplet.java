package grada;

import javax.swing.JApplet;

/**
 * Start des Programms als Applet im Browser.
 */
public class ProgrammApplet extends JApplet {

	public void init() {
		new Programm(this);
	}
}
