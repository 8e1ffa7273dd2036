/*
 * Plays sounds through media players kept in three slots chosen by id: 0 for background music, 1
 * and 2 for short effects. CreatSound checks the global sound switch and hands off to playSound,
 * which stops the slot, loads it lazily through initSoundData and then starts it. Slot 0 is fully
 * closed on each stop, so every play reloads its resource. Slots 1 and 2 are only stopped, so
 * their loaded player is reused and rewound. The static currentName holds the last started sound
 * and is cleared by any stop.
 */
import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;

public class Music {

	Player music_player;
	Player music_gold;
	Player music_hit;

	/**
	 * The index is the Format argument: 0 MP3, 1 MIDI, 2 WAV. Any other value throws, which
	 * initSoundData catches, leaving the slot empty.
	 */
	public static String[] s_strSoundFormat = { "audio/mpeg","audio/midi","audio/x-wav", };

	//Первый парметр -название файла.
	//Второй параметр - проигрывать ли циклически или нет true - да
	//третий параметр -формат замук 0 - MP3, 1 - Midi, 2 - wav,
	//Четвертый параметр - место в массиве музыки. 0 - для фоновой музыки,1 - для музыки при сборе монстиков, 2 - для музыки при ударе
	//Пятый параметр - расширение файла для фоновой музыки, остальные всегда .wav
	public void CreatSound(String name,boolean loop,int Format,int id,String type) {
		if (Game.s_bSound) {
			playSound(name, loop, Format,id,type);
			System.out.println("Воспроизведение звука");
		}
	}

	public void initSoundData(String name,boolean loop,int Format,int id,String type) {

		try {
			if(id==0)
			{
				// если уже создан, повторно не загружать
				if (music_player != null) {
					return;
				}
				// Only slot 0 uses the type argument as the file extension; slots 1 and 2 always
				// append .wav. A missing resource leaves the slot null, and playSound then skips
				// starting it.
				InputStream is = getClass().getResourceAsStream("/" + name + type);

				System.out.println("is " + is);
				if (is != null) {

					music_player = Manager.createPlayer(is,
							s_strSoundFormat[Format]);

					music_player.realize();
					if (loop==true)
						music_player.setLoopCount(-1); // бесконечно
				}
				System.gc();
			}
			else
				if(id==1)
				{
					// Since stopPlaying never nulls this slot, after the first load a later call
					// with a different name keeps playing the old sound.
					if (music_gold != null) {
						return;
					}
					InputStream is = getClass().getResourceAsStream(
							"/" + name + ".wav");

					if (is != null) {

						music_gold = Manager.createPlayer(is,
								s_strSoundFormat[Format]);

						music_gold.realize();
						if (loop==true)
							music_gold.setLoopCount(-1); // бесконечно
					}
					System.gc();
				}
				else
					if(id==2)
					{
				// если уже создан, повторно не загружать
				if (music_hit == null) {
				InputStream is = getClass().getResourceAsStream(
						"/" + name + ".wav");

				if (is != null) {

					music_hit = Manager.createPlayer(is,
							s_strSoundFormat[Format]);

					music_hit.realize();
					if (loop==true)
						music_hit.setLoopCount(-1); // бесконечно
				}
				System.gc();
				}
				}

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	static String currentName = "";
	static boolean de_testPlay;

	public void playSound(String name,boolean loop,int Format,int id,String type) {

		if(id==0) {
			// Stopping slot 0 closes and nulls the player, so the following init always loads the
			// resource again.
			stopPlaying(id);

			initSoundData(name,loop,Format,id,type);

			try {

				if (music_player != null) {

					music_player.realize();
					music_player.prefetch();
					music_player.start();
					currentName = name;

				}
			} catch (Exception ex) {
				// Set whenever a start fails and never cleared in this class.
				de_testPlay = true;
				ex.printStackTrace();
			}
		}
		else if(id==1)
		{
			stopPlaying(id);
			initSoundData(name,loop,Format,id,type);

			try {

				if (music_gold != null) {

					music_gold.realize();
					music_gold.prefetch();
					// The player stays loaded after a stop, so it is rewound here to play from the
					// beginning each time.
					music_gold.setMediaTime(0);
					music_gold.start();
					currentName = name;
				}
			} catch (Exception ex) {
				de_testPlay = true;
				ex.printStackTrace();
			}

		}
		else if(id==2)
		{
			stopPlaying(id);
			initSoundData(name,loop,Format,id,type);

			try {

				if (music_hit != null) {

					music_hit.realize();
					music_hit.prefetch();
					music_hit.setMediaTime(0);
					music_hit.start();
					currentName = name;

				}
			} catch (Exception ex) {
				de_testPlay = true;
				ex.printStackTrace();
			}
		}
	}
	public boolean isPlaying(int id) {

		if(id==0)
		{
			// Only the STARTED state counts, so a realized or prefetched player that is not
			// running reports false.
			if (music_player != null && music_player.getState() == Player.STARTED) {
				return true;
			}

		}
		else if(id==1)
		{
			if (music_gold != null && music_gold.getState() == Player.STARTED) {
				return true;
			}

		}
		else if(id==2)
		{
			if (music_hit != null && music_hit.getState() == Player.STARTED) {
				return true;
			}

		}

		// Also the result for any id other than 0, 1 or 2.
		return false;
	}

	public void stopPlaying(int id) {
		try {
			if(id==0)
			{
				if (music_player != null) {
					music_player.stop();
					music_player.deallocate();
					music_player.close();
					music_player = null;

					currentName = "";
					System.gc();
				}
			}
			else
				if(id==1)
				{
					if (music_gold != null) {
						music_gold.stop();
						// This clears currentName even when the name was set by a different slot.
						currentName = "";

						System.gc();
					}
				}
				else if(id==2)
				{
					if (music_hit != null) {
						music_hit.stop();
						currentName = "";

						System.gc();
					}
				}

		} catch (Exception ex) {

		}
	}

}
