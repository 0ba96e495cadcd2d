package hilt.root;

import dagger.hilt.android.HiltAndroidApp;
import dagger.hilt.internal.aggregatedroot.AggregatedRoot;

/**
 * Records the application class annotated with {@link HiltAndroidApp} as the aggregated root.
 */
@AggregatedRoot(
        originatingRoot = "com.torrivia.application.App",
        root = "com.torrivia.application.App",
        rootAnnotation = HiltAndroidApp.class
)
public class HiltAppRoot {
}
