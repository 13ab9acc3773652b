/*
 * Deprecated, empty final class: no fields or methods, only the implicit public constructor.
 */
package app.mediation;

@Deprecated
public final class LegacyMarker {
}
