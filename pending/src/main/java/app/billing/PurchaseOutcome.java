package app.billing;

import com.android.billingclient.api.Purchase;

/**
 * Immutable result holder; all fields are final and set once in the constructor.
 */
public final class PurchaseOutcome {
    public final boolean restored;
    public final Purchase purchase;
    public final FlowState source;

    public PurchaseOutcome(boolean restored, Purchase purchase, FlowState source) {
        this.restored = restored;
        this.purchase = purchase;
        this.source = source;
    }
}
