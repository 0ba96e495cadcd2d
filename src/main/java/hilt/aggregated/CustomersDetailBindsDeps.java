/*
 * Installs the CustomersDetailViewModel_HiltModules BindsModule into ViewModelComponent through
 * AggregatedDeps. Declares no members.
 */
package hilt.aggregated;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = { "dagger.hilt.android.components.ViewModelComponent" },
    modules =
        "com.torrivia.ui.customers.detail.CustomersDetailViewModel_HiltModules.BindsModule")
public class CustomersDetailBindsDeps {}
