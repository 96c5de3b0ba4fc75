// Stand-in for the Play Billing library (com.android.billingclient), which is not served here. It
// answers unpaid: the connection comes up, the products asked for are listed with the prices it
// keeps, and a purchase flow ends as the user's cancel, so nothing is ever bought. Only test code
// may set it paid: the flow then answers with a purchase that it signs with no key of Play's.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.util.Base64;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class BillingClient {
    /** The response codes this stand-in answers with. */
    public interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_UNAVAILABLE = 4;
    }

    /** The prices this store keeps, by product id: the formatted price, its micros, its currency. */
    public static final Map<String, Object[]> PRICES = new LinkedHashMap<>();

    static {
        PRICES.put("premium_1_month", new Object[] {"$12.99", 12_990_000L, "USD"});
        PRICES.put("premium_12_months", new Object[] {"$59.99", 59_990_000L, "USD"});
    }

    /** Set by test code only: the next purchase flows answer as bought. */
    public static boolean paidForTesting = false;

    /** The kinds of product a purchase query asks for. */
    public interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
    }

    /** Lists each product asked for that has a kept price, in the order asked. */
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.getProductList()) {
            Object[] price = PRICES.get(product.getProductId());
            if (price != null) {
                details.add(new ProductDetails(product.getProductId(), product.getProductType(), (String) price[0], (Long) price[1], (String) price[2]));
            }
        }
        responseListener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK, ""), details);
    }

    /**
     * The flow starts and the user leaves it without buying: the listener hears USER_CANCELED. Set
     * paid by test code, the listener hears OK with a purchase of the first product, whose signature
     * is made with no key (this stand-in holds none of Play's), so no app key verifies it.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!paidForTesting) {
            BillingResult result = new BillingResult(BillingResponseCode.USER_CANCELED, "User canceled.");
            if (listener != null) listener.onPurchasesUpdated(result, null);
            return result;
        }
        String productId = params.getProductDetailsParamsList().get(0).getProductDetails().getProductId();
        String json = "{\"orderId\":\"GPA.0000-0000-0000-00001\",\"productId\":\"" + productId
            + "\",\"purchaseToken\":\"token-" + productId + "\",\"purchaseState\":0,\"acknowledged\":false}";
        List<Purchase> purchases = new ArrayList<>();
        try {
            purchases.add(new Purchase(json, Base64.encodeToString(new byte[256], Base64.NO_WRAP)));
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
        BillingResult result = new BillingResult(BillingResponseCode.OK, "");
        if (listener != null) listener.onPurchasesUpdated(result, purchases);
        return result;
    }

    /** Nothing was ever bought here: every query of [productType] answers OK with no purchases. */
    public void queryPurchasesAsync(String productType, PurchasesResponseListener responseListener) {
        responseListener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK, ""), new ArrayList<>());
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        responseListener.onAcknowledgePurchaseResponse(new BillingResult(BillingResponseCode.OK, ""));
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
