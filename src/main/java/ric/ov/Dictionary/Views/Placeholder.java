/*
 * Declares an empty package-private class with no fields or methods.
 */
package ric.ov.Dictionary.Views;

class Placeholder {
}
