// Stand-in for an ads SDK internal (not served): the one provider interface (the ads.ui provider names all extend it).
package ads.ui;

public interface Provider {
    Object get();
}
