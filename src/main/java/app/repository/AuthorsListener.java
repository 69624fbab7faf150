/*
 * Fills AuthorsRepository from one read of the authors node. The constructor withdraws the old
 * count and page. onDataChange builds an Author from each child's key and name, with an image path
 * built from the key, and publishes the list in node order. onCancelled publishes a count of 0.
 */
package app.repository;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.valraro.makeyourbook.data.Author;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the authors node into the repository (each child an author with id and name; the image is
 * authors-images/<id>.jpg), then publishes the count.
 */
public class AuthorsListener implements ValueEventListener {
    public final AuthorsRepository repository;

    public AuthorsListener(AuthorsRepository repository) {
        this.repository = repository;
        repository.withdraw();
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        List<Author> authors = new ArrayList<>();
        for (DataSnapshot child : snapshot.getChildren()) {
            Object name = child.child("name").getValue();
            // A child without a name field is skipped and not counted.
            if (name != null) {
                // The image path comes from the key alone, so it is set whether or not such an
                // image is stored.
                authors.add(new Author(child.getKey(), name.toString(), "authors-images/" + child.getKey() + ".jpg"));
            }
        }
        repository.publish(authors);
    }

    @Override
    public void onCancelled(DatabaseError error) {
        // Only the count changes on failure; the items from the last successful read remain.
        repository.count.setValue(0L);
    }
}
