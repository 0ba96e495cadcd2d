/*
 * Adds the MainActivity_GeneratedInjector entry point to ActivityComponent through AggregatedDeps.
 * The body is empty.
 */
package hilt.aggregated;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = { "dagger.hilt.android.components.ActivityComponent" },
    entryPoints =
        "com.torrivia.ui.MainActivity_GeneratedInjector")
public class MainActivityInjectorDeps {}
