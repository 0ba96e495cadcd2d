/*
 * Installs the HiltWrapper_HiltViewModelFactory_ViewModelModule into ViewModelComponent through
 * AggregatedDeps. The class body is empty.
 */
package hilt.aggregated;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = { "dagger.hilt.android.components.ViewModelComponent" },
    modules =
        "dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule")
public class HiltViewModelFactoryDeps {}
