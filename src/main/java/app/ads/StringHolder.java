/*
 * Mutable box for one String; value can be reassigned after construction.
 */
package app.ads;

public final class StringHolder {
    public String value;

    public StringHolder(String value) {
        this.value = value;
    }
}
