package grada;

import java.awt.Rectangle;
import java.util.ListResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JWindow;

import sprachen.Sprachen;

/**
 * Bietet einen SplashScreen, bis die Anwendung fertig geladen ist.
 *
 */
public class StartBildschirm
{
    /**
     * Verweis auf den übergebenen Rahmen.
     */
    private JFrame f;

    private static Sprachen sprachen = Sprachen.holeSprache();
    private static ListResourceBundle sp = sprachen.holeSprachBundle();

    private JWindow startBildschirmFenster;
    private JLabel bildLabel;

    /**
     * Erzeugt einen neuen Startbildschirm. Hierbei werden alle Elemente initialisiert.
     *
     * @param f (Eigene) Referenz auf einen Rahmen. Notwendig für das bestimmen der aktuellen Bildschirmgröße
     */
    public StartBildschirm( JFrame f)
    {
      this.f = f;

      // The image location is read from the language bundle, so it can differ by language.
      bildLabel = new JLabel(new ImageIcon( sp.getString("StartBildschirm_Bild")));

      startBildschirmFenster = new JWindow();

      startBildschirmFenster.getContentPane().add(bildLabel);
      startBildschirmFenster.pack(); // Fenster nimmt bevorzugte Größe an

      {
        // The bounds of the screen the frame is on. x and y are not zero for a screen that is not
        // at the origin.
        Rectangle screenRect = f.getGraphicsConfiguration().getBounds();

        // Centres the window. Example: screen 1920x1080 at (0,0) with a 400x300 window gives (760,
        // 390).
        startBildschirmFenster.setLocation(screenRect.x + screenRect.width/2- startBildschirmFenster.getSize().width/2,
                                           screenRect.y + screenRect.height/ 2 - startBildschirmFenster.getSize().height/2);
      }
      // The window is shown as soon as it is constructed.
      zeigeStartBildschirm();
    }

    /**
     * Zeigt den Startbildschirm.
     */
    public void zeigeStartBildschirm()
    {
      startBildschirmFenster.setVisible(true);
    }

    /**
     * Entfernt den Startbildschirm vom Bildschirm und gibt die Ressourcen wieder frei.
     */
    public void entferneStartBildschirm()
    {
      startBildschirmFenster.setVisible( false); // Startbildschirm unsichtbar schalten
      startBildschirmFenster.dispose(); // Ressourcen freigeben
      // After this, zeigeStartBildschirm or a second call to this method would throw a
      // NullPointerException.
      startBildschirmFenster = null; // und Speicherbereich freigeben
      bildLabel = null;
      return;
    }

}
