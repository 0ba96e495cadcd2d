/*
 * Marks this empty class as an AggregatedElementProxy for FragmentViewModelFactoryDeps.
 */
package hilt.aggregated;

import dagger.hilt.android.internal.legacy.AggregatedElementProxy;

@AggregatedElementProxy(FragmentViewModelFactoryDeps.class)
public final class LegacyProxyFragmentModule {
}
