/*
 * Small file helpers that never throw IOException to callers: writeBytes logs the error, and
 * readText returns null.
 */
package base;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import log.AdLog;

public final class FileUtils {

    public static void writeBytes(byte[] bytes, File file) {
        // FileOutputStream replaces any existing contents, and try-with-resources closes the
        // stream even if write fails.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        } catch (IOException e) {
            AdLog.error("FileUtils", e);
        }
    }

    public static void ensureDir(File dir) {
        dir.mkdirs();
    }

    public static void delete(File file) {
        file.delete();
    }

    /**
     * The file's text, or null when it cannot be read.
     */
    public static String readText(File file) {
        try {
            // Reads the whole file into memory and decodes it as UTF-8.
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }
}
