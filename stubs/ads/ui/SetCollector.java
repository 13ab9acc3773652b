// Stand-in for an ads SDK internal (not served): the one set builder (FrozenSetBuilder and FrozenListBuilder extend it).
package ads.ui;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public class SetCollector {
    protected final Set items = new LinkedHashSet();

    public SetCollector(int capacity) {}

    public void add(Object item) {
        items.add(item);
    }

    public void addAll(Object collection) {
        items.addAll((Collection) collection);
    }

    public ListenerSet build() {
        return new ListenerSet(items);
    }
}
