package sprachen;

import java.util.ListResourceBundle;

/**
 * Diese Klasse verwaltet das aktuell verwendete Sprach-Bundle. Quellcodedateinamen der Sprachklassen sind
 * von folgendem Aufbau: Sprache_xx.java, wobei xx für das Kürzel der Sprache
 * steht. Standardsprache (Default) ist Deutsch.
 *
 * Es handelt sich bei dieser Klasse um ein Singleton, also eine Klasse, <br> die immer nur ein
 * Objekt dieser Klasse anbietet.
 */
public class Sprachen
{
    /**
     * Created eagerly when the class is initialised, which the JVM does exactly once and
     * thread-safely.
     */
    private static Sprachen sprache = new Sprachen();

    private ListResourceBundle bundle;

    /**
     * Default Konstruktor kein Ueberladen vorgesehen
     */
    private Sprachen()
    {
	    bundle = new Sprache_de();	// am Anfang deutsch als Sprache
    }

    // gebe nur ein Objekt zurück
    public static Sprachen holeSprache()
    {
	    return sprache;
    }

    public void setzeSprachBundle( ListResourceBundle bundle )
    {
	    // Stored exactly as given, null included, and returned unchanged by holeSprachBundle.
	    this.bundle = bundle;
    }

    public ListResourceBundle holeSprachBundle()
    {
    	return bundle;
    }
}
