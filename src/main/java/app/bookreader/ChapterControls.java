/*
 * Holds the open EBook and its chapter keys and turns a chapter choice into fragment state and
 * page text. selectChapter needs bookModel and chapterKeys to be set first. It updates the
 * fragment's book, currentPage and seek bar, then posts the chapter text to page, which the
 * fragment observes. move steps relative to fragment.selectedChapter.
 */
package app.bookreader;

import androidx.lifecycle.MutableLiveData;

import com.valraro.makeyourbook.data.EBook;

import java.util.Arrays;

/**
 * The open e-book and its chapter keys; selectChapter moves the reader to a chapter and posts its
 * text to page.
 */
public class ChapterControls {
    public final BookReaderFragment fragment;
    public final MutableLiveData<EBook> bookModel = new MutableLiveData<>();
    /** The text of the chapter shown. */
    public final MutableLiveData<String> page = new MutableLiveData<>();
    public String[] chapterKeys;

    public ChapterControls(BookReaderFragment fragment) {
        this.fragment = fragment;
    }

    public void selectChapter(String chapter) {
        EBook eBook = bookModel.getValue();
        // A book without its own page list pages through its chapters.
        if (eBook.pages == null) {
            // Changes the shared EBook itself, so anything holding the same book afterwards sees
            // chapterKeys as its pages.
            eBook.pages = chapterKeys;
        }
        fragment.book = eBook;
        fragment.currentPage = chapter;
        // The seek bar follows without selecting the chapter a second time.
        fragment.syncing = true;
        // A key missing from chapterKeys gives -1, and the seek bar clamps that to its minimum.
        fragment.binding.fontSizeSeekBar.setProgress(Arrays.asList(chapterKeys).indexOf(chapter));
        fragment.syncing = false;
        // setValue must run on the main thread and notifies active observers at once; a chapter
        // missing from contents posts null.
        page.setValue(eBook.contents.get(chapter));
    }

    /** Opens the chapter step places after the one shown (before it when negative); the ends stay. */
    public void move(int step) {
        if (chapterKeys == null) {
            return;
        }
        // With no chapter chosen, selectedChapter is "" and indexOf gives -1, so a step of 1 opens
        // index 0, the first chapter, and -1 gives -2, which is ignored.
        int index = Arrays.asList(chapterKeys).indexOf(fragment.selectedChapter) + step;
        // An index out of range leaves the chapter as it is.
        if (index >= 0 && index < chapterKeys.length) {
            fragment.selectedChapter = chapterKeys[index];
            selectChapter(fragment.selectedChapter);
        }
    }
}
