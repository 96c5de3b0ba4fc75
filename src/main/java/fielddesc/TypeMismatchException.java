/*
 * Unchecked exception that wraps a ClassCastException with a message.
 */
package fielddesc;

public final class TypeMismatchException extends RuntimeException {

    public TypeMismatchException(String message, ClassCastException cause) {
        super(message, cause);
    }
}
