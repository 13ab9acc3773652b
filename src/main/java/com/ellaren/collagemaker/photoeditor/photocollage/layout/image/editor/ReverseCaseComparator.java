package com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor;

import java.util.Comparator;

// this comparator sorts in reverse lexicographical case insensitive
public final class ReverseCaseComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        // Negates compareToIgnoreCase, so "b" sorts before "A". Non-String arguments throw
        // ClassCastException.
        return -((String) o1).compareToIgnoreCase((String) o2);
    }
}
