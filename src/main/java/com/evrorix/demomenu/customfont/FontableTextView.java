/*
 * A text view that applies a single typeface loaded from a font asset. The typeface is cached in a
 * static field, so only the first instance reads the asset, and every later instance, from either
 * constructor, reuses it.
 */
package com.evrorix.demomenu.customfont;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class FontableTextView extends TextView {

    /**
     * Public and static, so replacing it affects only views constructed afterwards.
     */
    public static Typeface fontTypeface;

    public FontableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (fontTypeface == null) {
            fontTypeface = Typeface.createFromAsset(context.getAssets(),
                    "fonts/MYRIADPRO_COND.ttf");
        }
        setTypeface(fontTypeface);
    }

    public FontableTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (fontTypeface == null) {
            fontTypeface = Typeface.createFromAsset(context.getAssets(),
                    "fonts/MYRIADPRO_COND.ttf");
        }
        setTypeface(fontTypeface);
    }
}
