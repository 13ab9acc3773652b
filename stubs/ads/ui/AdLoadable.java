// Stand-in for an ads SDK internal (not served): loader interface that InterstitialLoader implements.
package ads.ui;

public interface AdLoadable {
    boolean loadAd(adclient.AdRequest request, String adUnit, loading.LoadParams params, LoadCallback callback);

    boolean isLoading();
}
