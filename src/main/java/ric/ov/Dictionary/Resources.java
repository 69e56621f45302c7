/*
 * Declares an empty final class in this package, without members.
 */
package ric.ov.Dictionary;

public final class Resources {
}
