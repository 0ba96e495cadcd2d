/*
 * Tells Hilt to install the ViewModelFactoryModules FragmentModule into FragmentComponent.
 * Declares no members.
 */
package hilt.aggregated;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = { "dagger.hilt.android.components.FragmentComponent" },
    modules =
        "androidx.hilt.lifecycle.ViewModelFactoryModules.FragmentModule")
public class FragmentViewModelFactoryDeps {}
