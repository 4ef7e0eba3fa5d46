// Stand-in for Stetho's dumpapp DumperContext (com.facebook.stetho:stetho), not served: the
// output stream and arguments of one dumpapp command.
package com.facebook.stetho.dumpapp;

import java.io.PrintStream;
import java.util.List;

public class DumperContext {
    private final PrintStream stdout;
    private final List<String> args;

    public DumperContext(PrintStream stdout, List<String> args) {
        this.stdout = stdout;
        this.args = args;
    }

    public PrintStream getStdout() {
        return stdout;
    }

    public List<String> getArgsAsList() {
        return args;
    }
}
