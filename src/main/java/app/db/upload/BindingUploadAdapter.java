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
import timing.DefaultClock;

/**
 * Holds two untyped slots whose meaning depends on the constructor used. Each interface method
 * casts them to its own expected types, so calling a method on an instance built for another role
 * throws ClassCastException.
 */
public final class BindingUploadAdapter implements StatementBinder, SectionPayloadReader, ResultSupplier, EngineCallback, Provider, UploadCallback {
   public Object first;
   public Object second;

   public BindingUploadAdapter(Object firstValue, Object secondValue) {
      this.first = firstValue;
      this.second = secondValue;
   }

   @Override
   public final Object get() {
      // Expects first to be a Provider and wraps it with the default key.
      Provider provider = (Provider) this.first;
      ProviderKey key = ProviderKeys.defaultKey;
      Objects.requireNonNull(key);
      return new BoundProvider(provider, key);
   }

   @Override
   public final void bindArgs(SupportSQLiteProgram s) {
      BindingUploadAdapter adapterBuilder = this;
      SupportSQLiteProgram result = s;
      // Expects second to be an Object[] of arguments. A null array binds nothing, and an empty
      // array binds nothing too.
      Object[] bindArgs = (Object[]) adapterBuilder.second;
      if (bindArgs == null) {
         return;
      }
      int i2 = 0;
      for (int length = bindArgs.length; i2 < length; ++i2) {
         Object arg = bindArgs[i2];
         // SQLite bind indexes start at 1
         int index = i2 + 1;
         if (arg == null) {
            result.bindNull(index);
         } else if (arg instanceof byte[]) {
            byte[] byteArg = (byte[]) arg;
            result.bindBlob(index, byteArg);
         } else if (arg instanceof Float) {
            // Floats widen to double before binding, so 0.1f binds as 0.10000000149011612.
            // Integer, Short and Byte widen to long without loss.
            double floatArg = ((Float) arg).floatValue();
            result.bindDouble(index, floatArg);
         } else if (arg instanceof Double) {
            double doubleArg = (Double) arg;
            result.bindDouble(index, doubleArg);
         } else if (arg instanceof Long) {
            long longArg = (Long) arg;
            result.bindLong(index, longArg);
         } else if (arg instanceof Integer) {
            long intArg = ((Integer) arg).intValue();
            result.bindLong(index, intArg);
         } else if (arg instanceof Short) {
            long shortArg = ((Short) arg).shortValue();
            result.bindLong(index, shortArg);
         } else if (arg instanceof Byte) {
            long byteArg = ((Byte) arg).byteValue();
            result.bindLong(index, byteArg);
         } else if (arg instanceof String) {
            String stringArg = (String) arg;
            result.bindString(index, stringArg);
         } else {
            // Boolean is checked last and binds as 1 or 0. Any other type throws before the
            // remaining arguments are bound.
            if (!(arg instanceof Boolean)) {
               throw new IllegalArgumentException(
                   "Cannot bind " + arg + " at index " + index + " Supported types: null, byte[], float, double, long, int, short, byte, string");
            }
            long booleanArg = ((Boolean) arg).booleanValue() ? 1L : 0L;
            result.bindLong(index, booleanArg);
         }
      }
   }

   /**
    * Expects first to be the 4-byte BitReader and second the TsExtractor. The section is skipped
    * unless its first byte is 0 and the next byte has bit 0x80 set.
    */
   @Override
   public final void parseSectionTable(SectionData data) {
      BindingUploadAdapter bindingUploadAdapter = this;
      BitReader bits = (BitReader) bindingUploadAdapter.first;
      if (data.readUnsignedByte() != 0) {
         return;
      }
      if ((data.readUnsignedByte() & 0x80) == 0) {
         return;
      }
      data.skipBytes(6);
      int numPrograms = data.limit - data.position;
      // Each entry is 4 bytes, and the division floors: 14 remaining bytes give 3 entries, and the
      // last 2 bytes are ignored.
      int i = numPrograms / 4;
      for (int i2 = 0; i2 < i; ++i2) {
         data.readInto(bits, 4);
         int pid = bits.readBits(16);
         bits.skipBits(3);
         // Entries whose leading 16 bits are zero skip their 13-bit field and register nothing.
         if (pid == 0) {
            bits.skipBits(13);
         } else {
            int pid2 = bits.readBits(13);
            TsExtractor extractor = (TsExtractor) bindingUploadAdapter.second;
            // A reader is added only for a PID not yet mapped, so pendingPrograms counts each new
            // PID once. When the loop ends, the reader under key 0 is removed.
            if (extractor.sectionReaders.get(pid2) == null) {
               TsExtractor owner = (TsExtractor) bindingUploadAdapter.second;
               owner.sectionReaders.put(pid2, new SectionReader(new ProgramTableReader(owner, pid2)));
               ++((TsExtractor) bindingUploadAdapter.second).pendingPrograms;
            }
         }
      }
      ((TsExtractor) bindingUploadAdapter.second).sectionReaders.remove(0);
   }

   /**
    * Handles the result of a bundle upload: on success the uploaded rows are deleted
    * from the queue, otherwise the failure is recorded and the bundles are requeued.
    */
   @Override
   public final void onUploadResponse(String source, int status, Throwable error, byte[] body, Map headers) {
      BindingUploadAdapter bindingUploadAdapter = this;
      byte[] bArr = body;
      int i = status;
      UploadManager manager = (UploadManager) bindingUploadAdapter.second;
      // Must run on the scheduler thread after the manager has started.
      manager.scheduler().checkOnThread();
      manager.checkStarted();
      try {
         // A null body is logged as size 0.
         if (bArr == null) {
            bArr = new byte[0];
         }
         // pendingIds is taken and cleared before any other work. If it is already null this
         // throws, and the finally block still clears the uploading flag.
         ArrayList list = manager.pendingIds;
         Objects.requireNonNull(list, "null reference");
         manager.pendingIds = null;
         // Only 200 or 204 with no Throwable counts as success. A 200 that carries an error goes
         // down the retry path.
         if ((i == 200 || i == 204) && error == null) {
            try {
               TimestampPref successTime = manager.prefs.lastSuccessTime;
               Objects.requireNonNull((DefaultClock) manager.clock());
               successTime.set(System.currentTimeMillis());
               manager.prefs.lastFailureTime.set(0L);
               manager.reschedule();
               manager.logger().debug.logValues("Successful upload. Got network response. code, size", Integer.valueOf(i), Integer.valueOf(bArr.length));
               QueueStore store = manager.store;
               UploadManager.requireInitialized(store);
               // All deletes share one transaction. If a row fails and its id is not retained, the
               // exception skips setTransactionSuccessful, and endTransaction then rolls every
               // delete back.
               store.beginTransaction();
               try {
                  for (Long next : (ArrayList<Long>) list) {
                     try {
                        QueueStore store2 = manager.store;
                        UploadManager.requireInitialized(store2);
                        long longValue = next;
                        store2.checkOnThread();
                        store2.checkInitialized();
                        SQLiteDatabase w = store2.getDatabase();
                        String[] strArr = {String.valueOf(longValue)};
                        try {
                           // Each rowid must remove exactly one row. Zero rows is treated the same
                           // as a database error.
                           if (w.delete("queue", "rowid=?", strArr) != 1) {
                              throw new SQLiteException("Deleted fewer rows from queue than expected");
                           }
                        } catch (SQLiteException e) {
                           store2.service.logger().error.logValue("Failed to delete a bundle in a queue table", e);
                           throw e;
                        }
                     } catch (SQLiteException deleteError) {
                        // A failed delete is tolerated only for ids in retainedIds. Any other
                        // failure is rethrown and aborts the whole batch.
                        ArrayList list2 = manager.retainedIds;
                        if (list2 == null || !list2.contains(next)) {
                           throw deleteError;
                        }
                     }
                  }
                  QueueStore store3 = manager.store;
                  UploadManager.requireInitialized(store3);
                  store3.setTransactionSuccessful();
               } finally {
                  QueueStore store5 = manager.store;
                  UploadManager.requireInitialized(store5);
                  store5.endTransaction();
               }
               manager.retainedIds = null;
               NetworkMonitor network = manager.network;
               UploadManager.requireInitialized(network);
               // Uploading continues immediately only while connected with more work. Otherwise
               // nextUploadTime becomes -1 and the next run is rescheduled.
               if (network.isConnected() && manager.hasMoreUploads()) {
                  manager.uploadNext();
               } else {
                  manager.nextUploadTime = -1L;
                  manager.reschedule();
               }
               manager.disabledSince = 0L;
               return;
            } catch (SQLiteException e2) {
               manager.logger().error.logValue("Database error while trying to delete uploaded bundles", e2);
               Objects.requireNonNull((DefaultClock) manager.clock());
               manager.disabledSince = SystemClock.elapsedRealtime();
               manager.logger().debug.logValue("Disable upload, time", Long.valueOf(manager.disabledSince));
               return;
            }
         }
         manager.logger().debug.logValues("Network upload failed. Will retry later. code, error", Integer.valueOf(i), error);
         TimestampPref failureTime = manager.prefs.lastFailureTime;
         Objects.requireNonNull((DefaultClock) manager.clock());
         failureTime.set(System.currentTimeMillis());
         // 503 and 429 also record a backoff time on top of the failure time.
         if (i == 503 || i == 429) {
            TimestampPref backoffTime = manager.prefs.lastBackoffTime;
            long currentTimeMillis = System.currentTimeMillis();
            Objects.requireNonNull((DefaultClock) manager.clock());
            backoffTime.set(currentTimeMillis);
         }
         QueueStore store6 = manager.store;
         UploadManager.requireInitialized(store6);
         store6.requeue(list);
         manager.reschedule();
      } finally {
         // Runs on every path, including the early returns and any exception.
         manager.uploading = false;
         manager.onUploadDone();
      }
   }

   @Override
   public final Object supply() {
      // Expects first to be a RequestWrapper and second the RequestHandler given its payload.
      RequestWrapper request = (RequestWrapper) this.first;
      return ((RequestHandler) this.second).handle(request.payload);
   }

   /**
    * Fails the pending result first, then releases the engine.
    */
   @Override
   public final void onFailure() {
      BindingUploadAdapter adapter = this;
      ((SettableResult) adapter.first).setError(new zzbtz("Unable to obtain a JavascriptEngine."));
      ((EngineHandle) adapter.second).release();
   }

   public BindingUploadAdapter() {
      this.second = BigInteger.ONE;
      this.first = "0";
   }

   /**
    * The SQL is kept in first for getSql. The manager is kept in second.
    */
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

   /**
    * first stays null.
    */
   public BindingUploadAdapter(PairOwner owner) {
      this.second = owner;
   }

   public BindingUploadAdapter(SettableResult result, EngineHandle engine) {
      this.first = result;
      this.second = engine;
   }

   /**
    * The 4-byte BitReader is refilled for each 4-byte table entry.
    */
   public BindingUploadAdapter(TsExtractor extractor) {
      this.second = extractor;
      this.first = new BitReader(new byte[4], 4);
   }

   /**
    * Does nothing.
    */
   @Override
   public final void onRequestEvent(StreamClock clock, TaskDispatcher handler, TrackIdSource trackIds) {
   }

   /**
    * Returns first cast to String. This throws unless first holds a String.
    */
   @Override
   public final String getSql() {
      return (String) this.first;
   }
}
