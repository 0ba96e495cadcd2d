/*
 * Names ActivityRetainedComponent as a component for Hilt through DefineComponentClasses. Declares
 * no members.
 */
package hilt.components;

import dagger.hilt.internal.definecomponent.DefineComponentClasses;

@DefineComponentClasses(
    component = "dagger.hilt.android.components.ActivityRetainedComponent")
public class ActivityRetainedComponentDefinition {}
