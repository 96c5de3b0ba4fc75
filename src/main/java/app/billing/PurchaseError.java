package app.billing;

/**
 * Failure outcome of a purchase request.
 */
public enum PurchaseError {

    CANCELED_BY_USER,
    ALREADY_OWNED,
    /**
     * Used for failures that are neither a user cancellation nor an item that is already owned.
     */
    UNKNOWN
}
