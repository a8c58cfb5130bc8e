package grada.steuereinheit;

import grada.event.FunktionsEvent;
import grada.event.FunktionsListenEvent;
import grada.geometriefiguren.Funktion;
import grada.interfaces.InterfaceFunktionsAenderung;
import grada.interfaces.InterfaceFunktionsListenAenderung;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JPanel;

/**
* Dieses Panel listet alle bekannten Funktionen auf.
*/
public class FunktionenAuswahl extends JPanel implements InterfaceFunktionsAenderung
{
	private Insets abstand = new Insets(0,0,0,0);
	
	/**
	 * This is the list object handed in by the caller, not a copy. Changes below alter the
	 * caller's list directly.
	 */
	private ArrayList fuListe;
	
	private InterfaceFunktionsListenAenderung listener;
	
	/**
	* Der Konstruktor dieser Klasse erhält eine Liste von Funktionsobjekten samt Eigenschaften
	* und einen Listener, dem er die Änderungen der einzelnen Funktionen mitteilt.
	*/
	public FunktionenAuswahl(ArrayList fuListe, InterfaceFunktionsListenAenderung aenderungsListener)
	{
		this.fuListe = fuListe;
		this.listener = aenderungsListener;
		this.setLayout(new GridBagLayout());
		
		int i = 0;
		if (fuListe.size()>0)
		{
			Iterator it = fuListe.iterator();
			while(it.hasNext())
			{
				Funktion fu = (Funktion)it.next();
		
				FunktionsPanel fuPanel = new FunktionsPanel(fu, this);	
				// One panel per function, in list order, one row each. Each panel reports changes
				// and deletions back to this object.
				GridBagHinzufueger.add(this, fuPanel, 0, i++, 1, 1, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.CENTER, abstand);
			}
		}
		this.validate();
	}
	
	/**
	* Diese Methode weist diesem Objekt eine neue Funktionenliste zu.
	*/
	public void setzeFunktionsListe(ArrayList fuListe)
	{
		this.fuListe = fuListe;
		aktualisiere();
		this.validate();
	}
	
	/**
	* Diese Methode aktualisiert das Panel, also zeigt die neue Funktion in der Auswahl.
	*/
	private void aktualisiere()
	{
		int k = 0;
		
		Component[] elemente = this.getComponents();
	
		//	Wir löschen erst mal die alten!
		for (int i=0; i<elemente.length; i++)
		{
			// Only FunktionsPanel components carrying this exact name are removed. Any other
			// component stays in the panel.
			if (elemente[i] instanceof FunktionsPanel)
				if (elemente[i].getName().equals("ich bin ein FunktionsPanel"))
					GridBagHinzufueger.remove(this, elemente[i]);
		}
		
		if (fuListe.size()>0)
		{
			Iterator it = fuListe.iterator();
			while(it.hasNext())
			{
				Funktion fu = (Funktion)it.next();
		
				FunktionsPanel fuPanel = new FunktionsPanel(fu, this);	
				GridBagHinzufueger.add(this, fuPanel, 0, k++, 1, 1, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.CENTER, abstand);
			}
		}
	}
	
	
	/**
	 * The changed function moves to the end of the list. If the old function is not found, nothing
	 * is removed, but the new one is still appended.
	 */
	public void funktionWurdeVeraendert(FunktionsEvent evt)
	{
		//	Funktion entfernen
		fuListe.remove(evt.holeAlteFunktion());
		//	und die veraenderte Funktion anhaengen
		fuListe.add(fuListe.size(), evt.holeFunktion());
		// The listener receives the same list object that this panel keeps working on.
		listener.funktionsListeWurdeVeraendert(new FunktionsListenEvent(fuListe));
	}
	
	
	
	/**
	* Diese Methode wartet auf das Loeschen einer Funktion.
	*/
	public void funktionsWurdeGeloescht(FunktionsEvent evt)
	{
		//	Funktion entfernen
		fuListe.remove(evt.holeAlteFunktion());
		//	und den Listener benachrichtigen
		listener.funktionsListeWurdeVeraendert(new FunktionsListenEvent(fuListe));
	}				
	
}
