/*
 * Opens an e-book in the reader. onCreateView binds the layout and parses the book argument,
 * onViewCreated wires the controls and observers, and loadPage makes sure the unpacked folder
 * exists. Control then flows through FileHolder's file LiveData: loadPage or UnzipTask supplies a
 * folder, NullResultCallback is attached for a failed download, and BookOpenCallback opens what
 * arrives. ChapterControls posts chapter text to its page LiveData, which DataCallback observes.
 * The holder and the controls are created with the fragment, not its view, so a rebuilt view finds
 * the book again.
 */
package app.bookreader;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;

import com.google.firebase.storage.FirebaseStorage;
import com.mikepenz.materialdrawer.Drawer;
import com.valraro.makeyourbook.App;
import com.valraro.makeyourbook.R;
import com.valraro.makeyourbook.data.Book;
import com.valraro.makeyourbook.data.EBook;

import java.io.File;

import app.base.BaseFragment;
import app.books.FileHolder;
import app.books.NullResultCallback;
import app.books.UnzipTask;
import app.callbacks.DataCallback;
import app.databinding.FragmentEbookReaderBinding;
import app.utils.FilterOptions;

/**
 * The e-book reader (fragment_ebook_reader) for the book in the "book" argument. The book's zip is
 * fetched from storage into the data folder unless it was unpacked before; BookOpenCallback then
 * opens the unpacked folder.
 */
public class BookReaderFragment extends BaseFragment {
    public FragmentEbookReaderBinding binding;
    public Book bookInfo;
    /** The open book, set when a chapter is selected. */
    public EBook book;
    public ChapterControls controls = new ChapterControls(this);
    /**
     * Created with the fragment, so its file outlives onDestroyView; the observer in onViewCreated
     * is tied to the view and registered again for each new view.
     */
    public final FileHolder holder = new FileHolder();
    public PageContent contentView;
    /**
     * ReaderClickListener action 0 opens it, so it must be set before that click.
     */
    public Drawer drawer;
    /** Key of the chapter shown; "" until one is chosen. */
    public String selectedChapter = "";
    /**
     * The chapter key last passed to ChapterControls.selectChapter.
     */
    public String currentPage;
    /** Set while the seek bar is moved from code. */
    public boolean syncing;
    /** The scroll offset to restore once, when the view comes back. */
    public boolean restoreScroll;
    /**
     * Scroll offset of scrollContainer, saved in onDestroyView.
     */
    public int scrollY;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ebook_reader, container, false);
        // ebookReaderSettings comes from BaseFragment; the layout reads its values as viewModel.
        binding.setViewModel(ebookReaderSettings);
        // getArguments must not be null here, so the fragment must be opened with a "book" string
        // argument.
        bookInfo = (Book) new Book(getArguments().getString("book")).init();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Built before the style callback below, which calls update on it.
        contentView = new PageContent(binding.contentWebView, ebookReaderSettings);
        // A new style (from the settings) re-renders the page.
        ebookReaderSettings.style.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                contentView.update();
            }
        });
        // Through ChapterSeekListener this seek bar selects chapters; ChapterControls moves it to
        // the chapter's index while syncing is true.
        binding.fontSizeSeekBar.setOnSeekBarChangeListener(new ChapterSeekListener(this));
        binding.secondModeChip.setOnClickListener(new ReaderClickListener(this, 1));
        binding.firstModeChip.setOnClickListener(new ReaderClickListener(this, 1));
        binding.themeLightChip.setOnClickListener(new ReaderClickListener(this, 2));
        binding.themeDarkChip.setOnClickListener(new ReaderClickListener(this, 2));
        // Filled from FilterOptions.options, the same array the text reader's spinner uses.
        binding.fontSpinner.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_item, FilterOptions.options));
        // Bound to the view lifecycle, so the observer stops with the view and a rebuilt view does
        // not add a duplicate.
        controls.page.observe(getViewLifecycleOwner(), new DataCallback(this));
        // LiveData hands its current value to a new active observer, so when the folder is already
        // set BookOpenCallback opens it again without a reload.
        holder.file.observe(getViewLifecycleOwner(), new BookOpenCallback(this, 0));
        // A view rebuilt for a book already opened gets the folder again from the holder.
        if (holder.file.getValue() != null) {
            // Returning skips loadPage, which would show the loading state again and set the
            // folder a second time.
            return;
        }
        loadPage();
    }

    /** Opens the book unpacked before, or fetches and unpacks its zip; also the retry after a failure. */
    @Override
    public void loadPage() {
        // State 1 shows loading until the folder is opened or the download fails.
        setViewState(1);
        // For example a book id "b1" gives the folder dataDir/books/b1 and the zip
        // dataDir/books/b1.zip.
        File dir = new File(App.dataDir, "books/" + bookInfo.id);
        // content.json marks a finished unpack; a folder without it counts as missing and the zip
        // is fetched again.
        if (new File(dir, "content.json").exists()) {
            // Setting the value here hands the folder straight to BookOpenCallback with no
            // download.
            holder.file.setValue(dir);
        } else {
            File zip = new File(App.dataDir, "books/" + bookInfo.id + ".zip");
            // getFile writes to the local file, so the books folder must exist first.
            zip.getParentFile().mkdirs();
            // On success UnzipTask gets the holder, target folder and zip to unpack it; on failure
            // NullResultCallback gets the holder.
            FirebaseStorage.getInstance().getReference().child("books/" + bookInfo.id + ".zip").getFile(zip)
                    .addOnSuccessListener(new UnzipTask(holder, dir, zip))
                    .addOnFailureListener(new NullResultCallback(holder));
        }
    }

    @Override
    public void onDestroyView() {
        // Read before super, while the binding's views still exist; restoreScroll then marks that
        // this offset is to be restored once, when the view returns.
        scrollY = binding.scrollContainer.getScrollY();
        restoreScroll = true;
        super.onDestroyView();
    }

    /** 1 loading, 2 the book could not be opened, 3 the book is shown. */
    public void setViewState(int state) {
        // Passes straight to BaseFragment's setLoadingState with the same numbers.
        setLoadingState(state);
    }
}
