/*
 * Makes SecurityManager.getClassContext public, returning the classes on the current call stack.
 */
package logging;

public final class CallerSecurityManager extends SecurityManager {
    @Override
    public final Class[] getClassContext() {
        return super.getClassContext();
    }
}
