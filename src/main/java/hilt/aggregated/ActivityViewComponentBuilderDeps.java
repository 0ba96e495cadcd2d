/*
 * Records for Hilt that ActivityComponent gets the ViewComponentManager
 * ViewComponentBuilderEntryPoint entry point. The class body is empty.
 */
package hilt.aggregated;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = { "dagger.hilt.android.components.ActivityComponent" },
    entryPoints =
        "dagger.hilt.android.internal.managers.ViewComponentManager.ViewComponentBuilderEntryPoint")
public class ActivityViewComponentBuilderDeps {}
