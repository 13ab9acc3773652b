// Stand-in for the sign-in SDK's runnable that hands a sign-in response to its client; does nothing.
package dispatch;

import client.SignInCoordinator;
import signin.SignInResponse;

public class DispatchRunnable implements Runnable {
    public DispatchRunnable(SignInCoordinator client, SignInResponse response, int kind, Object extra) {
    }

    @Override
    public void run() {
    }
}
