package ric.ov.Dictionary.firstrun;

/**
 * Default swallows the failure; postListener is then never called.
 */
public class ErrorListener {

    /**
     * Override for action to happen when extraction fails
     */
    public void onError(Exception error) {
        
    }
}
