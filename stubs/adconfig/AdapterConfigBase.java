// Stand-in for the ads SDK's mediation adapter configuration base class.
package adconfig;

public abstract class AdapterConfigBase {
}
