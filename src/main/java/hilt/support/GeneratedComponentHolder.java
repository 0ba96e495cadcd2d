/*
 * A contract for objects that expose a component of type T through generatedComponent().
 */
package hilt.support;

public interface GeneratedComponentHolder<T> {

    T generatedComponent();
}
