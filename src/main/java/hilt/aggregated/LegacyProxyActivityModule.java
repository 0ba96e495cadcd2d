/*
 * Marks this empty class as an AggregatedElementProxy for ActivityViewModelFactoryDeps.
 */
package hilt.aggregated;

import dagger.hilt.android.internal.legacy.AggregatedElementProxy;

@AggregatedElementProxy(ActivityViewModelFactoryDeps.class)
public final class LegacyProxyActivityModule {
}
