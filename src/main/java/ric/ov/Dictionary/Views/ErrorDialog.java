/*
 * Shows an exception's message in an alert dialog titled with the error string, with one OK button
 * that only closes it.
 */
package ric.ov.Dictionary.Views;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import ric.ov.Dictionary.StringRes;

public final class ErrorDialog {
    /**
     * Passes a listener that ignores the dismissal, for callers that need no callback.
     */
    public static void showError(Context context, Exception ex) {
        showError(context, ex, new NoOpDismissListener());
    }

    /**
     * The caller's listener runs on any dismissal, whether from OK or from another way of closing
     * the dialog.
     */
    public static void showError(Context context, Exception ex, DialogInterface.OnDismissListener onDismissListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        AlertDialog dialog = builder.create();

        dialog.setTitle(context.getString(StringRes.error));
        dialog.setMessage(ex.getMessage());
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new NoOpClickListener());
        dialog.setOnDismissListener(onDismissListener);

        dialog.show();
    }
}
