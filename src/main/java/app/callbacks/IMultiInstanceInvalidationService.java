/*
 * Binder stub through which clients register and unregister invalidation callbacks and broadcast
 * invalidated tables. onTransact checks each call's interface token and reads the arguments in the
 * order the caller wrote them. It then hands the work to the MultiInstanceInvalidationService$b it
 * casts itself to, so codes 1 to 3 require this object to be of that type.
 */
package app.callbacks;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.room.MultiInstanceInvalidationService$b;

public abstract class IMultiInstanceInvalidationService extends Binder implements IInterface {
    /**
     * Returns this binder.
     */
    @Override
    public IBinder asBinder() {
        return this;
    }

    /**
     * Construct the stub at attach it to the interface.
     */
    public IMultiInstanceInvalidationService() {
        // Attaching under the descriptor lets queryLocalInterface return this object directly to
        // callers in the same process.
        this.attachInterface(this, "androidx.room.IMultiInstanceInvalidationService");
    }

    /**
     * Handles register (1), unregister (2) and broadcast (3) calls from clients.
     */
    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case INTERFACE_TRANSACTION: {
                reply.writeString("androidx.room.IMultiInstanceInvalidationService");
                return true;
            }
            case 1: {
                // enforceInterface throws SecurityException when the parcel's token differs from
                // this descriptor.
                data.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
                IBinder binder;
                binder = data.readStrongBinder();
                // The callback binder becomes a local object or a Proxy, so later calls to the
                // client go through one interface. After writeNoException, the int from g0 is
                // written back as the reply.
                IMultiInstanceInvalidationCallback realCallback = IMultiInstanceInvalidationCallback.Stub.asInterface(binder);
                String name;
                name = data.readString();
                int clientId = ((MultiInstanceInvalidationService$b)this).g0(realCallback, name);
                reply.writeNoException();
                reply.writeInt(clientId);
                break;
            }
            case 2: {
                data.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
                IBinder binder;
                binder = data.readStrongBinder();
                IMultiInstanceInvalidationCallback realCallback = IMultiInstanceInvalidationCallback.Stub.asInterface(binder);
                int clientId;
                clientId = data.readInt();
                MultiInstanceInvalidationService$b service = (MultiInstanceInvalidationService$b) this;
                // Unregistering the callback and removing the client id happen under the same
                // lock, so other code synchronized on it sees both changes together.
                synchronized (service.this$0.j) {
                    service.this$0.j.unregister(realCallback);
                    service.this$0.i.remove(Integer.valueOf(clientId));
                }
                reply.writeNoException();
                break;
            }
            case 3: {
                // Broadcast call: nothing is written to reply, unlike codes 1 and 2.
                data.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
                int clientId;
                clientId = data.readInt();
                String[] tables;
                tables = data.createStringArray();
                ((MultiInstanceInvalidationService$b)this).R(clientId, tables);
                break;
            }
            default: {
                return super.onTransact(code, data, reply, flags);
            }
        }
        return true;
    }

}
