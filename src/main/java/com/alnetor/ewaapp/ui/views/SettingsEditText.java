/*
 * Wraps an EditText inside a TextInputLayout and sets it up from XML attributes: hint text, hint
 * animation, input mode, and whether a covering click overlay is hidden. With the overlay shown,
 * outside click listeners go to it instead of the field. With it hidden, the field is focusable
 * and the IME Done action is sent to the OnTextActionListener. Every text change, including one
 * made by setText, calls onTextChange on that same listener.
 */
package com.alnetor.ewaapp.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alnetor.ewaapp.R;
import com.google.android.material.textfield.TextInputLayout;

public class SettingsEditText extends FrameLayout {

    /**
     * Values of the XML input-type attribute; init maps each one to InputType flags, and any other
     * value keeps the field's inflated input type.
     */
    private static final int INPUT_TYPE_TEXT = 0;
    private static final int INPUT_TYPE_NUMBER = 1;
    private static final int INPUT_TYPE_PASSWORD = 2;
    private static final int INPUT_TYPE_MULTILINE = 3;

    private TextInputLayout mTextLayout;
    private EditText mEditText;
    private View mClickableView;
    /**
     * One listener receives both text changes and the Done action; while it is null both events
     * are dropped.
     */
    private OnTextActionListener mListener;

    public SettingsEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    private void init(@Nullable AttributeSet attrs) {
        int hintResource = 0;
        boolean hiddenClicable = false;
        boolean hintAnimation = true;
        int inputType = INPUT_TYPE_TEXT;
        if (attrs != null) {
            TypedArray typedArray = this.getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.SettingsEditText, 0, 0);
            try {
                // Styleable indexes as read here: 2 is the hint resource, 1 is the flag that hides
                // the overlay, 0 is the hint-animation flag and 3 is the input type. A missing
                // hint gives -1, which the positive check below rejects.
                hintResource = typedArray.getResourceId(2, -1);
                hiddenClicable = typedArray.getBoolean(1, false);
                hintAnimation = typedArray.getBoolean(0, true);
                inputType = typedArray.getInt(3, INPUT_TYPE_TEXT);
            } finally {
                typedArray.recycle();
            }
        }
        View root = inflate(getContext(), R.layout.view_settings_edit_text, this);
        mEditText = root.findViewById(R.id.editText);
        mTextLayout = root.findViewById(R.id.textInputLayout);
        mClickableView = root.findViewById(R.id.clickableView);

        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // afterTextChanged also fires for programmatic setText calls, so the listener
                // hears about those as well.
                if (mListener != null) mListener.onTextChange();
            }
        });
        if (hintResource > 0) {
            mTextLayout.setHint(getContext().getString(hintResource));
        }

        // Removing the overlay lets touches reach the EditText, and making the field focusable
        // allows typing; without this branch the overlay takes the touches.
        if (hiddenClicable) {
            mClickableView.setVisibility(View.GONE);
            mEditText.setFocusable(true);
            mEditText.setFocusableInTouchMode(true);
            mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    boolean handled = false;
                    // Only IME_ACTION_DONE with a listener set counts as handled; returning false
                    // for other actions leaves the default IME behaviour in place.
                    if (actionId == EditorInfo.IME_ACTION_DONE && mListener != null) {
                        mListener.onDoneActionClick();
                        handled = true;
                    }
                    return handled;
                }
            });
        }
        mTextLayout.setHintAnimationEnabled(hintAnimation);
        if (inputType == INPUT_TYPE_PASSWORD) {
            // The password variation only applies together with TYPE_CLASS_TEXT, and the
            // transformation method masks the characters as they are shown.
            mEditText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            mEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else if (inputType == INPUT_TYPE_NUMBER) {
            mEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else if (inputType == INPUT_TYPE_TEXT) {
            mEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        } else if (inputType == INPUT_TYPE_MULTILINE) {
            // The multiline mode allows up to 10 lines, anchors the text to the top-start corner
            // and turns off the Enter action, so Enter inserts a newline instead of triggering an
            // IME action.
            mEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
            mEditText.setMaxLines(10);
            mEditText.setGravity(Gravity.TOP | Gravity.START);
            mEditText.setSingleLine(false);
            mEditText.setImeOptions(EditorInfo.IME_FLAG_NO_ENTER_ACTION);
        }
        // Set after the input-type branch, so even password mode shows no visibility toggle.
        mTextLayout.setPasswordVisibilityToggleEnabled(false);
    }

    public void setHintAnimationEnable(boolean hintAnimationEnable) {
        mTextLayout.setHintAnimationEnabled(hintAnimationEnable);
    }

    public void setTextActionListener(OnTextActionListener listener) {
        mListener = listener;
    }

    public String getText() {
        return mEditText.getText().toString();
    }

    public void setText(String text) {
        mEditText.setText(text);
        // Moves the cursor past the new text, so further typing appends. The resource overload
        // below does not move it.
        mEditText.setSelection(mEditText.length());
    }

    public void addTextWatcher(TextWatcher textWatcher) {
        mEditText.addTextChangedListener(textWatcher);
    }

    public void removeTextWatcher(TextWatcher textWatcher) {
        mEditText.removeTextChangedListener(textWatcher);
    }

    public void setSelectionToEnd() {
        mEditText.setSelection(mEditText.getText().length());
    }


    public void setText(int textResourse) {
        mEditText.setText(textResourse);
    }

    @Override
    public void setOnClickListener(OnClickListener onClickListener) {
        // Click listeners go to the overlay, not to the frame, so they fire only while the overlay
        // is visible, which means hiddenClicable was false.
        mClickableView.setOnClickListener(onClickListener);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Paints white under the children on every draw pass, as in the autocomplete field.
        canvas.drawColor(Color.WHITE);
        super.dispatchDraw(canvas);
    }

    /**
     * Receives the events routed from init: the IME Done action, only when the overlay is hidden,
     * and every change to the text.
     */
    public interface OnTextActionListener {
        void onDoneActionClick();

        void onTextChange();
    }
}
