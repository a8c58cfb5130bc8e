import grada.ProgrammApplet;

import javax.swing.JFrame;

/**
 * Spielt die Rolle des Browsers: legt das Applet in ein Fenster und startet es.
 */
public class AppletStart {
	public static void main(String[] args) {
		ProgrammApplet applet = new ProgrammApplet();
		JFrame f = new JFrame("Applet");
		f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		f.getContentPane().add(applet);
		f.setSize(700, 500);
		f.setVisible(true);
		applet.init();
		applet.start();
	}
}
