/*
 * Reads text from files and app assets, turns hex text into bytes and cuts a URL down to a folder.
 * readFile and readAsset both go through read, which decodes the whole source as UTF-8, and both
 * return an empty string on any exception.
 */
package com.github.catvod.utils;

import android.os.Environment;
import com.fongmi.android.tv.App;
import java.io.File;
import okio.BufferedSource;
import okio.Okio;
import okio.Source;

public class FileUtil {

    // "file:///abs/path", or "file://rel/path" under external storage.
    public static File file(String url) {
        File file = new File(url.replaceFirst("^file:/*", "/"));
        return file.exists() ? file : new File(Environment.getExternalStorageDirectory(), file.getPath());
    }

    static String read(Source source) throws Exception {
        // try-with-resources closes the buffer, and with it the wrapped source, even when reading
        // fails.
        try (BufferedSource buffer = Okio.buffer(source)) {
            return buffer.readUtf8();
        }
    }

    public static String readFile(String url) {
        try {
            return read(Okio.source(file(url)));
        } catch (Exception e) {
            return "";
        }
    }

    public static String readAsset(String url) {
        try {
            return read(Okio.source(App.instance.getAssets().open(url.replaceFirst("^assets:/*", ""))));
        } catch (Exception e) {
            return "";
        }
    }

    public static byte[] hexToBytes(String hex) {
        // Two hex characters make one byte, and a trailing odd character is dropped. "0aFf" gives
        // {10, -1}, since 255 cast to byte is -1.
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        return bytes;
    }

    // "../" gives the folder above url's folder, "./" url's folder, both ending in "/".
    public static String folderOf(String url, String relative) {
        int end = url.lastIndexOf('/');
        if (relative.equals("../")) end = url.lastIndexOf('/', end - 1);
        return url.substring(0, end + 1);
    }
}
