// Stand-in for an ads SDK internal (not served): plain holder of the members the ads.ui files use.
package services;

public class ServiceDefaults {
    public static Object DEFAULT;
}
