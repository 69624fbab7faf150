/*
 * Runs the text reader. onCreateView binds the layout and takes TextReaderViewModel from the
 * activity's ViewModelProvider, so its pages and search selection outlive this fragment.
 * onViewCreated wires the pager and footer buttons, the font spinner and a search observer, then
 * calls loadPage. With a book argument that loads the book's text into the model's pages; without
 * one it shows page 0 of the pages already there. PageNavigator draws each page into the binding.
 */
package app.bookreader;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.storage.FirebaseStorage;
import com.valraro.makeyourbook.App;
import com.valraro.makeyourbook.R;
import com.valraro.makeyourbook.data.Book;
import com.valraro.makeyourbook.data.TextSearch;

import java.io.File;
import java.util.ArrayList;

import app.base.BaseFragment;
import app.databinding.FragmentTextReaderBindingImpl;
import app.handlers.BaseActivity;
import app.util.FileUtils;
import app.utils.FilterOptions;
import app.viewmodel.TextReaderViewModel;

/**
 * The text reader (fragment_text_reader): the book's text in pages of 5000 characters, one page
 * shown at a time. Opened with a "book" argument it loads that book's text; opened from the
 * in-book search it keeps the text already loaded and shows the chosen result's page.
 */
public class TextReaderFragment extends BaseFragment {
    public FragmentTextReaderBindingImpl binding;
    public TextReaderViewModel readerViewModel;
    public PageNavigator pageNav;
    public Reader reader;
    /**
     * Results of the in-book search, stored by setResults; empty until then.
     */
    public ArrayList<TextSearch> results = new ArrayList<>();

    /**
     * Only wraps the navigator; it adds no behaviour of its own.
     */
    public static class Reader {
        public final PageNavigator navigator;

        public Reader(PageNavigator navigator) {
            this.navigator = navigator;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_text_reader, container, false);
        binding.setViewModel(textReaderSettings);
        // Scoped to the activity, so the loaded pages survive this fragment being replaced and
        // created again.
        readerViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(TextReaderViewModel.class);
        // Created here, before onViewCreated, because the listeners and loadPage use it.
        pageNav = new PageNavigator(this);
        reader = new Reader(pageNav);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // PagerClickListener and FooterClickListener take action codes; these numbers must match
        // the codes those classes handle.
        binding.chipSecond.setOnClickListener(new PagerClickListener(this, 1));
        binding.chipFourth.setOnClickListener(new PagerClickListener(this, 0));
        binding.chipFirst.setOnClickListener(new FooterClickListener(this, 1));
        binding.chipThird.setOnClickListener(new FooterClickListener(this, 0));
        binding.titleFirst.setOnClickListener(new PagerClickListener(this, 2));
        binding.iconEighth.setOnClickListener(new FooterClickListener(this, 3));
        binding.sortSpinner.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_item, FilterOptions.options));
        binding.sortSpinner.setOnItemSelectedListener(new FontSelectionListener(this));
        // Observed with the view lifecycle, so a rebuilt view registers again and receives the
        // current selection.
        readerViewModel.selection.selected.observe(getViewLifecycleOwner(), new SearchObserver(this, 1));
        loadPage();
    }

    /** Shows the book's text, fetched first when it is not stored yet; also the retry after a failure. */
    @Override
    public void loadPage() {
        // The arguments choose the path: a "book" key loads that book, anything else keeps the
        // model's current pages.
        if (getArguments() != null && getArguments().containsKey("book")) {
            Book book = (Book) new Book(getArguments().getString("book")).init();
            // For example a book id "b1" is stored as dataDir/books/b1.txt; an existing file is
            // read without a download.
            File file = new File(App.dataDir, "books/" + book.id + ".txt");
            if (file.exists()) {
                showText(file);
            } else {
                file.getParentFile().mkdirs();
                // Loading is shown only when a download is needed; a stored file goes straight to
                // showText.
                setLoadingState(1);
                // On success showText reads the downloaded file; on failure state 2 is shown.
                FirebaseStorage.getInstance().getReference().child("books/" + book.id + ".txt").getFile(file)
                        .addOnSuccessListener(snapshot -> showText(file))
                        .addOnFailureListener(e -> setLoadingState(2));
            }
        } else {
            // Without a book argument the model's current pages are shown from the first; if none
            // are loaded, goTo ignores index 0.
            pageNav.goTo(0);
        }
    }

    public void showText(File file) {
        // Task listeners run on the main thread by default, so after a download the file is read
        // on the main thread.
        readerViewModel.pages.setText(FileUtils.readFile(file.getPath()));
        setLoadingState(3);
        // A newly loaded text always starts at page 0.
        pageNav.goTo(0);
    }

    /** The search button: opens the in-book search over the pages shown here. */
    public static void handleFooterClick(TextReaderFragment textReaderFragment, View view) {
        ((BaseActivity) textReaderFragment.requireActivity()).replaceFragment(new SearchFragment(), null, true);
    }

    /** Keeps the search results and shows the page of the first one. */
    public static void setResults(TextReaderFragment textReaderFragment, ArrayList<TextSearch> results) {
        // Stored even when null or empty; only the page jump is skipped then.
        textReaderFragment.results = results;
        if (results != null && !results.isEmpty()) {
            // goTo ignores the first hit's page if it lies outside the loaded pages.
            textReaderFragment.pageNav.goTo(results.get(0).page);
        }
    }
}
