package grada;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLFrameHyperlinkEvent;

//Klasse um Hilfeseite anzuzeigen
public class HtmlHilfe extends JPanel{
	JEditorPane htmlseite;
	
	public HtmlHilfe(){
		super();
		setLayout(new GridLayout());
		URL datei=null;
		String pfadurl=null;
		try{
			try{
				//URL bauen...
				pfadurl="/hilfe/index.html";
				datei=getClass().getResource(pfadurl);
			}
			catch(Exception e){
				System.err.println("Failed to open " + pfadurl);
				datei=null;
			}
			if(datei!=null){
				htmlseite=new JEditorPane(datei);
				htmlseite.setEditable(false);
				htmlseite.addHyperlinkListener(createHyperLinkListener());
				htmlseite.setContentType("text/html");
				JScrollPane scroller=new JScrollPane();
				JViewport vp=scroller.getViewport();
				vp.add(htmlseite);

				add(scroller,BorderLayout.CENTER);
			}
		}
		catch(MalformedURLException e){
			System.out.println("Malformed URL: "+e);
		}
		catch(IOException e){
			System.out.println("IOException: "+e);
		}
	}//CONS

	/**
	 * Hyperlistener, reagiert auf Eingaben und stellt entsprechend dar
	 * @return der HyperlinkListener, der eingesetzt werden kann
	 */
	public HyperlinkListener createHyperLinkListener(){
		return new HyperlinkListener(){
			public void hyperlinkUpdate(HyperlinkEvent e){
				//wenn aktiviert wurde...
				if(e.getEventType()==HyperlinkEvent.EventType.ACTIVATED){
					if(e instanceof HTMLFrameHyperlinkEvent){
						((HTMLDocument)htmlseite.getDocument()).processHTMLFrameHyperlinkEvent((HTMLFrameHyperlinkEvent)e);
					}
					else{
						try{
							htmlseite.setPage(e.getURL());
						}
						catch(IOException ioe){
							System.out.println("IOE: "+ioe);
						}
					}
				}
			}
		};
	}//createHyperLinkListener

	/**
	 * Aktualisiert Moeglichkeit an die HTML-Seite etwas zu draggen
	 * @param dragEnabled sets the current value of the property
	 */
	void updateDragEnabled(boolean dragEnabled){
		htmlseite.setDragEnabled(dragEnabled);
	}
}//end of class
