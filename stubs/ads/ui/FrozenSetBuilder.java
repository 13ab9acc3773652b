// Stand-in for an ads SDK internal (not served): another name of SetCollector in the ads.ui files, building a FrozenSet.
package ads.ui;

public class FrozenSetBuilder extends SetCollector {
    public FrozenSetBuilder(int capacity) {
        super(capacity);
    }

    @Override
    public FrozenSet build() {
        return new FrozenSet(items);
    }
}
