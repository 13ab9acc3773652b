// Stand-in for the sign-in SDK's callbacks interface (ISignInCallbacks).
package signin;

public interface SignInCallbacks {
}
