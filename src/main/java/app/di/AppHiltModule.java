/*
 * An empty Dagger module that pulls in AbstractAppModule through includes and is installed into
 * InstallTargetComponent.
 */
package app.di;

import app.scope.InstallTargetComponent;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@Module(
        includes = AbstractAppModule.class
)
@InstallIn(InstallTargetComponent.class)
@OriginatingElement(
        topLevelClass = AbstractAppModule.class
)
public final class AppHiltModule {
}
