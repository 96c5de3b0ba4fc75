/*
 * Finds a classifier by name and location, or lists contributed descriptors that pass a kind
 * filter and a name predicate.
 */
package app.scope;

import java.util.Collection;

import kotlin.jvm.functions.Function1;

public interface ScopeProvider {
    descriptor.ClassifierDescriptor getClassifier(naming.Name name, lookup.LookupLocation location);

    Collection getContributedDescriptors(SingletonComponent kindFilter, Function1 nameFilter);
}
