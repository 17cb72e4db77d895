/*
 * Runs the app's lifecycle around a start ad and an end ad. The first startApp call only fills a
 * settings table and hands it to VservManager with showAtStart. Only a later startApp call reaches
 * startMainApp, which puts a new GameState canvas on screen. destroyApp does the same for the end
 * ad with the _end keys. The static flag isStartInstanceRunning is what separates the first
 * startApp call from later ones.
 */
import java.util.Hashtable;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class Midlet extends MIDlet {
	/**
	 * Only constructorMainApp sets this; until that is called it stays null.
	 */
	public static Midlet instance;
	public GameState mainCanvas;
	static Hashtable configHashTable;
	/**
	 * Static, so it stays true for the life of the class once the first startApp call sets it.
	 */
	static boolean isStartInstanceRunning = false;

	// 关闭游戏(显示广告)
	public final void destroyApp(boolean unconditional) {
		// Builds the end-ad settings on every call, using the appId_end and viewMandatory_end keys
		// instead of the _start pair; unconditional is ignored.
		configHashTable = new Hashtable();
		configHashTable.put("showAt", "both");
		configHashTable.put("appId_end", "1745");
		configHashTable.put("categoryId", "23");
		configHashTable.put("viewMandatory_end", "true");
		VservManager vservManager = new VservManager(this, configHashTable);
		vservManager.showAtEnd();
	}

	// 暂停游戏(什么都不做)
	public final void pauseApp() {
		
	}

	public void constructorMainApp() {
		instance =this;
		
	}
	 
	public final void startMainApp() {
		// Prints free heap in kilobytes, since freeMemory counts bytes.
		System.out.println("startApp:"+ Runtime.getRuntime().freeMemory() / 1024);
		// Each call builds a fresh GameState and drops the previous canvas reference.
		mainCanvas = new GameState(this);

		Display.getDisplay(this).setCurrent(mainCanvas);
	}
	
	protected void startApp() {
		// Any call after the first goes straight to the game.
		if (isStartInstanceRunning) {
			startMainApp();
			return;
		} else {
			isStartInstanceRunning = true;
		}
		// 显示广告
		// 初始化接口参数
		configHashTable = new Hashtable();
		configHashTable.put("showAt", "both");
		configHashTable.put("appId_start", "1745");
		configHashTable.put("categoryId", "23");
		configHashTable.put("viewMandatory_start", "true");
		// 初始化广告参数
		VservManager vservManager = new VservManager(this, configHashTable);
		// 显示广告
		vservManager.showAtStart();
	}
}
