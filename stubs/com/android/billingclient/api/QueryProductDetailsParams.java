// Stand-in for Play Billing (not served here): no store, nothing is bought.
package com.android.billingclient.api;

import java.util.List;

public class QueryProductDetailsParams {
    public final List productList;

    /**
     * Copies the list unchecked; Play Billing's build() throws on an empty list or mixed product
     * types.
     */
    public QueryProductDetailsParams(Builder builder) {
        this.productList = builder.productList;
    }

    public static class Builder {
        public List productList;
    }

    public static class Product {
        public final String productId;
        public final String productType;

        public Product(Builder builder) {
            this.productId = builder.productId;
            this.productType = builder.productType;
        }

        public static class Builder {
            public String productId;
            public String productType;
        }
    }
}
