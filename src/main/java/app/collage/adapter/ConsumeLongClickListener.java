/*
 * Returns true on every long click, so it counts as handled.
 */
package app.collage.adapter;

import android.view.View;

public final class ConsumeLongClickListener implements View.OnLongClickListener {
    @Override
    public final boolean onLongClick(View view) {
        return true;
    }
}
