// Stand-in for the AT Internet tracker's screens (com.atinternet.tracker), not served: screens
// added by name; no hit leaves the device.
package com.atinternet.tracker;

public class Screens {

    Screens() {
    }

    public Screen add(String name) {
        return new Screen(name);
    }
}
