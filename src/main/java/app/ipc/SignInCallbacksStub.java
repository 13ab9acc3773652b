package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import client.MirrorEffectLoaderTask;

import common.ConnectionOutcome;

import dispatch.DispatchRunnable;

import signin.SignInCallbacks;
import signin.SignInDetails;
import signin.SignInResponse;
import signin.SignInResult;

public class SignInCallbacksStub extends Binder implements IInterface {

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        boolean z = true;
        // Codes above LAST_CALL_TRANSACTION (0xFFFFFF) are system transactions left to Binder; any
        // it does not handle fall through to the default case.
        if (i > 16777215) {
            if (super.onTransact(i, parcel, parcel2, i2)) {
                return true;
            }
        } else {
            // Rejects parcels written under a different interface descriptor.
            parcel.enforceInterface(getInterfaceDescriptor());
        }
        // This stub must also implement SignInCallbacks, or every transaction fails at this cast.
        SignInCallbacks callbacks = (SignInCallbacks) this;
        switch (i) {
            case 3:
                // Fields must be read in the same order the sender wrote them.
                ConnectionOutcome connectionOutcome = parcel.readTypedObject(ConnectionOutcome.CREATOR);
                SignInResult signInResult = parcel.readTypedObject(SignInResult.CREATOR);
                break;
            case 4:
                Status status = parcel.readTypedObject(Status.CREATOR);
                break;
            case 6:
                Status status2 = parcel.readTypedObject(Status.CREATOR);
                break;
            case 7:
                Status status3 = parcel.readTypedObject(Status.CREATOR);
                GoogleSignInAccount googleSignInAccount = parcel.readTypedObject(GoogleSignInAccount.CREATOR);
                break;
            case 8:
                SignInResponse signInResponse = parcel.readTypedObject(SignInResponse.CREATOR);
                MirrorEffectLoaderTask mirrorEffectLoaderTask = (MirrorEffectLoaderTask) callbacks;
                // Hands the response to the task's handler, so it is processed on that handler's
                // thread rather than the binder thread.
                mirrorEffectLoaderTask.handler.post(new DispatchRunnable(mirrorEffectLoaderTask, signInResponse, 1, null));
                break;
            case 9:
                SignInDetails signInDetails = parcel.readTypedObject(SignInDetails.CREATOR);
                break;
            default:
                return false;
        }
        parcel2.writeNoException();
        return z;
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    public SignInCallbacksStub() {
        // Incoming parcels are checked against this descriptor by enforceInterface.
        attachInterface(this, "com.google.android.gms.signin.internal.ISignInCallbacks");
    }

}
