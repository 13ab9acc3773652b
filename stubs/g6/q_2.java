// Stand-in for Play Billing (not served here; obfuscated internal names used by NavDrawerActivity): no store, nothing is bought.
package g6;

import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;

/** Read-only iterator over s_2. */
public class q_2<E> implements ListIterator<E> {
    private final List<E> list;
    private int position;

    q_2(List<E> list, int position) {
        this.list = list;
        this.position = position;
    }

    public boolean hasNext() { return position < list.size(); }
    public E next() { if (!hasNext()) throw new NoSuchElementException(); return list.get(position++); }
    public boolean hasPrevious() { return position > 0; }
    public E previous() { if (!hasPrevious()) throw new NoSuchElementException(); return list.get(--position); }
    public int nextIndex() { return position; }
    public int previousIndex() { return position - 1; }
    public void remove() { throw new UnsupportedOperationException(); }
    public void set(E e) { throw new UnsupportedOperationException(); }
    public void add(E e) { throw new UnsupportedOperationException(); }
}
