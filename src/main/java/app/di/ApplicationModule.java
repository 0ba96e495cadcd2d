/*
 * Gives AppComponent an Application binding by passing a held Context to
 * ApplicationFactory.createApplication.
 */
package app.di;

import android.app.Application;
import android.content.Context;

import app.ApplicationFactory;
import app.component.AppComponent;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;

@Module
@InstallIn(AppComponent.class)
public final class ApplicationModule {
    public final Context context;

    /**
     * Each later provideApplication call reads this context.
     */
    public ApplicationModule(Context context) {
        this.context = context;
    }

    @Provides
    public Application provideApplication() {
        // The method has no scope annotation, so Dagger may call it once per request.
        return ApplicationFactory.createApplication(context);
    }
}
