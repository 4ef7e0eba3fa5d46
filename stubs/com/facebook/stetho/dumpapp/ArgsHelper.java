// Stand-in for Stetho's dumpapp ArgsHelper (com.facebook.stetho:stetho), not served.
package com.facebook.stetho.dumpapp;

import java.util.Iterator;

public final class ArgsHelper {
    private ArgsHelper() {
    }

    /** the next argument, or {@code defaultValue} once there are none left */
    public static String nextOptionalArg(Iterator<String> argsIter, String defaultValue) {
        return argsIter.hasNext() ? argsIter.next() : defaultValue;
    }
}
