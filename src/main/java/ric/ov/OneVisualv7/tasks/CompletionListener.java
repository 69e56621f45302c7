/*
 * Subclass and override onError; BackgroundTask's default listener uses this empty version.
 */
package ric.ov.OneVisualv7.tasks;

/**
 * Receives the exception a background task ended with. The base class ignores it.
 */
public class CompletionListener {
	public void onError(final Exception error) { }
}
