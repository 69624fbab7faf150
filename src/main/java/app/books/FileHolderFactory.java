/*
 * A Dagger factory whose get builds a new FileHolder on each call; Holder keeps one shared factory
 * instance.
 */
package app.books;

import dagger.internal.Factory;

public final class FileHolderFactory implements Factory {

    public static final class Holder {
        public static final FileHolderFactory INSTANCE = new FileHolderFactory();
    }

    @Override
    public Object get() {
        return new FileHolder();
    }
}
