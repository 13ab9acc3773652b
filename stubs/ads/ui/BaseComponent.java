// Stand-in for an ads SDK internal (not served): plain holder of the members the ads.ui files use.
package ads.ui;

public class BaseComponent {
    public ComponentContext createContext() { return null; }
    public HomeState createHomeState() { return null; }
    public SessionStateView createSessionState() { return null; }
    public AnalyticsState getAnalyticsState() { return null; }
    public DownloadState getDownloadState() { return null; }
    public MediaState getMediaState() { return null; }
    public PlaybackState getPlaybackState() { return null; }
    public PlayerState getPlayerState() { return null; }
    public QueueState getQueueState() { return null; }
    public SessionState getSessionState() { return null; }
    public ComponentGraph createComponent() { return null; }
    public HostGraph createHost() { return null; }
    public DownloadOperations provideDownloads() { return null; }
    public MainState provideMainState() { return null; }
    public MediaIndexState provideMediaIndex() { return null; }
    public NetworkSnapshot provideNetworkClient() { return null; }
    public NotificationGraph provideNotifications() { return null; }
    public Session provideSessionFactory() { return null; }
    public SettingsState provideSettings() { return null; }
    public SyncSnapshot provideSyncStatus() { return null; }
    public UploadState provideUploader() { return null; }
    public CatalogPresenter catalogPresenter() { return null; }
    public CommandRouter commandRouter() { return null; }
    public DetailScreen detailScreen() { return null; }
    public GridScreen gridScreen() { return null; }
    public ListScreen listScreen() { return null; }
    public ScreenHost screenHost() { return null; }
    public SessionStore sessionStore() { return null; }
    public SettingsPresenter settingsPresenter() { return null; }
}
