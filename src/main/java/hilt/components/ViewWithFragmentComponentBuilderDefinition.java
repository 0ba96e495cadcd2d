/*
 * Names ViewWithFragmentComponentBuilder as a component builder for Hilt through
 * DefineComponentClasses. The class body is empty.
 */
package hilt.components;

import dagger.hilt.internal.definecomponent.DefineComponentClasses;

@DefineComponentClasses(
    builder = "dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder")
public class ViewWithFragmentComponentBuilderDefinition {}
