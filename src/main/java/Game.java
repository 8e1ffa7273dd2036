/*
 * Shows the player's score centred in black on a white canvas and plays looping background music
 * through one shared static Music object. The score is kept as decimal text in record 1 of an RMS
 * store named "score". The constructor reads that record, saveScore writes it, startApp makes the
 * canvas current, and quitApp stops player 0.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.rms.RecordStore;

public class Game extends Canvas {

	// звук включен
	static boolean s_bSound = true;
	// очки игрока, хранятся в RMS
	static int s_iScore;
	static Music s_music = new Music();

	public Game() {
		// загрузить сохраненные очки
		try {
			RecordStore rs = RecordStore.openRecordStore("score", true);
			if (rs.getNumRecords() > 0) {
				// Record 1 is read as the first record, matching saveScore, which only ever adds
				// one record.
				s_iScore = Integer.parseInt(new String(rs.getRecord(1)));
			}
			rs.closeRecordStore();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void startApp() {
		// cMIDlet.instance must be set before this call.
		Display.getDisplay(cMIDlet.instance).setCurrent(this);
		// фоновая музыка, циклически
		s_music.CreatSound("music", true, 1, 0, ".mid");
	}

	protected void paint(Graphics g) {
		g.setColor(0xFFFFFF);
		g.fillRect(0, 0, getWidth(), getHeight());
		g.setColor(0x000000);
		g.drawString("Score: " + s_iScore, getWidth() / 2, getHeight() / 2,
				Graphics.TOP | Graphics.HCENTER);
	}

	// одна запись, заменяется при каждом сохранении
	static void saveScore() {
		try {
			RecordStore rs = RecordStore.openRecordStore("score", true);
			byte[] data = String.valueOf(s_iScore).getBytes();
			if (rs.getNumRecords() == 0) {
				rs.addRecord(data, 0, data.length);
			} else {
				// setRecord overwrites record 1, so the store never grows past one record.
				rs.setRecord(1, data, 0, data.length);
			}
			rs.closeRecordStore();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	static void quitApp() {
		s_music.stopPlaying(0);
	}
}
