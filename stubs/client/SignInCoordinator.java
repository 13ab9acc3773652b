// Stand-in for the sign-in SDK's client coordinator that owns a Handler.
package client;

import android.os.Handler;

public class SignInCoordinator {
    public Handler handler;
}
