/*
 * Reads the "home" node once through Firebase and assembles a Home from its three children using
 * the mapper. The result goes out on the mapper's home LiveData, which data refers to, and a
 * failed read publishes null instead. Each loadData() call issues a new one-time read rather than
 * keeping a listener.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.books.BookMapper;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.valraro.makeyourbook.data.Collection;
import com.valraro.makeyourbook.data.Home;

/**
 * The home screen: node "home" holds most_read (books), collections (each a name and books) and
 * authors; loadData() reads it into data.
 */
public class HomeViewModel extends ViewModel {
    public final BookMapper mapper;
    public final LiveData<Home> data;

    public HomeViewModel(BookMapper mapper) {
        this.mapper = mapper;
        this.data = mapper.home;
    }

    public void loadData() {
        FirebaseDatabase.getInstance().getReference("home").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                Home home = new Home();
                home.mostRead = mapper.toBooks(snapshot.child("most_read").getChildren());
                for (DataSnapshot child : snapshot.child("collections").getChildren()) {
                    Collection collection = new Collection();
                    Object name = child.child("name").getValue();
                    // A missing name stays null, and a non-text name is kept as its text, e.g. the
                    // number 7 becomes "7".
                    collection.name = name == null ? null : name.toString();
                    collection.books = mapper.toBooks(child.child("books").getChildren());
                    home.collections.add(collection);
                }
                home.authors = BookMapper.toAuthors(mapper, snapshot.child("authors").getChildren());
                mapper.home.setValue(home);
            }

            @Override
            public void onCancelled(DatabaseError error) {
                // Null is how failure reaches observers, so they must treat a null Home as a
                // failed load, not an empty one.
                mapper.home.setValue(null);
            }
        });
    }
}
