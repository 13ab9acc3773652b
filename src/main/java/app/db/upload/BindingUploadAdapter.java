/*
 * Implements several unrelated callbacks over two untyped fields, first and second, and each
 * callback casts those fields to the types it expects. The constructor used therefore decides
 * which methods can work. A TsExtractor instance parses program association sections, an
 * UploadManager and SQL instance handles upload responses and reports its SQL, and a
 * SettableResult with an EngineHandle reports engine failure. Calling a method whose casts do not
 * match the stored objects throws ClassCastException.
 */
package app.db.upload;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.SystemClock;

import com.google.android.gms.internal.ads.zzbtz;

import provider.BoundProvider;
import provider.Provider;
import provider.ProviderKey;
import provider.ProviderKeys;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

import measurement.NetworkMonitor;
import measurement.QueueStore;
import measurement.TimestampPref;
import measurement.UploadCallback;
import measurement.UploadManager;

import ads.ui.TaskDispatcher;
import ads.ui.SectionData;
import ads.ui.RequestWrapper;
import ads.ui.PairHead;
import ads.ui.PairTail;
import ads.ui.StreamClock;
import ads.ui.BitReader;
import ads.ui.SectionPayloadReader;
import ads.ui.SectionReader;
import ads.ui.ResultSupplier;
import ads.ui.PairOwner;
import ads.ui.SettableResult;
import ads.ui.EngineCallback;
import ads.ui.EngineHandle;
import ads.ui.ProgramTableReader;
import ads.ui.TsExtractor;
import ads.ui.TrackIdSource;
import ads.ui.RequestHandler;

import androidx.sqlite.db.SupportSQLiteProgram;

public final class BindingUploadAdapter implements StatementBinder, SectionPayloadReader, ResultSupplier, EngineCallback, Provider, UploadCallback {
   /**
    * Read as a Provider by get(), a String by getSql(), a BitReader by parseSectionTable(), a
    * RequestWrapper by supply() and a SettableResult by onFailure().
    */
   public Object first;
   /**
    * Read as the bind argument array by bindArgs(), a TsExtractor by parseSectionTable(), an
    * UploadManager by onUploadResponse(), a RequestHandler by supply() and an EngineHandle by
    * onFailure().
    */
   public Object second;

   public BindingUploadAdapter(Object firstValue, Object secondValue) {
      this.first = firstValue;
      this.second = secondValue;
   }

   @Override
   public final Object get() {
      // Wraps the Provider held in first together with ProviderKeys.defaultKey, building a new
      // BoundProvider on each call.
      Provider provider = (Provider) this.first;
      ProviderKey key = ProviderKeys.defaultKey;
      Objects.requireNonNull(key);
      return new BoundProvider(provider, key);
   }

   @Override
   public final void bindArgs(SupportSQLiteProgram statement) {
      // Arguments are bound by position from the array in second, and a null array binds nothing.
      // For example, {null, 5, "a", true} becomes bindNull(1), bindLong(2, 5), bindString(3, "a")
      // and bindLong(4, 1).
      Object[] bindArgs = (Object[]) this.second;
      if (bindArgs == null) {
         return;
      }
      for (int i = 0; i < bindArgs.length; ++i) {
         Object arg = bindArgs[i];
         // SQLite bind indexes start at 1
         int index = i + 1;
         if (arg == null) {
            statement.bindNull(index);
         } else if (arg instanceof byte[]) {
            byte[] byteArg = (byte[]) arg;
            statement.bindBlob(index, byteArg);
         } else if (arg instanceof Float) {
            // Float is widened to double, and Integer, Short and Byte below are widened to long,
            // because the statement offers only double and long binders for numbers.
            double floatArg = ((Float) arg).floatValue();
            statement.bindDouble(index, floatArg);
         } else if (arg instanceof Double) {
            double doubleArg = (Double) arg;
            statement.bindDouble(index, doubleArg);
         } else if (arg instanceof Long) {
            long longArg = (Long) arg;
            statement.bindLong(index, longArg);
         } else if (arg instanceof Integer) {
            long intArg = ((Integer) arg).intValue();
            statement.bindLong(index, intArg);
         } else if (arg instanceof Short) {
            long shortArg = ((Short) arg).shortValue();
            statement.bindLong(index, shortArg);
         } else if (arg instanceof Byte) {
            long byteArg = ((Byte) arg).byteValue();
            statement.bindLong(index, byteArg);
         } else if (arg instanceof String) {
            String stringArg = (String) arg;
            statement.bindString(index, stringArg);
         } else {
            // Boolean is checked last and stored as 1 or 0. Any other type, such as Character,
            // stops binding with an IllegalArgumentException, and earlier indexes stay bound.
            if (!(arg instanceof Boolean)) {
               throw new IllegalArgumentException(
                   "Cannot bind " + arg + " at index " + index + " Supported types: null, byte[], float, double, long, int, short, byte, string");
            }
            long booleanArg = ((Boolean) arg).booleanValue() ? 1L : 0L;
            statement.bindLong(index, booleanArg);
         }
      }
   }

   @Override
   public final void parseSectionTable(SectionData data) {
      BitReader bits = (BitReader) this.first;
      // Parses an MPEG transport stream program association section. The first byte must be table
      // id 0 and the second must have the section syntax indicator bit set; otherwise the section
      // is ignored.
      if (data.readUnsignedByte() != 0) {
         return;
      }
      if ((data.readUnsignedByte() & 0x80) == 0) {
         return;
      }
      // Skips the rest of the header: the low section length byte, the two-byte transport stream
      // id, the version byte, the section number and the last section number.
      data.skipBytes(6);
      int remainingBytes = data.limit - data.position;
      // Each program entry is 4 bytes, so 12 bytes left gives 3 entries; a trailing partial entry
      // is dropped by the integer division.
      int entryCount = remainingBytes / 4;
      for (int i = 0; i < entryCount; ++i) {
         data.readInto(bits, 4);
         // Each entry holds a 16-bit program number, 3 reserved bits and a 13-bit PID. Program
         // number 0 carries the network PID, which is skipped.
         int programNumber = bits.readBits(16);
         bits.skipBits(3);
         if (programNumber == 0) {
            bits.skipBits(13);
         } else {
            int pid = bits.readBits(13);
            TsExtractor extractor = (TsExtractor) this.second;
            // A PID that already has a reader is left alone, so duplicate entries or repeated
            // sections add no reader and do not raise pendingPrograms twice.
            if (extractor.sectionReaders.get(pid) == null) {
               extractor.sectionReaders.put(pid, new SectionReader(new ProgramTableReader(extractor, pid)));
               ++extractor.pendingPrograms;
            }
         }
      }
      ((TsExtractor) this.second).sectionReaders.remove(0);
   }

   /**
    * Handles the result of a bundle upload: on success the uploaded rows are deleted
    * from the queue, otherwise the failure is recorded and the bundles are requeued.
    */
   @Override
   public final void onUploadResponse(String source, int status, Throwable error, byte[] body, Map headers) {
      UploadManager manager = (UploadManager) this.second;
      // Requires the scheduler's thread and a started manager, and both checks run before any
      // state is touched.
      manager.scheduler().checkOnThread();
      manager.checkStarted();
      try {
         if (body == null) {
            body = new byte[0];
         }
         // The ids of the batch in flight are taken and cleared at once. A response with no
         // pending batch fails here with a NullPointerException, which still reaches the finally
         // block.
         ArrayList uploadedIds = manager.pendingIds;
         Objects.requireNonNull(uploadedIds, "null reference");
         manager.pendingIds = null;
         // Only 200 or 204 with no error counts as success; any other status, including other 2xx
         // codes, takes the failure path below.
         if ((status == 200 || status == 204) && error == null) {
            try {
               TimestampPref successTime = manager.prefs.lastSuccessTime;
               Objects.requireNonNull(manager.clock());
               // The success time is written and the failure time reset before the rows are
               // deleted, so both stay set even if deletion fails.
               successTime.set(System.currentTimeMillis());
               manager.prefs.lastFailureTime.set(0L);
               manager.reschedule();
               manager.logger().debug.logValues("Successful upload. Got network response. code, size", Integer.valueOf(status), Integer.valueOf(body.length));
               QueueStore store = manager.store;
               UploadManager.requireInitialized(store);
               store.beginTransaction();
               try {
                  for (Long id : (ArrayList<Long>) uploadedIds) {
                     try {
                        QueueStore deleteStore = manager.store;
                        UploadManager.requireInitialized(deleteStore);
                        long rowId = id;
                        deleteStore.checkOnThread();
                        deleteStore.checkInitialized();
                        SQLiteDatabase database = deleteStore.getDatabase();
                        String[] whereArgs = {String.valueOf(rowId)};
                        try {
                           // All deletes share one transaction, and each must remove exactly one
                           // queue row.
                           if (database.delete("queue", "rowid=?", whereArgs) != 1) {
                              throw new SQLiteException("Deleted fewer rows from queue than expected");
                           }
                        } catch (SQLiteException e) {
                           deleteStore.service.logger().error.logValue("Failed to delete a bundle in a queue table", e);
                           throw e;
                        }
                     } catch (SQLiteException deleteError) {
                        // A failed delete is tolerated only for ids in retainedIds. Otherwise the
                        // exception leaves the loop, setTransactionSuccessful is skipped, and the
                        // outer handler disables uploads.
                        ArrayList retainedIds = manager.retainedIds;
                        if (retainedIds == null || !retainedIds.contains(id)) {
                           throw deleteError;
                        }
                     }
                  }
                  QueueStore commitStore = manager.store;
                  UploadManager.requireInitialized(commitStore);
                  commitStore.setTransactionSuccessful();
               } finally {
                  QueueStore endStore = manager.store;
                  UploadManager.requireInitialized(endStore);
                  endStore.endTransaction();
               }
               manager.retainedIds = null;
               NetworkMonitor network = manager.network;
               UploadManager.requireInitialized(network);
               // With a connection and more queued uploads, the next upload starts at once.
               // Otherwise nextUploadTime is cleared to -1 and the manager reschedules.
               if (network.isConnected() && manager.hasMoreUploads()) {
                  manager.uploadNext();
               } else {
                  manager.nextUploadTime = -1L;
                  manager.reschedule();
               }
               manager.disabledSince = 0L;
               return;
            } catch (SQLiteException e) {
               manager.logger().error.logValue("Database error while trying to delete uploaded bundles", e);
               Objects.requireNonNull(manager.clock());
               // Records the elapsed-realtime moment uploads were disabled; a later successful
               // upload resets it to 0.
               manager.disabledSince = SystemClock.elapsedRealtime();
               manager.logger().debug.logValue("Disable upload, time", Long.valueOf(manager.disabledSince));
               return;
            }
         }
         manager.logger().debug.logValues("Network upload failed. Will retry later. code, error", Integer.valueOf(status), error);
         TimestampPref failureTime = manager.prefs.lastFailureTime;
         Objects.requireNonNull(manager.clock());
         failureTime.set(System.currentTimeMillis());
         // On this path, 503 and 429 also record a backoff time, and every failed batch is
         // requeued and rescheduled.
         if (status == 503 || status == 429) {
            TimestampPref backoffTime = manager.prefs.lastBackoffTime;
            long currentTimeMillis = System.currentTimeMillis();
            Objects.requireNonNull(manager.clock());
            backoffTime.set(currentTimeMillis);
         }
         QueueStore requeueStore = manager.store;
         UploadManager.requireInitialized(requeueStore);
         requeueStore.requeue(uploadedIds);
         manager.reschedule();
      } finally {
         // Runs on every exit, including the early returns and exceptions, so uploading is cleared
         // and onUploadDone is called each time.
         manager.uploading = false;
         manager.onUploadDone();
      }
   }

   @Override
   public final Object supply() {
      RequestWrapper request = (RequestWrapper) this.first;
      // Hands the wrapped request's payload to the handler and returns the handler's result
      // unchanged.
      return ((RequestHandler) this.second).handle(request.payload);
   }

   @Override
   public final void onFailure() {
      ((SettableResult) this.first).setError(new zzbtz("Unable to obtain a JavascriptEngine."));
      ((EngineHandle) this.second).release();
   }

   /**
    * Leaves first as "0" and second as BigInteger.ONE, so getSql() returns "0".
    */
   public BindingUploadAdapter() {
      this.second = BigInteger.ONE;
      this.first = "0";
   }

   public BindingUploadAdapter(UploadManager manager, String sql) {
      this.second = manager;
      this.first = sql;
   }

   public BindingUploadAdapter(PairHead head) {
      this.first = head;
      this.second = null;
   }

   public BindingUploadAdapter(PairTail tail) {
      this.first = null;
      this.second = tail;
   }

   public BindingUploadAdapter(PairOwner owner) {
      this.second = owner;
   }

   public BindingUploadAdapter(SettableResult result, EngineHandle engine) {
      this.first = result;
      this.second = engine;
   }

   public BindingUploadAdapter(TsExtractor extractor) {
      this.second = extractor;
      // A 4-byte BitReader serves as scratch space for reading one program entry at a time.
      this.first = new BitReader(new byte[4], 4);
   }

   @Override
   public final void onRequestEvent(StreamClock clock, TaskDispatcher handler, TrackIdSource trackIds) {
   }

   @Override
   public final String getSql() {
      return (String) this.first;
   }
}
