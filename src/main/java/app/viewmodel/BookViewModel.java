package app.viewmodel;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ObservableField;

/**
 * The activity-wide UI state shared by the main shell, its fragments and the bindings, and the
 * click targets the bindings call.
 */
public class BookViewModel {
    /** 1 loading, 2 offline or failed (the retry view shows the message), 3 ready. */
    public final ObservableField<Integer> status = new ObservableField<>(1);
    public final ObservableField<Boolean> showMenu = new ObservableField<>(false);
    public final ObservableField<Boolean> showTopBar = new ObservableField<>(true);
    public final ObservableField<Boolean> showBottomBar = new ObservableField<>(true);
    public final ObservableField<Boolean> isHomeScreen = new ObservableField<>(true);
    public final ObservableField<Boolean> showSearch = new ObservableField<>(true);
    /** Library chips: 1 e-books, 2 text, 3 pdf, 4 authors, 5 articles; author page 10-13. */
    public final ObservableField<Integer> section = new ObservableField<>(0);
    /** Home top chips 2/3/4 are highlighted at 1/4/6; 0 highlights none. */
    public final ObservableField<Integer> modeValue = new ObservableField<>(0);
    public final ObservableField<Boolean> thirdElement = new ObservableField<>(false);
    public final ObservableField<Boolean> listsHidden = new ObservableField<>(false);
    public final ObservableField<Boolean> showAuthor = new ObservableField<>(true);
    /** Search-result count shown as text; -1 hides the status row. */
    public final ObservableField<Integer> resultCount = new ObservableField<>(-1);
    public final ObservableField<Boolean> progressShown = new ObservableField<>(false);
    public final ObservableField<Boolean> refreshShown = new ObservableField<>(false);
    public final ObservableField<Boolean> refreshing = new ObservableField<>(false);
    public final ObservableField<Integer> count = new ObservableField<>(0);

    public BookViewModel() {
    }
}
