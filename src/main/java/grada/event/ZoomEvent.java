/*
 * Carries a pair of integer zoom values, one for x and one for y, to zoom listeners.
 */
package grada.event;

public class ZoomEvent {
	/**
	 * The zero initializers are always overwritten by the only constructor.
	 */
	private int xzoom = 0;
	private int yzoom = 0;
	
	public ZoomEvent(int xzoom, int yzoom){
		this.xzoom = xzoom;
		this.yzoom = yzoom;
	}
	
	public int holeXzoom(){
		return xzoom;
	}
	
	public void setzeXzoom(int xzoom){
		this.xzoom = xzoom;
	}
	
	public int holeYzoom(){
		return yzoom;
	}
	
	public void setzeYzoom(int yzoom){
		this.yzoom = yzoom;
	}
}
