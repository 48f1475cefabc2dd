/*
 * Shows a time-limited discounted subscription offer and serves as the view for SalesPresenter.
 * Lifecycle calls go to the presenter, which pushes back progress, old and new prices, remaining
 * time, detail or unlimited info, and dialogs through the view methods. User actions come back to
 * the presenter: a price tap, close or back, the skip popup's skip or buy, and the dialog buttons.
 * A back-blocked flag, saved across recreation, lets the presenter suppress back and close.
 * Purchase UI is handed to PaymentControllerUi, which is tied to onCreate and onDestroy.
 */
package com.alnetor.ewaapp.sales.presentation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.alnetor.ewaapp.BuildHelper;
import com.alnetor.ewaapp.EwaApp;
import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.analytics.SubscriptionBackClick;
import com.alnetor.ewaapp.analytics.SubscriptionRetryClickAfterError;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.presentation.mainScreen.MainActivity;
import com.alnetor.ewaapp.subscription.presentation.PaymentControllerUi;

import javax.inject.Inject;

public class SalesActivity extends AppCompatActivity implements SalesView, SkipSalesPopUpInteractionListener {

    /**
     * Extra naming the screen that opened the offer; onCreate stores it in preferences.
     */
    private static final String EXTRA_SOURCE_PAGE = "EXTRA_SOURCE_PAGE";

    /**
     * Extra holding the push event id; when it is present, onCreate reports it to the presenter.
     */
    private static final String EXTRA_EVENT_ID = "EXTRA_EVENT_ID";

    private static final String EXTRA_PLANS = "EXTRA_EVENT_ID";

    private static final StrikethroughSpan STRIKE_THROUGH_SPAN = new StrikethroughSpan();

    @Inject
    SalesPresenter mPresenter;

    @Inject
    EventsLogger mEventsLogger;

    @Inject
    PaymentControllerUi mPaymentControllerUi;

    @Inject
    PreferencesManager mPreferencesManager;

    /**
     * Set through blockBackButton. While it is true, both back and the close icon do nothing. It
     * is saved in onSaveInstanceState.
     */
    private boolean mIsBackBlocked;
    private ViewGroup mProgress;
    private TextView mPriceTextView;
    private TextView mTimeTextView;
    private TextView mDetailsTextView;
    private TextView mUnlimitedTitleTextView;
    private ImageView mUnlimitedEwaImageView;

    /**
     * Carries no event id, so onCreate skips onOpenedFromPush.
     */
    public static Intent newIntent(Context packageContext, String sourcePage) {
        return new Intent(packageContext, SalesActivity.class).putExtra(EXTRA_SOURCE_PAGE, sourcePage);
    }

    public static Intent newIntent(Context packageContext, String sourcePage, String eventId) {
        return new Intent(packageContext, SalesActivity.class)
                .putExtra(EXTRA_SOURCE_PAGE, sourcePage)
                .putExtra(EXTRA_EVENT_ID, eventId);
    }

    /**
     * Both hasExtra checks run first, so an intent lacking either extra returns false before the
     * type value is read.
     */
    public static boolean isSalesPush(Intent intent) {
        return intent.hasExtra("google.message_id")
                && intent.hasExtra("type")
                && intent.getStringExtra("type").equals("");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Fields are injected before super.onCreate, which can restore fragments such as the skip
        // dialog, so they are already set when restored code reaches them.
        EwaApp.getInstance().getAppComponent().inject(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.sales_activity);

        initUi();

        // Runs on every creation, including recreation; a missing extra passes null.
        mPreferencesManager.setSourcePageSubscription(getIntent().getStringExtra(EXTRA_SOURCE_PAGE));

        String eventId = getIntent().getStringExtra(EXTRA_EVENT_ID);

        // Also runs on recreation, and always before the presenter's onCreate call below.
        if(eventId != null) {
            mPresenter.onOpenedFromPush(eventId);
        }

        mPaymentControllerUi.onCreate(this);

        // Only on first creation, so a rotation does not repeat the presenter's start-up work.
        if (savedInstanceState == null) {
            mPresenter.onCreate();
        }
    }

    @Override
    public void onBackPressed() {
        // While blocked, back is swallowed with no analytics event. Otherwise the presenter
        // decides how to close, which may end in leaveScreen.
        if (!mIsBackBlocked) {
            mEventsLogger.trackEvent(new SubscriptionBackClick());
            mPresenter.closeScreen();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The presenter receives this view on each resume and gets onPause on each pause.
        mPresenter.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPresenter.onPause();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPaymentControllerUi.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Persisted so a blocked back button stays blocked after rotation, since the presenter's
        // onCreate is not rerun then.
        outState.putBoolean("mIsBackBlocked", mIsBackBlocked);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Android calls this only when saved state exists, so the bundle is non-null here.
        mIsBackBlocked = savedInstanceState.getBoolean("mIsBackBlocked");
    }

    @Override
    public void showProgress(boolean isShown) {
        mProgress.setVisibility(isShown ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showPrices(String oldPrice, String price) {
        // Strikes through the whole old price, then appends the new one. SPAN_EXCLUSIVE_EXCLUSIVE
        // keeps appended text out of the span, so "9.99" and "4.99" show as a struck "9.99"
        // followed by a plain " 4.99".
        Spannable spanStr = new SpannableString(oldPrice);
        spanStr.setSpan(STRIKE_THROUGH_SPAN, 0, oldPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mPriceTextView.setText(spanStr);
        mPriceTextView.append(" " + price);
    }

    @Override
    public void showTime(String time) {
        mTimeTextView.setText(time);
    }

    @Override
    public void showDetailInfo(int prolongationPeriod, String price) {

        if (BuildHelper.INSTANCE.isFlavorEwa()) {

            // Only exactly 12 becomes a year: 12 gives price plus " / " and the one-year plural,
            // while 3 gives the three-months plural and 24 gives twenty-four months.
            boolean isYear = prolongationPeriod == 12;

            int unitId = isYear ? R.plurals.subscription_years_plural : R.plurals.subscription_months_plural;
            int valueUnit = isYear ? 1 : prolongationPeriod;

            String textDetails = getString(R.string.llc_subscription_prolongation_notice_android,
                    price + " / " + getResources().getQuantityString(unitId, valueUnit, valueUnit));
            mDetailsTextView.setVisibility(View.VISIBLE);
            mDetailsTextView.setText(textDetails);
        } else {
            mDetailsTextView.setVisibility(View.GONE);
        }

        // Detail info and unlimited info are exclusive; each show method hides the other set.
        mUnlimitedTitleTextView.setVisibility(View.GONE);
        mUnlimitedEwaImageView.setVisibility(View.GONE);

    }

    @Override
    public void showUnlimitedInfo() {

        mUnlimitedTitleTextView.setVisibility(View.VISIBLE);
        mUnlimitedEwaImageView.setVisibility(View.VISIBLE);

        mDetailsTextView.setVisibility(View.GONE);
    }

    /**
     * The popup's choices arrive in skip() and buy(), which this activity implements as
     * SkipSalesPopUpInteractionListener.
     */
    @Override
    public void showSkipPopUp() {

        (SkipSalesDialogFragment
                .newInstance()
        ).show(
                getSupportFragmentManager(),
                "SkipSalesDialogFragment"
        );
    }

    @Override
    public void finish() {
        super.finish();
        mPresenter.clear();
    }

    @Override
    public void leaveScreen() {
        // When this is the only activity in its task, backing out would leave the app, so the main
        // screen opens on the courses tab in a new task. Otherwise super.onBackPressed returns to
        // the previous activity, bypassing the overridden block check and analytics.
        if (isTaskRoot()) {
            startActivity(
                    MainActivity.Companion.newIntentNewTaskFlags(this, R.id.actionCourses)
            );
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void blockBackButton(boolean blocked) {
        mIsBackBlocked = blocked;
    }

    @Override
    public void showError(String error) {

        // The dialog is not cancelable, so the only way out is the button, which logs the retry
        // and calls the presenter's onCreate again.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_simple, null);

        ((TextView) view.findViewById(zh.ewa.ewaapp.R.id.messageView)).setText(error);

        View positiveBtn = view.findViewById(zh.ewa.ewaapp.R.id.positiveButton);

        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(view)
                .setCancelable(false)
                .create();

        positiveBtn.setOnClickListener(v -> {
            mEventsLogger.trackEvent(new SubscriptionRetryClickAfterError());
            dialog.dismiss();
            mPresenter.onCreate();
        });

        dialog.show();
    }

    @Override
    public void showFatalError(int errorMsgId) {

        // Same non-cancelable dialog, but its button leaves the screen through the presenter
        // instead of retrying.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_simple, null);

        ((TextView) view.findViewById(zh.ewa.ewaapp.R.id.messageView)).setText(errorMsgId);

        View positiveBtn = view.findViewById(zh.ewa.ewaapp.R.id.positiveButton);

        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(view)
                .setCancelable(false)
                .create();

        positiveBtn.setOnClickListener(v -> {
            dialog.dismiss();
            mPresenter.leaveScreen();
        });

        dialog.show();
    }

    @Override
    public void showSuccess() {

        View view = LayoutInflater.from(this).inflate(R.layout.dialog_simple, null);

        ((TextView) view.findViewById(zh.ewa.ewaapp.R.id.messageView)).setText(R.string.subscribe_activated);

        View positiveBtn = view.findViewById(zh.ewa.ewaapp.R.id.positiveButton);

        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(view)
                .setCancelable(false)
                .create();

        positiveBtn.setOnClickListener(v -> {
            dialog.dismiss();
        });

        // Leaving is tied to dismissal rather than to the button, so the screen closes however the
        // dialog goes away.
        dialog.setOnDismissListener(dialog1 -> leaveScreen());

        dialog.show();

        // The result is set while the dialog is showing, before leaveScreen finishes the activity,
        // so the caller receives RESULT_OK.
        setResult(RESULT_OK);
    }

    /**
     * Skip popup callback: leaves through the presenter; buy below starts the purchase.
     */
    @Override
    public void skip() {
        mPresenter.leaveScreen();
    }

    @Override
    public void buy() {
        mPresenter.buySubscription();
    }

    private void initUi() {
        mProgress = findViewById(zh.ewa.ewaapp.R.id.progress_bar);

        View closeImageView = findViewById(R.id.close_image_view);
        // Routes the close icon through onBackPressed, so it honors the back block and logs the
        // same event.
        closeImageView.setOnClickListener(v -> onBackPressed());
        // Keeps the close icon drawn above overlapping views in the layout, so it stays visible
        // and tappable.
        closeImageView.bringToFront();

        mPriceTextView = findViewById(R.id.price_text_view);
        // Tapping the price starts the purchase directly, the same path as the popup's buy.
        mPriceTextView.setOnClickListener(v -> {
            mPresenter.buySubscription();
        });

        mTimeTextView = findViewById(R.id.time_text_view);
        // Keeps the countdown text above overlapping views.
        mTimeTextView.bringToFront();

        mDetailsTextView = findViewById(zh.ewa.ewaapp.R.id.subscription_detail_text_view);

        mUnlimitedTitleTextView = findViewById(R.id.unlimited_title_text_view);
        mUnlimitedEwaImageView = findViewById(R.id.ewa_unlimited_image_view);
    }
}
