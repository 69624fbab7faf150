/*
 * Runs after a zip download succeeds. It extracts every entry into the target directory, then
 * publishes that directory through the holder, or null if anything fails. Each entry's canonical
 * path is checked to stay inside the target before any file is written. The downloaded zip is
 * deleted afterwards in either case.
 */
package app.books;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import com.google.firebase.storage.FileDownloadTask;
import com.google.android.gms.tasks.OnSuccessListener;

public final class UnzipTask implements OnSuccessListener<FileDownloadTask.TaskSnapshot> {
    public final FileHolder holder;
    public final File targetDir;
    public final File zipFile;

    public UnzipTask(FileHolder fileHolder, File file, File file2) {
        this.holder = fileHolder;
        this.targetDir = file;
        this.zipFile = file2;
    }

    @Override
    public final void onSuccess(FileDownloadTask.TaskSnapshot snapshot) {
        FileHolder holder = this.holder;
        File targetDir = this.targetDir;
        File zipFile = this.zipFile;
        if (!targetDir.exists()) {
            targetDir.mkdir();
        }
        boolean extracted = false;
        ZipInputStream zipStream = null;
        try {
            zipStream = new ZipInputStream(new FileInputStream(zipFile));
            byte[] buffer = new byte[8192];
            // Canonical paths resolve ".." parts and links, so the comparison below uses real
            // locations.
            String targetPath = targetDir.getCanonicalPath();
            ZipEntry entry;
            while ((entry = zipStream.getNextEntry()) != null) {
                File file = new File(targetDir, entry.getName());
                // entries must stay inside the target directory
                String entryPath = file.getCanonicalPath();
                // Example: target "/d/book" and entry "../x" resolve to "/d/x", which fails both
                // tests and throws. The separator suffix stops a sibling such as "/d/bookish" from
                // passing the prefix test.
                if (!entryPath.equals(targetPath) && !entryPath.startsWith(targetPath + File.separator)) {
                    throw new IOException("Entry is outside the target directory: " + entry.getName());
                }
                // A file entry needs its parent folder, and a directory entry needs itself; both
                // are created if absent.
                File dir = entry.isDirectory() ? file : file.getParentFile();
                if (!dir.isDirectory() && !dir.mkdirs()) {
                    throw new FileNotFoundException("Failed to ensure directory: " + dir.getAbsolutePath());
                }
                if (entry.isDirectory()) {
                    continue;
                }
                FileOutputStream out = new FileOutputStream(file);
                try {
                    int read;
                    // ZipInputStream returns -1 at the end of the current entry, not the end of
                    // the archive, so each file gets only its own bytes.
                    while ((read = zipStream.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                } finally {
                    // Closed per entry, even when a write fails, before the exception reaches the
                    // outer catch.
                    out.close();
                }
            }
            // Reached only when every entry was written; files from a failed run stay on disk.
            extracted = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (zipStream != null) {
                try {
                    zipStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // setValue needs the main thread, where Task success listeners run when added without an
        // executor.
        if (extracted) {
            holder.file.setValue(targetDir);
        } else {
            holder.file.setValue(null);
        }
        // The archive is removed whether or not extraction worked.
        if (zipFile.exists()) {
            zipFile.delete();
        }
    }
}
