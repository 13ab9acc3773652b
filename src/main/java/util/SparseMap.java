/*
 * Maps int keys to values with two parallel arrays, kept sorted by key over the first count slots,
 * so lookups binary-search. put appends directly when keys arrive in ascending order and otherwise
 * defers to insert. insert overwrites an existing key, reuses a TOMBSTONE slot at the insertion
 * point, or shifts later entries right by one. getOrDefault treats a TOMBSTONE value as absent. No
 * method takes a lock.
 */
package util;

import collection.ArrayHelpers;

public final class SparseMap<E> implements Cloneable {
    // Marks a slot whose value was removed; insert may reuse it
    public static final Object TOMBSTONE = new Object();
    /**
     * Number of used slots; indexes from count onward are spare capacity.
     */
    public int count;
    public int[] keys;
    public Object[] values;

    public SparseMap() {
        int capacity = ArrayHelpers.idealIntArraySize(10);
        this.keys = new int[capacity];
        this.values = new Object[capacity];
    }

    // Appends when the key is larger than every stored key, otherwise falls back to a sorted insert
    public final void put(int key, E value) {
        int size = this.count;
        if (size == 0 || key > this.keys[size - 1]) {
            // Growth copies the full old arrays into larger ones sized by
            // ArrayHelpers.idealIntArraySize.
            if (size >= this.keys.length) {
                int capacity = ArrayHelpers.idealIntArraySize(size + 1);
                int[] newKeys = new int[capacity];
                Object[] newValues = new Object[capacity];
                int[] oldKeys = this.keys;
                System.arraycopy(oldKeys, 0, newKeys, 0, oldKeys.length);
                Object[] oldValues = this.values;
                System.arraycopy(oldValues, 0, newValues, 0, oldValues.length);
                this.keys = newKeys;
                this.values = newValues;
            }
            this.keys[size] = key;
            this.values[size] = value;
            this.count = size + 1;
            return;
        }
        insert(key, value);
    }

    @Override
    public final SparseMap<E> clone() {
        try {
            SparseMap<E> copy = (SparseMap<E>) super.clone();
            // super.clone shares the arrays, so both are cloned to let the copy change
            // independently. Stored values stay shared.
            copy.keys = this.keys.clone();
            copy.values = this.values.clone();
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public final E getOrDefault(int key, E defaultValue) {
        int index = ArrayHelpers.binarySearch(this.keys, this.count, key);
        // A negative search result means the key is absent.
        return (index < 0 || this.values[index] == TOMBSTONE) ? defaultValue : (E) this.values[index];
    }

    public final void insert(int key, E value) {
        int index = ArrayHelpers.binarySearch(this.keys, this.count, key);
        if (index >= 0) {
            this.values[index] = value;
            return;
        }
        // The code treats ~index as the insertion point of a missing key.
        int slot = ~index;
        // Keys [2,5,9] with 5 tombstoned, inserting 4: slot 1 holds TOMBSTONE, so keys become
        // [2,4,9] and count stays 3.
        if (slot < this.count && this.values[slot] == TOMBSTONE) {
            this.keys[slot] = key;
            this.values[slot] = value;
            return;
        }
        if (this.count >= this.keys.length) {
            int capacity = ArrayHelpers.idealIntArraySize(this.count + 1);
            int[] newKeys = new int[capacity];
            Object[] newValues = new Object[capacity];
            int[] oldKeys = this.keys;
            System.arraycopy(oldKeys, 0, newKeys, 0, oldKeys.length);
            Object[] oldValues = this.values;
            System.arraycopy(oldValues, 0, newValues, 0, oldValues.length);
            this.keys = newKeys;
            this.values = newValues;
        }
        // Keys [2,5,9], inserting 7: slot 2, shift 1, the arrays become [2,5,9,9], then slot 2 is
        // set, giving [2,5,7,9] and count 4.
        int shift = this.count - slot;
        if (shift != 0) {
            int[] keyArray = this.keys;
            System.arraycopy(keyArray, slot, keyArray, slot + 1, shift);
            Object[] valueArray = this.values;
            System.arraycopy(valueArray, slot, valueArray, slot + 1, this.count - slot);
        }
        this.keys[slot] = key;
        this.values[slot] = value;
        this.count++;
    }

    @Override
    public final String toString() {
        if (size() <= 0) {
            return "{}";
        }
        // 28 characters per entry is only an initial capacity; the builder grows as needed.
        StringBuilder sb = new StringBuilder(this.count * 28);
        sb.append('{');
        for (int i = 0; i < this.count; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(keyAt(i));
            sb.append('=');
            E value = valueAt(i);
            // Appending the map itself would recurse without end, so a self-reference is written
            // as text.
            if (value != this) {
                sb.append(value);
            } else {
                sb.append("(this Map)");
            }
        }
        sb.append('}');
        return sb.toString();
    }

    public final int keyAt(int index) {
        return this.keys[index];
    }

    public final int size() {
        return this.count;
    }

    public final E valueAt(int index) {
        return (E) this.values[index];
    }
}
