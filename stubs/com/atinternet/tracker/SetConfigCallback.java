// Stand-in for the AT Internet SetConfigCallback (com.atinternet.tracker), not served.
package com.atinternet.tracker;

public interface SetConfigCallback {
    void setConfigEnd();
}
