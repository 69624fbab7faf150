package app.callbacks;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The descriptor string must be the same on both sides of the binder, or enforceInterface rejects
 * the call.
 */
public interface IMultiInstanceInvalidationCallback extends IInterface {
    /**
     * Passes the names of the invalidated tables to the callback.
     *
     * @param tables The invalidated tables.
     */
    void onInvalidated(String[] tables) throws RemoteException;

    /**
     * Local-side IPC implementation stub class.
     */
    abstract class Stub extends Binder implements IMultiInstanceInvalidationCallback {
        public static final int DEFAULT_CODE;

        /** The interface token; both sides of the binder must use the same one. */
        public static final String DESCRIPTOR = "androidx.room.IMultiInstanceInvalidationCallback";

        static {
            DEFAULT_CODE = 0;
        }

        /** Attaches this callback under its descriptor, so a local lookup returns it directly. */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /** Answers the descriptor query, and passes a code 1 call's table names to onInvalidated. */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            if (code == 1) {
                data.enforceInterface(DESCRIPTOR);
                onInvalidated(data.createStringArray());
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Cast an IBinder object into an binder interface, generating a proxy if needed.
         */
        public static IMultiInstanceInvalidationCallback asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // In the same process, the local object is returned and called directly. Otherwise a
            // Proxy carries each call across the binder.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IMultiInstanceInvalidationCallback))) {
                return ((IMultiInstanceInvalidationCallback) iin);
            }
            return new Proxy(obj);
        }

        public static class Proxy implements IMultiInstanceInvalidationCallback {
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            /**
             * Sends the table names to the remote side as a one-way transaction.
             */
            @Override
            public void onInvalidated(String[] tables) throws RemoteException {
                // The parcel is taken from the pool and recycled in finally, even when transact
                // throws.
                Parcel _data = Parcel.obtain();
                try {

                    // The token must be written first, because the receiver checks it before
                    // reading the table array.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStringArray(tables);
                    // Code 1 must match the receiver's code for this call. FLAG_ONEWAY means the
                    // caller does not wait for the receiver, so there is no reply parcel.
                    boolean _status = remote.transact(1, _data, null, Binder.FLAG_ONEWAY);
                    // A false return is ignored, and no error reaches the caller.
                    if (!_status) {
                        int unused = Stub.DEFAULT_CODE;
                    }
                } finally {
                    _data.recycle();
                }
            }
        }

    }
}
