/*
 * Declares the injection method that the activity component offers for
 * ReleaseMarketingActiveActivity. The Hilt_ base class casts its component to this interface in
 * order to inject the activity.
 */
package com.torrivia.ui.customers.marketing;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/** The entry point Hilt generates for ReleaseMarketingActiveActivity (see hilt/aggregated). */
@OriginatingElement(topLevelClass = ReleaseMarketingActiveActivity.class)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface ReleaseMarketingActiveActivity_GeneratedInjector {
    void injectReleaseMarketingActiveActivity(ReleaseMarketingActiveActivity activity);
}
