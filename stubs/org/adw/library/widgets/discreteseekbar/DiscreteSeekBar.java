// Stands in for the discrete seek bar library (org.adw.library.widgets.discreteseekbar): a plain SeekBar with its listener.
package org.adw.library.widgets.discreteseekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class DiscreteSeekBar extends SeekBar {

    /** a(): tracking started, b(): tracking stopped, c(bar, progress): progress changed. */
    public interface OnProgressChangeListener {
        void a();

        void b();

        void c(DiscreteSeekBar seekBar, int progress);
    }

    public DiscreteSeekBar(Context context) {
        super(context);
    }

    public DiscreteSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnProgressChangeListener(final OnProgressChangeListener listener) {
        if (listener == null) {
            setOnSeekBarChangeListener(null);
            return;
        }
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                listener.c(DiscreteSeekBar.this, progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                listener.a();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                listener.b();
            }
        });
    }
}
