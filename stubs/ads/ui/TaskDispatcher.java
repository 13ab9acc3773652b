// Stand-in for the ads SDK's bundled media parser extractor output.
package ads.ui;

public class TaskDispatcher {
}
