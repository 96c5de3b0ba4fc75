/*
 * Configuration source: an enabled flag, string lookup by key, sets of keys and names, per-key
 * value lists and a two-argument subscription.
 */
package attributes;

import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function2;

public interface ConfigSource  {
    boolean isEnabled();
    String getString(String key);

    Set keys();

    Set names();

    List valuesOf(String key);

    void subscribe(Function2 action);
}
