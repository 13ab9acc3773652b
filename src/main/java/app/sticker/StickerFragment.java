/*
 * Shows a grid of bundled sticker images, lets the user tap one, and hands the chosen sticker to
 * the hosting activity through a view model scoped to that activity. All of the work happens in
 * onCreateView. It shows a blocking progress dialog and loads 200 drawables on a single worker
 * thread. It then posts back to the main thread to dismiss the dialog, bind the grid, and install
 * a tap listener that wraps the tapped item in a DrawableSticker kept in selectedSticker. The Done
 * button publishes that sticker to the view model's stickerData and navigates back, while the Back
 * button navigates back without publishing. Each new view, and both buttons, set the adapter's
 * static selectedPosition back to -1.
 */
package app.sticker;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.collage.adapter.StickerAdapter;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.MyApplication;
import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.R;

import model.DrawableItem;
import com.xiaopo.flying.sticker.DrawableSticker;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Fragment whose only output is the DrawableSticker written to the activity-scoped ImageViewModel.
 * All of its state lives in instance fields except StickerAdapter.selectedPosition, which is
 * static and so is shared by every instance of this fragment and by the adapter class itself.
 */
public class StickerFragment extends Fragment {
    /**
     * The grid of stickers. It gets no adapter or layout manager until the background load has
     * finished and the main-thread callback has run, so it shows nothing while the progress dialog
     * is up.
     */
    public RecyclerView stickerRecycler;
    /**
     * Raw list of DrawableItem. It is filled on the worker thread and read on the main thread only
     * in the posted callback and the tap listener, and both of those run after the last add. The
     * tap listener indexes this list with the position it receives, and items were added in order,
     * so position 0 holds sticker1 and position 199 holds sticker200.
     */
    public ArrayList stickerList;
    /**
     * Created in the main-thread callback after the load, so it stays null for as long as the
     * progress dialog is shown.
     */
    public StickerAdapter stickerAdapter;
    /**
     * Obtained with the activity as owner, so it is the same instance the activity gets from its
     * own ViewModelProvider. Writing stickerData on it is the only way the chosen sticker leaves
     * this fragment.
     */
    public ImageViewModel viewModel;
    /**
     * Null until the first tap in the grid. Each tap replaces it with a new DrawableSticker, so
     * the last tap before Done is the one published. Done checks it for null to choose between
     * publishing and showing a toast.
     */
    public DrawableSticker selectedSticker = null;
    public ProgressDialog progressDialog;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_sticker, container, false);
        // The static selection also survives a system Back, so it is cleared for each new screen.
        StickerAdapter.selectedPosition = -1;
        // requireActivity throws IllegalStateException when the fragment is not attached. During
        // onCreateView the fragment is attached, so the call succeeds here. Scoping to the
        // activity is what lets the activity read stickerData after this fragment is gone.
        viewModel = new ViewModelProvider(requireActivity()).get(ImageViewModel.class);

        // Show a progress dialog
        progressDialog = new ProgressDialog(requireContext());
        progressDialog.setTitle("Please wait...");
        // With cancelable false the user cannot dismiss the dialog with Back or an outside touch,
        // so the grid cannot be reached before it is bound.
        progressDialog.setCancelable(false);
        // The dialog is shown before the worker starts, so it covers the whole load. Only the
        // dismiss in the main-thread callback closes it.
        progressDialog.show();

        // Passes the banner view and its container from this layout to the ad manager, which is
        // held in a static field of MyApplication and shared across the app.
        MyApplication.adManager.loadBanner(root.findViewById(R.id.adView), root.findViewById(R.id.ads));

        stickerRecycler = root.findViewById(R.id.rvSticker);
        // A fresh list for each new view, so recreating the view builds a new set of 200 items
        // instead of appending to an old list.
        stickerList = new ArrayList();


        // One worker thread is enough because the load is a single task. The executor is shut down
        // right after that task is submitted.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // Handler bound to the main looper. Posting to it is how the worker returns to the thread
        // that may touch views, create the adapter and call setValue later.
        Handler handler = new Handler(Looper.getMainLooper());
        // Resources are read through this context on the background thread for every sticker.
        // It is taken here, on the main thread, so a detach during the load cannot take it away.
        final Context context = requireContext();
        // Load the sticker drawables off the main thread, then bind the list on the main thread
        executor.execute(new Runnable() {

            @Override
            public void run() {
                // First item, sticker1, which ends up at adapter position 0. Each item pairs an
                // empty-string first argument with the drawable read from resources.
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker1)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker2)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker3)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker4)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker5)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker6)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker7)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker8)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker9)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker10)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker11)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker12)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker13)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker14)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker15)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker16)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker17)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker18)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker19)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker20)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker21)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker22)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker23)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker24)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker25)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker26)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker27)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker28)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker29)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker30)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker31)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker32)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker33)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker34)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker35)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker36)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker37)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker38)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker39)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker40)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker41)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker42)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker43)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker44)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker45)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker46)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker47)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker48)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker49)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker50)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker51)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker52)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker53)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker54)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker55)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker56)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker57)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker58)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker59)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker60)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker61)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker62)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker63)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker64)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker65)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker66)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker67)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker68)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker69)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker70)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker71)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker72)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker73)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker74)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker75)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker76)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker77)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker78)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker79)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker80)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker81)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker82)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker83)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker84)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker85)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker86)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker87)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker88)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker89)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker90)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker91)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker92)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker93)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker94)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker95)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker96)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker97)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker98)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker99)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker100)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker101)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker102)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker103)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker104)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker105)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker106)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker107)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker108)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker109)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker110)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker111)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker112)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker113)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker114)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker115)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker116)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker117)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker118)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker119)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker120)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker121)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker122)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker123)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker124)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker125)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker126)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker127)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker128)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker129)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker130)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker131)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker132)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker133)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker134)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker135)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker136)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker137)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker138)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker139)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker140)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker141)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker142)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker143)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker144)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker145)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker146)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker147)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker148)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker149)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker150)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker151)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker152)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker153)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker154)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker155)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker156)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker157)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker158)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker159)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker160)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker161)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker162)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker163)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker164)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker165)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker166)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker167)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker168)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker169)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker170)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker171)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker172)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker173)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker174)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker175)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker176)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker177)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker178)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker179)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker180)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker181)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker182)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker183)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker184)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker185)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker186)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker187)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker188)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker189)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker190)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker191)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker192)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker193)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker194)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker195)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker196)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker197)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker198)));
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker199)));
                // After this add the list holds exactly 200 items. The post follows it, so the
                // main thread never binds a partly filled list.
                stickerList.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.sticker200)));
                // Views and the adapter may only be touched on the main thread, so all binding
                // runs inside this posted runnable rather than on the worker.
                handler.post(new Runnable() {
                    @Override
                    public void run(){
                        // Dismissed first, so the grid appears as soon as it is bound in the steps
                        // below.
                        progressDialog.dismiss();
                        // The adapter receives this list and the context captured earlier. The
                        // context is used instead of calling requireContext again from this
                        // callback.
                        stickerAdapter = new StickerAdapter(stickerList, context);
                        // Tells RecyclerView that its own size does not depend on the adapter's
                        // contents, so it can skip a full relayout when items change.
                        stickerRecycler.setHasFixedSize(true);
                        // Four columns, so the 200 items fill 50 rows of four. Position 5, for
                        // example, sits in the second row, second column.
                        GridLayoutManager manager = new GridLayoutManager(context, 4);
                        stickerRecycler.setLayoutManager(manager);
                        stickerRecycler.setAdapter(stickerAdapter);
                        // The list was already full when the adapter was created, so setAdapter
                        // alone sees all 200 items. This call just asks for a full rebind.
                        stickerAdapter.notifyDataSetChanged();
                        // Set in the same main-thread runnable as setAdapter, so no tap can reach
                        // the adapter before this listener exists.
                        stickerAdapter.listener = new StickerAdapter.OnStickerSelectedListener() {
                            @Override
                            public void onStickerSelected(int position) {
                                // Looks up the tapped DrawableItem by position and builds a new
                                // DrawableSticker from its drawable. For position 0 this is the
                                // sticker1 drawable. The cast is needed because stickerList is a
                                // raw ArrayList.
                                selectedSticker = new DrawableSticker(((DrawableItem) stickerList.get(position)).drawable);
                            }
                        };
                    }
                });
            }
        });
        // shutdown lets the submitted task run to the end and rejects new ones. The worker thread
        // therefore ends once the load is done, and nothing else has to stop it later.
        executor.shutdown();




        // Done publishes only when a sticker has been tapped at least once since this view was
        // created.
        root.findViewById(R.id.buttonDone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no tap yet, selectedSticker is still null, so a short toast is shown and
                // the user stays on this screen.
                if(selectedSticker != null) {
                    // Click callbacks run on the main thread, which setValue requires. Observers
                    // of stickerData receive this DrawableSticker.
                    viewModel.stickerData.setValue(selectedSticker);
                    // The value is set before navigating, so it is already in the view model when
                    // the previous screen comes back.
                    requireActivity().onBackPressed();
                    // Still runs after navigating back, because the rest of this callback executes
                    // and the field is static, not tied to this fragment's view.
                    StickerAdapter.selectedPosition = -1;
                }
                else
                    Toast.makeText(requireContext(), "Please select sticker", Toast.LENGTH_SHORT).show();
            }
        });

        // Back leaves without writing stickerData, so any tapped sticker in selectedSticker is
        // dropped along with this fragment.
        root.findViewById(R.id.buttonBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset before navigating, so the next sticker screen starts with no selected
                // position.
                StickerAdapter.selectedPosition = -1;
                requireActivity().onBackPressed();
            }
        });

        // Returned while the worker may still be loading. Until the posted callback runs, the grid
        // stays empty under the non-cancelable dialog.
        return root;
    }
}
