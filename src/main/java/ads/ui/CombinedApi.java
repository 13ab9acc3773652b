/*
 * Joins three API interfaces into one type, declaring no members itself.
 */
package ads.ui;

public interface CombinedApi extends BaseApi, StableApi, OptionalApi {}
