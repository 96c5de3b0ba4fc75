/*
 * Holds one static java.util.logging Logger named "okio.Okio".
 */
package app.io;

import java.util.logging.Logger;

public abstract class Okio {
    public static final Logger logger = Logger.getLogger("okio.Okio");
}
