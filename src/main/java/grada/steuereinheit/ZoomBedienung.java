package grada.steuereinheit;

import grada.event.ZoomEvent;
import grada.interfaces.InterfaceZoomAenderung;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ListResourceBundle;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

import sprachen.Sprachen;

/**
 * Panel mit den Knöpfen zum Vergrößern, Verkleinern, Strecken und Stauchen der Achsen.
 * Eine größere Stufe zeigt einen größeren Bereich (siehe Schaubild.setze_Vergroesserung).
 */
public class ZoomBedienung extends JPanel implements ActionListener
{
	private ListResourceBundle sp = Sprachen.holeSprache().holeSprachBundle();
	
	/**
	* Der Listener, dem jede Änderung der Stufen mitgeteilt wird.
	*/
	private InterfaceZoomAenderung listener;
	
	/**
	* Die Vergrößerungsstufen der x- und der y-Achse.
	*/
	private int xStufe;
	private int yStufe;
	
	private static final Insets abstand = new Insets(0,0,0,0);
	
	/**
	* Die Texte der Knöpfe, in der Reihenfolge, in der sie angezeigt werden.
	*/
	private static final String[] knoepfe = {
		"FuAnz_Zoom vergrößern", "FuAnz_Zoom verkleinern", "FuAnz_Zoom auf beiden Achsen gleich einstellen",
		"FuAnz_X-Achse strecken", "FuAnz_X-Achse stauchen", "FuAnz_Y-Achse strecken", "FuAnz_Y-Achse stauchen"
	};
	
	/**
	* Der Konstruktor dieser Klasse. Er legt das Panel mit Titel und Knöpfen an.
	* 
	* @param xStufe				Die anfängliche Stufe der x-Achse.
	* @param yStufe				Die anfängliche Stufe der y-Achse.
	* @param listener			Der Listener, dem eine Änderung mitgeteilt wird.
	*/
	public ZoomBedienung(int xStufe, int yStufe, InterfaceZoomAenderung listener)
	{
		this.xStufe = xStufe;
		this.yStufe = yStufe;
		this.listener = listener;
		this.setLayout(new GridBagLayout());
		
		JLabel zoomTitel = new JLabel(sp.getString("FuAnz_Zoom:"));
		FunktionsEingabeFeld.setzeTitelEigenschaften(zoomTitel);
		GridBagHinzufueger.add(this, zoomTitel, 0,0,1,1,1,0,GridBagConstraints.HORIZONTAL, GridBagConstraints.CENTER, abstand);
		
		for (int i=0; i<knoepfe.length; i++)
		{
			JButton knopf = new JButton(sp.getString(knoepfe[i]));
			knopf.setActionCommand(knoepfe[i]);
			knopf.addActionListener(this);
			GridBagHinzufueger.add(this, knopf, 0,i+1,1,1,1,0,GridBagConstraints.HORIZONTAL, GridBagConstraints.CENTER, abstand);
		}
	}
	
	/**
	* Ändert die Stufen je nach Knopf und teilt sie dem Listener mit.
	*/
	public void actionPerformed(ActionEvent e)
	{
		String cmd = e.getActionCommand();
		
		if (cmd.equals(knoepfe[0]))
		{
			xStufe--;
			yStufe--;
		}
		else if (cmd.equals(knoepfe[1]))
		{
			xStufe++;
			yStufe++;
		}
		else if (cmd.equals(knoepfe[2]))
			yStufe = xStufe;
		else if (cmd.equals(knoepfe[3]))
			xStufe--;
		else if (cmd.equals(knoepfe[4]))
			xStufe++;
		else if (cmd.equals(knoepfe[5]))
			yStufe--;
		else if (cmd.equals(knoepfe[6]))
			yStufe++;
		
		listener.zoomWurdeVeraendert(new ZoomEvent(xStufe, yStufe));
	}
}
