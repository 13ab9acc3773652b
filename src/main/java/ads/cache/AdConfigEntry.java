package ads.cache;

import android.content.Context;

import f6.o2_2;

import y4.x3_2;

import ads.ui.ee0;
import ads.ui.md0;
import ads.ui.rl;
import ads.ui.rm;
import ads.ui.sm;
import ads.ui.uj2;
import ads.ui.xl;
import ads.ui.xm;
import ads.ui.yl;
import ads.ui.ym;
import ads.ui.zl;
import ads.ui.zn;

/**
 * The fields are Object because each constructor stores different types in them; their meaning
 * depends on the constructor used.
 */
public final class AdConfigEntry implements rl {
    public  Object unitId;
    public  Object format;
    public  Object slot;
    public  Object timeout;

    /**
     * The expected form is unitId,format,slot,timeout. For example, "u1,REWARDED,2,30000" gives
     * slot 2 and timeout 30000L. Fewer than four columns throws ArrayIndexOutOfBoundsException.
     * Columns are not trimmed, so " 2" throws NumberFormatException.
     */
    public AdConfigEntry( String line) {
        String[] column = line.split(",");
        this.unitId = column[0];
        this.format = column[1];
        this.slot = Integer.parseInt(column[2]);
        this.timeout = Long.parseLong(column[3]);
    }

    /**
     * The casts need slot to be a Context, timeout an x3_2 and format an md0. An entry parsed from
     * a line fails them.
     */
    public final ee0 createLoader() {
        o2_2.m((Context)this.slot, Context.class);
        o2_2.m((String)this.unitId, String.class);
        o2_2.m((x3_2)this.timeout, x3_2.class);
        return new ee0((md0) this.format, (Context)this.slot, (String)this.unitId, (x3_2)this.timeout);
    }

    /**
     * Requires the four-argument constructor: slot must be an xl, timeout a zn and format a
     * String.
     */
    @Override
    public final void k(xm builder) {
        xl slotValue = (xl) this.slot;
        String unitIdValue = (String) this.unitId;
        zn timeoutValue = (zn) this.timeout;
        String formatValue = (String) this.format;
        yl childBuilder = (yl) builder.k().j();
        if (childBuilder.s) {
            childBuilder.j();
            childBuilder.s = false;
        }
        zl.y((zl) childBuilder.r, slotValue);
        builder.l(childBuilder);
        rm nestedBuilder = (rm) ((ym) builder.r).w().j();
        if (nestedBuilder.s) {
            nestedBuilder.j();
            nestedBuilder.s = false;
        }
        sm.x((sm) nestedBuilder.r, unitIdValue);
        if (nestedBuilder.s) {
            nestedBuilder.j();
            nestedBuilder.s = false;
        }
        sm.y((sm) nestedBuilder.r, timeoutValue);
        builder.n(nestedBuilder);
        if (builder.s) {
            builder.j();
            builder.s = false;
        }
        ym.A((ym) builder.r, formatValue);
    }


    public AdConfigEntry(md0 adSpec ) {
        this.format = adSpec;
    }


    /**
     * Both slot and timeout get their own boolean array of length source.a.
     */
    public AdConfigEntry(uj2 source, boolean[] flags) {
        this.unitId = source;
        this.format = flags;
        int size = source.a;
        this.slot = new boolean[size];
        this.timeout = new boolean[size];
    }


    public AdConfigEntry(xl configKey, String unitId, zn timeout,String format) {
        this.slot=configKey;
        this.unitId=unitId;
        this.timeout=timeout;
        this.format=format;
    }


}
