/*
 * Builds AppComponentImpl from a freshly created Activity and checks its ViewModelFactory. Each of
 * thirteen screen model classes must come back as an instance of exactly that class, and the
 * component's providers must hand out one shared model and one factory. A factory given only a
 * subclass mapping must serve requests for the base class and reject unregistered classes.
 */
package app.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;

import androidx.lifecycle.ViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import javax.inject.Provider;

@RunWith(RobolectricTestRunner.class)
public class ComponentTest {

    /**
     * Each call builds a new activity and component, so shared instances are compared within one
     * component only.
     */
    private static AppComponentImpl component() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        return (AppComponentImpl) AppComponentImpl.factory().create(activity);
    }

    @Test
    public void servesEveryViewModelTheScreensAskFor() {
        ViewModelFactory factory = component().viewModelFactoryProvider.get();
        Class<?>[] requested = {
                app.viewmodel.HomeViewModel.class, app.viewmodels.BookCategoryViewModel.class, app.viewmodel.ArticlesViewModel.class,
                app.viewmodel.AuthorsViewModel.class, app.viewmodel.SavedQuotesViewModel.class, app.viewmodel.TextReaderViewModel.class,
                app.viewmodel.FavoritesViewModel.class, app.viewmodels.SearchViewModel.class, app.viewmodels.BookDetailsViewModel.class,
                app.books.QuotesViewModel.class, app.viewmodel.PagesViewModel.class, app.viewmodel.TextChunkerViewModel.class,
                app.books.OptionsViewModel.class};
        for (Class<?> type : requested) {
            // The unchecked cast is needed because create takes a Class of ViewModel.
            Object model = factory.create((Class<ViewModel>) type);
            // assertSame on the class requires the exact class, not a subclass.
            assertSame(type, model.getClass());
        }
    }

    @Test
    public void oneSharedModelAndFactoryPerComponent() {
        AppComponentImpl component = component();
        // Two get calls on the same provider must return the same object.
        assertSame(component.bookViewModelProvider.get(), component.bookViewModelProvider.get());
        assertSame(component.viewModelFactoryProvider.get(), component.viewModelFactoryProvider.get());
    }

    /**
     * Base is never registered; only Sub is, which forces the fallback path.
     */
    public static class Base extends ViewModel {
    }

    public static class Sub extends Base {
    }

    @Test
    public void fallsBackToARegisteredSubclassAndRejectsAnUnknownClass() {
        Provider<ViewModel> sub = Sub::new;
        ViewModelFactory factory = new ViewModelFactory(Collections.singletonMap(Sub.class, sub));
        // Base has no entry of its own, so the factory falls back to the registered Sub, which is
        // assignable to Base.
        assertTrue(factory.create(Base.class) instanceof Sub);
        try {
            // ArticlesViewModel is neither registered nor a superclass of Sub, so create throws
            // IllegalArgumentException with a message starting "unknown model class".
            factory.create(app.viewmodel.ArticlesViewModel.class);
            fail();
        } catch (IllegalArgumentException expected) {
            assertTrue(expected.getMessage().startsWith("unknown model class"));
        }
    }
}
