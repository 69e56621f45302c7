/*
 * Subclass and override onResult; BackgroundTask's default and detached listeners use this empty
 * version.
 */
package ric.ov.OneVisualv7.tasks;

/**
 * Receives the result of a background task. The base class ignores it.
 */
public class ResultListener {
	public void onResult(final Object result) { }
}
