/*
 * Holds a work request's id, WorkSpec and tag set, together with a generic builder that creates
 * them. The builder starts with a random id, a WorkSpec naming the worker class, and that class
 * name as a tag. Subclasses turn this state into a request in buildInternal. build then rejects
 * expedited work with unsupported constraints and gives the builder a fresh id and WorkSpec, so a
 * second build yields a separate request.
 */
package work;

import android.os.Build;

import androidx.work.ListenableWorker;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import androidx.work.Constraints;
import androidx.work.impl.model.WorkSpec;

public abstract class TaskRequest {
	public UUID id;
	public WorkSpec workSpec;
	public Set<String> tags;
	
	public TaskRequest(UUID id, WorkSpec workSpec, Set<String> tags) {
		this.id = id;
		this.workSpec = workSpec;
		this.tags = tags;
	}
	
	public final String getStringId() {
		return this.id.toString();
	}
	
	/**
	 * B is the concrete builder type, so addTag can return it for chaining; W is the request type
	 * that build returns.
	 */
	public abstract static class Builder<B extends Builder<?, ?>, W extends TaskRequest> {
		public UUID id;
		public WorkSpec workSpec;
		public HashSet tags;
		
		public Builder(Class<? extends ListenableWorker> workerClass) {
			this.tags = new HashSet();
			this.id = UUID.randomUUID();
			this.workSpec = new WorkSpec(this.id.toString(), workerClass.getName());
			this.addTag(workerClass.getName());
		}
		
		public final B addTag(String tag) {
			this.tags.add(tag);
			return (B) this;
		}
		
		public abstract W buildInternal();
		
		public final W build() {
            W request = buildInternal();
			Constraints constraints = this.workSpec.constraints;
            // Expedited work may only carry network and storage constraints.
            // && binds tighter than ||. So content URI triggers count only on API 24+ and device
            // idle only on 23+, while the battery and charging flags count on every version.
            boolean hasUnsupportedConstraints = Build.VERSION.SDK_INT >= 24 && constraints.hasContentUriTriggers() || constraints.requiresBatteryNotLow() || constraints.requiresCharging() || Build.VERSION.SDK_INT >= 23 && constraints.requiresDeviceIdle();

            if (this.workSpec.expedited && hasUnsupportedConstraints) {
                throw new IllegalArgumentException("Expedited jobs only support network and storage constraints");
            } else {
                // The returned request keeps the old id and spec; later builds use the new ones.
                this.id = UUID.randomUUID();
                this.workSpec = new WorkSpec(this.id.toString(), this.workSpec);
                return request;
            }
		}
	}
}
