package viewmodel;

import com.google.common.collect.ImmutableSet;

/** Names the view models that the activity's view-model factory builds. */
public interface ViewModelFactoryEntryPoint {
    ImmutableSet<String> viewModelKeys();
}
