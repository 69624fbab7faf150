/*
 * Exercises book file handling under Robolectric with the storage bucket pointed at a temporary
 * directory. storage() records that directory in the "stubs.storage" system property, and zip()
 * writes archives into it. download() asks storage for the archive, hands success to UnzipTask and
 * failure to NullResultCallback, and blocks until FileHolder.file posts a value. The tests cover a
 * normal unpack, an entry that climbs out of the target folder, a missing archive, page splitting
 * of long text and fetching an image absent from the data folder.
 */
package app.books;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;

import com.google.firebase.storage.FirebaseStorage;
import com.valraro.makeyourbook.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class FilesTest {

    /**
     * Each call creates a new directory and overwrites the property, so a test only sees archives
     * it wrote itself.
     */
    private static File storage() throws Exception {
        File bucket = Files.createTempDirectory("storage").toFile();
        System.setProperty("stubs.storage", bucket.getPath());
        return bucket;
    }

    /**
     * Every entry's content is its own name in UTF-8, which lets a test check that content.json
     * really holds "content.json" after unpacking.
     */
    private static void zip(File file, String... entries) throws Exception {
        file.getParentFile().mkdirs();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
            for (String entry : entries) {
                out.putNextEntry(new ZipEntry(entry));
                out.write(entry.getBytes(StandardCharsets.UTF_8));
                out.closeEntry();
            }
        }
    }

    /** Downloads the book's zip from storage and unpacks it, as the reader's download does. */
    private static FileHolder download(String name, File target) {
        FileHolder holder = new FileHolder();
        File zipFile = new File(App.dataDir, name + ".zip");
        zipFile.getParentFile().mkdirs();
        // On success the downloaded archive goes to UnzipTask together with the holder and target
        // folder; on failure NullResultCallback gets the same holder, so either path ends by
        // posting to holder.file.
        FirebaseStorage.getInstance().getReference().child("books").child(name + ".zip").getFile(zipFile)
                .addOnSuccessListener(new UnzipTask(holder, target, zipFile))
                .addOnFailureListener(new NullResultCallback(holder));
        // The flag sits in a one-element array because the lambda needs an effectively final
        // variable. Any post sets it, null included, so refused or failed unpacks also end the
        // wait.
        boolean[] posted = new boolean[1];
        holder.file.observeForever(folder -> posted[0] = true);
        Wait.until(() -> posted[0]);
        // Both the normal and the refused case expect the archive to be deleted once the callback
        // has run.
        assertFalse(zipFile.exists());
        return holder;
    }

    @Test
    public void bookZipIsUnpackedIntoItsFolder() throws Exception {
        zip(new File(storage(), "books/tale.zip"), "content.json", "chapters/1.txt");
        File target = new File(App.dataDir, "books/tale");
        FileHolder holder = download("tale", target);
        assertEquals(target, holder.file.getValue());
        assertEquals("content.json", new String(Files.readAllBytes(new File(target, "content.json").toPath()), StandardCharsets.UTF_8));
        assertTrue(new File(target, "chapters/1.txt").isFile());
    }

    @Test
    public void entryOutsideTheFolderIsRefused() throws Exception {
        // "../escaped.txt" resolves to books/escaped.txt, beside the target folder. The test
        // expects a null result, the earlier content.json kept on disk and nothing written
        // outside.
        zip(new File(storage(), "books/bad.zip"), "content.json", "../escaped.txt");
        File target = new File(App.dataDir, "books/bad");
        FileHolder holder = download("bad", target);
        assertNull(holder.file.getValue());
        assertTrue(new File(target, "content.json").isFile());
        assertFalse(new File(App.dataDir, "books/escaped.txt").exists());
    }

    @Test
    public void missingZipGivesNoFolder() throws Exception {
        storage();
        FileHolder holder = new FileHolder();
        // Seeding a non-null value makes the wait for null prove that the failure callback
        // actually posted.
        holder.file.setValue(new File("before"));
        // Nothing was written under books/none.zip, so getFile fails and only the failure listener
        // should run.
        FirebaseStorage.getInstance().getReference().child("books/none.zip").getFile(new File(App.dataDir, "none.zip"))
                .addOnSuccessListener(new UnzipTask(holder, new File(App.dataDir, "none"), new File(App.dataDir, "none.zip")))
                .addOnFailureListener(new NullResultCallback(holder));
        Wait.until(() -> holder.file.getValue() == null);
    }

    @Test
    public void textIsSplitInto5000CharacterPages() {
        StringBuilder text = new StringBuilder();
        // 12001 cycling letters split as 5000 + 5000 + 2001. Because the letters vary, the
        // concatenation check would catch reordered or lost characters.
        for (int i = 0; i < 12001; i++) {
            text.append((char) ('a' + i % 26));
        }
        ArrayList<String> pages = new TextChunker(App.appContext).splitIntoChunks(text.toString());
        assertEquals(3, pages.size());
        assertEquals(5000, pages.get(0).length());
        assertEquals(5000, pages.get(1).length());
        assertEquals(2001, pages.get(2).length());
        assertEquals(text.toString(), pages.get(0) + pages.get(1) + pages.get(2));
        // Text of exactly 5000 characters yields one page, with no empty trailing page.
        assertEquals(1, new TextChunker(App.appContext).splitIntoChunks(text.substring(0, 5000)).size());
    }

    @Test
    public void imageMissingFromTheDataFolderIsFetchedFromStorage() throws Exception {
        File stored = new File(storage(), "books-images/b7.jpg");
        stored.getParentFile().mkdirs();
        byte[] bytes = {1, 2, 3, 4};
        Files.write(stored.toPath(), bytes);
        File local = new File(App.dataDir, "books-images/b7.jpg");
        // The image is absent locally, so loadImage can only satisfy the wait by fetching it from
        // storage.
        assertFalse(local.exists());
        ImageLoader.loadImage(new ImageView(App.appContext), "books-images/b7.jpg");
        // The fetched file lands in the data folder under the same relative path and with the same
        // bytes.
        Wait.until(local::exists);
        assertArrayEquals(bytes, Files.readAllBytes(local.toPath()));
    }
}
