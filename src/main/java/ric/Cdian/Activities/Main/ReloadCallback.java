/*
 * When FirstRunManager calls onAfterRun, this builds and loads the history list through
 * setupHistory.
 */
package ric.Cdian.Activities.Main;

import ric.ov.Dictionary.firstrun.PostRunListener;

class ReloadCallback extends PostRunListener
{
        final MainActivity activity;

        ReloadCallback( final MainActivity activity )
        {
                this.activity = activity;
        }

        @Override
        public final void onAfterRun()
        {
                activity.setupHistory();
        }
}
