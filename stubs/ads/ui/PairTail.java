// Stand-in for an ads SDK internal type (second member of a pair).
package ads.ui;

public class PairTail {
}
