package app.author;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.valraro.makeyourbook.R;
import com.valraro.makeyourbook.data.Author;
import com.valraro.makeyourbook.data.Book;

import java.util.ArrayList;

import app.adapters.BooksAdapter;

import app.databinding.FragmentAboutAuthorBinding;

import app.base.BaseFragment;

import app.callbacks.DataCallback;

import app.callbacks.ResultCallback;

import app.viewmodel.AuthorsViewModel;

public class AboutAuthorFragment extends BaseFragment {

    public static final int INITIAL_PAGE = 0;

    /** Number of books appended to the grid per chunk. */
    private static final int PAGE_TIER = 30;

    /** Start index of the next chunk of the author's books to show. */
    public int offset = 0;

    /** Books currently shown in the grid; filled in place so the adapter sees the changes. */
    public ArrayList<Book> books = new ArrayList<>();

    /** Holds the author and the author's books in the selected sort mode. */
    public AuthorsViewModel authorViewModel;

    public FragmentAboutAuthorBinding binding;

    public String authorId;

    public BooksAdapter adapter;

    public AboutAuthorFragment() {
    }

    /** Appends the next chunk of up to {@link #PAGE_TIER} books to the grid and hides the
     *  "more" button once every book is shown. */
    public final void loadMoreBooks() {
        // With no books, the grid gets an empty append and a refresh. The more button keeps
        // whatever visibility it had.
        if(authorViewModel.authorBooks.size() == 0){
            ArrayList<Book> more = new ArrayList<>();
            books.addAll(more);
            adapter.notifyDataSetChanged();
            return;
        }
        // An offset at or past the end means every book is already shown.
        if (offset >= authorViewModel.authorBooks.size()) {
            binding.moreText.setVisibility(View.GONE);
            return;
        }
        int start = offset;
        // The end is clamped to the list size. For example, 75 books at offset 60 give end 75, a
        // chunk of 15.
        int end = start + PAGE_TIER < authorViewModel.authorBooks.size() ? offset + PAGE_TIER : authorViewModel.authorBooks.size();
        ArrayList<Book> more = new ArrayList<>();
        for (int i = start; i < end; i++) {
            Book book = authorViewModel.authorBooks.get(i);
            more.add(book);
        }

        // The books are appended to the adapter's own list, so earlier chunks stay in place.
        books.addAll(more);
        adapter.notifyDataSetChanged();
        // The button goes once the last chunk is shown.
        if (end >= authorViewModel.authorBooks.size()) {
            binding.moreText.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_about_author,
                container, false, null);
        binding.setPresenter(viewModel);
        // 13 is the same sort mode that TabClickListener index 0 applies.
        viewModel.section.set(13);
        loadAd(binding.adView);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        setProgressVisible(false);
        viewModel.refreshShown.set(false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        int spanCount = 2;
        GridLayoutManager manager = new GridLayoutManager(getContext(), spanCount,
                GridLayoutManager.VERTICAL, false);
        adapter = new BooksAdapter(books);
        setupGridView(binding.booksRecycler, adapter, manager);
        authorViewModel = new ViewModelProvider(this, viewModelFactory).get(AuthorsViewModel.class);
        authorViewModel.author.observe(getViewLifecycleOwner(), new ResultCallback(this));

        // A serialized author is shown at once; an author id has to be loaded first.
        if (getArguments() != null && getArguments().containsKey("author")) {
            Author authorObj = (Author) new Author(getArguments().getString("author")).init();
            authorViewModel.author.setValue(authorObj);
        } else if (getArguments() != null && getArguments().containsKey("author_id")) {
            authorId = getArguments().getString("author_id");
            authorViewModel.loadAuthor(authorId);
            refresh();
        }

        // The index picks the action: booksChip sorts by 13, aboutChip by 10, moreChip by 11 and
        // infoChip by 12. The avatar scrolls to the top, and moreText loads the next chunk.
        binding.booksChip.setOnClickListener(new TabClickListener(this, 0));
        binding.aboutChip.setOnClickListener(new PagingClickListener(this, 0));
        binding.moreChip.setOnClickListener(new TabClickListener(this, 1));
        binding.infoChip.setOnClickListener(new PagingClickListener(this,1));
        binding.authorAvatar.setOnClickListener(new TabClickListener(this, 2));
        binding.moreText.setOnClickListener(new PagingClickListener(this, 2));

        binding.scrollView.setOnScrollChangeListener(new DataCallback(this));
        // The screen starts in the loading layout, with the avatar hidden and the name centered.
        setLoadingState(true);
    }

    /** Hides the avatar and centers the name while loading; shows the avatar and aligns the name
     *  to the start otherwise. */
    public final void setLoadingState(boolean loading) {
        binding.authorAvatar.setVisibility(loading ? View.GONE : View.VISIBLE);
        binding.authorName.setGravity(loading ? Gravity.CENTER : Gravity.START);
    }

    /** Shows the header image only while the page is scrolled near its top. */
    public final void setNearTop(boolean nearTop) {
        binding.headerImage.setVisibility(nearTop ? View.VISIBLE : View.INVISIBLE);
    }

    /** Switches the author's books to the given sort mode, scrolls to the top and shows the
     *  first chunk. */
    public final void sortBooks(int mode) {
        // The list is cleared and the offset reset before sortBy, so the first chunk comes from
        // the newly sorted list.
        books.clear();
        offset = 0;
        authorViewModel.sortBy(mode);
        viewModel.section.set(mode);
        binding.scrollView.scrollTo(0,0);
        // Thirty or fewer books fit in one chunk. loadMoreBooks only ever hides this button and
        // never shows it again.
        binding.moreText.setVisibility(authorViewModel.authorBooks.size() <= PAGE_TIER ? View.GONE : View.VISIBLE);
        loadMoreBooks();
    }

    @Override
    public void onDestroyView() {
        authorViewModel.author.setValue(null);
        super.onDestroyView();
    }

    @Override
    public void loadPage() {
        // authorId is set only when the fragment was opened with an author id. When it was opened
        // with a serialized author, authorId is still null here.
        authorViewModel.loadAuthor(authorId);
        super.loadPage();
    }


}
