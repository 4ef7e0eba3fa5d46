package app.storage;

import android.content.Context;
import android.os.Build;

import java.io.File;

import appcontext.AppContext;

/**
 * Both paths are fixed once, when this class is first loaded, so the application context must
 * already be available by then.
 */
public class NativeLibPaths {
    /**
     * Path to the libSdm.so library inside the app's files directory.
     */
    public static final String sdmLibraryPath;

    /**
     * Path of the app's files directory, ending with a separator.
     */
    public static final String filesDirPath;

    // From API 24 on, device-protected storage is used.
    static {
        // On API 24 and later the device-protected files directory is used, so both paths stay the
        // same whichever branch ran.
        filesDirPath = new StringBuilder()
                .append((Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) ? AppContext.getContext()
                        .createDeviceProtectedStorageContext()
                        .getFilesDir()
                        .getPath() : AppContext.getContext()
                        .getFilesDir()
                        .getPath())
                .append(File.separator)
                .toString();

        // The same directory as filesDirPath is resolved again here and joined to libSdm.so with a
        // single separator.
        sdmLibraryPath =
                ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) ? AppContext.getContext()
                        .createDeviceProtectedStorageContext()
                        .getFilesDir() : AppContext.getContext()
                        .getFilesDir()).getPath() + File.separator + "libSdm.so";
    }
}
