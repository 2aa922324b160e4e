/*
 * A TextView that sets one font from the app's assets on itself, except in the layout editor. Each
 * constructor calls applyAttributes, which reads a typeface index from the XML attributes (13 by
 * default) and passes it through typefaceForIndex to loadTypeface. loadTypeface ignores that index
 * and loads the file fonts/DROIDKUFI-BOLD.TTF once into a static FontCache field, so every
 * instance shares one Typeface. setRobotoTypeface takes the same path, so any index gives that
 * same font.
 */
package com.pelnotor.ghamdi;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.pelnotor.alghamdi.R;

/**
 * This widget loads a custom font from the assets and assigns it to this text view.
 */
public class RobotoTextView extends AppCompatTextView {

    public RobotoTextView(Context context) {
        super(context);
        // In the layout editor the asset font is skipped, so previews keep the default typeface.
        if (isInEditMode())
            return;

        // With no attributes, applyAttributes falls back to index 13.
        applyAttributes(null);
    }

    public RobotoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (isInEditMode())
            return;

        applyAttributes(attrs);
    }

    public RobotoTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (isInEditMode())
            return;

        applyAttributes(attrs);
    }


    private Typeface typefaceForIndex(int index) {
        return loadTypeface(getContext(), index);
    }

    // The index is ignored: every index maps to the same bundled font.
    public static Typeface loadTypeface(Context context, int i) {
        // The first call reads the asset and stores it in FontCache; later calls, from any
        // instance, reuse that one Typeface.
        if (FontCache.droidKufiBoldTypeface == null) {
            FontCache.droidKufiBoldTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/DROIDKUFI-BOLD.TTF");
        }


        return FontCache.droidKufiBoldTypeface;

    }



    private void applyAttributes(AttributeSet attrs) {
        // Default index used when attrs is null or lacks the typeface attribute; its value has no
        // effect on which font is chosen.
        final int SELECTOR_INDEX_FONT_03 = 13;
        int selectorIndex = SELECTOR_INDEX_FONT_03;

        if (attrs != null) {
            TypedArray values = getContext().obtainStyledAttributes(attrs, R.styleable.RobotoTextView);
            selectorIndex = values.getInt(R.styleable.RobotoTextView_typeface, SELECTOR_INDEX_FONT_03);
            // recycle() returns the TypedArray to the framework pool, so it must come after the
            // value is read.
            values.recycle();
        }
        Typeface typeFace = typefaceForIndex(selectorIndex);
        setTypeface(typeFace);

    }

    /**
     * Caches loaded typefaces.
     */
    public static class FontCache {

        /**
         * Named index values 0 to 15; since loadTypeface ignores its index, each one selects the
         * same font.
         */
        public static final int fontIndex0 = 0;
        public static final int fontIndex1 = 1;
        public static final int fontIndex2 = 2;
        public static final int fontIndex3 = 3;
        public static final int fontIndex4 = 4;
        public static final int fontIndex5 = 5;
        public static final int fontIndex6 = 6;
        public static final int fontIndex7 = 7;
        public static final int fontIndex8 = 8;
        public static final int fontIndex9 = 9;
        public static final int fontIndex10 = 10;
        public static final int fontIndex11 = 11;
        public static final int fontIndex12 = 12;
        public static final int fontIndex13 = 13;
        public static final int fontIndex14 = 14;
        public static final int fontIndex15 = 15;

        /**
         * Private, yet written by the outer class, which a nested class allows; null until the
         * first loadTypeface call.
         */
        private static Typeface droidKufiBoldTypeface = null;

        private static Typeface cachedTypeface1 = null;
        private static Typeface cachedTypeface2 = null;
        private static Typeface cachedTypeface3 = null;
        private static Typeface cachedTypeface4 = null;
        private static Typeface cachedTypeface5 = null;
        private static Typeface cachedTypeface6 = null;
        private static Typeface cachedTypeface7 = null;
        private static Typeface cachedTypeface8 = null;
        private static Typeface cachedTypeface9 = null;
        private static Typeface cachedTypeface10 = null;
        private static Typeface cachedTypeface11 = null;
        private static Typeface cachedTypeface12 = null;
        private static Typeface cachedTypeface13 = null;
        private static Typeface cachedTypeface14 = null;
        private static Typeface cachedTypeface15 = null;

    }

    /**
     * Takes the same path as the XML attribute, so the result matches the font set at
     * construction.
     */
    public void setRobotoTypeface(int index) {
        setTypeface(typefaceForIndex(index));
    }

}
