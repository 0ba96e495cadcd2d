/*
 * Records for Hilt that FragmentComponent gets the ViewComponentManager
 * ViewWithFragmentComponentBuilderEntryPoint entry point. The class body is empty.
 */
package hilt.aggregated;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = { "dagger.hilt.android.components.FragmentComponent" },
    entryPoints =
        "dagger.hilt.android.internal.managers.ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint")
public class ViewWithFragmentBuilderDeps {}
