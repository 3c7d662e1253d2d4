/*
 * Declares an empty final class with no fields or methods.
 */
package jav.studio4.javaantivirus;

public final class Constants {
}
