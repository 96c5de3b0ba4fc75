/*
 * Marker that makes the chained info sources Serializable; it adds no methods.
 */
package app.device;

import java.io.Serializable;

public interface InfoSource extends Serializable {}
