/*
 * Wraps a hint-labelled text field in a frame and attaches a drop-down offering the counts 5, 10,
 * 15 and 20. A tap on the overlay view opens the drop-down. Picking an entry reports its number
 * through the word-count listener. Text access and text watchers go straight to the inner
 * AutoCompleteTextView.
 */
package com.alnetor.ewaapp.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.ui.adapters.SetCountAutocompleteAdapter;
import com.alnetor.ewaapp.utils.SystemUtils;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

public class SettingsAutocompleteText extends FrameLayout {

    private AutoCompleteTextView mAutoCompleteText;
    /**
     * Stays null until setOnWordCountItemClickListener is called; until then item picks are not
     * reported.
     */
    private OnWordCountItemClickListener mOnWordCountItemClickListener;

    public SettingsAutocompleteText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    private void init(@Nullable AttributeSet attrs) {
        // Stays 0 when no attributes are given, and a missing attribute yields -1, so the positive
        // check further down skips setHint in both cases.
        int hintResource = 0;
        boolean hintAnimation = true;
        if (attrs != null) {
            // Reads the SettingsEditText styleable: index 2 is taken as the hint string resource
            // and index 0 as the hint-animation flag.
            TypedArray typedArray = this.getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.SettingsEditText, 0, 0);
            try {
                hintResource = typedArray.getResourceId(2, -1);
                hintAnimation = typedArray.getBoolean(0, true);
            } finally {
                // Recycled in finally so the TypedArray is returned to the pool even if a read
                // throws.
                typedArray.recycle();
            }
        }
        // Inflates with this frame as parent, so the returned root is the frame itself and the
        // lookups below search the inflated children.
        View root = inflate(getContext(), R.layout.view_settings_autocomplite_text, this);
        mAutoCompleteText = root.findViewById(R.id.autoCompleteText);
        TextInputLayout textInputLayout = root.findViewById(R.id.textInputLayout);
        View clickableView = root.findViewById(R.id.clickableView);
        textInputLayout.setHintAnimationEnabled(hintAnimation);
        if (hintResource > 0) {
            textInputLayout.setHint(getContext().getString(hintResource));
        }
        List<String> autocompleteList = new ArrayList<>();
        // Builds the entries "5", "10", "15", "20"; the click handler below rebuilds the number
        // from the position with the same step.
        for (int i = 5; i <= 20; i += 5) {
            autocompleteList.add(String.valueOf(i));
        }
        SetCountAutocompleteAdapter autocompleteAdapter = new SetCountAutocompleteAdapter(getContext(), autocompleteList);
        mAutoCompleteText.setAdapter(autocompleteAdapter);
        mAutoCompleteText.setDropDownHeight(SystemUtils.dp(160f));
        mAutoCompleteText.setDropDownWidth(SystemUtils.dp(95f));
        // A negative vertical offset moves the drop-down up by 50 dp from its default place below
        // the anchor.
        mAutoCompleteText.setDropDownVerticalOffset(SystemUtils.dp(-50f));
        mAutoCompleteText.setOnItemClickListener((parent, view, position, id) -> {
            if (mOnWordCountItemClickListener != null) {
                // Position is turned back into a count as position * 5 + 5, so position 0 gives 5
                // and position 3 gives 20, matching the list built above.
                mOnWordCountItemClickListener.onWordCountItemClicked((position * 5) + 5);
            }
        });
        // Tapping the overlay opens the drop-down directly, so the user picks a value without
        // typing.
        clickableView.setOnClickListener(v -> mAutoCompleteText.showDropDown());
    }

    public String getText() {
        return mAutoCompleteText.getText().toString();
    }

    public void setText(String text) {
        mAutoCompleteText.setText(text);
    }

    public void setText(int textResourse) {
        mAutoCompleteText.setText(textResourse);
    }

    public void addTextWatcher(TextWatcher textWatcher) {
        mAutoCompleteText.addTextChangedListener(textWatcher);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Fills the canvas white before the children are drawn, so they always sit on a white
        // backdrop whatever the frame's background is.
        canvas.drawColor(Color.WHITE);
        super.dispatchDraw(canvas);
    }

    public void setOnWordCountItemClickListener(OnWordCountItemClickListener listener) {
        this.mOnWordCountItemClickListener = listener;
    }
}
