// Stand-in for the registration library (package Reg), which can't be had: a copy is never registered.
package Reg;

import javax.microedition.midlet.MIDlet;

public class Registrator {

	public Registrator(MIDlet dlet) {
	}

	// "" если MIDlet-1 дескриптора совпадает с одной из строк infos
	public static String CheckMidletsSecutiry(MIDlet dlet, String[] infos) {
		String found = dlet.getAppProperty("MIDlet-1");
		for (int i = 0; i < infos.length; i++) {
			if (infos[i].equals(found)) {
				return "";
			}
		}
		return "MIDlet-1 does not match: " + found;
	}

	public boolean isRegistered() {
		return false;
	}

	// демо только началось
	public int getDemoModeElapsed() {
		return 0;
	}
}
