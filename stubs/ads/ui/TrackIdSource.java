// Stand-in for the ads SDK's bundled media parser track-id generator.
package ads.ui;

public class TrackIdSource {
}
