// Stand-in for the ads SDK's result supplier interface.
package ads.ui;

public interface ResultSupplier {
    Object supply();
}
