// Stand-in for an ads SDK internal (not served): media data source; opens nothing.
package ads.ui;

import java.io.IOException;

public class MediaDataSource {
    public long open(Object request) throws IOException { return 0L; }
    public Object getUri() { return null; }
    public void close() throws IOException {}
}
