/*
 * Lookup contract for a scope's members: functions and properties by name at a location, plus name
 * sets for supertypes, functions and variables.
 */
package app.scope;

import java.util.Collection;
import java.util.Set;

public interface MemberScope extends ScopeProvider {
    config.FallbackConfig fallbackConfig = config.FallbackConfig.DEFAULT;

    Collection getFunctions(naming.Name name, lookup.LookupLocation location);

    Collection getProperties(naming.Name name, lookup.LookupLocation location);

    Set getSupertypeNames();

    Set getFunctionNames();

    Set getVariableNames();
}
