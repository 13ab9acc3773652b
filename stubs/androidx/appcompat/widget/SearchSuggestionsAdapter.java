// Stand-in for appcompat's package-private SearchView suggestions adapter (SuggestionsAdapter): finds no suggestions.
package androidx.appcompat.widget;

import android.app.SearchableInfo;
import android.content.Context;
import android.database.Cursor;

import androidx.cursoradapter.widget.CursorAdapter;

public abstract class SearchSuggestionsAdapter extends CursorAdapter {
    public SearchView searchView;
    public SearchableInfo searchable;

    public SearchSuggestionsAdapter(Context context) {
        super(context, null, 0);
    }

    /**
     * Always null here; appcompat's adapter queries the searchable's suggestions content provider
     * for a cursor.
     */
    public Cursor getSearchManagerSuggestions(SearchableInfo searchable, String query) {
        return null;
    }

    /** The query text a picked suggestion puts in the search box. */
    public CharSequence suggestionQuery(Cursor cursor) {
        return null;
    }
}
