package im.zego.zegoexpress.utils;

import android.content.Context;

import java.io.File;

public class ZegoLibraryLoadUtil {

    // Loads the library at the given absolute path.
    public static boolean loadSpecialLibrary(String path, Context context) {
        System.load(path);
        return true;
    }

    // Loads the named file from the app's native library folder, if it is there.
    public static boolean loadSoFile(String soName, Context context) {
        File file = new File(context.getApplicationInfo().nativeLibraryDir, soName);
        if (!file.exists()) {
            return false;
        }
        System.load(file.getAbsolutePath());
        return true;
    }
}
