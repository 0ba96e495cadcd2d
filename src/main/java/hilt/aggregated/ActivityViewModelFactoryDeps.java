/*
 * Tells Hilt to install the ViewModelFactoryModules ActivityModule into ActivityComponent.
 * Declares no members.
 */
package hilt.aggregated;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = { "dagger.hilt.android.components.ActivityComponent" },
    modules =
        "androidx.hilt.lifecycle.ViewModelFactoryModules.ActivityModule")
public class ActivityViewModelFactoryDeps {}
