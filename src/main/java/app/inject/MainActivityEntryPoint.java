/*
 * Declares a Hilt entry point, installed in the activity component, whose single method injects
 * the activity's dependencies into a given MainActivity instance.
 */
package app.inject;

import com.torrivia.ui.MainActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.ActivityComponent;

/**
 *  Description  会在MainActivity生成的接口
 */
@OriginatingElement(topLevelClass = MainActivity.class)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface MainActivityEntryPoint {
    void injectMainActivity(MainActivity mainActivity);
}
