// Stand-in for an ads SDK internal (not served): key of adclient.FlagRegistry.
package ads.ui;

public final class Flag {}
