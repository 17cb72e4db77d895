import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

/**
 * Stand-in for the Vserv ad SDK, which is an ad service and is not rebuilt here. It shows no ad:
 * it prints which ad it stands in for, then hands control back as the SDK does.
 */
public class VservManager {
	private final MIDlet midlet;
	private final Hashtable config;

	public VservManager(MIDlet midlet, Hashtable config) {
		this.midlet = midlet;
		this.config = config;
	}

	public void showAtStart() {
		System.out.println("VservManager stand-in: no start ad " + config.get("appId_start"));
		((Midlet) midlet).constructorMainApp();
		((Midlet) midlet).startMainApp();
	}

	public void showAtEnd() {
		System.out.println("VservManager stand-in: no end ad " + config.get("appId_end"));
		midlet.notifyDestroyed();
	}
}
