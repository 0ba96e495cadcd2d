/*
 * A final class that declares no fields, methods or constructors.
 */
package hilt.placeholder;

public final class Placeholder {
}
