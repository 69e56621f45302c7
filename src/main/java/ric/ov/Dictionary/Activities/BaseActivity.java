/*
 * Base for screens that share one reusable toast, a storage check at startup and state kept across
 * configuration changes. A subclass calls setupScreen from its own onCreate, which runs onPrepare
 * and then exactly one of onDataReady, onInitState or onStorageUnavailable. provideData supplies
 * the Object[] kept across a recreation, and the next instance receives it in onDataReady.
 */
package ric.ov.Dictionary.Activities;

import android.os.Bundle;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import ric.ov.Dictionary.StringRes;
import ric.ov.OneVisualv7.utils.StorageUtils;
import ric.ov.OneVisualv7.utils.StringUtils;

public abstract class BaseActivity extends AppCompatActivity { // Only for activities with common concerns
	/**
	 * Created in setupScreen and reused by showToast, so each message swaps the text of one toast
	 * instead of stacking new ones.
	 */
	private Toast toast;
	
	@Override public final Object onRetainCustomNonConfigurationInstance() {
		// The value returned here comes back from getLastCustomNonConfigurationInstance in the
		// recreated activity's setupScreen; the default null leads to onInitState.
		return provideData();
	}

	protected final void setupScreen(final Bundle savedInstance, final int layoutID, final boolean showHomeUp) {
		// Calls the superclass onCreate itself, so a subclass's onCreate must call this instead of
		// super.onCreate.
		super.onCreate(savedInstance);
		setContentView(layoutID);
		toast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
		if (showHomeUp) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}
        onPrepare();
		// Storage decides the path: onDataReady runs with the retained Object[], or onInitState
		// when nothing was retained; otherwise onStorageUnavailable runs.
		if (StorageUtils.isExternalStorageAvailable(this)) {
			final Object[] data = (Object[]) getLastCustomNonConfigurationInstance();
			if (data != null) {
				this.onDataReady(data);
			} else {
				onInitState();
			}
		} else {
			onStorageUnavailable();
		}
	}

	/**
	 * The start with nothing retained, in place of onDataReady.
	 */
	protected void onInitState() { }

	protected Object[] provideData() {
		return null;
	}

	protected void onDataReady(final Object[] data) { }

	protected void onStorageUnavailable() { }

	protected void onPrepare() { }

	@Override protected void onPause() {
		super.onPause();
		// Hides any visible toast when the screen leaves the foreground.
		toast.cancel();
	}
	
	protected final void showStorageError() {
		final AlertDialog dlg = new AlertDialog.Builder(this).create();
        dlg.setTitle(getString(StringRes.error));
        dlg.setMessage(getString(StringRes.no_sd_msg));
        // Pressing the button dismisses the dialog, and the dismiss listener then finishes the
        // activity, so any way out of the dialog closes the screen.
        dlg.setButton(DialogInterface.BUTTON_NEUTRAL, "Exit", new ExitDialogListener(this));
        dlg.setOnDismissListener(new FinishOnDismissListener(this));
        dlg.show();
	}
	
	public final void showToast(final String msg) {
		toast.setText(msg);
		toast.show();
	}

	protected final void copyToClipboard(final String txt) {
		// Empty text does nothing and shows no toast; otherwise the toast shows a preview cut by
		// StringUtils.shorten with a limit of 5.
		if (txt.length() > 0) {
			StringUtils.copyToClipboard(this, txt);
			showToast(getString(StringRes.copy_clipboard, StringUtils.shorten(txt, 5)));
		}
	}
}
