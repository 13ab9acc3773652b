// Stand-in for the ads SDK's settable future: keeps the error it is given.
package ads.ui;

public class SettableResult {
    public Throwable error;

    public void setError(Throwable error) {
        this.error = error;
    }
}
