/*
 * Names ServiceComponentBuilder as a component builder for Hilt through DefineComponentClasses.
 * Declares no members.
 */
package hilt.components;

import dagger.hilt.internal.definecomponent.DefineComponentClasses;

@DefineComponentClasses(
    builder = "dagger.hilt.android.internal.builders.ServiceComponentBuilder")
public class ServiceComponentBuilderDefinition {}
