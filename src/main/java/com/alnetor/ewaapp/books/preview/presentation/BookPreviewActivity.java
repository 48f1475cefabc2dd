/*
 * Runs the preview screen for a book or article and routes the user from it to the reader, word
 * selection, the subscription screens or a rewarded ad. onCreate injects dependencies, then hands
 * the presenter either a full transport model or only an id from the launch intent. The presenter
 * drives the screen through the view callbacks such as updateUi, updateFavorite, showBookReader
 * and showDialogOfChoice. Ad routers are rebuilt on each resume and report back through the
 * ConditionAdListener callbacks, which log analytics under analyticSourcePage and forward outcomes
 * to the presenter. The reader and subscription screens are started for result, and
 * onActivityResult passes their outcomes back to the presenter.
 */
package com.alnetor.ewaapp.books.preview.presentation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.alnetor.ewa_core.models.SubscriptionType;
import com.alnetor.ewa_core.utils.DialogUtils;
import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.advertising.strategies.AdsNetworkParams;
import com.alnetor.ewaapp.advertising.strategies.ConditionAdListener;
import com.alnetor.ewaapp.advertising.strategies.rout.ArticleAdRouter;
import com.alnetor.ewaapp.advertising.strategies.rout.BookAdRouter;
import com.alnetor.ewaapp.books.preview.data.BookTransportModel;
import com.alnetor.ewaapp.books.preview.di.BookPreviewInjector;
import com.alnetor.ewaapp.books.reader.presentation.BookReaderActivity;
import com.alnetor.ewaapp.leaveemail.EmailRouterDialog;
import com.alnetor.ewaapp.leaveemail.LeaveEmailRouter;
import com.alnetor.ewaapp.leaveemail.ShowLeaveEmailConditionListener;
import com.alnetor.ewaapp.leaveemail.ui.LeaveEmailBottomDialog;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.models.BookType;
import com.alnetor.ewaapp.rate.PleaseRateDialog;
import com.alnetor.ewaapp.rate.RateVariant;
import com.alnetor.ewaapp.sales.presentation.SaleActivity;
import com.alnetor.ewaapp.subscription.presentation.SubscriptionActivity;
import com.alnetor.ewaapp.ui.AdDialogueOfChoice;
import com.alnetor.ewaapp.ui.WatchAdClickListener;
import com.alnetor.ewaapp.ui.activities.WordsSelectionActivity;
import com.alnetor.ewaapp.ui.base.BehaviorLanguageActivity;
import com.alnetor.ewaapp.ui.models.LearningMaterialViewModel;
import com.alnetor.ewaapp.utils.AdAnalyticsEventHelper;
import com.alnetor.ewaapp.utils.DebouncedClickListener;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class BookPreviewActivity extends BehaviorLanguageActivity
        implements BookPreviewView, ConditionAdListener, WatchAdClickListener, ShowLeaveEmailConditionListener {

    /**
     * Starts as an empty reference so the field is never null; onCreate points it at this
     * activity, and the ad routers receive this weak reference rather than the activity itself.
     */
    private WeakReference<Activity> weakActivity = new WeakReference<>(null);

    /**
     * A launch carries either the book data with its list position or the book id alone, matching
     * the two newIntent overloads.
     */
    private final static String EXTRA_BOOK_ID = "extra_book_id";
    private final static String EXTRA_BOOK_DATA = "extra_book_data";
    private final static String EXTRA_BOOK_POSITION = "extra_book_position";
    /**
     * Request code for the reader; onActivityResult uses it both to read the paragraph count and
     * to try the leave-email dialog.
     */
    private final static int COUNT_EMAIL_DIAlOG_AND_READ_PARAGRAPHS = 44;

    /**
     * Request code for the sale or subscription screen; a RESULT_OK returned with it dismisses the
     * ad choice dialog.
     */
    private final int SUBSCRIPTION_OK = 331;
    /**
     * Page name sent with every ad analytics event; it defaults to the book page and is switched
     * by updateAnalyticSourceParam once the book type is known.
     */
    private String analyticSourcePage = "bookDetails";

    @Inject
    BookPreviewPresenter mPresenter;

    @Inject
    PreferencesManager prefManager;

    @Inject
    AdAnalyticsEventHelper adAnalyticsEventHelper;
    /**
     * Choice dialog between watching an ad and subscribing; it is null until shown, and after
     * recreation it is found again by tag so its click listener can be reattached.
     */
    private AdDialogueOfChoice adDialogueOfChoice;

    private ViewGroup mProgressBar;
    private ImageView mFavoriteButton;
    private TextView mAddToFavoriteTextView;
    private ArticleAdRouter articleAdRouter;
    private BookAdRouter bookAdRouter;

    private LeaveEmailRouter leaveEmailRouter;

    /**
     * Carries the already loaded book plus its list position; onResume later hands that position
     * to the article ad router.
     */
    public static Intent newIntent(Context context, BookTransportModel bookTransportModel, int selectedPosition) {
        Intent intent = new Intent(context, BookPreviewActivity.class);
        intent.putExtra(EXTRA_BOOK_DATA, bookTransportModel);
        intent.putExtra(EXTRA_BOOK_POSITION, selectedPosition);
        return intent;
    }

    /**
     * Carries only the id, so the presenter has to load the book itself.
     */
    public static Intent newIntent(Context context, String bookId) {
        Intent intent = new Intent(context, BookPreviewActivity.class);
        intent.putExtra(EXTRA_BOOK_ID, bookId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Fills the presenter, preferences and analytics fields before anything else in onCreate
        // uses them.
        BookPreviewInjector.getInstance()
                .getBookPreviewComponent()
                .inject(this);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_preview);
        weakActivity = new WeakReference<>(this);
        mProgressBar = findViewById(zh.ewa.ewaapp.R.id.progress_bar);
        mFavoriteButton = findViewById(R.id.favorite_button);
        mAddToFavoriteTextView = findViewById(R.id.add_to_favorite_text_view);
        // Lets the window extend past the screen limits, so content can draw under the system
        // bars.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        // The full model wins; the id extra is read only when no model was passed. With a model
        // the analytics page is set at once, otherwise it is set later in updateUi.
        BookTransportModel bookTransportModel = getIntent().getParcelableExtra(EXTRA_BOOK_DATA);
        if (bookTransportModel != null) {
            updateAnalyticSourceParam(bookTransportModel.getBookType());
            mPresenter.setupBookData(bookTransportModel);
        } else {
            String bookId = getIntent().getStringExtra(EXTRA_BOOK_ID);
            mPresenter.setupBookId(bookId);
        }
        // On recreation the dialog fragment comes back but its listener does not, so it is
        // reattached and the presenter is asked to check the user's subscription again.
        if (savedInstanceState != null) {
            adDialogueOfChoice = (AdDialogueOfChoice) getSupportFragmentManager()
                    .findFragmentByTag(AdDialogueOfChoice.TAG);
            if (adDialogueOfChoice != null) {
                adDialogueOfChoice.setWatchAdClickListener(this);
                mPresenter.onCheckUserSubscription();
            }
        }
        // leaveEmailRouter stays null until initLeaveEmailRouter(int) runs, and
        // showLeaveEmailDialog depends on it.
        mPresenter.initLeaveEmailRouter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.onResume(this);

        // Both routers are recreated on every resume with this activity as their listener, so the
        // premium flag is read fresh from preferences each time; only the book router receives it.
        articleAdRouter = new ArticleAdRouter(weakActivity);
        articleAdRouter.setConditionAdListener(this);
        bookAdRouter = new BookAdRouter(weakActivity);
        bookAdRouter.setValidSubscription(prefManager.getUserSubscriptionType()
                == SubscriptionType.PREMIUM);
        bookAdRouter.setConditionAdListener(this);
        // The position defaults to 0 when the activity was launched with an id only.
        articleAdRouter.selectedPosition = getIntent().getIntExtra(EXTRA_BOOK_POSITION, 0);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPresenter.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter and the injector's component are cleared only when the activity is really
        // finishing, not when it is recreated for a configuration change.
        if (isFinishing()) {
            mPresenter.clear();
            BookPreviewInjector.clear();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The reader returns its paragraph count under this key, and a missing value becomes 0;
        // data has to be non-null because the extra is read from it.
        if (resultCode == RESULT_OK && requestCode == COUNT_EMAIL_DIAlOG_AND_READ_PARAGRAPHS && data != null) {
            long countReadParagraphs = data.getLongExtra("COUNT_READ_PARAGRAPHS_RESULT_PARAM", 0);
            mPresenter.onResultCountReadParagraphs(countReadParagraphs);
        }

        if (requestCode == SUBSCRIPTION_OK && resultCode == Activity.RESULT_OK) {
            if (adDialogueOfChoice != null) adDialogueOfChoice.dismissAllowingStateLoss();
        }
        // The same reader result then asks the presenter to try the leave-email dialog, and this
        // check does not require data.
        if (requestCode == COUNT_EMAIL_DIAlOG_AND_READ_PARAGRAPHS && resultCode == RESULT_OK) {
            mPresenter.tryShowLeaveEmailDialog();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showWordSelectionScreen(LearningMaterialViewModel materialViewModel, String bookUiId) {
        // Word selection opens at position 0 with the material's own id and the book's UI id.
        startActivity(WordsSelectionActivity.newIntent(this,
                materialViewModel.getMaterialId(),
                bookUiId,
                0,
                materialViewModel));
    }

    @Override
    public void hideProgress() {
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void showProgress() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(String errorMsg) {
        // Inflated with no parent, since the dialog hosts the view. The dialog cannot be
        // cancelled, so its positive button is the only way out, and that button also leaves this
        // screen through onBackPressed.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_simple, null);
        TextView mMessageTextView = view.findViewById(zh.ewa.ewaapp.R.id.messageView);
        mMessageTextView.setText(errorMsg);
        View mPositiveButton = view.findViewById(zh.ewa.ewaapp.R.id.positiveButton);
        AlertDialog dialog = new AlertDialog
                .Builder(this)
                .setView(view)
                .setCancelable(false)
                .create();
        DialogUtils.show(dialog, this);
        mPositiveButton.setOnClickListener(v -> {
            dialog.dismiss();
            onBackPressed();
        });
    }

    @Override
    public void showBookReader(String bookId, BookType bookType, boolean isFree) {
        // Any open choice dialog is closed before the reader starts; dismissing with state loss
        // allowed avoids an exception if state was already saved.
        if (adDialogueOfChoice != null) adDialogueOfChoice.dismissAllowingStateLoss();
        Intent intent = BookReaderActivity.newIntent(this, bookId, bookType, isFree);
        startActivityForResult(intent, COUNT_EMAIL_DIAlOG_AND_READ_PARAGRAPHS);
    }

    @Override
    public void showContentOrAdDialog(BookType bookType, boolean isFree) {
        // Each type logs its own prompt page and uses its own router. A router is null before the
        // first onResume, and then nothing is shown. Only the book router receives isFree.
        switch (bookType) {
            case BOOK:
                adAnalyticsEventHelper.adsPromptVisited("bookDetails");
                if (bookAdRouter != null) {
                    bookAdRouter.isFree = isFree;
                    bookAdRouter.showRewardedAdOrContent();
                }
                break;
            case ARTICLE:
                adAnalyticsEventHelper.adsPromptVisited("articleDetails");
                if (articleAdRouter != null) {
                    articleAdRouter.showRewardedAdOrContent();
                }
                break;
        }
    }

    @SuppressWarnings("Convert2MethodRef")
    @Override
    public void updateUi(BookTransportModel bookTransportModel) {
        updateAnalyticSourceParam(bookTransportModel.getBookType());

        mProgressBar.bringToFront();

        ImageButton arrowImageButton = findViewById(R.id.back_arrow_image_view);
        arrowImageButton.bringToFront();
        arrowImageButton.setOnClickListener(v -> onBackPressed());

        ViewGroup addToFavoriteViewGroup = findViewById(R.id.add_to_favorite_layout);
        addToFavoriteViewGroup.setOnClickListener(v -> mPresenter.handleFavoriteButtonClick());

        ImageView imageView = findViewById(R.id.book_preview_image_view);
        Glide.with(this)
                .load(bookTransportModel.getImageUrl())
                .centerCrop()
                .into(imageView);

        TextView authorTextView = findViewById(R.id.author_text_view);
        authorTextView.setText(bookTransportModel.getAuthor());

        TextView titleTextView = findViewById(R.id.title_text_view);
        titleTextView.setText(bookTransportModel.getTitle());

        TextView subTitleTextView = findViewById(R.id.subtitle_text_view);
        if (bookTransportModel.getBookType() == BookType.ARTICLE) {
            subTitleTextView.setVisibility(View.VISIBLE);
            // Duration is divided by 60000 and floored to whole minutes, but never drops below 1:
            // 45000 gives 0, which is raised to 1, and 150000 gives 2.
            int minutes = (int) Math.max(bookTransportModel.getDuration() / 60000, 1);
            subTitleTextView.setText(getResources()
                    .getQuantityString(R.plurals.label_duration, minutes, minutes));
        } else {
            subTitleTextView.setVisibility(View.GONE);
        }

        // Debounced so that quick repeated taps do not open the reader more than once.
        DebouncedClickListener onReadBookClick = new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                mPresenter.goToBookReader();
            }
        };

        DebouncedClickListener onListenClick = new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                mPresenter.goToListenBookData();
            }
        };

        TextView descriptionTextView = findViewById(R.id.description_text_view);
        descriptionTextView.setText(bookTransportModel.getDescription());

        findViewById(R.id.read_button).setOnClickListener(onReadBookClick);

        TextView mLearnButton = findViewById(zh.ewa.ewaapp.R.id.learn_button);
        // With audio the second button starts listening; without audio it opens the reader, just
        // like the read button.
        if (bookTransportModel.getHasAudio()) {
            mLearnButton.setText(R.string.listen);
            mLearnButton.setOnClickListener(onListenClick);
        } else {
            mLearnButton.setText(R.string.dashboard_btn_learn);
            mLearnButton.setOnClickListener(onReadBookClick);
        }
    }

    @Override
    public void updateFavorite(boolean isFavorite) {
        // The add-to-favorites hint shows only while the book is not a favorite.
        mFavoriteButton.setImageResource(
                isFavorite ? R.drawable.favorite_full : R.drawable.ic_favorite_empty);
        mAddToFavoriteTextView.setVisibility(isFavorite ? View.GONE : View.VISIBLE);
    }

    @Override
    public void openSubscriptionScreen(boolean needShowSale) {
        // The presenter chooses between the sale screen and the plain subscription screen; both
        // receive the current analytics page and return under SUBSCRIPTION_OK.
        Intent intent;
        if (needShowSale) {
            intent = SaleActivity.newIntent(this, analyticSourcePage);
        } else {
            intent = SubscriptionActivity.newIntent(this, analyticSourcePage);
        }
        startActivityForResult(intent, SUBSCRIPTION_OK);
    }

    @Override
    public void showRateDialog() {
        PleaseRateDialog
                .newInstance(RateVariant.AFTER_READER)
                .show(getSupportFragmentManager(), PleaseRateDialog.TAG);
    }

    @Override
    public void hideAdDialog() {
        if (adDialogueOfChoice != null) adDialogueOfChoice.dismissAllowingStateLoss();
    }

    @Override
    public void initLeaveEmailRouter(int counter) {
        // This activity serves as both the context and the condition listener; the counter and the
        // class name are passed to the router unchanged.
        leaveEmailRouter = new EmailRouterDialog(
                this,
                this,
                counter,
                this.getClass().getSimpleName());
    }

    @Override
    public void showLeaveEmailDialog() {
        leaveEmailRouter.showLeaveEmailDialogIfNeeded();
    }

    @Override
    public void showDialogOfChoice() {
        adDialogueOfChoice = AdDialogueOfChoice.newInstance();
        String dialogText = getString(R.string.ads_ad_prompt_access_book_title);
        Bundle args = new Bundle();
        args.putString(AdDialogueOfChoice.EXTRA_AD_DIALOG, dialogText);
        adDialogueOfChoice.setArguments(args);
        adDialogueOfChoice.setWatchAdClickListener(this);
        adDialogueOfChoice.show(getSupportFragmentManager(), AdDialogueOfChoice.TAG);
        // Forces the show to complete now so that getDialog can return the dialog for the cancel
        // listener; the null check covers the case where it still returns null.
        getSupportFragmentManager().executePendingTransactions();
        if (adDialogueOfChoice.getDialog() != null) {
            adDialogueOfChoice.getDialog().setOnCancelListener(dialog ->
                    adAnalyticsEventHelper.adsPromptCloseTapped(analyticSourcePage));
        }
    }

    @Override
    public void showContent() {
        // The router decided that content may open without an ad; the presenter takes it from
        // here.
        mPresenter.onOpenContent();
    }

    @Override
    public void showRewardedDialog() {
        // The router asks for the choice prompt, and the presenter decides whether to show it.
        mPresenter.onDialogOfChoice();
    }

    @Override
    public void userEarnedReward(@Nullable AdsNetworkParams params) {
        // The reward is logged with the network params before the presenter grants the content.
        adAnalyticsEventHelper.adsDidReceiveReward(analyticSourcePage, "rewardedAd", params);
        mPresenter.onRewardContent();
    }

    @Override
    public void userClosedAd() {
        //ignore
    }

    @Override
    public void failedToShowAd(@Nullable String errorMessage, @Nullable String errorCode) {
        adAnalyticsEventHelper.adsAdFailed(analyticSourcePage, errorMessage, errorCode, "rewardedAd");
        // When an ad cannot be shown, the user is sent to the subscription path instead of the
        // content.
        mPresenter.onSubscriptionScreen();
    }

    @Override
    public void startLoadAd() {
        adAnalyticsEventHelper.adsAdStartLoading(analyticSourcePage);
    }

    @Override
    public void onClickWatchAd() {
        mPresenter.onAdChosen();
    }

    @Override
    public void onClickShowSubscription() {
        adAnalyticsEventHelper.adsPromptPurchaseTapped(analyticSourcePage);
        adAnalyticsEventHelper.adsDidShowSubscriptions(analyticSourcePage, "rewardedAd");
        mPresenter.onSubscriptionScreen();
    }

    @Override
    public void watchAd() {
        adAnalyticsEventHelper.adsPromptWatchAdTapped(analyticSourcePage);
        // The article path passes the current choice dialog with no user id, while the book path
        // passes a user id for verification.
        articleAdRouter.loadAdAndShow(adDialogueOfChoice, null);
    }

    @Override
    public void watchAdWithVerification(String userId) {
        adAnalyticsEventHelper.adsPromptWatchAdTapped(analyticSourcePage);
        bookAdRouter.loadAdAndShow(adDialogueOfChoice, userId);
    }

    @Override
    public void adParamDisabled() {
        adAnalyticsEventHelper.adsAdDisabled(analyticSourcePage, "rewardedAd");
    }

    @Override
    public void didShowAdEvent(@Nullable AdsNetworkParams params) {
        adAnalyticsEventHelper.adsDidShowAd(analyticSourcePage, "rewardedAd", params);
    }

    @Override
    public void didShowContentEvent(@Nullable AdsNetworkParams params) {
        adAnalyticsEventHelper.adsDidShowContent(analyticSourcePage, "rewardedAd", params);
    }

    /**
     * A type other than ARTICLE or BOOK leaves the current page name unchanged.
     */
    private void updateAnalyticSourceParam(BookType bookType) {
        switch (bookType) {
            case ARTICLE:
                analyticSourcePage = "articleDetails";
                break;
            case BOOK:
                analyticSourcePage = "bookDetails";
                break;
        }
    }

    @Override
    public void skipEmailDialog() {

    }

    @Override
    public void showLeaveEmailDialogIfNeeded() {
        // Called back by the leave-email router when its condition holds; it opens the bottom
        // dialog directly.
        LeaveEmailBottomDialog.newInstance().show(getSupportFragmentManager(), "");
    }
}
