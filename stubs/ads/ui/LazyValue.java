// Stand-in for an ads SDK internal (not served): another name of Provider in the ads.ui files; adds nothing to it.
package ads.ui;

public interface LazyValue extends Provider {}
