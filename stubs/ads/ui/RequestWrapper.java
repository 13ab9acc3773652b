// Stand-in for the ads SDK's request wrapper holding a payload.
package ads.ui;

public class RequestWrapper {
    public Object payload;
}
