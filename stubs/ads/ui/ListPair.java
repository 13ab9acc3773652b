// Stand-in for an ads SDK internal (not served): the one multibinding set provider (single providers, then providers of collections); it yields no bindings.
package ads.ui;

import java.util.Collections;
import java.util.List;

public class ListPair implements Provider {
    public static int DEFAULT_CAPACITY;

    public ListPair(List singles, List collections) {}

    @Override
    public Object get() {
        return Collections.emptySet();
    }
}
