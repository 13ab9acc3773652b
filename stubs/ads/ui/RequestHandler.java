// Stand-in for the ads SDK's request handler interface.
package ads.ui;

public interface RequestHandler {
    Object handle(Object payload);
}
