/*
 * Holds one int, assigned at class initialization so that readers don't inline it.
 */
package startup.init;

public final class StartupResources {
    public static final int androidx_startup;

    static {
        androidx_startup = 0x7f130025;
    }
}
