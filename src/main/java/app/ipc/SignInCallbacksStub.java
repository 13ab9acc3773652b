/*
 * Receives sign-in callback transactions over Binder. onTransact checks the interface token,
 * unmarshals the parcel for each known transaction code and replies with no exception. Only code 8
 * acts on what it reads, posting the SignInResponse to the coordinator's handler; the other codes
 * read their arguments and complete. The object must also be a SignInCallbacks, and for code 8 a
 * SignInCoordinator, because onTransact casts itself to both.
 */
package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import client.SignInCoordinator;

import common.ConnectionOutcome;

import dispatch.DispatchRunnable;

import signin.SignInCallbacks;
import signin.SignInDetails;
import signin.SignInResponse;
import signin.SignInResult;

public class SignInCallbacksStub extends Binder implements IInterface {

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above LAST_CALL_TRANSACTION are system transactions that Binder handles itself.
        // Only if Binder declines one does it reach the switch, where no case matches, so default
        // returns false.
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // Each user transaction must start with the caller's interface token; enforceInterface
            // throws SecurityException when the token differs from the descriptor registered in
            // the constructor.
            data.enforceInterface(getInterfaceDescriptor());
        }
        SignInCallbacks callbacks = (SignInCallbacks) this;
        switch (code) {
            case 3:
                // Arguments are read in the order the caller wrote them; readTypedObject returns
                // null where the caller wrote a null marker.
                ConnectionOutcome connectionOutcome = data.readTypedObject(ConnectionOutcome.CREATOR);
                SignInResult signInResult = data.readTypedObject(SignInResult.CREATOR);
                break;
            case 4:
                Status status = data.readTypedObject(Status.CREATOR);
                break;
            case 6:
                Status status2 = data.readTypedObject(Status.CREATOR);
                break;
            case 7:
                Status status3 = data.readTypedObject(Status.CREATOR);
                GoogleSignInAccount googleSignInAccount = data.readTypedObject(GoogleSignInAccount.CREATOR);
                break;
            case 8:
                SignInResponse signInResponse = data.readTypedObject(SignInResponse.CREATOR);
                SignInCoordinator coordinator = (SignInCoordinator) callbacks;
                // Hands the response to the coordinator's handler, so it is processed on that handler's
                // thread rather than the binder thread.
                coordinator.handler.post(new DispatchRunnable(coordinator, signInResponse, 1, null));
                break;
            case 9:
                SignInDetails signInDetails = data.readTypedObject(SignInDetails.CREATOR);
                break;
            // Unknown user codes return false, so the binder framework reports the transaction as
            // not handled.
            default:
                return false;
        }
        // Writes the no-exception header that the caller reads first; every handled code sends an
        // otherwise empty reply.
        reply.writeNoException();
        return true;
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    public SignInCallbacksStub() {
        // Registering under this descriptor lets queryLocalInterface return this object and
        // supplies the token that onTransact checks.
        attachInterface(this, "com.google.android.gms.signin.internal.ISignInCallbacks");
    }

}
