/*
 * Carries a file result as LiveData; UnzipTask and NullResultCallback set it.
 */
package app.books;

import androidx.lifecycle.MutableLiveData;

import java.io.File;

public class FileHolder {
    public MutableLiveData<File> file = new MutableLiveData<>();
}
