/*
 * Hosts the subscription screen. It injects its dependencies, reads the remote subscription
 * settings for the user's language, decides whether to show a next button, and forwards lifecycle
 * events to SubscriptionActivityPresenter and PaymentControllerUi. The presenter calls back
 * through the SubscriptionActivityView methods to show the subscription fragment, report a
 * successful purchase or report a payment services error. The source page given to newIntent
 * reaches PayloadCollector during onCreate. The presenter and the injector components are torn
 * down in onDestroy only when the activity is finishing.
 */
package com.alnetor.ewaapp.subscription.presentation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.alnetor.ewa_core.remoteconfig.RemoteConfigUseCase;
import com.alnetor.ewa_core.subscription.data.model.SubscriptionStyle;
import com.alnetor.ewa_core.utils.DialogUtils;
import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.analytics.SubscriptionBackClick;
import com.alnetor.ewaapp.feedback.presentation.NewFeedbackActivity;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.subscription.di.screenDi.ScreenSubscriptionInjector;
import com.alnetor.ewaapp.subscription.di.subsactivitydi.SubsActivityInjector;
import com.alnetor.ewaapp.subscription.domain.PayloadCollector;
import com.alnetor.ewaapp.utils.LocaleManager;
import com.alnetor.ewaapp.utils.remoteconf.domain.RemoteSubscriptionParams;
import com.alnetor.ewaapp.utils.rx.bus.RxBus;
import com.alnetor.ewaapp.utils.rx.bus.events.BillingListEvent;

import javax.inject.Inject;

public final class SubscriptionActivity extends AppCompatActivity implements SubscriptionActivityView {

    /**
     * Fragment manager tag used to find a subscription fragment that has already been added.
     */
    private static final String SUBSCRIPTION_FRAGMENT_TAB = "SUBSCRIPTION_FRAGMENT_TAB";

    @Inject
    SubscriptionActivityPresenter mPresenter;

    @Inject
    RemoteConfigUseCase remoteConfigUseCase;

    private static final String EXTRA_SOURCE_PAGE = "EXTRA_SOURCE_PAGE";

    @Inject
    RxBus rxBus;

    @Inject
    PreferencesManager preferencesManager;

    @Inject
    PaymentControllerUi paymentControllerUi;

    @Inject
    EventsLogger eventsLogger;

    @Inject
    PayloadCollector payloadCollector;

    private SubscriptionStyle subscriptionStyle;
    private boolean showNextButton;

    /**
     * The source page is read back in onCreate. An intent built without this method carries no
     * such extra, so getStringExtra returns null there.
     */
    public static Intent newIntent(Context context, String sourcePage) {
        Intent intent = new Intent(context, SubscriptionActivity.class);
        intent.putExtra(EXTRA_SOURCE_PAGE, sourcePage);
        return intent;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleManager.updateLocale(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, which is where the framework recreates saved
        // fragments, so the fields are already set by then.
        SubsActivityInjector.Companion.getInstance().getComponent()
                .inject(this);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.subscription_activity);

        // A null user language falls back to "en" for the lookup.
        final RemoteSubscriptionParams subscriptionParams =
                remoteConfigUseCase.config()
                        .getSubscriptionParamsByLangCode(
                                preferencesManager.getUserLang() == null ? "en" : preferencesManager.getUserLang()
                        );

        subscriptionStyle = subscriptionParams.getStyle();
        showNextButton = subscriptionParams.getShowNextButton();

        // The next button shows only for DEFAULT style with showNextButton true. For example,
        // DEFAULT with false, or any other style with true, leaves it GONE. Tapping the button
        // posts OnTryBuyEvent on the bus.
        boolean isPlanB = subscriptionStyle == SubscriptionStyle.DEFAULT && showNextButton;

        View nextButton = findViewById(R.id.next_text_view);
        if (isPlanB) {
            nextButton.setVisibility(View.VISIBLE);
            nextButton.setOnClickListener(v -> rxBus.accept(BillingListEvent.OnTryBuyEvent.INSTANCE));
        } else {
            nextButton.setVisibility(View.GONE);
        }

        payloadCollector.setSourcePage(getIntent().getStringExtra(EXTRA_SOURCE_PAGE));
        paymentControllerUi.onCreate(this);
        mPresenter.onCreate();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();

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

        paymentControllerUi.onDestroy();
        // isFinishing is false on a configuration change. The presenter and injector components
        // therefore survive recreation and are cleared only when the activity really exits.
        if (isFinishing()) {
            mPresenter.clear();
            ScreenSubscriptionInjector.Companion.clear(ScreenSubscriptionInjector.Tag.SUBSCRIPTION);
            SubsActivityInjector.Companion.clear();
        }
    }

    @Override
    public void onBackPressed() {
        // doOnPaymentServicesError also calls this method, so that path logs a back click too.
        eventsLogger.trackEvent(new SubscriptionBackClick());
        super.onBackPressed();
    }

    @Override
    public void doOnSubscriptionFinishedWithSuccess() {
        View customView = LayoutInflater.from(this)
                .inflate(R.layout.dialog_simple, null);
        TextView tvMessage = customView.findViewById(zh.ewa.ewaapp.R.id.messageView);
        tvMessage.setText(R.string.subscribe_activated);
        View btnAgree = customView.findViewById(zh.ewa.ewaapp.R.id.positiveButton);
        // The dialog is not cancelable, so the agree button is the only way to dismiss it.
        // Dismissal finishes the activity.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(customView)
                .setCancelable(false)
                .create();
        btnAgree.setOnClickListener(v -> dialog.dismiss());
        dialog.setOnDismissListener(dialog1 -> finish());
        DialogUtils.show(dialog, this);
        // The result is set right away. finish runs later, on dismiss, and the activity then
        // returns RESULT_OK.
        setResult(RESULT_OK);
    }

    @Override
    public void doOnPaymentServicesError(boolean needToShowSupport) {
        if (needToShowSupport) {
            // Both branches leave through onBackPressed. When needToShowSupport is true, the
            // feedback screen is started afterward.
            onBackPressed();
            startActivity(NewFeedbackActivity.newIntent(this, "Settings", "support"));
        } else {
            onBackPressed();
        }
    }

    @Override
    public void showSubscriptionFragment() {
        // Skipped when a fragment with this tag already exists, such as one restored after
        // recreation, so repeated calls never add a duplicate.
        if (getSupportFragmentManager().findFragmentByTag(SUBSCRIPTION_FRAGMENT_TAB) == null) {
            SubscriptionFragment subscriptionFragment =
                    SubscriptionFragmentBuilder.INSTANCE.createFragment(subscriptionStyle, showNextButton);

            // commitAllowingStateLoss avoids an exception if this runs after state has been saved.
            // The cost is that the change may be lost when state is restored.
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(zh.ewa.ewaapp.R.id.container, subscriptionFragment, SUBSCRIPTION_FRAGMENT_TAB)
                    .commitAllowingStateLoss();
        }
    }
}
