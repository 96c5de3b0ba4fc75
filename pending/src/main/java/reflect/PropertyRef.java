/*
 * Property getter whose getter accessor is narrowed to a two-argument BinaryFunction.
 */
package reflect;

public interface PropertyRef extends PropertyGetter, GetterRef {
    @Override
    BinaryFunction getGetter();
}
