/*
 * An empty Dagger module installed into InstallTargetComponent, adding no bindings.
 */
package app.di;

import app.scope.InstallTargetComponent;
import dagger.Module;
import dagger.hilt.InstallIn;

@Module
@InstallIn(InstallTargetComponent.class)
public abstract class AbstractAppModule {
}
