/*
 * Resolves data-binding classes for this module's layouts. A layout resource id is first turned
 * into a dense local number through layoutTypes. getDataBinder then checks the root view's tag
 * string and constructs the matching binding class, and returns null for unknown ids so the mapper
 * from collectDependencies can be tried. getLayoutId goes the other way, from tag to resource id,
 * through InnerLayoutIdLookup, and convertBrIdToString names bindable property ids. layoutTypes,
 * the switch and the tag table cover the same 35 layouts and must be kept in step.
 */
package com.valraro.makeyourbook;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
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

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout numbers run from 1 to 35 with no gaps. 0 is left unused because
   * SparseIntArray.get returns 0 for a missing key, which getDataBinder reads as a layout this
   * mapper does not own.
   */
  private static final int LAYOUT_ACTIVITYBOOK = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_ACTIVITYQUOTE = 3;

  private static final int LAYOUT_ACTIVITYUSERQUOTES = 4;

  private static final int LAYOUT_FRAGMENTABOUT = 5;

  private static final int LAYOUT_FRAGMENTABOUTAUTHOR = 6;

  private static final int LAYOUT_FRAGMENTABOUTBOOK = 7;

  private static final int LAYOUT_FRAGMENTEBOOKREADER = 8;

  private static final int LAYOUT_FRAGMENTFAVBOOKS = 9;

  private static final int LAYOUT_FRAGMENTHOME = 10;

  private static final int LAYOUT_FRAGMENTLIBRARY = 11;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONS = 12;

  private static final int LAYOUT_FRAGMENTQUOTECREATOR = 13;

  private static final int LAYOUT_FRAGMENTQUOTEHOME = 14;

  private static final int LAYOUT_FRAGMENTQUOTES = 15;

  private static final int LAYOUT_FRAGMENTSEARCH = 16;

  private static final int LAYOUT_FRAGMENTTEXTREADER = 17;

  private static final int LAYOUT_FRAGMENTUSERQUOTES = 18;

  private static final int LAYOUT_ITEMALLAUTHORS = 19;

  private static final int LAYOUT_ITEMARTICLE = 20;

  private static final int LAYOUT_ITEMAUTHOR = 21;

  private static final int LAYOUT_ITEMBOOK = 22;

  private static final int LAYOUT_ITEMCOLLECTION = 23;

  private static final int LAYOUT_ITEMDRAWERHEADER = 24;

  private static final int LAYOUT_ITEMLIBRARY = 25;

  private static final int LAYOUT_ITEMQUOTE = 26;

  private static final int LAYOUT_ITEMQUOTEHOME = 27;

  private static final int LAYOUT_ITEMSTORYSEARCH = 28;

  private static final int LAYOUT_SECTIONAPPBAR = 29;

  private static final int LAYOUT_SECTIONBOOKTITLE = 30;

  private static final int LAYOUT_SECTIONFOOTER = 31;

  private static final int LAYOUT_SECTIONHOMEMENU = 32;

  private static final int LAYOUT_SECTIONHOMETOPMENU = 33;

  private static final int LAYOUT_SECTIONLIBRARYTOPMENU = 34;

  /**
   * Highest local number; it equals the entry count, which is also the capacity given to
   * layoutTypes and to the tag HashMap below.
   */
  private static final int LAYOUT_SECTIONRETRY = 35;

  /**
   * Keyed by R.layout resource id and valued by the local numbers above. It is public and mutable,
   * so any write to it changes which layouts getDataBinder accepts.
   */
  public static final SparseIntArray layoutTypes = new SparseIntArray(35);

  static {
    // Each of the 35 layouts is registered once here. A layout added here also needs a switch case
    // in getDataBinder and a tag entry in InnerLayoutIdLookup; without them binding silently
    // returns null or getLayoutId returns 0 for it.
    layoutTypes.put(R.layout.activity_book, LAYOUT_ACTIVITYBOOK);
    layoutTypes.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    layoutTypes.put(R.layout.activity_quote, LAYOUT_ACTIVITYQUOTE);
    layoutTypes.put(R.layout.activity_user_quotes, LAYOUT_ACTIVITYUSERQUOTES);
    layoutTypes.put(R.layout.fragment_about, LAYOUT_FRAGMENTABOUT);
    layoutTypes.put(R.layout.fragment_about_author, LAYOUT_FRAGMENTABOUTAUTHOR);
    layoutTypes.put(R.layout.fragment_about_book, LAYOUT_FRAGMENTABOUTBOOK);
    layoutTypes.put(R.layout.fragment_ebook_reader, LAYOUT_FRAGMENTEBOOKREADER);
    layoutTypes.put(R.layout.fragment_fav_books, LAYOUT_FRAGMENTFAVBOOKS);
    layoutTypes.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    layoutTypes.put(R.layout.fragment_library, LAYOUT_FRAGMENTLIBRARY);
    layoutTypes.put(R.layout.fragment_notifications, LAYOUT_FRAGMENTNOTIFICATIONS);
    layoutTypes.put(R.layout.fragment_quote_creator, LAYOUT_FRAGMENTQUOTECREATOR);
    layoutTypes.put(R.layout.fragment_quote_home, LAYOUT_FRAGMENTQUOTEHOME);
    layoutTypes.put(R.layout.fragment_quotes, LAYOUT_FRAGMENTQUOTES);
    layoutTypes.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    layoutTypes.put(R.layout.fragment_text_reader, LAYOUT_FRAGMENTTEXTREADER);
    layoutTypes.put(R.layout.fragment_user_quotes, LAYOUT_FRAGMENTUSERQUOTES);
    layoutTypes.put(R.layout.item_all_authors, LAYOUT_ITEMALLAUTHORS);
    layoutTypes.put(R.layout.item_article, LAYOUT_ITEMARTICLE);
    layoutTypes.put(R.layout.item_author, LAYOUT_ITEMAUTHOR);
    layoutTypes.put(R.layout.item_book, LAYOUT_ITEMBOOK);
    layoutTypes.put(R.layout.item_collection, LAYOUT_ITEMCOLLECTION);
    layoutTypes.put(R.layout.item_drawer_header, LAYOUT_ITEMDRAWERHEADER);
    layoutTypes.put(R.layout.item_library, LAYOUT_ITEMLIBRARY);
    layoutTypes.put(R.layout.item_quote, LAYOUT_ITEMQUOTE);
    layoutTypes.put(R.layout.item_quote_home, LAYOUT_ITEMQUOTEHOME);
    layoutTypes.put(R.layout.item_story_search, LAYOUT_ITEMSTORYSEARCH);
    layoutTypes.put(R.layout.section_app_bar, LAYOUT_SECTIONAPPBAR);
    layoutTypes.put(R.layout.section_book_title, LAYOUT_SECTIONBOOKTITLE);
    layoutTypes.put(R.layout.section_footer, LAYOUT_SECTIONFOOTER);
    layoutTypes.put(R.layout.section_home_menu, LAYOUT_SECTIONHOMEMENU);
    layoutTypes.put(R.layout.section_home_top_menu, LAYOUT_SECTIONHOMETOPMENU);
    layoutTypes.put(R.layout.section_library_top_menu, LAYOUT_SECTIONLIBRARYTOPMENU);
    layoutTypes.put(R.layout.section_retry, LAYOUT_SECTIONRETRY);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency. The data binding framework also consults the
    // returned mappers, so layouts belonging to the base adapters library resolve there rather
    // than here.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example R.layout.item_book yields 22, while a resource id this mapper never registered
    // yields 0.
    int localizedLayoutId = layoutTypes.get(layoutId);
    // A non-positive number means the layout is not owned here. The method then skips the tag
    // check and returns null instead of throwing, leaving the layout to another mapper.
    if(localizedLayoutId > 0) {
      // In every case the tag is matched with equals against exactly one string: the layout name
      // with "layout/" before it and "_0" after it. A root view with no tag at all is rejected
      // before the switch.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The binding class cannot be derived from the layout name. For example, activity_quote
      // builds ScreenBindingImpl and item_collection builds SectionBinding. Keep each
      // tag-to-class pairing exactly as listed.
      switch(localizedLayoutId) {
        // Worked case: R.layout.activity_book maps to 1, the tag must be exactly
        // "layout/activity_book_0", and the result is an ActivityBookBinding. Any other tag, such
        // as another layout's, throws IllegalArgumentException naming the received tag rather than
        // returning null.
        case  LAYOUT_ACTIVITYBOOK: {
          if ("layout/activity_book_0".equals(tag)) {
            return new ActivityBookBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_book is invalid. Received: " + tag);
        }
        // activity_main produces HomeScreenBindingImpl. Callers that cast the ViewDataBinding
        // result must use that class, not one named after the layout.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new HomeScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQUOTE: {
          if ("layout/activity_quote_0".equals(tag)) {
            return new ScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_quote is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERQUOTES: {
          if ("layout/activity_user_quotes_0".equals(tag)) {
            // activity_user_quotes builds QuoteEditBindingImpl.
            return new QuoteEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_quotes is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTABOUT: {
          if ("layout/fragment_about_0".equals(tag)) {
            return new AboutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTABOUTAUTHOR: {
          if ("layout/fragment_about_author_0".equals(tag)) {
            return new FragmentAboutAuthorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about_author is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTABOUTBOOK: {
          if ("layout/fragment_about_book_0".equals(tag)) {
            return new FragmentAboutBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about_book is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEBOOKREADER: {
          if ("layout/fragment_ebook_reader_0".equals(tag)) {
            return new FragmentEbookReaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ebook_reader is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAVBOOKS: {
          if ("layout/fragment_fav_books_0".equals(tag)) {
            return new FavoriteBooksBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fav_books is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new HomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIBRARY: {
          if ("layout/fragment_library_0".equals(tag)) {
            return new LibraryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_library is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATIONS: {
          if ("layout/fragment_notifications_0".equals(tag)) {
            return new NotifySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notifications is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUOTECREATOR: {
          if ("layout/fragment_quote_creator_0".equals(tag)) {
            return new QuoteEditorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_quote_creator is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUOTEHOME: {
          if ("layout/fragment_quote_home_0".equals(tag)) {
            return new FragmentQuoteHomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_quote_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUOTES: {
          if ("layout/fragment_quotes_0".equals(tag)) {
            return new FragmentQuotesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_quotes is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCH: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new SearchFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEXTREADER: {
          if ("layout/fragment_text_reader_0".equals(tag)) {
            return new FragmentTextReaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_text_reader is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERQUOTES: {
          if ("layout/fragment_user_quotes_0".equals(tag)) {
            // fragment_user_quotes builds SavedQuotesBindingImpl, while activity_user_quotes above
            // builds QuoteEditBindingImpl; the two similarly named layouts do not share a binding
            // class.
            return new SavedQuotesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_quotes is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMALLAUTHORS: {
          if ("layout/item_all_authors_0".equals(tag)) {
            return new AuthorItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_all_authors is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMARTICLE: {
          if ("layout/item_article_0".equals(tag)) {
            return new ArticleCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_article is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAUTHOR: {
          if ("layout/item_author_0".equals(tag)) {
            return new AuthorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_author is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOOK: {
          if ("layout/item_book_0".equals(tag)) {
            return new BookCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_book is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLLECTION: {
          if ("layout/item_collection_0".equals(tag)) {
            // The collection item layout is bound by SectionBinding, so code casting an
            // item_collection binding must use that class.
            return new SectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDRAWERHEADER: {
          if ("layout/item_drawer_header_0".equals(tag)) {
            return new HeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_drawer_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIBRARY: {
          if ("layout/item_library_0".equals(tag)) {
            return new ItemLibraryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_library is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMQUOTE: {
          if ("layout/item_quote_0".equals(tag)) {
            return new ItemQuoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_quote is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMQUOTEHOME: {
          if ("layout/item_quote_home_0".equals(tag)) {
            return new ItemQuoteHomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_quote_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTORYSEARCH: {
          if ("layout/item_story_search_0".equals(tag)) {
            return new ItemStorySearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_story_search is invalid. Received: " + tag);
        }
        case  LAYOUT_SECTIONAPPBAR: {
          if ("layout/section_app_bar_0".equals(tag)) {
            return new AppBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for section_app_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_SECTIONBOOKTITLE: {
          if ("layout/section_book_title_0".equals(tag)) {
            return new SectionBookTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for section_book_title is invalid. Received: " + tag);
        }
        case  LAYOUT_SECTIONFOOTER: {
          if ("layout/section_footer_0".equals(tag)) {
            // section_footer builds QuoteActionsBindingImpl, not a class named after the footer.
            return new QuoteActionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for section_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_SECTIONHOMEMENU: {
          if ("layout/section_home_menu_0".equals(tag)) {
            return new MenuBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for section_home_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_SECTIONHOMETOPMENU: {
          if ("layout/section_home_top_menu_0".equals(tag)) {
            return new FilterChipsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for section_home_top_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_SECTIONLIBRARYTOPMENU: {
          if ("layout/section_library_top_menu_0".equals(tag)) {
            return new ChipBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for section_library_top_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_SECTIONRETRY: {
          if ("layout/section_retry_0".equals(tag)) {
            // section_retry builds LoadingBinding in the last case. Every local number from 1 to
            // 35 has a case, so control leaves the switch without returning only if a number is
            // added without one.
            return new LoadingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for section_retry is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts absent from layoutTypes, since each owned layout either returns a
    // binding or throws above.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup, so the later read of index 0 cannot go
    // out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same ownership test as the single-view overload: 0 means the layout belongs elsewhere.
    int localizedLayoutId = layoutTypes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined, and only for presence: a null tag on an owned
      // layout throws, and any non-null tag passes.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No case here builds a binding from several root views. A call that passes the tag check
    // returns null, and so does a call for a layout not owned here.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value as an unknown tag, so callers cannot tell the two apart.
    if (tag == null) {
      return 0;
    }
    // The lookup is by exact string; for example "layout/item_book_0" gives R.layout.item_book.
    // Checking for null before returning avoids an unboxing NullPointerException when the tag is
    // unknown.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id not in the table, so unknown ids yield null rather
    // than a name; for example BR.viewModel gives "viewModel".
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Holder class whose table is built when the class is first initialized. That happens on the
   * first convertBrIdToString call, not when the mapper itself loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 14 matches the fourteen entries in the static block.
     */
    static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(14);

    static {
      // BR._all is included alongside the named properties. Each value spells the property exactly
      // as its BR field is named, so the mapping is name-for-name.
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.item, "item");
      sKeys.put(BR.article, "article");
      sKeys.put(BR.author, "author");
      sKeys.put(BR.book, "book");
      sKeys.put(BR.presenter, "presenter");
      sKeys.put(BR.quoteViewModel, "quoteViewModel");
      sKeys.put(BR.quote, "quote");
      sKeys.put(BR.gravity, "gravity");
      sKeys.put(BR.alphaComponent, "alphaComponent");
      sKeys.put(BR.colorComponent, "colorComponent");
      sKeys.put(BR.fontSizeIndex, "fontSizeIndex");
      sKeys.put(BR.progress, "progress");
      sKeys.put(BR.viewModel, "viewModel");
    }
  }

  /**
   * Second holder class, initialized on the first getLayoutId call. Its keys are the same tag
   * strings getDataBinder compares against, so a tag changed in one place must change in the
   * other.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested capacity of 35 up to 64. With the default load factor of 0.75
     * the resize threshold is 48, so all 35 entries fit without rehashing.
     */
    static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(35);

    static {
      // Each entry is the inverse of one switch case: tag to resource id directly, with no local
      // number in between.
      sKeys.put("layout/activity_book_0", R.layout.activity_book);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_quote_0", R.layout.activity_quote);
      sKeys.put("layout/activity_user_quotes_0", R.layout.activity_user_quotes);
      sKeys.put("layout/fragment_about_0", R.layout.fragment_about);
      sKeys.put("layout/fragment_about_author_0", R.layout.fragment_about_author);
      sKeys.put("layout/fragment_about_book_0", R.layout.fragment_about_book);
      sKeys.put("layout/fragment_ebook_reader_0", R.layout.fragment_ebook_reader);
      sKeys.put("layout/fragment_fav_books_0", R.layout.fragment_fav_books);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_library_0", R.layout.fragment_library);
      sKeys.put("layout/fragment_notifications_0", R.layout.fragment_notifications);
      sKeys.put("layout/fragment_quote_creator_0", R.layout.fragment_quote_creator);
      sKeys.put("layout/fragment_quote_home_0", R.layout.fragment_quote_home);
      sKeys.put("layout/fragment_quotes_0", R.layout.fragment_quotes);
      sKeys.put("layout/fragment_search_0", R.layout.fragment_search);
      sKeys.put("layout/fragment_text_reader_0", R.layout.fragment_text_reader);
      sKeys.put("layout/fragment_user_quotes_0", R.layout.fragment_user_quotes);
      sKeys.put("layout/item_all_authors_0", R.layout.item_all_authors);
      sKeys.put("layout/item_article_0", R.layout.item_article);
      sKeys.put("layout/item_author_0", R.layout.item_author);
      sKeys.put("layout/item_book_0", R.layout.item_book);
      sKeys.put("layout/item_collection_0", R.layout.item_collection);
      sKeys.put("layout/item_drawer_header_0", R.layout.item_drawer_header);
      sKeys.put("layout/item_library_0", R.layout.item_library);
      sKeys.put("layout/item_quote_0", R.layout.item_quote);
      sKeys.put("layout/item_quote_home_0", R.layout.item_quote_home);
      sKeys.put("layout/item_story_search_0", R.layout.item_story_search);
      sKeys.put("layout/section_app_bar_0", R.layout.section_app_bar);
      sKeys.put("layout/section_book_title_0", R.layout.section_book_title);
      sKeys.put("layout/section_footer_0", R.layout.section_footer);
      sKeys.put("layout/section_home_menu_0", R.layout.section_home_menu);
      sKeys.put("layout/section_home_top_menu_0", R.layout.section_home_top_menu);
      sKeys.put("layout/section_library_top_menu_0", R.layout.section_library_top_menu);
      sKeys.put("layout/section_retry_0", R.layout.section_retry);
    }
  }
}
