/*
 * Decides at startup whether the dictionary database must be extracted, treating the existence of
 * the file at dataDir plus fileName as the marker. checkFirstRun may first delete that file, then
 * either shows a welcome dialog or goes straight to the post-run listener. The dialog's positive
 * button calls extractDatabase, whose task callbacks reach the post-run listener on success and
 * the error handler on failure; the negative button or cancelling reaches the pre-run listener.
 * The three listener fields start as no-op instances and are read only when each event fires, so
 * setters take effect if called before then.
 */
package ric.ov.Dictionary.firstrun;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import java.io.File;

import ric.ov.Dictionary.StringRes;
import ric.ov.Dictionary.search.DatabaseHelper;

public final class FirstRunManager {

    public FirstRunManager(Activity activity, String dataDir, String fileName, boolean resetOnStart) {
        this.activity      = activity;
        this.dataDir       = dataDir;
        this.fileName      = fileName;
        this.resetOnStart  = resetOnStart;
    }
    
    protected ErrorListener    errorHandler = new ErrorListener();
    protected PreRunListener   preListener = new PreRunListener();
    protected PostRunListener  postListener = new PostRunListener();

    public void checkFirstRun() {
        // With resetOnStart the marker is deleted first, so the welcome dialog appears on every
        // start.
        if (resetOnStart) {
            deleteMarker();
        }
        if (!markerExists()) {
            showWelcomeDialog();
        } else {
            postListener.onAfterRun();
        }
    }

    public void setPreListener(PreRunListener preListener) {
        this.preListener = preListener;
    }
    
    public void setPostListener(PostRunListener postListener) {
        this.postListener = postListener;
    }
    
    public void setErrorHandler(ErrorListener errorHandler) {
        this.errorHandler = errorHandler;
    }
    
    final void extractDatabase() {
        DatabaseHelper database = new DatabaseHelper(activity, fileName, dataDir);
        ExtractTask task = new ExtractTask(this, activity, database);
        task.setResultListener(new ExtractDoneCallback(this));
        task.setCompletionListener(new ExtractErrorCallback(this));
        task.execute(new Void[0]);
    }
    
    private void deleteMarker() {
        File markerFile = new File(getMarkerPath());
        markerFile.delete();
    }
    
    private boolean markerExists() {
        File markerFile = new File(getMarkerPath());
        return markerFile.exists();
    }
    
    private void showWelcomeDialog() {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                                   .create();
        dialog.setTitle(activity.getString(StringRes.welcome));
        dialog.setMessage(activity.getString(StringRes.first_run_msg));
        dialog.setButton(DialogInterface.BUTTON_POSITIVE,
                "OK", new RetryClickListener(this));
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE,
                "Cancel", new SkipClickListener(this));
        dialog.setOnCancelListener(new CancelListener(this));
        dialog.show();
    }
    
    private String getMarkerPath() {
        // The same dataDir and fileName are passed to DatabaseHelper, e.g. "/data/db" and
        // "dict.db" give "/data/db/dict.db".
        return dataDir + File.separator + fileName;
    }
    
    private Activity activity;
    private String dataDir;
    private String fileName;
    private boolean resetOnStart;
}
