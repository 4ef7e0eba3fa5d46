package video1;

/**
 * Provides the fully qualified class name of Video1VM
 */
public final class Video1VMClassName {
    public static String provide() {
        // Must match the real package and class name of Video1VM, as it is returned as that
        // class's name.
        return "com.renvolia.templateapp.viewmodel.adapter.home.hero.video1.Video1VM";
    }
}
