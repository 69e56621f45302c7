package ric.ov.Dictionary.Activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.util.Linkify;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ric.ov.Dictionary.AnimResources;
import ric.ov.Dictionary.IdResources;
import ric.ov.Dictionary.LayoutRes;
import ric.ov.OneVisualv7.utils.AppUtils;
import ric.ov.OneVisualv7.utils.StringUtils;

public final class AboutActivity extends AppCompatActivity {
	private void populateViews() {
		((ImageView) findViewById(IdResources.imgIcon)).setImageResource(getIntent().getIntExtra("extraIconID", 0));
		((TextView) findViewById(IdResources.txtName)).setText(getIntent().getStringExtra("extraName"));
		((TextView) findViewById(IdResources.txtVersion)).setText("Version: " + AppUtils.getVersionName(this));
		final TextView txtCompanyInfo = (TextView) findViewById(IdResources.txtCompanyInfo);
		final String companyName = "Sample Developer";
		final String url = "www.sample-developer.example";
		final String email = "contact@sample-developer.example";
		txtCompanyInfo.setText(String.format("%s\n%s\n%s\n%s", StringUtils.copyrightNotice(2013), companyName, url, email));
		Linkify.addLinks(txtCompanyInfo, Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES);
		final String msg = getIntent().getStringExtra("extraMessage");
		final TextView txtMessage = ((TextView) findViewById(IdResources.txtMessage));
		txtMessage.setText(msg);
		// An empty message sets the view to GONE, so it takes no layout space at all rather than
		// leaving a blank gap.
		txtMessage.setVisibility(msg.length() > 0 ? View.VISIBLE : View.GONE);
		Linkify.addLinks(txtMessage, Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES);
		findViewById(IdResources.btnRemoveAds).setVisibility(getIntent().getBooleanExtra("extraShowRemoveAds", false) ? View.VISIBLE : View.GONE);
		findViewById(IdResources.btnRate).setOnClickListener(new RateAppListener(this));
		findViewById(IdResources.btnRemoveAds).setOnClickListener(new RemoveAdsListener(this));
		findViewById(IdResources.btnRemoveAds).setVisibility(View.GONE);
	}
	
	@Override public final void onBackPressed() {
		super.onBackPressed();
		// Runs after super so it overrides the transition the finishing activity would use: the
		// screen below holds while this one slides out right.
		overridePendingTransition(AnimResources.hold, AnimResources.slide_out_right);
	}

	@Override protected final void onCreate(final Bundle savedInstanceState) {
		// setTheme has to come before super.onCreate and setContentView, or the views are inflated
		// with the manifest theme; with no extra that theme stays.
		if (getIntent().hasExtra("extraTheme")) {
			setTheme(getIntent().getIntExtra("extraTheme", 0));
		}
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes.activity_about);
		populateViews();
	}
}
