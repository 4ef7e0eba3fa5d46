// Stand-in for an AT Internet tracker screen (com.atinternet.tracker), not served: a named screen
// whose views are counted locally; no hit leaves the device.
package com.atinternet.tracker;

public class Screen {

    private final String name;
    private int viewsSent;

    Screen(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void sendView() {
        viewsSent++;
    }

    public int getViewsSent() {
        return viewsSent;
    }
}
