/*
 * Radical grid view using the character grid style attribute as default style, which the
 * column-width scaling also reads.
 */
package ric.ov.Dictionary.Views.RadicalInput;

import android.content.Context;
import android.util.AttributeSet;

import ric.ov.Dictionary.AttrResources;

public final class CharacterGridView extends RadicalGridView {

    public CharacterGridView(Context context, AttributeSet attrs) {
        super(context, attrs, AttrResources.characterGridViewStyle);
    }

}
