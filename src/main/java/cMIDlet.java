/*
 * Entry MIDlet that runs the registration check, creates the shared Game, forwards startApp to it,
 * and on destroy saves the score and quits.
 */
import javax.microedition.midlet.MIDlet;

public class cMIDlet extends MIDlet {
	static cMIDlet instance;
	static Game game;

	public cMIDlet() {

		RegStarter.start(this);
		instance = this;
		game = new Game();
	}

	public void startApp() {
		game.startApp();
	}

	public void pauseApp() {
	}

	public void destroyApp(boolean unconditional) {
		Game.saveScore();
		Game.quitApp();

		notifyDestroyed();
	}

}
