/*
 * Installs the NetWorkModule module into SingletonComponent through the AggregatedDeps annotation.
 * Declares no members.
 */
package hilt.aggregated;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = { "dagger.hilt.components.SingletonComponent" },
    modules =
        "com.torrivia.ui.customers.di.NetWorkModule")
public class NetworkModuleDeps {}
