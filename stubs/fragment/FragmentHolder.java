// Stand-in for an ads SDK internal (not served): plain holder of the members the ads.ui files use.
package fragment;

public class FragmentHolder {
    public ads.ui.HostFragment fragment;
}
