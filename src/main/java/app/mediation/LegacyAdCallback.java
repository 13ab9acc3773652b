/*
 * Deprecated interface that adds no members to AdCallback, so implementing it means implementing
 * AdCallback.
 */
package app.mediation;

@Deprecated
public interface LegacyAdCallback extends AdCallback {
}
