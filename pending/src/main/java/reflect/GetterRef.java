/*
 * Member that exposes an accessor through which its value is read.
 */
package reflect;

public interface GetterRef extends Member {
    Accessor getGetter();
}
