/*
 * When FirstRunManager calls onBeforeRun, this finishes MainActivity.
 */
package ric.Cdian.Activities.Main;

import ric.ov.Dictionary.firstrun.PreRunListener;

class FinishCallback extends PreRunListener
{
        final MainActivity activity;

        FinishCallback( final MainActivity activity )
        {
                this.activity = activity;
        }

        @Override
        public final void onBeforeRun()
        {
                activity.finish();
        }
}
