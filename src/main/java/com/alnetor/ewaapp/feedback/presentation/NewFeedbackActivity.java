/*
 * Collects an email and a message and passes them to the presenter for sending. Along with them go
 * the source page, the category and an optional exercise id read from the launching intent. The
 * send button stays disabled until both fields pass a local check. The presenter then calls back
 * to show progress, an error snackbar, or a success dialog. Confirming that dialog sets RESULT_OK
 * and leaves through onBackPressed. That method clears the presenter and the injector component,
 * so the up arrow, the back key and success all exit the same way.
 */
package com.alnetor.ewaapp.feedback.presentation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.feedback.di.NewFeedBackInjector;
import com.alnetor.ewaapp.presentation.courses.lesson.data.validator.StringUtils;
import com.alnetor.ewaapp.ui.base.BehaviorLanguageActivity;
import com.alnetor.ewaapp.utils.DialogUtils;
import com.alnetor.ewaapp.utils.KeyboardUtils;
import com.alnetor.ewaapp.utils.adapter.TextWatcherAdapter;
import com.google.android.material.snackbar.Snackbar;

import java.util.Objects;

import javax.inject.Inject;

public final class NewFeedbackActivity extends BehaviorLanguageActivity implements NewFeedBackView {
    /**
     * newIntent writes these keys and getFeedBackExtraData reads them back, so both sides must use
     * these constants.
     */
    private static final String EXTRA_SOURCE_PAGE_TYPE = "extra_source_page_type";
    private static final String EXTRA_CATEGORY_TYPE = "extra_category_type";
    private static final String EXTRA_EXERCISE_ID = "extra_exercise_id";

    /**
     * Delay in milliseconds after the message field gains focus before the exercise-error hint is
     * set.
     */
    private static final long HINT_DELAY = 200L;

    @Inject
    NewFeedBackPresenter mPresenter;

    private EditText mEmailEditText;
    private EditText mMessageEditText;
    private Button mSendButton;
    private ViewGroup mProgressBar;
    private TextView mErrorTextView;

    /**
     * These are read once in onCreate. Any of them is null when the caller left that extra out;
     * for example, mExerciseId is null after the three-argument newIntent.
     */
    private String mSourcePageType;
    private String mCategoryType;
    private String mExerciseId;

    public static Intent newIntent(Context context,
                                   String sourcePageType,
                                   String categoryType) {
        Intent intent = new Intent(context, NewFeedbackActivity.class);
        intent.putExtra(EXTRA_SOURCE_PAGE_TYPE, sourcePageType);
        intent.putExtra(EXTRA_CATEGORY_TYPE, categoryType);
        return intent;
    }

    /**
     * Reuses the three-argument variant and adds only the exercise id, so the other two keys are
     * written the same way.
     */
    public static Intent newIntent(Context context,
                                   String sourcePageType,
                                   String categoryType,
                                   String exerciseId) {
        Intent intent = newIntent(context, sourcePageType, categoryType);
        intent.putExtra(EXTRA_EXERCISE_ID, exerciseId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before initUi, so mPresenter is set before tryGetUserEmail reads from it.
        NewFeedBackInjector.getInstance().getNewFeedBackComponent().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_feedback_activity);
        // Extras are read before initUi because tryGetUserEmail may move focus to the message
        // field. That runs the focus listener, which reads mCategoryType and mSourcePageType.
        getFeedBackExtraData();
        initUi();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow takes the same path as the back key, so it also clears the
        // presenter and the injector.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPresenter.onPause();
    }

    @Override
    public void onBackPressed() {
        KeyboardUtils.KeyboardUtil.hideKeyboard(this);
        // The presenter and the injector component are cleared before finish. A successful send
        // also ends here through onSuccess.
        mPresenter.clear();
        NewFeedBackInjector.clear();
        finish();
    }

    @Override
    public void showProgress() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void finishWithSuccess() {
        // The screen closes only from the dialog's callback, not as soon as the send succeeds.
        DialogUtils.showMessageDialog(
                this,
                getString(R.string.feedback_send_success_message),
                dialogInterface -> {
                    onSuccess();
                });
    }

    @Override
    public void showError(String errorMessage) {
        // The snackbar is anchored to the message field, and Snackbar uses that view to find the
        // layout it attaches to.
        Snackbar.make(mMessageEditText, errorMessage, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showError(int errorStringRes) {
        showError(getString(errorStringRes));
    }

    private void onSuccess() {
        // Setting RESULT_OK with an empty intent lets the caller tell a sent report from a plain
        // back press, which sets no result.
        setResult(RESULT_OK, new Intent());
        onBackPressed();
    }

    /**
     * The order matters. Views are looked up before listeners use them. The button is disabled
     * before the watchers are added. The watchers are added before tryGetUserEmail fills the
     * email, so that fill re-checks the button.
     */
    private void initUi() {
        initToolbar();
        initViews();
        handleButtonClick();
        handleTextChanges();
        handleMessageFocusChanges();
        tryGetUserEmail();
    }

    private void tryGetUserEmail() {
        String userEmail = mPresenter.getUserEmail();
        // With a stored email, the field is filled and focus moves to the message. The watcher
        // fires on setText, but the button stays disabled because the message is still empty.
        if (!StringUtils.isEmpty(userEmail)) {
            mEmailEditText.setText(userEmail);
            mMessageEditText.requestFocus();
        }
    }

    private void handleMessageFocusChanges() {
        mMessageEditText.setOnFocusChangeListener((view, hasFocus) -> {
            // The hint applies only to an error report opened from courses. Both strings must
            // match exactly, and a null extra never matches.
            boolean isErrorReport = Objects.equals(mCategoryType, "error_report");
            boolean isCourse = Objects.equals(mSourcePageType, "Courses");
            boolean isUserFoundErrorInExercise = isErrorReport && isCourse;
            if (hasFocus) {
                String email = mEmailEditText.getText().toString();
                int visibility = email.isEmpty() || emailValid(email) ? View.GONE : View.VISIBLE;
                mErrorTextView.setVisibility(visibility);
                if (isUserFoundErrorInExercise) {
                    view.postDelayed(() -> {
                        mMessageEditText.setHint(R.string.feedback_user_found_error_in_exercise);
                    }, HINT_DELAY);
                }
            } else if (isUserFoundErrorInExercise) {
                // Losing focus clears the hint, so it appears only while the message is being
                // edited.
                mMessageEditText.setHint("");
            }
        });
    }

    private void handleTextChanges() {
        TextWatcherAdapter emailTextWatcher = new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                // Any edit to the email hides the inline error. It can reappear only the next time
                // the message field gains focus.
                mErrorTextView.setVisibility(View.GONE);
                boolean areValid = areInputValid(mEmailEditText.getText().toString(),
                        mMessageEditText.getText().toString());
                enableButton(areValid);
            }
        };
        TextWatcherAdapter messageTextWatcher = new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                // Both watchers re-check both fields, so the button state is right whichever field
                // changed last.
                boolean areValid = areInputValid(mEmailEditText.getText().toString(),
                        mMessageEditText.getText().toString());
                enableButton(areValid);
            }
        };
        mEmailEditText.addTextChangedListener(emailTextWatcher);
        mMessageEditText.addTextChangedListener(messageTextWatcher);
    }

    private void handleButtonClick() {
        mSendButton.setOnClickListener(v -> {
            KeyboardUtils.hide(mMessageEditText);
            // The fields are read at click time. The exercise id passed here may be null when the
            // intent had none.
            mPresenter.sendFeedback(
                    mEmailEditText.getText().toString(),
                    mMessageEditText.getText().toString(),
                    mSourcePageType,
                    mCategoryType,
                    mExerciseId);
        });
        // The button starts disabled, and only the text watchers enable it once areInputValid
        // passes.
        enableButton(false);
    }

    private void initViews() {
        mErrorTextView = findViewById(R.id.error_text_view);
        mEmailEditText = findViewById(R.id.email_edit_text);
        mMessageEditText = findViewById(R.id.message_edit_text);
        mSendButton = findViewById(R.id.send_feedback_button);
        mProgressBar = findViewById(zh.ewa.ewaapp.R.id.progress_bar);
        // Raised above its siblings so the progress overlay draws over the form.
        mProgressBar.bringToFront();
        // The no-suggestions flag is OR-ed into the input type from the layout, keeping its other
        // flags.
        mEmailEditText.setInputType(mEmailEditText.getInputType() |
                InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        mMessageEditText.setInputType(mMessageEditText.getInputType() |
                InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
    }

    private void initToolbar() {
        Toolbar toolbar = findViewById(zh.ewa.ewaapp.R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar here because setSupportActionBar was just called
        // with it.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void getFeedBackExtraData() {
        Intent intent = getIntent();
        mCategoryType = intent.getStringExtra(EXTRA_CATEGORY_TYPE);
        mSourcePageType = intent.getStringExtra(EXTRA_SOURCE_PAGE_TYPE);
        mExerciseId = intent.getStringExtra(EXTRA_EXERCISE_ID);
    }

    private void enableButton(boolean enable) {
        mSendButton.setEnabled(enable);
    }

    private boolean areInputValid(String email, String message) {
        // The message must be at least six characters: "hello" (5) fails and "hello!" (6) passes.
        return emailValid(email) && message.length() > 5;
    }

    private boolean emailValid(String email) {
        return email.length() > 5 && email.contains("@") && email.contains(".");
    }
}
