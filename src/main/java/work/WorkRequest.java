/*
 * A one-time TaskRequest whose Builder constructs it from the builder's id, work spec and tags.
 */
package work;

import androidx.work.ListenableWorker;

/**
 * A request to run a worker once.
 */
public final class WorkRequest extends TaskRequest {
    public WorkRequest(Builder builder) {
        super(builder.id, builder.workSpec, builder.tags);
    }

    public static final class Builder extends TaskRequest.Builder<Builder, WorkRequest> {
        public Builder(Class<? extends ListenableWorker> workerClass) {
            super(workerClass);
        }

        @Override
        public WorkRequest buildInternal() {
            return new WorkRequest(this);
        }
    }
}
