/*
 * A TextView that sets its typeface from a font asset path given by the fontPath attribute in the
 * layout XML. Constructors that take an AttributeSet read that path, recycle the attribute array,
 * and load the font from assets unless running in the layout editor.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

public class TextView extends android.widget.TextView {
    public static final int DEFAULT_VALUE;

    static {

        DEFAULT_VALUE = 0;
    }

    /**
     * Used when the view is built in code. With no attributes there is no path, so the default
     * font stays.
     */
    public TextView(Context context) {

        super(context);
    }

    public TextView(Context context, AttributeSet attrs, int defStyle) {

        super(context, attrs, defStyle);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MyComponent, 0, 0);

        // the fontPath attribute holds the font asset path
        String typefaceAssetPath = ta.getString(R.styleable.MyComponent_fontPath);
        // The path is already copied into a String, so the TypedArray can be recycled before the
        // font is loaded.
        ta.recycle();
        // The layout editor preview reports edit mode. There the asset is not loaded and the
        // default font is shown.
        if (!isInEditMode()) {
            Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), typefaceAssetPath);
            this.setTypeface(typeface);
        }
    }

    public TextView(android.content.Context context, android.util.AttributeSet attrs) {

        super(context, attrs);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MyComponent, 0, 0);
        // Same steps as the three-argument constructor, using the default style.
        String typefaceAssetPath = ta.getString(R.styleable.MyComponent_fontPath);
        ta.recycle();
        if (!isInEditMode()) {
            Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), typefaceAssetPath);
            this.setTypeface(typeface);
        }
    }

}
