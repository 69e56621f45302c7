package app.Dictionary.Views;

/**
 * Holds no members or behavior.
 */
class Placeholder {
}
