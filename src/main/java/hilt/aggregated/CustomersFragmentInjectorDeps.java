/*
 * Adds the CustomersFragment_GeneratedInjector entry point to FragmentComponent through the
 * AggregatedDeps annotation. The body is empty.
 */
package hilt.aggregated;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = { "dagger.hilt.android.components.FragmentComponent" },
    entryPoints =
        "com.torrivia.ui.customers.CustomersFragment_GeneratedInjector")
public class CustomersFragmentInjectorDeps {}
