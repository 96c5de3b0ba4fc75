/*
 * Empty marker interface; implementing it only tags a type.
 */
package types;

public interface Marker {
}
