/*
 * Checks that a TaskRequest subclass with its own builder keeps a tag added through the shared
 * builder API, under Robolectric.
 */
package work;

import static org.junit.Assert.assertTrue;

import androidx.work.Worker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The plain Application class is used, so no app-specific application setup runs for this test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TaskRequestTest {
    /** A request type of its own, built by its own builder. */
    static final class TaggedRequest extends TaskRequest {
        TaggedRequest(Builder builder) {
            // Passes the builder's id, workSpec and tags on unchanged, so the tags the test reads
            // are exactly what the builder gathered.
            super(builder.id, builder.workSpec, builder.tags);
        }

        static final class Builder extends TaskRequest.Builder<Builder, TaggedRequest> {
            Builder() {
                super(Worker.class);
            }

            public TaggedRequest buildInternal() {
                return new TaggedRequest(this);
            }
        }
    }

    @Test
    public void anotherBuilderBuildsItsOwnRequest() {
        // build() can be assigned to TaggedRequest without a cast because the builder's second
        // type argument is TaggedRequest.
        TaggedRequest request = new TaggedRequest.Builder().addTag("nightly").build();
        assertTrue(request.tags.contains("nightly"));
    }
}
