/*
 * Static file helpers: a recursive delete that reports whether the path is gone, and a whole-file
 * UTF-8 read that returns null on failure.
 */
package app.util;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/** File helpers: deleting a folder tree and reading a text file. */
public class FileUtils {

    /** Deletes the file, or the folder with everything in it. Returns whether it is gone. */
    public static boolean deleteDir(File dir) {
        if (dir == null) {
            return false;
        }
        // listFiles gives null for a plain file or an unreadable folder, which ends the recursion
        // there.
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                // Each child's result is ignored; a child that stays behind makes the parent's own
                // delete fail.
                deleteDir(child);
            }
        }
        // A path that does not exist counts as deleted.
        return dir.delete() || !dir.exists();
    }

    /** Reads the whole file at path as UTF-8 text, or null when it can't be read. */
    public static String readFile(String path) {
        try {
            // The whole file is read into memory at once.
            return new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
