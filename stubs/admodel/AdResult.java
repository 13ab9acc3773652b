// Stand-in for the ads SDK's mediation load result.
package admodel;

public class AdResult {
}
