// Stand-in for the registration library (package RegForms): no forms, no payment; it only reports demo mode.
package RegForms;

import javax.microedition.midlet.MIDlet;

import Reg.Registrator;

public class RegThread extends Thread {

	private Registrator registrator;

	public RegThread(MIDlet dlet, Registrator registrator) {
		this.registrator = registrator;
	}

	public void run() {
		System.out.println("Unregistered copy, demo mode: " + registrator.getDemoModeElapsed());
	}
}
