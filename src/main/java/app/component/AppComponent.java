/*
 * Declares AppComponent as a singleton-scoped Hilt component with no members.
 */
package app.component;

import dagger.hilt.DefineComponent;

import javax.inject.Singleton;

@DefineComponent
@Singleton
public interface AppComponent {
}
