/*
 * Callable element treated as a member; it adds no members.
 */
package reflect;

public interface Member extends Callable2 {
}
