// Stand-in for an ads SDK internal (not served): empty type, only declared or cast to.
package adclient;

public class AdInfo {}
