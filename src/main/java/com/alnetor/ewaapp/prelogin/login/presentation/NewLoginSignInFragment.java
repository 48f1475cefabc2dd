/*
 * Login form screen that reads an email-like login and a password, dims the sign-in and sign-up
 * buttons until the input passes a basic check, and hands clicks to the hosting activity as a
 * NewLoginInteractionListener. onAttach takes the listener from the activity. onViewCreated binds
 * the views and click handlers, then runs enableButtons and defineSignMode in that order.
 * onDestroyView and onDetach drop those references again. The sign mode string travels in the
 * fragment arguments and decides which bottom buttons stay visible.
 */
package com.alnetor.ewaapp.prelogin.login.presentation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.analytics.SignInEmailEnterClicked;
import com.alnetor.ewaapp.analytics.SignUpEmailCreateAccountClicked;
import com.alnetor.ewaapp.utils.adapter.TextWatcherAdapter;

public final class NewLoginSignInFragment extends Fragment {

    /**
     * Bundle key for the sign mode; newInstance writes it and only defineSignMode reads it.
     */
    private static final String EXTRA_SIGN_MODE = "EXTRA_SIGN_MODE";

    // login and password must be longer than this length to pass validation

    public static final int LOGIN_INPUT_MIN_LENGTH = 5;

    // bottom section take on a function depending on whether it's sign in or sign up mode

    public static final String SIGN_IN = "SIGN_IN";
    public static final String SIGN_UP = "SIGN_UP";

    /**
     * Set from the activity in onAttach and cleared in onDetach, so every click handler checks it
     * for null before use.
     */
    private NewLoginInteractionListener mListener;

    private View mArrowBackView;
    private EditText mLoginEditText;
    private EditText mPasswordEditText;
    private View mForgotPasswordButton;
    private View mSignInButton;
    private View mSignUpButton;

    // true if login and pass words pass a basic validation, see LOGIN_INPUT_MIN_LENGTH constant

    private boolean mIsValidData;

    public NewLoginSignInFragment() {
    }

    public static NewLoginSignInFragment newInstance() {
        // Stores a null mode, which defineSignMode treats like an unknown one: all three bottom
        // buttons stay visible.
        return newInstance(null);
    }

    // actually just passes the mode in arguments

    public static NewLoginSignInFragment newInstance(String bottomMode) {
        final NewLoginSignInFragment fragment = new NewLoginSignInFragment();
        final Bundle args = new Bundle();
        args.putString(EXTRA_SIGN_MODE, bottomMode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The hosting activity must implement NewLoginInteractionListener, otherwise this cast
        // throws ClassCastException; the context argument itself is not used.
        mListener = (NewLoginInteractionListener) getActivity();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.new_login_sign_in_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mArrowBackView = view.findViewById(R.id.back_arrow_image_view);
        // The back arrow delegates to the activity's back handling; getActivity can return null
        // once the fragment is detached, hence the check.
        mArrowBackView.setOnClickListener(v -> {
            final Activity activity = getActivity();
            if (activity != null) {
                activity.onBackPressed();
            }
        });

        mLoginEditText = view.findViewById(R.id.login_edit_text);

        // One watcher is shared by both fields, so editing either field re-runs the validation
        // over both.
        final TextWatcher loginWatcher = new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable editable) {
                enableButtons();
            }
        };

        mLoginEditText.addTextChangedListener(loginWatcher);
        mPasswordEditText = view.findViewById(R.id.password_edit_text);
        mPasswordEditText.addTextChangedListener(loginWatcher);

        mForgotPasswordButton = view.findViewById(R.id.forgot_password_button);
        mSignInButton = view.findViewById(R.id.sign_in_button);
        mSignUpButton = view.findViewById(R.id.sign_up_button);

        // Buttons are never disabled, only dimmed, so this mIsValidData check is what actually
        // blocks a click on invalid input.
        mSignInButton.setOnClickListener(v -> {
            if (mListener != null && mIsValidData) {
                mListener.sendEvent(new SignInEmailEnterClicked());
                mListener.signIn(mLoginEditText.getText().toString(),
                        mPasswordEditText.getText().toString());
            }
        });

        mSignUpButton.setOnClickListener(v -> {
            if (mListener != null && mIsValidData) {
                mListener.sendEvent(new SignUpEmailCreateAccountClicked());
                mListener.signUp(mLoginEditText.getText().toString(),
                        mPasswordEditText.getText().toString());
            }
        });

        // No validation on this path: the login text is passed on as typed, even when empty.
        mForgotPasswordButton.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.userForgotPassword(mLoginEditText.getText().toString());
            }
        });

        // Must run after all the views above are looked up, since enableButtons reads both fields
        // and sets alpha on both buttons; it sets the dimmed starting state before any typing.
        enableButtons();

        defineSignMode();
    }

    @Override
    public void onDestroyView() {
        // Listeners and view references are released here because the fragment can outlive its
        // view; the interaction listener itself stays until onDetach.
        mArrowBackView.setOnClickListener(null);
        mArrowBackView = null;
        mLoginEditText = null;
        mPasswordEditText = null;
        mSignInButton.setOnClickListener(null);
        mSignInButton = null;
        mSignUpButton.setOnClickListener(null);
        mSignUpButton = null;
        mForgotPasswordButton.setOnClickListener(null);
        mForgotPasswordButton = null;
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    private void enableButtons() {
        mIsValidData = mLoginEditText.getText().length() > LOGIN_INPUT_MIN_LENGTH
                && mLoginEditText.getText().toString().contains("@")
                && mLoginEditText.getText().toString().contains(".")
                && mPasswordEditText.getText().length() > LOGIN_INPUT_MIN_LENGTH;

        // Invalid data only lowers the buttons to 30% opacity; they remain clickable.
        final float alpha = mIsValidData ? 1.0f : 0.3f;

        mSignUpButton.setAlpha(alpha);
        mSignInButton.setAlpha(alpha);
    }

    private void defineSignMode() {
        if (getArguments() == null) {
            return;
        }

        final String mode = getArguments().getString(EXTRA_SIGN_MODE);
        // SIGN_IN hides the sign-up button; SIGN_UP hides both sign-in and forgot password; any
        // other value, including null, changes nothing.
        if (mode != null && mode.equals(SIGN_IN)) {
            mSignUpButton.setVisibility(View.GONE);
        } else if (mode != null && mode.equals(SIGN_UP)) {
            mSignInButton.setVisibility(View.GONE);
            mForgotPasswordButton.setVisibility(View.GONE);
        }
    }
}
