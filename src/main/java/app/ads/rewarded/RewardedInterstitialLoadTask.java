/*
 * Holds one of two jobs to run later, chosen by the constructor through kind. Kind 0 loads a
 * rewarded interstitial through InterstitialLoadRequest; RewardedInterstitialLoader submits this
 * kind to AdExecutors.background when background loading is enabled. Kind 1 takes the event
 * manager from a TrackingService runtime and queues a FetchPropertiesTask on it. Each kind stores
 * its values in the same four fields under different types, and run casts them back.
 */
package app.ads.rewarded;

import android.content.Context;

import java.util.concurrent.atomic.AtomicReference;

import tracking.EventManager;
import tracking.FetchPropertiesTask;
import tracking.RequestMetadata;
import tracking.TrackingService;

import request.AdRequest;

import ads.ErrorReporter;
import ads.InterstitialLoadRequest;
import ads.RewardedLoadCallback;

public final class RewardedInterstitialLoadTask implements Runnable {
    /**
     * 0 comes from the ad-load constructor and 1 from the tracking constructor; run handles any
     * value other than 0 as the tracking job.
     */
    public final int kind;
    public final Object ref;
    public final String text;
    public final Object extra;
    public final Object holder;

    public RewardedInterstitialLoadTask(Context context, String adUnitId, AdRequest adRequest, RewardedLoadCallback loadCallback) {
        kind = 0;
        ref=context;
        text=adUnitId;
        extra=adRequest;
        holder=loadCallback;
    }

    public RewardedInterstitialLoadTask(TrackingService trackingService, AtomicReference atomicReference, String text, String extra) {
        kind = 1;
        holder=trackingService;
        ref = atomicReference;
        this.text = text;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (kind){
            case 0:{
                Context context = (Context)ref;
                String adUnitId = text;
                AdRequest adRequest = (AdRequest)extra;
                RewardedLoadCallback callback = (RewardedLoadCallback)holder;
                try {
                    new InterstitialLoadRequest(context, adUnitId).load(adRequest.params, callback);
                } catch (IllegalStateException e) {
                    // Only IllegalStateException is caught; it is reported under
                    // "RewardedInterstitialAd.load" instead of escaping the thread that runs this
                    // task.
                    ErrorReporter.forContext(context).report(e, "RewardedInterstitialAd.load");
                }
            }
            break;
            default:
            {EventManager eventManager = ((TrackingService)holder).runtime.getEventManager();
            AtomicReference atomicReference = (AtomicReference)ref;
            String first = text;
            String second = (String)extra;
            eventManager.ensureThread();
            eventManager.ensureInitialized();
            // The metadata is created here, after both checks, so FetchPropertiesTask receives it
            // already built when the task is queued.
            RequestMetadata metadata = eventManager.createMetadata(false);
            eventManager.runTask(new FetchPropertiesTask(eventManager, atomicReference, first, second, metadata));}
        }

    }
}
