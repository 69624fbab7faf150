/*
 * Splits long text into pieces of at most 5000 characters and holds a LiveData list of chunks for
 * observers.
 */
package app.books;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

public class TextChunker {
    public Context context;
    public MutableLiveData<ArrayList<String>> chunks = new MutableLiveData<>();

    public TextChunker(Context context) {
        this.context = context;
    }

    public final ArrayList<String> splitIntoChunks(String str) {
        ArrayList<String> arrayList = new ArrayList<>();
        // Text of 5000 characters or fewer stays whole; an empty string gives a list holding one
        // empty string.
        if (str.length() <= 5000) {
            arrayList.add(str);
        } else {
            // The chunk count rounds up. For 12001 characters, ceil(2.4002) gives 3 chunks:
            // 0–5000, 5000–10000 and 10000–12001.
            int ceil = (int) Math.ceil((((double) str.length()) * 1.0d) / 5000.0d);
            for (int i = 0; i < ceil; i++) {
                int i2 = i * 5000;
                int i3 = i2 + 5000;
                // Clamps the last chunk's end to the text length so substring does not go out of
                // range.
                if (i3 > str.length()) {
                    i3 = str.length();
                }
                arrayList.add(str.substring(i2, i3));
            }
        }
        return arrayList;
    }
}
