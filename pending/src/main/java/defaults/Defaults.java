/*
 * Holds one shared EmptyContainer, built from five MapUtils.empty() results, for use as a default.
 */
package defaults;

import utils.MapUtils;

public abstract class Defaults {
    public static final EmptyContainer EMPTY = new EmptyContainer(MapUtils.empty(), MapUtils.empty(), MapUtils.empty(), MapUtils.empty(), MapUtils.empty());
}
