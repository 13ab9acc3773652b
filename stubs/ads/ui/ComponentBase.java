// Stand-in for an ads SDK internal (not served): plain holder of the members the ads.ui files use.
package ads.ui;

public class ComponentBase {
    public AdController adController() { return null; }
    public AdListenerDispatcher listenerDispatcher() { return null; }
    public ViewAd newViewAd() { return null; }
    public AdEventEmitter adEventEmitter() { return null; }
    public AdEventSet adEventSet() { return null; }
    public BasicEventSet basicEventSet() { return null; }
    public ConversionEmitter conversionEmitter() { return null; }
    public AdEventHub eventHub() { return null; }
    public AdPresenter presenter() { return null; }
    public ShowEventSet showEventSet() { return null; }
    public ViewEmitter viewEmitter() { return null; }
}
