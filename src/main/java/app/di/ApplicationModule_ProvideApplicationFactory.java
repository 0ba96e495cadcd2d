/*
 * Exposes ApplicationModule.provideApplication as a javax.inject Provider. get passes the stored
 * module to a static helper, which calls the module and returns the result through
 * NullChecks.checkNotNullFromProvides.
 */
package app.di;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import internal.provider.NullChecks;
import javax.inject.Provider;

@DaggerGenerated
public final class ApplicationModule_ProvideApplicationFactory implements Provider<Application> {
    private final ApplicationModule module;

    public ApplicationModule_ProvideApplicationFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public Application get() {
        return provideApplication(module);
    }

    /**
     * Being static, this lets callers that already hold a module get the value without making a
     * factory.
     */
    public static Application provideApplication(ApplicationModule instance) {
        return NullChecks.checkNotNullFromProvides(instance.provideApplication());
    }
}
