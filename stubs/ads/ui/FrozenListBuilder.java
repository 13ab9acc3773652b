// Stand-in for an ads SDK internal (not served): another name of SetCollector in the ads.ui files, building a FrozenList.
package ads.ui;

public class FrozenListBuilder extends SetCollector {
    public FrozenListBuilder(int capacity) {
        super(capacity);
    }

    @Override
    public FrozenList build() {
        return new FrozenList(items);
    }
}
