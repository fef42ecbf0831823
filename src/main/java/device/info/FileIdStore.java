/*
 * Both public methods share sync and differ only in the path the caller passes.
 */
package device.info;

import java.io.File;
import java.nio.charset.StandardCharsets;

import base.FileUtils;

/**
 * Keeps an id in a file of its own: a valid id already there wins, else the given one is written.
 */
public final class FileIdStore {

    public final String syncClientUdid(String path, String id) {
        return sync(path, id);
    }

    public final String syncOpenUdid(String path, String id) {
        return sync(path, id);
    }

    private static String sync(String path, String id) {
        File file = new File(path);
        String kept = FileUtils.readText(file);
        // An id already in the file wins and the given id is ignored. For example, with "A" in the
        // file and "B" given, the result is "A".
        if (IdValidator.isValidId(kept)) {
            return kept;
        }
        // An invalid given id is neither written nor replaced, and it is returned as it is.
        if (IdValidator.isValidId(id)) {
            FileUtils.writeBytes(id.getBytes(StandardCharsets.UTF_8), file);
        }
        return id;
    }
}
