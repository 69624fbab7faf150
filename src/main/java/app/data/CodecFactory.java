/*
 * A Provider that builds a new Codec from App.appContext on every get(); Holder.INSTANCE is the
 * single shared factory.
 */
package app.data;

import app.books.Codec;

import com.valraro.makeyourbook.App;

import javax.inject.Provider;

/**
 * Makes a new Codec on each get().
 */
public final class CodecFactory implements Provider<Codec> {

    @Override
    public Codec get() {
        return new Codec(App.appContext);
    }

    public static final class Holder {
        public static final CodecFactory INSTANCE = new CodecFactory();
    }
}
