// Stand-in for appcompat's package-private SearchView suggestions adapter (SuggestionsAdapter): finds no suggestions.
package androidx.appcompat.widget;

import android.app.SearchableInfo;
import android.content.Context;
import android.database.Cursor;

import androidx.cursoradapter.widget.CursorAdapter;

public abstract class u0_2 extends CursorAdapter {
    public SearchView B;
    public SearchableInfo C;

    public u0_2(Context context) {
        super(context, null, 0);
    }

    public Cursor r(SearchableInfo searchable, String query) {
        return null;
    }

    public void c(Cursor cursor) {
        changeCursor(cursor);
    }

    public CharSequence f(Cursor cursor) {
        return null;
    }
}
