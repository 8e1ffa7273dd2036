/*
 * Runs the licensing check at startup: if Registrator accepts the MIDlet against the embedded info
 * string, it starts a registration thread while in demo mode or unregistered. Otherwise it clears
 * the display and destroys the MIDlet.
 */
import Reg.Registrator;

import RegForms.RegThread;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/** поиск и запуск регистрационной информации
 *
 */
public class RegStarter {
	private static Registrator registrator = null;
	private static String registratorInfo = "Angry Birds 2 by Dev 2, /icon.png, cMIDlet";

	public static void start(MIDlet dlet) {
		boolean allOk = false;

		String secCheck;

		if ((secCheck = Registrator.CheckMidletsSecutiry(
				dlet,
				new String[] { registratorInfo })).compareTo("") == 0) {
			registrator = new Registrator(dlet);
			allOk = true; // тут все ок
		}

		if(allOk){
			RegThread r = new RegThread(dlet,registrator);
			// The thread is skipped only when the app is registered and the demo counter has
			// reached 4 or more.
			if(registrator.getDemoModeElapsed() < 4 || !registrator.isRegistered()) {
				r.start();
			}
		}else {
			// проверка не пройдена - закрыть приложение
			try{
				Display.getDisplay(dlet).setCurrent(null);
				dlet.notifyDestroyed();
			}catch(Exception e){
				e.printStackTrace();
			}
		}
	}
}
