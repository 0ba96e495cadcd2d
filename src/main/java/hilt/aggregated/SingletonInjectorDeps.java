/*
 * Adds the App_GeneratedInjector entry point to SingletonComponent through AggregatedDeps. The
 * class itself is empty.
 */
package hilt.aggregated;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = { "dagger.hilt.components.SingletonComponent" },
    entryPoints =
        "com.torrivia.application.App_GeneratedInjector")
public class SingletonInjectorDeps {}
