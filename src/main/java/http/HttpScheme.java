/*
 * URL schemes limited to plain HTTP and HTTPS; nothing else is declared.
 */
package http;

public enum HttpScheme {
    HTTP,
    HTTPS
}
