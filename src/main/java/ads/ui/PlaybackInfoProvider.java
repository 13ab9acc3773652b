/*
 * Builds playback info from a loaded client config and a local source spec; each
 * createPlaybackInfo call loads the config again through the loader.
 */
package ads.ui;

import config.RequestOptions;
import config.RequestParams;

import java.util.concurrent.Executor;

public final class PlaybackInfoProvider {
  public final SourceSpec fileSource;
  public final ConfigLoader cacheLoader;
  public final Executor executor;
  public ActiveRequest activeRequest;

  public PlaybackInfoProvider(SourceSpec fileSource,
                              ConfigLoader cacheLoader,
                              Executor executor) {
    this.fileSource = fileSource;
    this.cacheLoader = cacheLoader;
    this.executor = executor;
  }

  @Deprecated
  public PlaybackInfo createPlaybackInfo() {
    ClientConfig config = cacheLoader.load();
    RequestParams params = config.params;
    String id = config.id;
    RequestOptions options = config.options;
    // The stored spec must be a LocalSourceSpec, or the cast throws ClassCastException; its
    // settings supply both the parsed value and the label.
    LocalSourceSpec spec = (LocalSourceSpec) fileSource;
    int value = new InfoParser(spec.settings.infoSource).parse().value;
    return new PlaybackInfoImpl(params, id, value, spec.settings.label, options);
  }
}
