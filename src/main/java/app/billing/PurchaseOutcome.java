/*
 * Immutable outcome of a purchase attempt: a restored flag, the billing Purchase and the related
 * error info, all set once in the constructor.
 */
package app.billing;

import com.android.billingclient.api.Purchase;

import purchase.PurchaseErrorInfo;

public final class PurchaseOutcome {
    public final boolean restored;
    public final Purchase purchase;
    public final PurchaseErrorInfo source;

    public PurchaseOutcome(boolean restored, Purchase purchase, PurchaseErrorInfo source) {
        this.restored = restored;
        this.purchase = purchase;
        this.source = source;
    }
}
