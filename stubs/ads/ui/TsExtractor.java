// Stand-in for the ads SDK's bundled MPEG-TS extractor: the section readers by PID and the programs still to read.
package ads.ui;

import android.util.SparseArray;

public class TsExtractor {
    public final SparseArray<SectionReader> sectionReaders = new SparseArray<>();
    public int pendingPrograms;
}
