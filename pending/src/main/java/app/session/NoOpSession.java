/*
 * Single shared DataKey instance; the class declares nothing besides INSTANCE.
 */
package app.session;

import model.DataKey;

// Shared singleton instance.
public final class NoOpSession implements DataKey {
    public static final NoOpSession INSTANCE = new NoOpSession();
}
