/*
 * Click listener that hides the given SubstituteMessageTextView by setting it GONE, whichever view
 * was actually clicked.
 */
package ric.ov.Dictionary.Views;

import android.view.View;

class SubstituteClickListener implements View.OnClickListener {
    final SubstituteMessageTextView textView;

    SubstituteClickListener(SubstituteMessageTextView view) {
        this.textView = view;
    }

    @Override
    public void onClick(View v) {
        textView.setVisibility(View.GONE);
    }
}
