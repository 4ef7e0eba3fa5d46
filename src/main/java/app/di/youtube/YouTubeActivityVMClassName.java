package app.di.youtube;

/**
 * Provider for the {@link YouTubeActivityVM} class name
 */
public final class YouTubeActivityVMClassName {

    /**
     * Method to provide the YouTube Activity view model class name
     *
     * @return the {@link YouTubeActivityVM} class name
     */
    public static String provide() {
        // Literal class name; moving or renaming the class does not update it.
        return "com.renvolia.templateapp.viewmodel.activity.youtube.YouTubeActivityVM";
    }
}
