/*
 * Runs one test case per row of the layouts table, using the parameterized Robolectric runner.
 * Each row gives a layout name, its resource id and the binding class DataBindingUtil must
 * produce. The runner calls layouts once and builds an instance per row through the constructor.
 * inflatesToItsBinding then inflates that layout in a themed context, checks the exact class,
 * checks that the root view maps back to the same binding, and runs pending bindings.
 */
package com.valraro.makeyourbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.databinding.AboutBinding;
import app.databinding.ActivityBookBinding;
import app.databinding.AppBarBindingImpl;
import app.databinding.ArticleCardBinding;
import app.databinding.AuthorBinding;
import app.databinding.AuthorItemBinding;
import app.databinding.BookCardBindingImpl;
import app.databinding.ChipBarBinding;
import app.databinding.FavoriteBooksBinding;
import app.databinding.FilterChipsBinding;
import app.databinding.FragmentAboutAuthorBindingImpl;
import app.databinding.FragmentAboutBookBindingImpl;
import app.databinding.FragmentEbookReaderBindingImpl;
import app.databinding.FragmentQuoteHomeBinding;
import app.databinding.FragmentQuotesBinding;
import app.databinding.FragmentTextReaderBindingImpl;
import app.databinding.HeaderBinding;
import app.databinding.HomeBinding;
import app.databinding.HomeScreenBindingImpl;
import app.databinding.ItemLibraryBindingImpl;
import app.databinding.ItemQuoteBindingImpl;
import app.databinding.ItemQuoteHomeBinding;
import app.databinding.ItemStorySearchBinding;
import app.databinding.LibraryBinding;
import app.databinding.LoadingBinding;
import app.databinding.MenuBinding;
import app.databinding.NotifySettingsBindingImpl;
import app.databinding.QuoteActionsBindingImpl;
import app.databinding.QuoteEditBindingImpl;
import app.databinding.QuoteEditorBinding;
import app.databinding.SavedQuotesBindingImpl;
import app.databinding.ScreenBindingImpl;
import app.databinding.SearchFragmentBindingImpl;
import app.databinding.SectionBinding;
import app.databinding.SectionBookTitleBindingImpl;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each layout the mapper knows inflates through DataBindingUtil to its binding class. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class LayoutBindingsTest {

    /**
     * The name pattern {0} uses each row's first element, the layout name, as the case's display
     * name, so a failing row is reported by its layout.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> layouts() {
        // Each row's three elements match the constructor's parameters in order. Binding class
        // names often differ from layout names, for example activity_main with
        // HomeScreenBindingImpl, so this table is the only link between them. The class check
        // below is exact equality, so a row must name the concrete class actually produced.
        return Arrays.asList(new Object[][] {
            {"activity_book", R.layout.activity_book, ActivityBookBinding.class},
            {"activity_main", R.layout.activity_main, HomeScreenBindingImpl.class},
            {"activity_quote", R.layout.activity_quote, ScreenBindingImpl.class},
            {"activity_user_quotes", R.layout.activity_user_quotes, QuoteEditBindingImpl.class},
            {"fragment_about", R.layout.fragment_about, AboutBinding.class},
            {"fragment_about_author", R.layout.fragment_about_author, FragmentAboutAuthorBindingImpl.class},
            {"fragment_about_book", R.layout.fragment_about_book, FragmentAboutBookBindingImpl.class},
            {"fragment_ebook_reader", R.layout.fragment_ebook_reader, FragmentEbookReaderBindingImpl.class},
            {"fragment_fav_books", R.layout.fragment_fav_books, FavoriteBooksBinding.class},
            {"fragment_home", R.layout.fragment_home, HomeBinding.class},
            {"fragment_library", R.layout.fragment_library, LibraryBinding.class},
            {"fragment_notifications", R.layout.fragment_notifications, NotifySettingsBindingImpl.class},
            {"fragment_quote_creator", R.layout.fragment_quote_creator, QuoteEditorBinding.class},
            {"fragment_quote_home", R.layout.fragment_quote_home, FragmentQuoteHomeBinding.class},
            {"fragment_quotes", R.layout.fragment_quotes, FragmentQuotesBinding.class},
            {"fragment_search", R.layout.fragment_search, SearchFragmentBindingImpl.class},
            {"fragment_text_reader", R.layout.fragment_text_reader, FragmentTextReaderBindingImpl.class},
            {"fragment_user_quotes", R.layout.fragment_user_quotes, SavedQuotesBindingImpl.class},
            {"item_all_authors", R.layout.item_all_authors, AuthorItemBinding.class},
            {"item_article", R.layout.item_article, ArticleCardBinding.class},
            {"item_author", R.layout.item_author, AuthorBinding.class},
            {"item_book", R.layout.item_book, BookCardBindingImpl.class},
            {"item_collection", R.layout.item_collection, SectionBinding.class},
            {"item_drawer_header", R.layout.item_drawer_header, HeaderBinding.class},
            {"item_library", R.layout.item_library, ItemLibraryBindingImpl.class},
            {"item_quote", R.layout.item_quote, ItemQuoteBindingImpl.class},
            {"item_quote_home", R.layout.item_quote_home, ItemQuoteHomeBinding.class},
            {"item_story_search", R.layout.item_story_search, ItemStorySearchBinding.class},
            {"section_app_bar", R.layout.section_app_bar, AppBarBindingImpl.class},
            {"section_book_title", R.layout.section_book_title, SectionBookTitleBindingImpl.class},
            {"section_footer", R.layout.section_footer, QuoteActionsBindingImpl.class},
            {"section_home_menu", R.layout.section_home_menu, MenuBinding.class},
            {"section_home_top_menu", R.layout.section_home_top_menu, FilterChipsBinding.class},
            {"section_library_top_menu", R.layout.section_library_top_menu, ChipBarBinding.class},
            {"section_retry", R.layout.section_retry, LoadingBinding.class}
        });
    }

    /**
     * Layout resource this instance inflates.
     */
    private final int layoutId;
    /**
     * Exact class the inflated binding must have.
     */
    private final Class<?> bindingClass;

    /**
     * The name argument only feeds the display name through the Parameters pattern and is not
     * stored.
     */
    public LayoutBindingsTest(String name, int layoutId, Class<?> bindingClass) {
        this.layoutId = layoutId;
        this.bindingClass = bindingClass;
    }

    @Test
    public void inflatesToItsBinding() {
        // Wraps the application in AppTheme so theme attributes used by the layouts can resolve
        // during inflation.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        // Null parent and false for attach inflate the view on its own, without adding it to any
        // hierarchy.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, null, false);
        assertNotNull(binding);
        assertEquals(bindingClass, binding.getClass());
        // getBinding on the root must return this same instance, so the binding is registered with
        // its root view.
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
        // No variables are set before this call, so it checks that the binding expressions
        // evaluate without throwing in that state.
        binding.executePendingBindings();
    }
}
