/*
 * Listener contract notified when the x or y zoom values change.
 */
package grada.interfaces;

import grada.event.ZoomEvent;

public interface InterfaceZoomAenderung {

	public void zoomWurdeVeraendert(ZoomEvent zEvent);
}
