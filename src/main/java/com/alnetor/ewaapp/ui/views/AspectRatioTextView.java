/*
 * A text view whose measured height is its measured width times an aspect ratio, taken from layout
 * attributes or set in code.
 */
package com.alnetor.ewaapp.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.alnetor.ewaapp.R;

public class AspectRatioTextView extends AppCompatTextView {

    private float mAspectRatio = 0.53f;

    //Constructors
    public AspectRatioTextView(Context context) {
        super(context);
        init(null);
    }

    public AspectRatioTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public AspectRatioTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        if (attrs == null) { return; }
        // Index 0 is the first attribute of the AspectRatioView styleable. A view inflated from
        // XML without that attribute gets 1.0, not the 0.53 field default, which only applies when
        // there are no attributes at all.
        TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.AspectRatioView, 0, 0);
        try {
            mAspectRatio = a.getFloat(0, 1.0f);
        } finally {
            a.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = getMeasuredWidth();
        // The width the normal measurement chose decides the height, for example 200 px at 0.53
        // gives 106 px.
        setMeasuredDimension(width, (int) (width * mAspectRatio));
    }

    public void setAspectRatio(float aspectRatio){
        mAspectRatio = aspectRatio;
    }
}
