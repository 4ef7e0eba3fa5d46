// Stand-in for Stetho's dumpapp DumpException (com.facebook.stetho:stetho), not served.
package com.facebook.stetho.dumpapp;

public class DumpException extends Exception {
    public DumpException(String message) {
        super(message);
    }
}
