/*
 * Turns the extraction task's result into a call on the manager's post-run listener; the result is
 * cast to Void and otherwise unused.
 */
package ric.ov.Dictionary.firstrun;

import ric.ov.OneVisualv7.tasks.ResultListener;

class ExtractDoneCallback extends ResultListener {

    ExtractDoneCallback(FirstRunManager owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Object result) {
        onExtracted((Void) result);
    }
    
    public final void onExtracted(Void result) {
        owner.postListener.onAfterRun();
    }
    
    private final FirstRunManager owner;
    
}
