/*
 * Function descriptor used as a reference; it adds no members.
 */
package reflect;

public interface FunctionRef extends FunctionDescriptor {
}
