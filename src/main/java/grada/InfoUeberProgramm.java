/*
 * Shows a borderless window holding one image, whose path is read from the language bundle,
 * centred on its screen, and makes it visible as soon as an instance is built. A mouse click on
 * the window hides and disposes it and drops the references to it. After that removal the window
 * field is null, so zeigeInfoUeberProgramm must not be called again on the same instance.
 */
package grada;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ListResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JWindow;

import sprachen.Sprachen;

//*****************************************************************************************************************************************************************************
//*****************************************************************************************************************************************************************************
//															INFO UEBER PROGRAMM, eigene Klasse (nicht jedoch Singleton)
//*****************************************************************************************************************************************************************************
//*****************************************************************************************************************************************************************************
public class InfoUeberProgramm implements MouseListener{
	//INSTANZVARIABLEN
	private static Sprachen sprache=Sprachen.holeSprache();
	/**
	 * Static, so the bundle is looked up once for the class and shared by every instance; the
	 * image path comes from the key InfoÜberProgramm_Bild.
	 */
	private static ListResourceBundle sp=sprache.holeSprachBundle();
	/**
	 * Owned by the frame passed to the constructor; becomes null once entferneInfoUeberProgramm
	 * has run.
	 */
	private JWindow infoUeberProgrammFenster;
	private JLabel l;
	private JFrame f;

	//CONS
	public InfoUeberProgramm(JFrame f){
		super();
		this.f=f;

		l=new JLabel(new ImageIcon(sp.getString("InfoÜberProgramm_Bild")));
		infoUeberProgrammFenster=new JWindow(f);
		infoUeberProgrammFenster.getContentPane().add(l);
		// pack sizes the window to the label's image, which must happen before centring, because
		// the centring below reads getSize.
		infoUeberProgrammFenster.pack();
		infoUeberProgrammFenster.addMouseListener(this);

		//Zentriere Fenster auf dem Bildschirm des Hauptfensters
		Rectangle screenRect=infoUeberProgrammFenster.getGraphicsConfiguration().getBounds();
		// Window origin is screen centre minus half the window size, e.g. bounds x=0, width=1920
		// and a 400-pixel-wide window give 0+960-200 = 760; the same is done vertically.
		infoUeberProgrammFenster.setLocation(screenRect.x+screenRect.width/2-infoUeberProgrammFenster.getSize().width/2,screenRect.y+screenRect.height/2-infoUeberProgrammFenster.getSize().height/2);

		// Showing here means callers only need to construct the object.
		zeigeInfoUeberProgramm();
	}//CONS

	//*****************************************************************************************************************************************************************************
	/**
	 * Zeigt das Info-Fenster an
	 */
	public void zeigeInfoUeberProgramm(){
		infoUeberProgrammFenster.setVisible(true);
	}//zeigeInfoÜberProgramm()

	//*****************************************************************************************************************************************************************************
	/**
	 * Entfernt das Info-Fenster und gibt die Referenzen frei, damit der Garbage-Collector 
	 * sich den entsprechenden Bereich zurückholen kann...
	 */
	public void entferneInfoUeberProgramm(){
		infoUeberProgrammFenster.setVisible(false);
		// dispose frees the window's native resources; clearing both fields afterwards leaves
		// nothing here still holding the window or label.
		infoUeberProgrammFenster.dispose();
		infoUeberProgrammFenster=null;
		l=null;
	}//entferneInfoÜberProgramm()
	
	//*****************************************************************************************************************************************************************************
	public void mouseClicked(MouseEvent e){
		// Any click, whatever button or position, closes the window; the other mouse events are
		// ignored.
		entferneInfoUeberProgramm();
	}//et

	public void mouseExited(MouseEvent e){
	}//et

	public void mouseEntered(MouseEvent e){
	}//et

	public void mousePressed(MouseEvent e){
	}//et

	public void mouseReleased(MouseEvent e){
	}//et
	//*****************************************************************************************************************************************************************************
}//Klasse
