/*
 * Runs the screen where the user changes a password using three fields: the old password, the new
 * one and a repeat of the new one. Pressing Done calls onDoneActionClick, which runs the local
 * checks in isInputDataCorrect. Only if they pass does saveNewPassword hand the new and old text
 * to the presenter. The presenter answers through onSetNewPasswordSuccess, which closes the
 * screen, or onSetNewPasswordError, which shows a dialog, and it drives the progress bar through
 * showProgress. createPresenter fills mPresenter by injection.
 */
package com.alnetor.ewaapp.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.alnetor.ewaapp.EwaApp;
import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.mvp.contract.SettingsNewPasswordMvp;
import com.alnetor.ewaapp.ui.base.BaseMvpActivity;
import com.alnetor.ewaapp.ui.views.SettingsEditText;
import com.alnetor.ewaapp.utils.DialogUtils;
import com.alnetor.ewaapp.utils.ErrorUtils;
import com.alnetor.ewaapp.utils.LocaleManager;
import com.alnetor.ewaapp.utils.ValidationUtils;

import javax.inject.Inject;

public class SettingsNewPasswordActivity
        extends BaseMvpActivity<SettingsNewPasswordMvp.View, SettingsNewPasswordMvp.Presenter>
        implements SettingsNewPasswordMvp.View, SettingsEditText.OnTextActionListener {

    @Inject
    SettingsNewPasswordMvp.Presenter mPresenter;
    private SettingsEditText        mOldPass;
    private SettingsEditText        mNewPass;
    private SettingsEditText        mRepeatPass;

    private View mProgressBar;

    /**
     * Opens this screen with an explicit intent that carries no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SettingsNewPasswordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with the locale from LocaleManager before any resources are read,
        // so the error dialog strings resolve in that locale.
        super.attachBaseContext(LocaleManager.updateLocale(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_new_password);
        mProgressBar = findViewById(zh.ewa.ewaapp.R.id.progress_bar);
        mOldPass = findViewById(R.id.itemOldPass);
        mNewPass = findViewById(R.id.itemNewPass);
        mRepeatPass = findViewById(R.id.itemRepeatPass);

        Toolbar toolbar = findViewById(zh.ewa.ewaapp.R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowCustomEnabled(true);
        }

        // All three fields report text events to this activity, but onTextChange is empty, so
        // editing a field triggers nothing until Done is pressed.
        mOldPass.setTextActionListener(this);
        mNewPass.setTextActionListener(this);
        mRepeatPass.setTextActionListener(this);
    }

    @Override
    public SettingsNewPasswordMvp.Presenter createPresenter() {
        // Injection must run before the return, because it is what assigns mPresenter; without it
        // this method would return null.
        EwaApp.getInstance().getAppComponent().inject(this);
        return mPresenter;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_done, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_done:
                onDoneActionClick();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Sets the Done icon to full opacity (255) each time the menu is prepared.
        menu.findItem(R.id.action_done).getIcon().setAlpha(255);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onTextChange() {
    }

    private boolean isInputDataCorrect() {
        // Checks run in order and stop at the first failure, so a mismatch is reported before
        // length. For example, new "abcd" with repeat "abce" shows only the mismatch dialog.
        if (!mNewPass.getText().equals(mRepeatPass.getText())) {
            DialogUtils.showErrorDialog(this,
                    getString(R.string.loginContainerVC_alertResetPasswordPasswordsNotMatched),
                    null);
            return false;
        } else if (mNewPass.getText().length() < 5) {
            DialogUtils.showErrorDialog(this,
                    getResources().getQuantityString(R.plurals.loginContainerVC_alertSignInInvalidPasswordLength_pluralization, 5, 5),
                    null);
            return false;
        } else if (!ValidationUtils.isPasswordValid(mOldPass.getText())
                || !ValidationUtils.isPasswordValid(mNewPass.getText())
                || !ValidationUtils.isPasswordValid(mRepeatPass.getText())) {
            return false;
        } else {
            return true;
        }
    }

    private void saveNewPassword() {
        // The presenter takes the new password first and the old one second.
        mPresenter.setNewPassword(mNewPass.getText(), mOldPass.getText());
    }

    @Override
    public void onSetNewPasswordSuccess() {
        // On success the keyboard is dismissed and the screen closes through the same path as the
        // back button.
        hideSoftwareKeyboard();
        onBackPressed();
    }

    @Override
    public void onSetNewPasswordError(Throwable e) {
        DialogUtils.showErrorDialog(this, ErrorUtils.getErrorMessage(e), null);
    }

    @Override
    public void showProgress(boolean inProgress) {
        // INVISIBLE rather than GONE keeps the bar's layout space while it is hidden.
        mProgressBar.setVisibility(inProgress ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onDoneActionClick() {
        // Nothing reaches the presenter unless every local check passes.
        if (isInputDataCorrect()) {
            saveNewPassword();
        }
    }

    private void hideSoftwareKeyboard() {
        View view = getCurrentFocus();
        // getCurrentFocus returns null when no view holds focus, and then there is no window token
        // to hide the keyboard from.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        hideSoftwareKeyboard();
    }
}
