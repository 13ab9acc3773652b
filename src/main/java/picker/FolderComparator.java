/*
 * Sorts folder names alphabetically, ignoring case; " All Folders" precedes "Camera" because a
 * space sorts below letters.
 */
package picker;

import java.util.Comparator;

/** Folder tabs in ascending, case-insensitive order; the leading space keeps " All Folders" first. */
public class FolderComparator implements Comparator<String> {
    @Override
    public int compare(String a, String b) {
        return a.compareToIgnoreCase(b);
    }
}
