/*
 * Observes a book folder and, when that folder holds a content.json that parses to a book with
 * chapters, loads it into the reader fragment, fills the chapter keys, selects a chapter and
 * builds a side drawer with one item per chapter. The same class is also the drawer's item click
 * listener, so a drawer click writes the item's tag into selectedChapter and forwards it to
 * controls.selectChapter. Both paths share state only through the fragment's fields:
 * selectedChapter, controls.chapterKeys, controls.bookModel, drawer and binding. Drawer clicks can
 * only arrive after onChanged has built the drawer.
 */
package app.bookreader;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import android.view.Gravity;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valraro.makeyourbook.App;
import com.valraro.makeyourbook.R;
import com.valraro.makeyourbook.data.EBook;
import com.mikepenz.materialize.view.ScrimInsetsRelativeLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.databinding.HeaderBaseBinding;
import app.util.FileUtils;

public final class BookOpenCallback implements Observer, Drawer.OnDrawerItemClickListener {
    /**
     * Fragment whose fields and controls both callbacks read and write.
     */
    public final BookReaderFragment fragment;

    public BookOpenCallback(BookReaderFragment fragment, int kind) {
        this.fragment = fragment;
    }

    /**
     * The item's tag is used as the chapter key. selectedChapter is updated before
     * controls.selectChapter, so both agree by the time the chapter loads.
     */
    @Override
    public boolean onItemClick(View view, int position, IDrawerItem drawerItem) {
        BookReaderFragment bookReaderFragment = this.fragment;
        // Every item built in onChanged gets its chapter key as its tag, so toString gives that
        // key back.
        String chapter = drawerItem.getTag().toString();
        Objects.requireNonNull(bookReaderFragment);
        bookReaderFragment.selectedChapter = chapter;
        bookReaderFragment.controls.selectChapter(chapter);
        // Returning false leaves the event unconsumed, so the drawer library goes on with its own
        // click handling.
        return false;
    }

    /**
     * Success ends in view state 3 with the drawer built. Every other path, including a null
     * folder, a missing content.json, or a null book or null or empty contents, falls through to
     * view state 2.
     */
    @Override
    public void onChanged(Object bookFolder) {
        BookReaderFragment bookReaderFragment = this.fragment;
        File file = (File) bookFolder;
        Objects.requireNonNull(bookReaderFragment);
        if (file != null) {
            File contentFile = new File(file, "content.json");
            if (contentFile.exists()) {
                // State 3 is set before parsing; if the parse check below fails, the fallback at
                // the end replaces it with state 2.
                bookReaderFragment.setViewState(3);
                bookReaderFragment.binding.pageNumberText.setText(bookReaderFragment.bookInfo.name);

                // A null book and a book with null or empty contents count as a failed load.
                EBook eBook = (EBook) new EBook(FileUtils.readFile(contentFile.getPath())).init();
                if (eBook != null && eBook.contents != null && !eBook.contents.isEmpty()) {
                    eBook.dir = file;
                    bookReaderFragment.controls.bookModel.setValue(eBook);
                    // Key order follows the iteration order of contents, and an index into this
                    // array is what a seek bar position stands for.
                    bookReaderFragment.controls.chapterKeys = eBook.contents.keySet().toArray(new String[eBook.contents.keySet().size()]);
                    // With five chapters the maximum is 4, so every progress value from 0 to 4
                    // indexes chapterKeys.
                    bookReaderFragment.binding.fontSizeSeekBar.setMax(bookReaderFragment.controls.chapterKeys.length - 1);
                    // An empty selection falls back to the first key; a non-empty one is kept as
                    // it is.
                    if (bookReaderFragment.selectedChapter.equals("")) {
                        bookReaderFragment.selectedChapter = bookReaderFragment.controls.chapterKeys[0];
                    }
                    bookReaderFragment.controls.selectChapter(bookReaderFragment.selectedChapter);
                    // The cover path is bookInfo.img resolved under App.dataDir.
                    File coverFile = new File(App.dataDir, bookReaderFragment.bookInfo.img);
                    LayoutInflater inflater = bookReaderFragment.getLayoutInflater();
                    // The header is always inflated, but its texts are filled and it is attached
                    // to the drawer only when the cover file exists.
                    HeaderBaseBinding headerBinding = DataBindingUtil.inflate(inflater, R.layout.item_drawer_header, null, false);
                    if (coverFile.exists()) {
                        RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.icon2).error(R.drawable.icon2);
                        headerBinding.headerBookView.setText(bookReaderFragment.bookInfo.name);
                        headerBinding.headerAuthorView.setText(bookReaderFragment.bookInfo.author);

                        // Load the cover image into the drawer header through the fragment's request manager
                        Glide.with(bookReaderFragment).load(coverFile.getAbsolutePath())
                                .diskCacheStrategy(DiskCacheStrategy.ALL).apply(requestOptions)
                                .into(headerBinding.headerImageView);
                    }

                    ArrayList drawerItems = new ArrayList();
                    Typeface typeface = ResourcesCompat.getFont(bookReaderFragment.getContext(), R.font.cairo_regular);
                    // Drawer items come from the book's chapters map, keyed the same way as the
                    // tags that onItemClick reads back.
                    for (Map.Entry<String, String> entry : bookReaderFragment.controls.bookModel.getValue().chapters.entrySet()) {
                        String value = entry.getValue();
                        PrimaryDrawerItem chapterItem = new PrimaryDrawerItem();
                        chapterItem.withTag(entry.getKey());
                        chapterItem.withName(value);
                        chapterItem.withTypeface(typeface);
                        drawerItems.add(chapterItem);
                    }
                    // A fresh BookOpenCallback serves as the item listener, so drawer clicks come
                    // back through onItemClick with the same fragment.
                    Drawer drawer = new DrawerBuilder()
                            .withActivity(bookReaderFragment.getActivity())
                            .withDrawerItems(drawerItems)
                            .withDrawerWidthDp(200)
                            .withDisplayBelowStatusBar(true)
                            .withOnDrawerItemClickListener(new BookOpenCallback(bookReaderFragment, 1))
                            .withDrawerGravity(Gravity.START)
                            .build();
                    bookReaderFragment.drawer = drawer;
                    if (coverFile.exists()) {
                        bookReaderFragment.drawer.setHeader(headerBinding.getRoot());
                    }
                    // Select the first drawer item and notify the click listener
                    bookReaderFragment.drawer.setSelection(0L, true);

                    // The cover view is shown only on a successful load and gets a
                    // ReaderClickListener with action 0.
                    bookReaderFragment.binding.coverImage.setVisibility(View.VISIBLE);
                    bookReaderFragment.binding.coverImage.setOnClickListener(new ReaderClickListener(bookReaderFragment, 0));
                    // Returning here skips the state 2 fallback below.
                    return;
                }
            }
        }
        // Reached by every failed path: a null folder, no content.json, or a book with no
        // contents.
        bookReaderFragment.setViewState(2);
    }
}
