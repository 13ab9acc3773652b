// Stand-in for the ads SDK's bundled media parser timestamp adjuster.
package ads.ui;

public class StreamClock {
}
