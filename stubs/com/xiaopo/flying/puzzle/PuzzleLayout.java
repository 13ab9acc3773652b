// Stands in for the puzzle library's layout base: a list of convex four-corner areas in unit coordinates.
package com.xiaopo.flying.puzzle;

import java.util.ArrayList;
import java.util.List;

public abstract class PuzzleLayout {
    /** Each area is {ltx,lty, rtx,rty, rbx,rby, lbx,lby} inside the unit square. */
    private List<float[]> areas;

    /** Builds the areas; a definition starts from one full area (index 0) and cuts it. */
    public abstract void layout();

    public int getAreaCount() {
        return getAreas().size();
    }

    /** The areas in unit coordinates, built on first use (after the definition set its theme). */
    public List<float[]> getAreas() {
        if (areas == null) {
            areas = new ArrayList<>();
            areas.add(new float[]{0, 0, 1, 0, 1, 1, 0, 1});
            layout();
        }
        return areas;
    }

    /** Replaces area {@code index} by the given corners (lt, rt, rb, lb). */
    protected void setArea(int index, float... corners) {
        areas.set(index, corners.clone());
    }

    /**
     * Cuts area {@code index} along a line between two opposite edges. Horizontal: from the left
     * edge at {@code start} to the right edge at {@code end} (ratios from the top); the top part
     * keeps the index and the bottom part follows it. Vertical: from the top edge at {@code start}
     * to the bottom edge at {@code end} (ratios from the left).
     */
    protected void cut(int index, boolean horizontal, float start, float end) {
        float[] a = areas.get(index);
        float[] first;
        float[] second;
        if (horizontal) {
            float[] l = at(a, 0, 6, start);
            float[] r = at(a, 2, 4, end);
            first = new float[]{a[0], a[1], a[2], a[3], r[0], r[1], l[0], l[1]};
            second = new float[]{l[0], l[1], r[0], r[1], a[4], a[5], a[6], a[7]};
        } else {
            float[] t = at(a, 0, 2, start);
            float[] b = at(a, 6, 4, end);
            first = new float[]{a[0], a[1], t[0], t[1], b[0], b[1], a[6], a[7]};
            second = new float[]{t[0], t[1], a[2], a[3], a[4], a[5], b[0], b[1]};
        }
        areas.set(index, first);
        areas.add(index + 1, second);
    }

    private static float[] at(float[] a, int from, int to, float ratio) {
        return new float[]{a[from] + (a[to] - a[from]) * ratio, a[from + 1] + (a[to + 1] - a[from + 1]) * ratio};
    }
}
