// Stand-in for an ads SDK internal (not served): plain holder of the members the ads.ui files use.
package ads.ui;

public class ParentComponent {
    public Object alertEntries;
    public Object bannerEntries;
    public Object coordinatorConfig;
    public Object displayConfig;
    public Object emptyStateEntries;
    public Object extraListEntries;
    public Object extraMapEntries;
    public Object extraProviderEntries;
    public Object extraProviderEntry;
    public Object extraViewEntries;
    public Object extraViewEntry;
    public Object formatProvider;
    public Object gateProvider;
    public Object itemsProvider;
    public Object listEntries;
    public Object localeProvider;
    public Object mapEntries;
    public Object mapEntry;
    public Object mapperEntries;
    public Object mapperEntry;
    public Object navigationProvider;
    public Object pagerEntries;
    public Object panelEntries;
    public Object parentStateProvider;
    public Object pendingEntries;
    public Object pickerConfig;
    public Object providerEntries;
    public Object providerEntry;
    public Object reporterProvider;
    public RootHolder rootHolder = new RootHolder();
    public Object sectionProvider;
    public Object tabEntries;
    public Object tokenProvider;
    public Object toolbarActionEntry;
    public Object toolbarEntries;
    public Object toolbarEntry;
    public Object toolbarExtraEntries;
    public Object toolbarExtraEntry;
    public Object toolbarMenuEntries;
    public Object toolbarMenuEntry;
    public Object viewEntries;
    public Object viewEntry;
    public Object viewStateProvider;
}
