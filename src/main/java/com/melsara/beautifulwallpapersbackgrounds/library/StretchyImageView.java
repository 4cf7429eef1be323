/*
 * After the normal ImageView measurement, recomputes one side from the drawable's intrinsic aspect
 * ratio, padding excluded, when exactly one dimension is measured EXACTLY. When both or neither
 * are exact, the superclass result stands.
 */
package com.melsara.beautifulwallpapersbackgrounds.library;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An {@link android.widget.ImageView} that sizes its unconstrained dimension
 * to keep the drawable's aspect ratio.
 */
public class StretchyImageView extends ImageView {

	public StretchyImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public StretchyImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public StretchyImageView(Context context) {
		super(context);
	}

	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		Drawable d = getDrawable();
		if (d != null) {
			int widthMode = MeasureSpec.getMode(widthMeasureSpec);
			int heightMode = MeasureSpec.getMode(heightMeasureSpec);
			int dw = d.getIntrinsicWidth();
			int dh = d.getIntrinsicHeight();
			
			// Drawables with no intrinsic size report -1, so sizes of zero or less are clamped to
			// 1 to avoid dividing by zero.
			dw = dw <= 0 ? 1 : dw;
			dh = dh <= 0 ? 1 : dh;
			
			float intrinsicAspectRatio = (float) dw / (float) dh;			
			boolean scaleHeight = widthMode == MeasureSpec.EXACTLY;
			boolean scaleWidth = heightMode == MeasureSpec.EXACTLY;
			int pl = getPaddingLeft();
			int pr = getPaddingRight();
			int pt = getPaddingTop();
			int pb = getPaddingBottom();
			int mw = getMeasuredWidth();
			int mh = getMeasuredHeight();
			
			if (!scaleHeight && scaleWidth) {
				// With only the height exact, the width follows it: height 400 with no padding and
				// a 300x200 drawable (ratio 1.5) gives width 600.
				setMeasuredDimension((int) ((mh - pt - pb)  * intrinsicAspectRatio) + pl + pr, mh);
			} else if(scaleHeight && !scaleWidth) {
				// With only the width exact, the height follows it: width 600 with 10 padding on
				// each side and ratio 1.5 gives 580 / 1.5 = 386.
				setMeasuredDimension(mw, (int) ((mw - pl - pr) / intrinsicAspectRatio) + pt + pb);
			}
		}
	}


}
