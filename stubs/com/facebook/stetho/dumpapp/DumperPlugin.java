// Stand-in for Stetho's dumpapp plugin interface (com.facebook.stetho:stetho), not served.
package com.facebook.stetho.dumpapp;

public interface DumperPlugin {
    String getName();

    void dump(DumperContext dumpContext) throws DumpException;
}
