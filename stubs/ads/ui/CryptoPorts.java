// Stand-in for an ads SDK internal (not served): plain holder of the members the ads.ui files use.
package ads.ui;

public class CryptoPorts {
    public static final CryptoPort instance = new CryptoPort();
}
