// Stand-in for Play Billing (not served here; obfuscated internal names used by NavDrawerActivity): no store, nothing is bought.
package g6;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** An unmodifiable copy of a list. */
public class s_2<E> extends AbstractList<E> {
    private final List<E> items;

    private s_2(Collection<? extends E> source) {
        this.items = new ArrayList<>(source);
    }

    public static <E> s_2<E> o(Collection<? extends E> source) {
        return new s_2<>(source);
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public q_2<E> listIterator(int index) {
        return new q_2<>(this, index);
    }
}
