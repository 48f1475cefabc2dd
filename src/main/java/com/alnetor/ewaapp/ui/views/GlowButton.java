/*
 * A deprecated LinearLayout wrapper that inflates the button_glow layout and hands its text, click
 * listener and enabled state to the Button inside it.
 */
package com.alnetor.ewaapp.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.alnetor.ewaapp.R;

@Deprecated
public class GlowButton extends LinearLayout {

    private Button glowBtn;

    public GlowButton(Context context) {
        super(context);
        init(context, null);
    }

    public GlowButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public GlowButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public GlowButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        String btnText = null;
        if (attrs != null) {
            // A one-element attribute array, so index 0 below reads android:text. Without
            // attributes the text stays null.
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, new int[]{
                    android.R.attr.text
            }, 0, 0);

            try {
                btnText = a.getString(0);
            } finally {
                a.recycle();
            }
        }
        // Inflating with this as root attaches the layout, so the result is this view and glowBtn
        // is found among its children.
        View glowBtnLayout = inflate(getContext(), R.layout.button_glow, this);
        glowBtn = glowBtnLayout.findViewById(R.id.glowBtn);
        glowBtn.setText(btnText);
        glowBtn.setGravity(Gravity.CENTER);
    }

    /**
     * The listener goes only to the inner button. The wrapper itself gets none, so taps on its
     * padding do nothing.
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        glowBtn.setOnClickListener(l);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        glowBtn.setEnabled(enabled);
    }

}
