package app.Dictionary.Activities;

import android.os.Bundle;
import android.support.v7.a.s;
import android.support.v7.a.t;
import android.support.v7.a.u;
import android.widget.Toast;

import ric.ov.Dictionary.StringRes;
import ric.ov.OneVisualv7.utils.StorageUtils;
import ric.ov.OneVisualv7.utils.StringUtils;

public abstract class BaseActivity extends u { // Only for activities with common concerns
	private Toast toast;
	
	@Override public final Object c() {
		return provideData();
	}

	/**
	 * Subclasses call this from onCreate in place of super.onCreate. The toast is created before
	 * onPrepare so that hooks may already call showToast.
	 */
	protected final void setupScreen(final Bundle savedInstance, final int layoutID, final boolean showHomeUp) {
		super.onCreate(savedInstance);
		setContentView(layoutID);
		// One Toast is reused, so each showToast replaces the text of the same toast.
		toast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
		if (showHomeUp) {
			g().a(true);
		}
        onPrepare();
		// Storage decides the path: onDataReady runs with d() cast to Object[], otherwise
		// onStorageUnavailable runs.
		if (StorageUtils.isExternalStorageAvailable(this)) {
			this.onDataReady((Object[]) d());
		} else {
			onStorageUnavailable();
		}
	}

	protected Object[] provideData() {
		return null;
	}

	protected void onDataReady(final Object[] data) { }

	protected void onStorageUnavailable() { }

	protected void onPrepare() { }

	@Override protected void onPause() {
		super.onPause();
		// Assumes setupScreen has run; otherwise toast is null and this throws.
		toast.cancel();
	}
	
	protected final void showNoSdDialog() {
		// Whatever closes this dialog finishes the activity, through FinishOnDismissListener.
		final s dlg = new t(this).b();
        dlg.setTitle(getString(StringRes.error));
        dlg.a(getString(StringRes.no_sd_msg));
        dlg.a(s.BUTTON_NEUTRAL, "Exit", new ExitDialogListener(this));
        dlg.setOnDismissListener(new FinishOnDismissListener(this));
        dlg.show();
	}
	
	public final void showToast(final String msg) {
		toast.setText(msg);
		toast.show();
	}

	protected final void copyToClipboard(final String txt) {
		// Empty text copies nothing and shows no toast. Null text throws.
		if (txt.length() > 0) {
			StringUtils.copyToClipboard(this, txt);
			showToast(getString(StringRes.copy_clipboard, StringUtils.shorten(txt, 5)));
		}
	}
}
