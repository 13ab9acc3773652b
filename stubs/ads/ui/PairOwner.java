// Stand-in for an ads SDK internal type that owns a pair.
package ads.ui;

public class PairOwner {
}
