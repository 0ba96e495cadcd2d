/*
 * Adds the CustomersDetailActivity_GeneratedInjector entry point to ActivityComponent through the
 * AggregatedDeps annotation. The body is empty.
 */
package hilt.aggregated;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = { "dagger.hilt.android.components.ActivityComponent" },
    entryPoints =
        "com.torrivia.ui.customers.detail.CustomersDetailActivity_GeneratedInjector")
public class CustomersDetailActivityInjectorDeps {}
