/*
 * Callback asking an implementer to refresh its display; it takes no argument.
 */
package grada.interfaces;

public interface InterfaceJFrameAenderung {
	

	public void aktualisiere();
}
