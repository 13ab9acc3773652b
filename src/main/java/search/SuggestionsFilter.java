package search;

import android.database.Cursor;
import android.util.Log;
import android.view.View;
import android.widget.Filter;

import androidx.appcompat.widget.SearchSuggestionsAdapter;
import androidx.cursoradapter.widget.CursorAdapter;

import java.util.Objects;

/**
 * Work is delegated to the owner, which must be both a SearchSuggestionsAdapter and a CursorAdapter; the casts throw a
 * ClassCastException otherwise.
 */
public final class SuggestionsFilter extends Filter {

    public FilterOwner owner;

    public SuggestionsFilter(FilterOwner filterOwner) {
        owner = filterOwner;
    }

    @Override
    public final FilterResults performFiltering(CharSequence constraint) {
        SearchSuggestionsAdapter adapter = (SearchSuggestionsAdapter) owner;
        Objects.requireNonNull(adapter);
        // A null constraint is treated as an empty query.
        String query = constraint == null ? "" : constraint.toString();

        Cursor cursor = null;
        // Nothing is fetched unless the search view and its window are both visible; otherwise the
        // result is empty with count 0.
        if (adapter.searchView.getVisibility() == View.VISIBLE && adapter.searchView.getWindowVisibility() == View.VISIBLE) {
            try {
                cursor = adapter.getSearchManagerSuggestions(adapter.searchable, query);
                if (cursor != null) {
                    // the count is read only so the query runs here
                    cursor.getCount();
                }
            } catch (RuntimeException e) {
                // The exception is caught so the filter still returns empty results.
                Log.w("SuggestionsAdapter", "Search suggestions query threw an exception.", e);
                cursor = null;
            }
        }

        FilterResults results = new FilterResults();
        if (cursor != null) {
            results.count = cursor.getCount();
            results.values = cursor;
        } else {
            results.count = 0;
            results.values = null;
        }
        return results;
    }

    @Override
    public final void publishResults(CharSequence constraint, FilterResults results) {
        CursorAdapter cursorAdapter = (CursorAdapter) owner;
        Cursor oldCursor = cursorAdapter.getCursor();

        // Only a new non-null cursor reaches changeCursor(); an empty result or the cursor already
        // held leaves the adapter unchanged.
        if (results.values != null && results.values != oldCursor) {
            Cursor cursor = (Cursor) results.values;
            SearchSuggestionsAdapter adapter = (SearchSuggestionsAdapter) owner;
            adapter.changeCursor(cursor);
        }
    }

    @Override
    public final CharSequence convertResultToString(Object resultValue) {
        Cursor cursor = (Cursor) resultValue;
        SearchSuggestionsAdapter adapter = (SearchSuggestionsAdapter) owner;
        return adapter.suggestionQuery(cursor);
    }

    public interface FilterOwner {

    }
}
