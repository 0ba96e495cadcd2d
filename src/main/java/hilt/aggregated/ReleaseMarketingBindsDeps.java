/*
 * Installs the ReleaseMarketingViewModel_HiltModules BindsModule into ViewModelComponent through
 * AggregatedDeps. Declares no members.
 */
package hilt.aggregated;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = { "dagger.hilt.android.components.ViewModelComponent" },
    modules =
        "com.torrivia.ui.customers.marketing.ReleaseMarketingViewModel_HiltModules.BindsModule")
public class ReleaseMarketingBindsDeps {}
