/*
 * Keeps one public, mutable static int that any class can read or reassign, starting at 44.
 */
package app.config;

public class Constants {
    public static int defaultCode = 44;
}
