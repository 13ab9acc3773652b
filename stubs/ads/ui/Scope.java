// Stand-in for an ads SDK internal (not served): plain holder of the members the ads.ui files use.
package ads.ui;

public class Scope extends ScopeModule {
    public java.util.Set bindingsFor(Object a0) { return java.util.Collections.emptySet(); }
}
