package app.callbacks;

import java.util.List;

public final class ListUtils {

    /** Returns the element at {@code index} counted from the end (-1 is the last one). */
    public static Object getFromEnd(List list, int index) {
        // An empty list, or an index below minus the size, throws IndexOutOfBoundsException.
        return list.get(list.size() + index);
    }

}
