package app.collage.adapters;

import android.view.View;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.Collage.PuzzleActivity;
import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.Collage.PuzzleActivity.PuzzleSelectionHandler;
import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.Collage.PuzzleActivityRunnable;
import com.xiaopo.flying.puzzle.PuzzleLayout;

import com.xiaopo.flying.puzzle.layout.slant.NumberSlantLayout;

import puzzleutil.PuzzleUtils;

import com.xiaopo.flying.puzzle.slant.SlantPuzzleLayout;

import com.xiaopo.flying.puzzle.layout.straight.NumberStraightLayout;

/**
 * Handles a tap on a layout preview. It records the index as selected and refreshes the list. If a
 * listener is set, it writes the layout type, piece count and theme to static fields of
 * PuzzleActivity and rebuilds a layout from them with PuzzleUtils.getPuzzleLayout. The rebuilt
 * layout is installed on the owner's puzzleView, and then PuzzleActivityRunnable is posted to that
 * view.
 */
public final class PuzzleClickListener implements View.OnClickListener {

    public final PuzzleAdapter adapter;
    public final int index;
    public final PuzzleLayout layout;

    public PuzzleClickListener(PuzzleAdapter adapter, int index, PuzzleLayout layout) {
        this.adapter = adapter;
        this.index = index;
        this.layout = layout;
    }

    @Override
    public final void onClick(View view) {
        // The selection and the refresh happen even when no listener is set.
        adapter.selectedPosition = index;
        adapter.notifyDataSetChanged();
        PuzzleAdapter.OnPuzzleSelectedListener onPuzzleSelectedListener = adapter.listener;
        if (onPuzzleSelectedListener == null) {
            return;
        }
        PuzzleLayout puzzleLayout = this.layout;
        // Only NumberStraightLayout and NumberSlantLayout carry a themeId; every other layout type uses 0.
        int themeId =
                puzzleLayout instanceof NumberStraightLayout ? ((NumberStraightLayout) puzzleLayout).themeId :
                        puzzleLayout instanceof NumberSlantLayout ? ((NumberSlantLayout) puzzleLayout).themeId : 0;
        // The listener must be a PuzzleSelectionHandler; any other implementation throws
        // ClassCastException here.
        PuzzleSelectionHandler puzzleSelectionHandler = (PuzzleSelectionHandler) onPuzzleSelectedListener;
        // layoutType is 0 for slant layouts and 1 for all others.
        if (puzzleLayout instanceof SlantPuzzleLayout) {
            PuzzleActivity.layoutType = 0;
        } else {
            PuzzleActivity.layoutType = 1;
        }
        // The static fields are shared by every PuzzleActivity instance and must be set before
        // getPuzzleLayout, which gets them as arguments.
        PuzzleActivity.pieceSize = puzzleLayout.getAreaCount();
        PuzzleActivity.themeId = themeId;
        // A fresh layout is built and the clicked instance is not reused; for example, a straight
        // layout with 4 areas and themeId 2 gives getPuzzleLayout(1, 4, 2).
        PuzzleLayout layout =
                PuzzleUtils.getPuzzleLayout(PuzzleActivity.layoutType, PuzzleActivity.pieceSize, PuzzleActivity.themeId);
        puzzleSelectionHandler.owner.puzzleLayout = layout;
        PuzzleActivity puzzleActivity = puzzleSelectionHandler.owner;
        puzzleActivity.puzzleView.setPuzzleLayout(puzzleActivity.puzzleLayout);
        // Posting queues the runnable on the UI thread, so it runs after this click handler has
        // installed the new layout.
        puzzleSelectionHandler.owner.puzzleView.post(
                new PuzzleActivityRunnable(puzzleSelectionHandler));
    }
}
