/*
 * Names ViewModelComponent as a component for Hilt through DefineComponentClasses. The class body
 * is empty.
 */
package hilt.components;

import dagger.hilt.internal.definecomponent.DefineComponentClasses;

@DefineComponentClasses(
    component = "dagger.hilt.android.components.ViewModelComponent")
public class ViewModelComponentDefinition {}
