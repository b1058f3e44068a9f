/*
 * A Runnable holding a file and a callback; running it builds a Config from the file's path and
 * passes it to the callback's load.
 */
package task;

import com.fongmi.android.tv.bean.Config;
import java.io.File;
import setting.SettingCallback;

public class FileTask implements Runnable {

    public final File file;
    public final SettingCallback callback;

    public FileTask(File file, SettingCallback callback) {
        this.file = file;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.load(Config.create("file://" + file.getAbsolutePath()));
    }
}
