// Stand-in for an ads SDK internal type (first member of a pair).
package ads.ui;

public class PairHead {
}
