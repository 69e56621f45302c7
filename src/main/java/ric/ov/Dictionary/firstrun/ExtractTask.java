/*
 * Runs database extraction as a ProgressTask that shows the extract_dialog string while it works.
 * runInBackground casts its params to Void[] and delegates to extractInBackground, which opens the
 * helper's readable database, closes it and returns null, so the result listener always receives
 * null.
 */
package ric.ov.Dictionary.firstrun;

import android.app.Activity;

import ric.ov.Dictionary.StringRes;
import ric.ov.Dictionary.search.DatabaseHelper;
import ric.ov.OneVisualv7.tasks.ProgressTask;

final class ExtractTask extends ProgressTask {

    public ExtractTask(FirstRunManager owner, Activity activity, DatabaseHelper database) {
        super(activity,
              activity.getString(StringRes.extract_dialog));
        this.owner = owner;
        this.database = database;
    }

    @Override
    protected Object runInBackground(Object[] params) {
        return extractInBackground((Void[]) params);
    }
    
    // Opening the database once makes the helper extract it to disk
    protected final Void extractInBackground(Void... params) {
        database.getReadableDatabase();
        // The handle is closed at once because only the side effect of opening is wanted here.
        database.close();
        return null;
    }
    
    final FirstRunManager owner;
    
    private DatabaseHelper database;
    
}
