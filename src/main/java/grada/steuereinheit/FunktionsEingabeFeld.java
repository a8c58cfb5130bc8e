package grada.steuereinheit;

import grada.event.FunktionsEingabeEvent;
import grada.interfaces.InterfaceFunktionsEingabe;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ListResourceBundle;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import sprachen.Sprachen;

/**
 * Panel with a title, a text field for the function term and a draw button. Pressing Enter and
 * clicking the button are handled alike.
 */
public class FunktionsEingabeFeld extends JPanel implements ActionListener
{
	/**
	* Das Sprachobjekt, welches die beim Laden der Klasse ausgewählte
	* Sprache bereithealten. 
	*/
	private Sprachen sprachen = Sprachen.holeSprache();
	
	/**
	* Die holeSprachBundle()-Methode holt die Einstellungen der derzeitigen
	* Sprache.
	*/
	private ListResourceBundle sp = sprachen.holeSprachBundle();
	
	
	
	/**
	* Der Listener, welchem mitgeteilt wird, dass ein Funktionsterm
	* eingegeben wurde. 
	*/
	private InterfaceFunktionsEingabe listener;

	
	/**
	* Der Label oberhalb des Eingabefeldes.
	*/
	private final JLabel eingabeTitel = new JLabel(sp.getString("FuAnz_Funktionseingabe:"));
	
	/**
	* Der Button zum Parsen des Eingabefeldes
	*/
	private JButton eingabeparsen;
	
	/**
	* Eingabefeld Funktionsgleichung.
	* In diesem Eingabefeld befindet sich immer die Funktionsgleichung.
	* Eine Eingabe hier loescht oder ändert alle grafischen und numerischen Ausgaben.
	*/
	private JTextField eingabe;
	
	
	/**
	* Standard-Abstand im Gitter.
	*/
	private static final Insets abstand = new Insets(0,0,0,0);
	
	/**
	* Grundfarben des Titels
	*/
	private static final Color titelBackground = new Color(100,139,203);
	private static final Color titelForeground = new Color(255,255,255);
	
	
	/**
	* Diese Methode macht das übergebene JLabel zu einem 
	* "typischen" Titelelement mit weißer Schrift auf blauem Grund.
	*
	* @param obj			Das Objekt, das Titeleigenschaften erhalten soll.
	*/
	static void setzeTitelEigenschaften(JLabel obj)
	{
		obj.setBackground(titelBackground);
		obj.setForeground(titelForeground);
		// A JLabel is transparent by default, so without this the blue background would not be
		// painted.
		obj.setOpaque(true);
		obj.setHorizontalAlignment(SwingConstants.CENTER);
		obj.setVisible(true);
	}
	
	
	
	/**
	* Der Konstruktor dieser Klasse. Er legt ein Panel zur Eingabe einer Funktion an.
	* 
	* @param funktionsterm			Der anfangs anzuzeigende Funktionsterm.
	* @param eingabeListener		Der Listener, dem eine Eingabe mitgeteilt wird.
	*/
	public FunktionsEingabeFeld(String funktionsterm, InterfaceFunktionsEingabe eingabeListener)
	{
		this.listener = eingabeListener;
		
		//	Layout des FunktionsEingabeFeldes.
		this.setLayout(new GridBagLayout());
		
		setzeTitelEigenschaften(eingabeTitel);
		
		eingabe = new JTextField(funktionsterm);
		// Enter in the field and the button share this command. actionPerformed ignores blank or
		// whitespace-only input, but passes other text on untrimmed.
		eingabe.setActionCommand("eingabeparsen");
		eingabe.addActionListener(this);
		
		
		eingabeparsen = new JButton(sp.getString("FuAnz_F(x) zeichnen"));
		eingabeparsen.setActionCommand("eingabeparsen");
		eingabeparsen.addActionListener(this);
		
	
		// Title, field and button are stacked in rows 0 to 2. Title and field stretch across the
		// width, while the button keeps its own size at the left.
		GridBagHinzufueger.add(this, eingabeTitel, 0,0,6,1,1,0,GridBagConstraints.HORIZONTAL, GridBagConstraints.CENTER, abstand);
		GridBagHinzufueger.add(this, eingabe, 0,1,6,1,1,0,GridBagConstraints.HORIZONTAL, GridBagConstraints.CENTER, abstand);
		GridBagHinzufueger.add(this, eingabeparsen, 0,2,6,1,0,0,GridBagConstraints.NONE, GridBagConstraints.WEST, abstand);
	}
	
	
	
	/**
	* Diese Methode setzt diesen neuen Text in das Eingabefeld.
	*
	* @param text				Der neue Text.
	*/
	public void setzeEingabeText(String text)
	{
		// Setting the text does not fire an ActionEvent, so no term is passed to the listener
		// here.
		eingabe.setText(text);
	}
	
	
	/**
	* Diese Methode liefert den eingegebenen Text.
	*
	* @return				Der eingegebene Text.
	*/
	public String holeEingabeText()
	{
		return eingabe.getText();
	}
	
	
	
	
	/**
	* Diese Methode behandelt das Ereignis eines Druckens auf den Parse-Button
	* oder der Eingabetaste im Eingabefeld. 
	*
	* @param e				Der ActionEvent, der vom Button ausgelöst wurde.
	*/
	public void actionPerformed(ActionEvent e)
	{
		//	Action parsen, falls das Feld nicht leer ist!
		if(!holeEingabeText().trim().equals(""))
			listener.funktionsTermIstEingegebenWorden(new FunktionsEingabeEvent(holeEingabeText()));
	}
	
	
}
