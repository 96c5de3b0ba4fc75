/*
 * Annotated element type that adds no members of its own.
 */
package reflect;

public interface Annotatable extends Annotated {
}
