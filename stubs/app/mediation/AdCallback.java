// Stand-in for the ads SDK's mediation ad callback interface (not the app's ads.AdCallback).
package app.mediation;

public interface AdCallback {
}
