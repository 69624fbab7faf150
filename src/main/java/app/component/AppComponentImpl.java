/*
 * Wires the app's object graph by hand. The constructor builds one provider per view model or
 * helper, chains helpers into the view models that use them, and registers thirteen view-model
 * providers in a class-keyed map. That map feeds one memoized ViewModelFactory. inject hands that
 * factory to a BaseActivity, together with a memoized BookViewModel and a holder built from the
 * component's context. Callers can get an instance only through factory().create(context), because
 * the constructor is private. All wiring happens once, in the constructor, and inject only reads
 * the finished providers.
 */
package app.component;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.ViewModel;

import app.viewmodel.BookViewModel;
import app.books.BookViewModelProvider;

import app.component.ActivityContextHolder;

import app.data.SavedQuotesRepositoryFactory;
import app.books.BookMapper;
import app.data.BookRepository;
import app.data.CodecFactory;
import app.data.HomeDataFactory;
import app.data.LoaderFactory;
import app.data.FavoritesRepositoryFactory;
import app.books.Options;
import app.books.TextChunker;

import app.handlers.BaseActivity;

import app.module.ComponentModule;

import app.viewmodel.ArticlesViewModel;
import app.viewmodel.TextChunkerViewModel;
import app.viewmodel.SavedQuotesViewModel;
import app.books.QuotesViewModel;
import app.viewmodel.HomeViewModel;
import app.viewmodel.FavoritesViewModel;
import app.viewmodel.ModelSwitchProvider;
import app.viewmodel.TextReaderViewModel;
import app.viewmodel.TextReaderViewModelProvider;
import app.viewmodel.PagesViewModel;
import app.viewmodel.AuthorsViewModel;
import app.books.OptionsViewModel;
import app.viewmodels.BookCategoryViewModel;
import app.viewmodels.SearchViewModel;
import app.viewmodels.BookDetailsViewModel;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;

import java.util.Map;
import java.util.Objects;

import javax.inject.Provider;

/**
 * The provider fields are public but are set only in the constructor. Replacing one later changes
 * neither the map nor the factory, because both keep the provider objects they received at
 * construction.
 */
public final class AppComponentImpl implements AppComponent {

    public final ComponentModule module;

    /**
     * This must be an Activity by the time inject runs, because inject casts it; any other Context
     * makes that cast throw ClassCastException.
     */
    public final Context context;

    public Provider<BookCategoryViewModel> bookCategoryViewModelProvider;

    public Provider<HomeViewModel> homeViewModelProvider;

    public Provider<Context> contextProvider;

    public Provider<BookRepository> bookRepositoryProvider;

    public Provider<PagesViewModel> pagesViewModelProvider;

    public Provider<TextReaderViewModel> textReaderViewModelProvider;

    public Provider<BookMapper> bookMapperProvider;

    public Provider<AuthorsViewModel> authorsViewModelProvider;

    public Provider<SavedQuotesViewModel> savedQuotesViewModelProvider;

    public Provider<TextChunker> textChunkerProvider;

    public Provider<TextChunkerViewModel> textChunkerViewModelProvider;

    public Provider<ArticlesViewModel> articlesViewModelProvider;

    public Provider<FavoritesViewModel> favoritesViewModelProvider;

    public Provider<QuotesViewModel> quotesViewModelProvider;

    public Provider<Options> optionsProvider;

    public Provider<OptionsViewModel> optionsViewModelProvider;

    public Provider<SearchViewModel> searchViewModelProvider;

    public Provider<BookDetailsViewModel> bookDetailsViewModelProvider;

    /**
     * Its value is the map of class-to-provider entries, not finished view models; each value
     * still has to be called to build one.
     */
    public Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelMapProvider;

    public Provider<ViewModelFactory> viewModelFactoryProvider;

    public Provider<BookViewModel> bookViewModelProvider;

    /**
     * Return a new instance of {@link AppComponent.Builder}
     */
    public static AppComponent.Builder factory() {
        // Each call returns a new Factory, and every create on it builds a separate component.
        return new AppComponentImpl.Factory();
    }

    /**
     * Runs all wiring eagerly, but no view model or helper is built here; objects appear only when
     * a provider's get() is called.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private AppComponentImpl(ComponentModule module, Context context) {
        this.module = module;
        this.context = context;
        // One LoaderFactory singleton is shared as the delegate of the category, text-reader and
        // quotes providers.
        LoaderFactory loaderFactory = LoaderFactory.Holder.INSTANCE;
        // SwitchProvider ids pick what its get() builds: 0 factory, 1 SavedQuotesViewModel,
        // 2 ArticlesViewModel, 3 AuthorsViewModel, 4 BookCategoryViewModel, 5 TextChunkerViewModel,
        // 6 BookMapper, 7 TextChunker. The delegate must yield the type that case casts to, or
        // get() throws ClassCastException.
        bookCategoryViewModelProvider = new SwitchProvider(loaderFactory, 4);
        homeViewModelProvider = new ModelSwitchProvider(HomeDataFactory.Holder.INSTANCE, 0);
        // createNullable accepts a null context, which is then passed on as null to every provider
        // that uses contextProvider as its delegate.
        contextProvider = InstanceFactory.createNullable(context);
        // Order matters: a provider must be assigned before it is passed as a delegate, or get()
        // meets a null delegate. Context comes before repository, mapper and chunker; repository
        // before the pages and text-reader view models; options before the options view model.
        bookRepositoryProvider = new ModelSwitchProvider(contextProvider, 5);
        pagesViewModelProvider = new ModelSwitchProvider(bookRepositoryProvider, 1);
        textReaderViewModelProvider = new TextReaderViewModelProvider(loaderFactory, bookRepositoryProvider);
        bookMapperProvider = new SwitchProvider(contextProvider, 6);
        authorsViewModelProvider = new SwitchProvider(bookMapperProvider, 3);
        savedQuotesViewModelProvider = new SwitchProvider(CodecFactory.Holder.INSTANCE, 1);
        textChunkerProvider = new SwitchProvider(contextProvider, 7);
        textChunkerViewModelProvider = new SwitchProvider(textChunkerProvider, 5);
        articlesViewModelProvider = new SwitchProvider(SavedQuotesRepositoryFactory.Holder.INSTANCE, 2);
        favoritesViewModelProvider = new ModelSwitchProvider(FavoritesRepositoryFactory.Holder.INSTANCE, 3);
        quotesViewModelProvider = new ModelSwitchProvider(loaderFactory, 2);
        optionsProvider = new ModelSwitchProvider(contextProvider, 6);
        optionsViewModelProvider = new ModelSwitchProvider(optionsProvider, 4);
        searchViewModelProvider = new ModelSwitchProvider(contextProvider, 7);
        bookDetailsViewModelProvider = new ModelSwitchProvider(contextProvider, 8);
        // Sized for the thirteen entries put below; keep the number in step when adding one.
        MapProviderFactory.Builder<Class<? extends ViewModel>, ViewModel> mapBuilder = MapProviderFactory.builder(13);
        // The raw casts are needed because each field provides one subtype while the map's values
        // are Provider<ViewModel>. With them, the compiler no longer checks that a key class
        // matches the type its provider builds.
        mapBuilder.put(BookCategoryViewModel.class, (Provider) bookCategoryViewModelProvider);
        mapBuilder.put(HomeViewModel.class, (Provider) homeViewModelProvider);
        mapBuilder.put(PagesViewModel.class, (Provider) pagesViewModelProvider);
        mapBuilder.put(TextReaderViewModel.class, (Provider) textReaderViewModelProvider);
        mapBuilder.put(AuthorsViewModel.class, (Provider) authorsViewModelProvider);
        mapBuilder.put(SavedQuotesViewModel.class, (Provider) savedQuotesViewModelProvider);
        mapBuilder.put(TextChunkerViewModel.class, (Provider) textChunkerViewModelProvider);
        mapBuilder.put(ArticlesViewModel.class, (Provider) articlesViewModelProvider);
        mapBuilder.put(FavoritesViewModel.class, (Provider) favoritesViewModelProvider);
        mapBuilder.put(QuotesViewModel.class, (Provider) quotesViewModelProvider);
        mapBuilder.put(OptionsViewModel.class, (Provider) optionsViewModelProvider);
        mapBuilder.put(SearchViewModel.class, (Provider) searchViewModelProvider);
        mapBuilder.put(BookDetailsViewModel.class, (Provider) bookDetailsViewModelProvider);
        // Only these thirteen types are reachable through the factory; repository, mapper, chunker
        // and options serve only as delegates.
        viewModelMapProvider = mapBuilder.build();
        // The factory case of SwitchProvider reads the map once, when the factory is first built,
        // and DoubleCheck then returns that same factory for the life of the component.
        viewModelFactoryProvider = DoubleCheck.provider(new SwitchProvider(viewModelMapProvider, 0));
        // BookViewModel is memoized but left out of the map, so ViewModelFactory cannot create it;
        // it reaches activities only through inject.
        bookViewModelProvider = DoubleCheck.provider(BookViewModelProvider.Holder.INSTANCE);
    }

    /**
     * Injecting several activities from one component gives each one the same factory and the same
     * BookViewModel, but a new ActivityContextHolder.
     */
    public void inject(BaseActivity activity) {
        activity.factory = viewModelFactoryProvider.get();
        activity.viewModel = bookViewModelProvider.get();
        // the module wraps the component's context as an activity
        Objects.requireNonNull(module);
        activity.prefs = new ActivityContextHolder((Activity) context);
    }

    public static final class Factory implements AppComponent.Builder {

        private Factory() {
        }

        /**
         * Each call gets its own ComponentModule and its own memoized factory and BookViewModel.
         * Only the Holder.INSTANCE singletons are shared between components.
         */
        public AppComponent create(Context context) {
            return new AppComponentImpl(new ComponentModule(5), context);
        }
    }
}
