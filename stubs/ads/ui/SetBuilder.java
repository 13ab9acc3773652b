// Stand-in for an ads SDK internal (not served): builder of a ListPair from added providers.
package ads.ui;

import java.util.ArrayList;
import java.util.List;

public final class SetBuilder {
    private final List singles;
    private final List collections;

    public SetBuilder(int singleCount, int collectionCount) {
        singles = new ArrayList(singleCount);
        collections = new ArrayList(collectionCount);
    }

    public void addProvider(Object provider) {
        singles.add(provider);
    }

    public void addCollectionProvider(Object provider) {
        collections.add(provider);
    }

    public ListPair build() {
        return new ListPair(singles, collections);
    }
}
