/*
 * Records for Hilt that ActivityComponent gets the FragmentComponentManager
 * FragmentComponentBuilderEntryPoint entry point. The class itself declares nothing.
 */
package hilt.aggregated;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = { "dagger.hilt.android.components.ActivityComponent" },
    entryPoints =
        "dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint")
public class FragmentComponentBuilderEntryPointDeps {}
