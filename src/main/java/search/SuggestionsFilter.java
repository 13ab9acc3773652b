package search;

import android.database.Cursor;
import android.util.Log;
import android.view.View;
import android.widget.Filter;

import androidx.appcompat.widget.u0_2;
import androidx.cursoradapter.widget.CursorAdapter;

import java.util.Objects;

/**
 * Work is delegated to the owner, which must be both a u0_2 and a CursorAdapter; the casts throw a
 * ClassCastException otherwise.
 */
public final class SuggestionsFilter extends Filter {

    public FilterOwner owner;

    public SuggestionsFilter(FilterOwner ow){
        owner=ow;
    }

    @Override
    public final FilterResults performFiltering(CharSequence constraint) {
        u0_2 adapter=(u0_2)owner;
        Objects.requireNonNull(adapter);
        // A null constraint is treated as an empty query.
        String query = constraint == null ? "" : constraint.toString();

        Cursor cursor = null;
        // Nothing is fetched unless B and its window are both visible; otherwise the result is
        // empty with count 0.
        if (adapter.B.getVisibility() == View.VISIBLE && adapter.B.getWindowVisibility() == View.VISIBLE) {
            try {
                cursor = adapter.r(adapter.C, query);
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
        Object s=owner;
        CursorAdapter sa=(CursorAdapter)s;
        Cursor oldCursor = sa.getCursor();

        // Only a new non-null cursor reaches c(); an empty result or the cursor already held
        // leaves the adapter unchanged.
        if (results.values != null && results.values != oldCursor){
            Cursor ss=(Cursor) results.values;
            u0_2 adapter=(u0_2)owner;
            adapter.c(ss);
        }
    }

    @Override
    public final CharSequence convertResultToString(Object resultValue) {
        FilterOwner s=owner;
        Cursor sAsCursor=(Cursor)resultValue;
        u0_2 ch=(u0_2)s;
        return ch.f(sAsCursor);
    }

    public interface FilterOwner{

    }
}
