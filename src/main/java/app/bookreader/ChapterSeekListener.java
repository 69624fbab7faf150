/*
 * Maps seek bar positions to chapters: each progress value indexes controls.chapterKeys, and a key
 * different from the current one becomes selectedChapter and goes to controls.selectChapter.
 */
package app.bookreader;

import android.widget.SeekBar;

public class ChapterSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final BookReaderFragment fragment;

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        BookReaderFragment fragment = this.fragment;
        // While syncing is true, changes are dropped without touching the selection.
        if (fragment.syncing) {
            return;
        }
        String[] chapterKeys = fragment.controls.chapterKeys;
        // chapterKeys is null until a book has loaded, so moves before then do nothing.
        if (chapterKeys != null) {
            String chapter = chapterKeys[progress];
            // The same key as the current selection stops here, so the chapter is not selected
            // again.
            if (chapter.equals(this.fragment.selectedChapter))
                return;
            BookReaderFragment bookReaderFragment = this.fragment;
            bookReaderFragment.selectedChapter = chapter;
            bookReaderFragment.controls.selectChapter(chapter);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    public ChapterSeekListener(BookReaderFragment fragment) {
        this.fragment = fragment;
    }
}
