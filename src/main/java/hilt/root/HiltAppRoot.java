package hilt.root;

import dagger.hilt.android.HiltAndroidApp;
import dagger.hilt.internal.aggregatedroot.AggregatedRoot;

/**
 * Records the application class annotated with {@link HiltAndroidApp} as the aggregated root.
 */
@AggregatedRoot(
        originatingRoot = "com.torrivia.application.App",
        originatingRootPackage = "com.torrivia.application",
        originatingRootSimpleNames = "App",
        root = "com.torrivia.application.App",
        rootPackage = "com.torrivia.application",
        rootSimpleNames = "App",
        rootAnnotation = HiltAndroidApp.class
)
public class HiltAppRoot {
}
