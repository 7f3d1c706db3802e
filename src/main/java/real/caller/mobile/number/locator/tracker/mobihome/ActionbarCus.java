/*
 * A span that applies one given typeface to the text it covers, both when the text is measured and
 * when it is drawn.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Title span that sets the typeface it is given on the action-bar title.
 */
public class ActionbarCus extends MetricAffectingSpan {
    public final Typeface typeface;

    public ActionbarCus(Typeface typeface) {
        this.typeface = typeface;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setTypeface(this.typeface);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        // Setting the typeface at measure time as well keeps layout widths in step with the drawn
        // glyphs.
        paint.setTypeface(this.typeface);
    }
}
