/*
 * Three-way status of a billing call: success, billing unavailable or error.
 */
package app.billing;

public enum PurchaseResult {
    SUCCESS,
    BILLING_UNAVAILABLE,
    ERROR
}
