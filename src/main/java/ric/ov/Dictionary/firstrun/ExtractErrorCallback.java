/*
 * Routes a failure reported by the extraction task to the manager's error handler, read at the
 * moment the error arrives.
 */
package ric.ov.Dictionary.firstrun;

import ric.ov.OneVisualv7.tasks.CompletionListener;

class ExtractErrorCallback extends CompletionListener {

    ExtractErrorCallback(FirstRunManager owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onError(Exception error) {
        owner.errorHandler.onError(error);
    }

    private final FirstRunManager owner;
}
