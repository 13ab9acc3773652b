// Stand-in for the measurement SDK's upload queue store: holds nothing, no database.
package measurement;

import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class QueueStore {
    public UploadManager service = new UploadManager();

    public void beginTransaction() {
    }

    public void setTransactionSuccessful() {
    }

    public void endTransaction() {
    }

    public void checkOnThread() {
    }

    public void checkInitialized() {
    }

    public SQLiteDatabase getDatabase() {
        return null;
    }

    public void requeue(ArrayList ids) {
    }
}
