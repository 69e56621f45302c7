/*
 * Forwards a character-set change to the adapter, which updates the shared settings and redraws
 * every row.
 */
package ric.Cdian.Activities.Dictionary;

import ric.Cdian.Activities.Base.BooleanCallback;

class ToggleCallback extends BooleanCallback
{
        final DictionaryActivity activity;

        ToggleCallback( final DictionaryActivity activity )
        {
                this.activity = activity;
        }

        @Override
        public final void onCharacterSetChanged( final boolean isTraditional )
        {
                activity.resultAdapter.setTraditional( isTraditional );
        }
}
