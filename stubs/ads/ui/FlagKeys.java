// Stand-in for an ads SDK internal (not served): keys of client.Flags.
package ads.ui;

public final class FlagKeys {
    public static final Object CLOSE_BUTTON_THRESHOLD = "close_button_threshold";
    public static final Object CLOSE_BUTTON_PADDING = "close_button_padding";
}
