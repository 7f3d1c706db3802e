/*
 * RecyclerView decoration that draws the theme's listDivider drawable after every child.
 * getItemOffsets reserves space equal to the divider's intrinsic size, below each item (or to its
 * right for a horizontal orientation). onDraw then paints the divider into that gap across the
 * list's padded width. The orientation is fixed to vertical in the constructor, so only the
 * vertical branches run.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

public final class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * A single theme attribute is read, so index 0 of the TypedArray holds it.
     */
    public static final int[] DIVIDER_ATTRS = new int[]{android.R.attr.listDivider};

    public final Drawable divider;

    // RecyclerView.VERTICAL draws dividers for a vertical list, any other value for a horizontal one
    public final int orientation;

    public DividerItemDecoration(final AppCompatActivity activity) {
        final TypedArray styledAttributes = activity.obtainStyledAttributes(DIVIDER_ATTRS);
        // The theme must supply listDivider, because later code uses divider without a null check.
        this.divider = styledAttributes.getDrawable(0);
        // The TypedArray is recycled once the drawable is read and must not be used afterwards.
        styledAttributes.recycle();

        this.orientation = RecyclerView.VERTICAL;
    }

    @Override
    public final void getItemOffsets(final Rect outRect, final View view, final RecyclerView parent, final RecyclerView.State state) {
        if (orientation == RecyclerView.VERTICAL) {
            // Every item, including the last, gets bottom space equal to the divider height; for
            // example, a 2px divider adds 2px under each row.
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public final void onDraw(final Canvas c, final RecyclerView parent, final RecyclerView.State state) {
        if (orientation == RecyclerView.VERTICAL) {
            final int minLeft = parent.getPaddingLeft();
            // The divider spans from the left padding to the width minus the right padding, so it
            // is not drawn under the padding.
            final int maxRight = parent.getWidth() - parent.getPaddingRight();

            // Only attached children are visited, so dividers follow what is laid out on screen.
            final int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                final View child = parent.getChildAt(i);

                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

                // The divider starts below the child's bottom margin; for example, bottom 200,
                // margin 8 and a 2px divider give bounds from top 208 to bottom 210.
                final int minTop = child.getBottom() + params.bottomMargin;
                final int maxBottom = minTop + divider.getIntrinsicHeight();

                divider.setBounds(minLeft, minTop, maxRight, maxBottom);
                divider.draw(c);
            }
        } else {
            // The horizontal branch mirrors the vertical one: it spans the padded height and
            // starts to the right of each child's right margin.
            final int minTop = parent.getPaddingTop();
            final int maxBottom = parent.getHeight() - parent.getPaddingBottom();

            final int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                final View child = parent.getChildAt(i);

                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

                final int minLeft = child.getRight() + params.rightMargin;
                final int maxRight = minLeft + divider.getIntrinsicHeight();

                divider.setBounds(minLeft, minTop, maxRight, maxBottom);
                divider.draw(c);
            }
        }
    }
}
