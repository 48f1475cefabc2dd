/*
 * Turns key presses from an Android KeyboardView into two callback calls: the backspace code goes
 * to onBackSpacePressed and every other code goes to onCharacterPressed. Dispatch happens in
 * onPress, so the callback fires when a key goes down, and all other listener events are ignored.
 * After clearCallBack drops the callback, presses do nothing.
 */
package com.alnetor.ewaapp.presentation.courses.lesson.presentation.exercise;

import android.inputmethodservice.KeyboardView;

/**
 * OnKeyboardActionListener implementation.
 */
@SuppressWarnings("WeakerAccess")
public final class CustomKeyboardActionListener implements KeyboardView.OnKeyboardActionListener {

    private static final int BACKSPACE_KEY_CODE = -5;

    private OnKeyPressedCallback mCallback;

    public CustomKeyboardActionListener(OnKeyPressedCallback callback) {
        mCallback = callback;
    }

    @Override
    public void onPress(int primaryCode) {
        if (mCallback != null) {
            // The value -5 is the same as Keyboard.KEYCODE_DELETE.
            if (primaryCode == BACKSPACE_KEY_CODE) {
                mCallback.onBackSpacePressed(primaryCode);
            } else {
                mCallback.onCharacterPressed(primaryCode);
            }
        }
    }

    @Override
    public void onRelease(int primaryCode) {

    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {

    }

    @Override
    public void onText(CharSequence text) {

    }

    @Override
    public void swipeLeft() {

    }

    @Override
    public void swipeRight() {

    }

    @Override
    public void swipeDown() {

    }

    @Override
    public void swipeUp() {

    }

    public void clearCallBack() {
        mCallback = null;
    }

    public interface OnKeyPressedCallback {

        void onBackSpacePressed(int code);

        void onCharacterPressed(int code);
    }
}
