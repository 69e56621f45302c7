package ric.ov.Dictionary.firstrun;

/**
 * Default does nothing. Subclass it and pass it to setPreListener to react to a declined first
 * run.
 */
public class PreRunListener {

    /**
     * Override for action to happen when the first run dialog is declined or cancelled
     */
    public void onBeforeRun() {
        
    }
}
