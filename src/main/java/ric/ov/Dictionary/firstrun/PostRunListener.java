package ric.ov.Dictionary.firstrun;

/**
 * Called both after extraction and at once when the database file already exists.
 */
public class PostRunListener {

    /**
     * Override for action to happen after First Run
     */
    public void onAfterRun() {
        
    }
}
