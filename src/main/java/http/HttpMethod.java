/*
 * Request methods limited to GET and POST; no other verbs are declared.
 */
package http;

public enum HttpMethod {
    GET,
    POST
}
