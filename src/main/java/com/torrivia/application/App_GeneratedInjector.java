/*
 * Declares the member-injection method for App; SingletonC implements it, so the root component
 * injects App's fields.
 */
package com.torrivia.application;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = App.class
)
@InstallIn({SingletonComponent.class})
@GeneratedEntryPoint
public interface App_GeneratedInjector {
    void injectApp(App app);
}
