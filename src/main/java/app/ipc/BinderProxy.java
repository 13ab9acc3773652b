/*
 * Client-side handle for a remote binder interface: it keeps the remote IBinder and its descriptor
 * string, and asBinder returns that binder to IInterface callers.
 */
package app.ipc;

import android.os.IBinder;
import android.os.IInterface;

public class BinderProxy implements IInterface {

    public final IBinder remote;

    public final String descriptor;


    public BinderProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

}
