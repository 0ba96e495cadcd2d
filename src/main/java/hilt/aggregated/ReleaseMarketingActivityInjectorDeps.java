/*
 * Adds the ReleaseMarketingActiveActivity_GeneratedInjector entry point to ActivityComponent
 * through the AggregatedDeps annotation. The class body is empty.
 */
package hilt.aggregated;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = { "dagger.hilt.android.components.ActivityComponent" },
    entryPoints =
        "com.torrivia.ui.customers.marketing.ReleaseMarketingActiveActivity_GeneratedInjector")
public class ReleaseMarketingActivityInjectorDeps {}
