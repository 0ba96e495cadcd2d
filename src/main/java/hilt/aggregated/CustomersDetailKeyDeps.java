/*
 * Installs the CustomersDetailViewModel_HiltModules KeyModule into ActivityRetainedComponent
 * through AggregatedDeps. Declares no members.
 */
package hilt.aggregated;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = { "dagger.hilt.android.components.ActivityRetainedComponent" },
    modules =
        "com.torrivia.ui.customers.detail.CustomersDetailViewModel_HiltModules.KeyModule")
public class CustomersDetailKeyDeps {}
