/*
 * Builds an anonymous Stub that records the tables it receives. It checks that asInterface returns
 * that same object for a local binder, then sends a call through a Proxy over the stub and expects
 * the array to arrive unchanged.
 */
package app.callbacks;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An invalidation sent through the binder reaches the callback built on the stub. */
@RunWith(RobolectricTestRunner.class)
public class InvalidationCallbackTest {

    @Test
    public void theStubReceivesTheTablesAndIsFoundLocally() throws Exception {
        String[][] received = new String[1][];
        IMultiInstanceInvalidationCallback.Stub callback = new IMultiInstanceInvalidationCallback.Stub() {
            @Override
            public void onInvalidated(String[] tables) {
                received[0] = tables;
            }

            @Override
            public android.os.IBinder asBinder() {
                // Returning itself makes the stub its own binder, which both asInterface and the
                // Proxy use.
                return this;
            }
        };
        // For a binder living in this process, asInterface hands back the stub itself rather than
        // a proxy.
        assertSame(callback, IMultiInstanceInvalidationCallback.Stub.asInterface(callback));
        // The Proxy goes through the binder to the stub's onInvalidated, so the tables cross a
        // write and read of the call data.
        new IMultiInstanceInvalidationCallback.Stub.Proxy(callback).onInvalidated(new String[]{"favourites", "quotes"});
        assertArrayEquals(new String[]{"favourites", "quotes"}, received[0]);
    }
}
