/*
 * Holds one Callback given at construction, plus a static field for a shared instance.
 */
package app.holder;

public class Registry {

    public static Registry instance;

    public Callback callback;

    public Registry(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
    }
}
