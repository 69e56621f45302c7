/*
 * Declares a final class whose body is empty, so it has no members.
 */
package ric.ov.Dictionary;

public final class Util {
}
