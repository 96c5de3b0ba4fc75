/*
 * Handle with one added operation, release, taking no arguments.
 */
package app.session;

import handle.Handle;

public interface SessionHandle extends Handle {
    void release();
}
