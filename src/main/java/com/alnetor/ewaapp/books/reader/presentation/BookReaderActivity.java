/*
 * Shows a book as a paged list of paragraphs and forwards user actions (settings, word list,
 * audio, word taps, scrolling) to an injected presenter, which calls back through the view methods
 * to update the screen. onCreate injects dependencies, reads the intent extras and asks the
 * presenter to load the book. showData then builds a PagedList from the presenter's data source,
 * fetching on a background executor and notifying on the main thread. The scroll listener reports
 * the first visible paragraph as the last read position and records in ScrollState when the user
 * last scrolled, and tryScroll checks that record so automatic scrolling does not override the
 * user. Dialogs share one currentDialog slot, and ad routing and banners are switched on or off
 * through presenter callbacks.
 */
package com.alnetor.ewaapp.books.reader.presentation;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alnetor.ewa_core.utils.DialogUtils;
import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.advertising.banners.AdaptiveBannerView;
import com.alnetor.ewaapp.advertising.banners.BannerEventsListener;
import com.alnetor.ewaapp.advertising.strategies.AdsNetworkParams;
import com.alnetor.ewaapp.advertising.strategies.Advertising;
import com.alnetor.ewaapp.advertising.strategies.InterstitialConditionListener;
import com.alnetor.ewaapp.advertising.strategies.rout.AdRouter;
import com.alnetor.ewaapp.advertising.strategies.rout.ArticleAdRouter;
import com.alnetor.ewaapp.advertising.strategies.rout.BookAdRouter;
import com.alnetor.ewaapp.analytics.AdsAdDisabled;
import com.alnetor.ewaapp.analytics.AdsAdFailed;
import com.alnetor.ewaapp.analytics.AdsBannerFailed;
import com.alnetor.ewaapp.analytics.AdsBannerLoaded;
import com.alnetor.ewaapp.analytics.AdsDidShowAd;
import com.alnetor.ewaapp.analytics.AdsDidShowContent;
import com.alnetor.ewaapp.analytics.EventsLogger;
import com.alnetor.ewaapp.analytics.InstallDateStorageHelper;
import com.alnetor.ewaapp.books.books.data.frontmodel.BookWord;
import com.alnetor.ewaapp.books.reader.data.BookReaderSettings;
import com.alnetor.ewaapp.books.reader.data.ParagraphUiModel;
import com.alnetor.ewaapp.books.reader.di.BookReaderInjector;
import com.alnetor.ewaapp.models.BookType;
import com.alnetor.ewaapp.presentation.mainScreen.MainActivity;
import com.alnetor.ewaapp.presentation.mainScreen.OpenMainPlace;
import com.alnetor.ewaapp.sales.presentation.SaleActivity;
import com.alnetor.ewaapp.subscription.presentation.SubscriptionActivity;
import com.alnetor.ewaapp.ui.activities.LearningCardsActivity;
import com.alnetor.ewaapp.ui.base.BehaviorLanguageActivity;
import com.alnetor.ewaapp.ui.views.CircleProgressBar;
import com.alnetor.ewaapp.utils.ViewUtils;
import com.alnetor.ewaapp.utils.extensions.AndroidExtensions;
import com.alnetor.ewaapp.utils.speaking.Speaker;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Executor;

import javax.inject.Inject;

import kotlin.Pair;

import timber.log.Timber;

/**
 * Implements the view contract the presenter drives, and receives interstitial outcome callbacks
 * from whichever ad router was last created.
 */
public class BookReaderActivity extends BehaviorLanguageActivity implements BookReaderView,
    InterstitialConditionListener {

  /**
   * The extra keys are written by newIntent and read in onCreate; the book type travels as the
   * enum name and is parsed back with BookType.valueOf, so an absent or unknown name makes
   * onCreate throw.
   */
  private static final String EXTRA_BOOK_ID = "extra_book_id";
  private static final String EXTRA_BOOK_TYPE_NAME = "extra_book_type_name";
  private static final String EXTRA_NEED_START_AUDIO = "EXTRA_NEED_START_AUDIO";
  /**
   * Fraction of the list height beyond which a target text point triggers a forward auto-scroll;
   * with a 1000 px list that is 750 px.
   */
  private static final float NEED_SCROLL_PERCENT =  0.75f;
  /**
   * Margin kept above the target after auto-scrolling, as a fraction of list height; 50 px for a
   * 1000 px list.
   */
  private static final float TO_SCROLL_PERCENT =  0.05f;

  /**
   * Matched in onActivityResult to react after the sale or subscription screen closes.
   */
  private static final int PAYMENT_REQUEST_CODE = 234;

  /**
   * Result extra with the number of paragraphs read, set in skipInterstitialAds when the activity
   * returns to a caller.
   */
  public static final String COUNT_READ_PARAGRAPHS_RESULT_PARAM = "COUNT_READ_PARAGRAPHS_RESULT_PARAM";
  /**
   * Tag used to find the banner inside its container, so at most one banner is added and the right
   * view is removed on hide.
   */
  public static final String ADS_BANNER_TAG = "ADS_BANNER_TAG";

  /**
   * Injected fields are filled in onCreate before super.onCreate runs.
   */
  @Inject
  BookReaderPresenter mPresenter;
  @Inject
  EventsLogger eventsLogger;
  @Inject
  Executor mBackGroundExecutor;
  @Inject
  Speaker speaker;

  private TextView mWordsCountTextView;
  private ImageView mWordsImageView;
  private ImageView mAudioImageView;
  private ImageButton mSettingsButton;
  private Toolbar mToolbar;

  private RecyclerView mRecyclerView;

  private BookParagraphAdapter mBookParagraphAdapter;

  private View mProgressbar;

  /**
   * Single slot for the visible dialog: each new dialog dismisses the previous one before taking
   * the slot, and onDestroy dismisses whatever is left.
   */
  private Dialog currentDialog;
  /**
   * Weak self-reference read by the adapter's click lambda, so that lambda holds no strong
   * reference to the activity.
   */
  private WeakReference<BookReaderActivity> thisWeak = new WeakReference<>(this);
  /**
   * Position of the first paragraph in the first non-empty list; 0 means not yet recorded.
   * skipInterstitialAds subtracts it from currentParagraphPosition to count paragraphs read.
   */
  private long beginParagraphPosition = 0;
  /**
   * Kept up to date by the scroll listener with the first visible paragraph's position.
   */
  private long currentParagraphPosition = 0;
  /**
   * Null until bookRouteInterstitial or articleRouteInterstitial runs; the interstitial methods
   * check for null before using it.
   */
  private AdRouter adsBookRouter;
  private WeakReference<Activity> weakActivity = new WeakReference<>(this);

  private ViewGroup adsBannerContainer;
  private View adsOffBannerButton;
  private ScrollState scrollState = new ScrollState();

  /**
   * Holds subscriptions for word-audio playback so onPause can cancel them in one call.
   */
  private CompositeDisposable voiceDisposable = new CompositeDisposable();

  /**
   * Convenience overload that does not start audio on open.
   */
  public static Intent newIntent(Context context, String bookId, BookType bookType) {
    return newIntent(context, bookId, bookType, false);
  }

  public static Intent newIntent(Context context, String bookId, BookType bookType, boolean
      needStartAudio) {
    Intent intent = new Intent(context, BookReaderActivity.class);
    intent.putExtra(EXTRA_BOOK_ID, bookId);
    intent.putExtra(EXTRA_BOOK_TYPE_NAME, bookType.name());
    intent.putExtra(EXTRA_NEED_START_AUDIO, needStartAudio);
    return intent;
  }

  /**
   * The first load asks for 10 paragraphs and later loads for pages of 20; with placeholders off
   * the list holds only loaded items, so list indexes match adapter positions.
   */
  private static final int PAGE_SIZE = 20;
  private static final int INITIAL_PAGE_SIZE = 10;

  @Override
  protected void onCreate(Bundle savedInstanceState) {

    // Injection comes first so the presenter and other injected fields exist before any later step
    // in this method uses them.
    BookReaderInjector.getInstance().getBookReaderComponent().inject(this);
    super.onCreate(savedInstanceState);

    setContentView(R.layout.new_book_reader_activity);
    // Keeps the screen on while reading; onDestroy clears the flag again.
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    initToolbar();

    mWordsCountTextView = mToolbar.findViewById(R.id.words_count_text_view);
    mSettingsButton = mToolbar.findViewById(R.id.settings_button);
    mSettingsButton.setOnClickListener(view -> mPresenter.settingsClicked());
    mWordsImageView = mToolbar.findViewById(R.id.words_image_view);
    mWordsImageView.setOnClickListener(view -> mPresenter.tryGoToLeanWords());
    mAudioImageView = mToolbar.findViewById(R.id.audio_image_view);
    mAudioImageView.setOnClickListener(v -> toggleAudio());

    mProgressbar = findViewById(zh.ewa.ewaapp.R.id.progress_bar);
    // Raised so the progress indicator draws above the paragraph list that shares its parent.
    mProgressbar.bringToFront();

    mRecyclerView = findViewById(zh.ewa.ewaapp.R.id.recycler_view);
    mRecyclerView.setItemViewCacheSize(4);
    adsBannerContainer = findViewById(R.id.ads_banner_container);
    // The banner area stays hidden until a banner reports onLoaded in toggleAdsBanner.
    adsBannerContainer.setVisibility(View.GONE);
    adsOffBannerButton = findViewById(R.id.ads_off_banner_button);
    String bookId = getIntent().getStringExtra(EXTRA_BOOK_ID);
    BookType bookType = BookType.valueOf(getIntent().getStringExtra(EXTRA_BOOK_TYPE_NAME));
    boolean needStartAudio = getIntent().getBooleanExtra(EXTRA_NEED_START_AUDIO, false);
    // The last argument is true only on a fresh start, not when the activity is recreated from
    // saved state.
    mPresenter.loadBookWithId(bookId, bookType, needStartAudio, savedInstanceState == null);
    mPresenter.initInterstitialRouter();
    mPresenter.initAdsBanner();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The toolbar up arrow goes through onBackPressed so it takes the same presenter exit path as
    // the system back key.
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // The presenter receives this view again on every resume.
    mPresenter.onResume(this);
    Advertising.ironSourceOnResume(this);
  }

  @Override
  protected void onPause() {
    super.onPause();
    mPresenter.onPause();
    // Cancels any word-audio playback still running so its callbacks do not animate the popup
    // after the activity pauses.
    voiceDisposable.clear();
    Advertising.ironSourceOnPause(this);
  }

  @Override
  protected void onDestroy() {
    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    super.onDestroy();
    // Detaching the listener and adapter drops the list's references to this activity's callbacks.
    mRecyclerView.removeOnScrollListener(scrollListener);
    mRecyclerView.setAdapter(null);
    if (currentDialog != null) {
      currentDialog.dismiss();
    }
    // Teardown (releasing the speaker, saving position, clearing presenter and injector) runs only
    // when the activity is really finishing, not on a configuration change.
    if (isFinishing()) {
      speaker.release();
      mPresenter.trySaveReadPosition();
      mPresenter.removeSaveOpenedReader();
      mPresenter.clear();
      BookReaderInjector.clear();
    }
  }

  @Override
  public void onBackPressed() {
    // super is not called, so back does not close the activity by itself; closing happens later,
    // for example in skipInterstitialAds.
    mPresenter.onBackPressed();
    setResult(RESULT_OK);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Any result code counts, so the presenter re-checks state even when the payment screen was
    // cancelled.
    if (requestCode == PAYMENT_REQUEST_CODE){
      mPresenter.onResultFromPaymentScreen();
    }
  }

  @Override
  public void showProgress() {
    // Wrapped in runOnUiThread so the presenter may call these from any thread.
    runOnUiThread(
        () -> mProgressbar.setVisibility(View.VISIBLE)
    );
  }

  @Override
  public void hideProgress() {
    runOnUiThread(
        () -> mProgressbar.setVisibility(View.GONE)
    );
  }

  /**
   * Each call builds a new PagedList and adapter from the presenter's current data source,
   * replacing any earlier list.
   */
  @Override
  public void showData() {
    mPresenter.saveOpenedReader();
    PagedList.Config config = new PagedList.Config.Builder()
        .setInitialLoadSizeHint(INITIAL_PAGE_SIZE)
        .setPageSize(PAGE_SIZE)
        .setEnablePlaceholders(false)
        .build();
    PagedList<ParagraphUiModel> pagedList = new PagedList.Builder<>(mPresenter.getDataSource(), config)
        .setNotifyExecutor(new MainThreadExecutor())
        .setFetchExecutor(mBackGroundExecutor)
        .build();
    // Paragraph clicks go through the weak reference and are dropped if the activity is already
    // gone.
    mBookParagraphAdapter = new BookParagraphAdapter(paragraphClickedItem -> {
      if (thisWeak.get() != null) {
        thisWeak.get().mPresenter.onClickItem(paragraphClickedItem);
      }
    });
    mBookParagraphAdapter.submitList(pagedList);
    mRecyclerView.setAdapter(mBookParagraphAdapter);
    // Removing before adding keeps the scroll listener registered once even when showData runs
    // more than once.
    mRecyclerView.removeOnScrollListener(scrollListener);
    mRecyclerView.addOnScrollListener(scrollListener);

    // Records the starting paragraph only once; for example, if the first loaded paragraph is 42
    // and the user later reaches 57, fifteen paragraphs count as read.
    if (beginParagraphPosition == 0 && !pagedList.isEmpty()) {
      beginParagraphPosition = pagedList.get(0).getPosition();
    }
  }

  @Override
  public void showSettingsButton() {
    mSettingsButton.setVisibility(View.VISIBLE);
  }

  /**
   * Builds the reader settings popup, pinned to the top corner on the end side of the locale's
   * layout direction and 260 dp wide.
   */
  @Override
  public void showSettings(String currentSettings) {

    ReaderSettingsView content = new ReaderSettingsView(this);

    content.setLayoutDirection(View.LAYOUT_DIRECTION_LOCALE);

    content.setData(currentSettings, new ReaderSettingsView.EventListener() {
      @Override
      public void onChangedSettings() {
        mPresenter.settingsChanged();
      }

      @Override
      public void onChangedDarkMode() {
        mPresenter.nightModeChanged();
      }
    });

    AlertDialog.Builder builder = new AlertDialog.Builder(this).setView(content)
        .setCancelable(true)
        .setOnCancelListener(dialog -> {
          // Cancelling with back or an outside tap asks the presenter to resume playback through
          // playIfPlayed; the audio was paused when the dialog opened.
          mPresenter.playIfPlayed();
        })
        .setOnDismissListener(dialog -> {
          currentDialog = null;
        });

    Dialog dialog = builder.create();

    Window window = dialog.getWindow();
    WindowManager.LayoutParams wlp = window.getAttributes();


    // Top-end in left-to-right layouts and top-start in right-to-left ones, so the popup always
    // sits on the same side as the settings button.
    int gravity = Gravity.TOP | (content.getLayoutDirection() == View.LAYOUT_DIRECTION_LTR
        ? Gravity.END : Gravity.START);
    wlp.gravity = gravity;
    window.setAttributes(wlp);


    // Frees the single dialog slot before the new dialog takes it.
    if (currentDialog != null) {
      currentDialog.dismiss();
    }

    mPresenter.pauseAudio();

    currentDialog = dialog;
    DialogUtils.show(dialog, this);

    // The width is applied after show; 260 dp at density 2.0 gives 520 px.
    final float scale = getResources().getDisplayMetrics().density;
    int view_width = (int) (scale * 260f);

    window.setLayout(view_width, WindowManager.LayoutParams.WRAP_CONTENT);

  }

  @Override
  public void updateByDarkMode(boolean isDarkMode) {
    String colorPrimaryDarkString = isDarkMode ? "#333333" : "#FFFFFF";
    mToolbar.setBackgroundColor(Color.parseColor(colorPrimaryDarkString));
    int colorResId = isDarkMode ? R.color.white : R.color.colorPrimary;
    int color = getResources().getColor(colorResId);
    Drawable navigationIcon = mToolbar.getNavigationIcon();
    navigationIcon.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    mSettingsButton.setColorFilter(color);
    mWordsCountTextView.setTextColor(color);
    mWordsImageView.setColorFilter(color);
    mAudioImageView.setColorFilter(color);
    String recyclerBackgroundString = isDarkMode ? "#242424" : "#FFFFFF";
    mRecyclerView.setBackgroundColor(Color.parseColor(recyclerBackgroundString));
  }

  @Override
  public void updateByReaderSettings(BookReaderSettings settings) {
    // Rebinds every item so the new settings apply to paragraphs already on screen.
    mBookParagraphAdapter.notifyDataSetChanged();
  }

  @Override
  public void updateByBookWord(BookWord bookWord) {
    // Only view holders currently laid out are updated.
    List<BookParagraphViewHolder> viewHolders = getViewHolders();
    for (BookParagraphViewHolder viewHolder : viewHolders) {
      viewHolder.updateBookWord(bookWord);
    }
  }

  @Override
  public void showAudioButton(boolean isVisible) {
    mAudioImageView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
  }

  @Override
  public void playAudioButton() {
    mAudioImageView.setImageResource(R.drawable.ic_icon_audiobook);
  }

  @Override
  public void pauseAudioButton() {
    mAudioImageView.setImageResource(R.drawable.ic_icon_pause);
  }

  @Override
  public void showWords(String count) {
    mWordsCountTextView.setText(count);
  }

  @Override
  public void goToLearnWords() {
    // Saves the read position and clears the opened-reader mark before leaving for the learning
    // screen.
    mPresenter.trySaveReadPosition();
    mPresenter.removeSaveOpenedReader();
    LearningCardsActivity.startActivity(this,"", "book");
  }

  @Override
  public void showMessage(int titleResId, int wordCount) {
    // wordCount is passed twice: once to pick the plural form and once as the format argument.
    showMessageDialog(this, getString(titleResId),
            getResources().getQuantityString(R.plurals.addLearningWordsVC_alertMinSetMessage_pluralization,wordCount, wordCount));
  }

  @Override
  public void showError(String error) {
    // Fully qualified to pick this app's error helper rather than the imported core DialogUtils.
    com.alnetor.ewaapp.utils.DialogUtils.showErrorDialog(this, error, null);
  }

  /**
   * Shows a small popup for the tapped word with its meanings, optional pronunciation and
   * known/learn actions, placed next to the word with an arrow pointing at it. Placement uses
   * window margins given as fractions of the list size, computed from the tap coordinates in item.
   */
  @Override
  public void handlePositionWordClick(PositionClickedItem item, BookWord bookWord, BookReaderSettings readerSettings, int maxMeaningWords) {

    String bookWordId = item.getBookWordId();
    String origin = bookWord.getOrigin();
    int textSize = mPresenter.getSettingsItem().getTextSize();

    View view = LayoutInflater.from(this).inflate(R.layout.word_details_dialog_fragment, null);
    view.setLayoutDirection(View.LAYOUT_DIRECTION_LOCALE);

    AlertDialog.Builder b = new AlertDialog.Builder(this, R.style.NoPaddingDialogTheme)
        .setView(view)
        .setCancelable(true)
        .setOnCancelListener(dialog -> {
          mPresenter.playIfPlayed();
        })
        .setOnDismissListener(dialog -> {
          currentDialog = null;
        });

    AlertDialog dialog = b.create();

    ImageView arrowUpImageView = view.findViewById(R.id.arrow_up_image_view);
    ImageView arrowDownImageView = view.findViewById(R.id.arrow_down_image_view);
    ImageButton audioButton = view.findViewById(R.id.play_origin_button);
    CircleProgressBar circleProgressBar = view.findViewById(R.id.play_origin_loading_button);
    audioButton.bringToFront();
    // If the audio string does not parse as a URL, url stays null, the play button stays fully
    // transparent and no click listener is attached.
    URL url = null;
    try {
      url = new URL(bookWord.getAudio());
    } catch (Throwable ignored) {
    }
    circleProgressBar.setAlpha(0f);
    float audioVisibleVolume = (url != null) ? 1f : 0f;
    audioButton.setAlpha(audioVisibleVolume);

    URL finalUrl = url;
    if (finalUrl != null)
      audioButton.setOnClickListener((v) ->
      {
        // doOnSubscribe switches to the progress indicator; either completion or an error switches
        // back to the play button.
        Disposable su = speaker.speak(finalUrl)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe((disp) -> changeAudioVisible(true, audioButton, circleProgressBar))
            .subscribe(() -> changeAudioVisible(false, audioButton, circleProgressBar),
                (thr) ->{
                  Timber.i(thr);
                  changeAudioVisible(false, audioButton, circleProgressBar);
                });
        // Registered so onPause cancels playback that is still running.
        voiceDisposable.add(su);
      });

    TextView originTextView = view.findViewById(R.id.origin_text_view);
    originTextView.setText(origin);

    TextView meaningTextView = view.findViewById(R.id.meaning_text_view);
    List<String> meanings = new ArrayList<>();

    // Shows at most maxMeaningWords meanings; with 5 meanings and a limit of 3, the first three
    // are joined with commas.
    for (int mi = 0; mi < Math.min(bookWord.getMeanings().size(), maxMeaningWords); mi++) {
      meanings.add(bookWord.getMeanings().get(mi).getText());
    }
    meaningTextView.setText(TextUtils.join(", ", meanings));

    TextView alreadyKnowTextView = view.findViewById(R.id.already_know_text_view);
    // cancel rather than dismiss, so the cancel listener also resumes audio through playIfPlayed.
    alreadyKnowTextView.setOnClickListener(v -> {
      mPresenter.markAsKnown(bookWordId);
      dialog.cancel();
    });


    TextView learnTextView = view.findViewById(R.id.learn_text_view);
    learnTextView.setOnClickListener(v -> {
      mPresenter.markToLearn(bookWordId);
      dialog.cancel();
    });

    final float scale = getResources().getDisplayMetrics().density;
    int viewWidth = mRecyclerView.getWidth();
    int viewHeight = mRecyclerView.getHeight();

    // Popup size is 256 by 170 dp; at density 2.0 that is 512 by 340 px.
    int heightViewWord = (int) (170f * scale);
    int widthViewWord = (int) (256f * scale);

    int originTextX = item.getX();
    int originTextY = item.getY();

    float verticalMargin;
    // If the popup and one text line fit above the word, the popup goes above with a down arrow.
    // Example at density 2 with text size 16: the threshold is 340+32=372; a tap at y=600 in a
    // 1600 px list gives (600-340-51.2)/1600 ≈ 0.13.
    if (originTextY > heightViewWord + (textSize * scale)) { //up side
      arrowDownImageView.setVisibility(View.VISIBLE);
      arrowUpImageView.setVisibility(View.INVISIBLE);

      verticalMargin = (float) ((originTextY - (heightViewWord) - (textSize * scale) * 1.6) / viewHeight);
    } else {
      arrowUpImageView.setVisibility(View.VISIBLE);
      arrowDownImageView.setVisibility(View.INVISIBLE);

      // Otherwise the popup sits just below the word with an up arrow, its top offset upward by a
      // fifth of the scaled text size.
      verticalMargin = (float) ((originTextY - (textSize * scale) * 0.2) / viewHeight);
    }

    // Three horizontal cases with a 1080 px list and a 512 px popup (offsetX 256): x=100 pins the
    // popup left with the arrow 100 px in; x=900 pins it right with the arrow at 900-568=332;
    // x=500 uses a margin of (500-256)/1080 ≈ 0.226 with the arrow at the popup centre.
    int offsetX = widthViewWord / 2;
    LinearLayout.LayoutParams arrowLayoutParams = new LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    );

    float horizontalMargin;
    if (originTextX < offsetX) {
      horizontalMargin = 0;
      // In right-to-left layouts the arrow is placed with an end margin of popup width minus the
      // left distance, so it lands on the same physical spot.
      if (view.getLayoutDirection() == View.LAYOUT_DIRECTION_LTR) {
        arrowLayoutParams.setMargins(originTextX, 0, 0, 0);
      } else {
        arrowLayoutParams.setMargins(0, 0, widthViewWord - originTextX, 0);
      }
    } else if (originTextX > viewWidth - offsetX) {
      horizontalMargin = 1;
      if (view.getLayoutDirection() == View.LAYOUT_DIRECTION_LTR) {
        arrowLayoutParams.setMargins(originTextX - (viewWidth - widthViewWord), 0, 0, 0);
      } else {
        arrowLayoutParams.setMargins(0, 0, widthViewWord - (originTextX - (viewWidth - widthViewWord)), 0);
      }
    } else {
      float divider = ((float) originTextX * 1.0f - offsetX) / viewWidth;
      horizontalMargin = divider;
      if (view.getLayoutDirection() == View.LAYOUT_DIRECTION_LTR) {
        arrowLayoutParams.setMargins(offsetX, 0, 0, 0);
      } else {
        arrowLayoutParams.setMargins(0, 0, widthViewWord - offsetX, 0);
      }
    }

    arrowDownImageView.setLayoutParams(arrowLayoutParams);
    arrowUpImageView.setLayoutParams(arrowLayoutParams);

    // Top-left gravity makes the fractional margins count from the top-left corner of the screen
    // area.
    int gravity = Gravity.TOP | Gravity.LEFT;

    Window window = dialog.getWindow();
    WindowManager.LayoutParams wlp = window.getAttributes();

    wlp.verticalMargin = verticalMargin;
    wlp.horizontalMargin = horizontalMargin;

    wlp.gravity = gravity;

    window.setAttributes(wlp);

    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

    // Set on the dialog after create, this replaces the builder's dismiss listener; it clears the
    // slot only if it still holds this dialog, because a newer dialog may already own it.
    dialog.setOnDismissListener(dialogInterface -> {
      mPresenter.sendAudioBookResumeByWordAnalyticEvent();
      if (currentDialog == dialog) {
        currentDialog = null;
      }
      dialog.dismiss();
    });

    if (currentDialog != null) {
      currentDialog.dismiss();
    }
    // Audio pauses while the word popup is open, and the pause is reported to analytics
    // afterwards.
    mPresenter.pauseAudio();
    currentDialog = dialog;
    DialogUtils.show(dialog, this);

    // Size is applied after show.
    window.setLayout(widthViewWord, heightViewWord);

    mPresenter.sendAudioBookPauseByWord();
  }

  /**
   * Keeps a paragraph and text offset on screen while something else drives the position, and does
   * nothing while any scroll is running. A visible target is scrolled to smoothly once the user
   * has been idle 500 ms. An off-screen target is jumped to, 20 dp below the top, only after 3.5
   * s, so the reader is not pulled far away right after scrolling by hand.
   */
  @Override
  public void tryScroll(long paragraphPosition, long textPosition) {

    LinearLayoutManager layoutManager = ((LinearLayoutManager) mRecyclerView.getLayoutManager());

    if (scrollState.isScrollProcessing || layoutManager == null ) return;

    // check visible position has needed paragraph
    Long first = mBookParagraphAdapter.itemPositionToParagraphPosition(layoutManager.findFirstVisibleItemPosition());
    Long last = mBookParagraphAdapter.itemPositionToParagraphPosition(layoutManager.findLastVisibleItemPosition());
    if (first == null || last == null) return;

    boolean isContainPosition = first <= paragraphPosition && paragraphPosition <= last;
    if (isContainPosition && scrollState.availableForVisiblePosition()) {
      BookParagraphViewHolder holder = getViewHolderByParagraphPosition(paragraphPosition);
      if (holder != null) {
        // The text offset's y inside the item plus the item's top gives a coordinate relative to
        // the list.
        int y = holder.getYByTextPosition((int) textPosition);
        float viewTop = holder.itemView.getY();
        float scrolledY = viewTop + y;
        scrollByTextCoordinateY(scrolledY);
      }
    } else if (scrollState.availableForHidePosition()) {
      Integer itemPosition = mBookParagraphAdapter.getPositionItemByParagraphPosition(paragraphPosition);
      if (itemPosition != null) {
        layoutManager.scrollToPositionWithOffset(itemPosition, (int) AndroidExtensions.dpToPx(this, 20));
      }
    }
  }

  @Override
  public void bookRouteInterstitial(boolean validSubscription) {
    // The book and article variants differ only in router class; each call replaces the previous
    // router and starts loading an interstitial before setting the install date.
    adsBookRouter = new BookAdRouter(weakActivity);
    adsBookRouter.setValidSubscription(validSubscription);
    adsBookRouter.setInterstitialConditionListener(this);
    adsBookRouter.interstitialLoad();
    Date installDate = new InstallDateStorageHelper(this).getInstalledDateTime();
    adsBookRouter.setInstalledDate(installDate);
  }

  @Override
  public void articleRouteInterstitial(boolean validSubscription) {
    adsBookRouter = new ArticleAdRouter(weakActivity);
    adsBookRouter.setValidSubscription(validSubscription);
    adsBookRouter.setInterstitialConditionListener(this);
    adsBookRouter.interstitialLoad();
    Date installDate = new InstallDateStorageHelper(this).getInstalledDateTime();
    adsBookRouter.setInstalledDate(installDate);
  }

  @Override
  public void requestPosition() {
    // Sends the first and last visible paragraphs, or null when nothing is visible or loaded.
    Pair<ParagraphUiModel, ParagraphUiModel> visiblePosition = requestVisiblePosition();
    mPresenter.onRequestParagraphPosition(visiblePosition);
  }

  @Nullable
  private Pair<ParagraphUiModel, ParagraphUiModel> requestVisiblePosition() {
    Pair<ParagraphUiModel, ParagraphUiModel> res = null;
    LinearLayoutManager layoutManager = ((LinearLayoutManager) mRecyclerView.getLayoutManager());
    // Adapter positions are used directly as list indexes, which holds because placeholders are
    // disabled.
    int startPosition = layoutManager.findFirstVisibleItemPosition();
    int endPosition = layoutManager.findLastVisibleItemPosition();

    PagedList<ParagraphUiModel> currentList = mBookParagraphAdapter.getCurrentList();
    if (startPosition >= 0
            && currentList != null && !currentList.isEmpty()) {
      ParagraphUiModel firstParagraph = currentList.get(startPosition);
      ParagraphUiModel lastParagraph = currentList.get(endPosition);
      res = new Pair<>(firstParagraph, lastParagraph);
    }
    return res;
  }

  // region private

  private void changeAudioVisible(boolean isPlay, @Nullable View buttonView, @Nullable View progressView){
    if (buttonView == null || progressView == null) return;
    buttonView.animate()
        .alpha(isPlay ? 0f : 1f)
        .setDuration(50)
        .start();
    progressView.animate()
        .alpha(isPlay ? 1f : 0f)
        .setDuration(50)
        .start();
  }

  private void initToolbar() {
    mToolbar = ((Toolbar) findViewById(zh.ewa.ewaapp.R.id.toolbar));
    setSupportActionBar(mToolbar);
    // setSupportActionBar on the line above makes getSupportActionBar return this toolbar's action
    // bar.
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
  }

  /**
   * Passes the range of visible paragraph positions so playback can relate to what is on screen;
   * if the last item is null the first is used for both ends, and with nothing visible the
   * no-argument variant is called.
   */
  private void toggleAudio() {

    Pair<ParagraphUiModel, ParagraphUiModel> visiblePosition = requestVisiblePosition();
    if (visiblePosition != null) {
      ParagraphUiModel visibleItem = visiblePosition.component1();
      ParagraphUiModel lastVisibleItem = visiblePosition.component2();
      if (visibleItem != null) {
        long visibleItemPosition = visibleItem.getPosition();
        long lastVisibleItemPosition = lastVisibleItem != null ?
            lastVisibleItem.getPosition() : visibleItem.getPosition();
        mPresenter.toggleAudio(visibleItemPosition, lastVisibleItemPosition);
      }
    } else {
      mPresenter.toggleAudio();
    }
  }

  /**
   * Tracks whether any scroll is running and when a user-started scroll ended. Only dragging marks
   * a scroll as the user's, so programmatic smooth scrolls (settling alone) never reset the user
   * timer, while a fling after a drag stays marked until it goes idle.
   */
  private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

    private boolean userScrolling = false;

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
      super.onScrollStateChanged(recyclerView, newState);
      switch (newState) {
        case RecyclerView.SCROLL_STATE_IDLE:{
          if (userScrolling) {
            scrollState.updateTimeUser();
          }
          scrollState.isScrollProcessing = false;
          userScrolling = false;
          break;
        }
        case RecyclerView.SCROLL_STATE_DRAGGING:{
          scrollState.isScrollProcessing = true;
          userScrolling = true;
          break;
        }
        case RecyclerView.SCROLL_STATE_SETTLING:{
          scrollState.isScrollProcessing = true;
          break;
        }
      }
    }

    // On every scroll step, the first visible paragraph becomes the current and last read
    // position.
    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
      super.onScrolled(recyclerView, dx, dy);

      LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
      int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
      if (firstVisibleItemPosition >= 0) {
        PagedList<ParagraphUiModel> list = mBookParagraphAdapter.getCurrentList();
        if (list != null) {
          ParagraphUiModel item = list.get(firstVisibleItemPosition);
          if (item != null) {
            currentParagraphPosition = item.getPosition();
            mPresenter.changeLastReadPosition(currentParagraphPosition);
          }
        }
      }
    }
  };

  /**
   * Example with a 1000 px list: a point at y=-200 gives dy=-(200+50)=-250, and a point at y=900
   * gives dy=850; both leave the point 50 px below the top. Points between -50 and 750 give dy=0
   * and the list does not move.
   */
  private void scrollByTextCoordinateY(float textCoordinateY) {
    float h = mRecyclerView.getHeight();
    if (h > 0) {
      float offsetToScroll = h * TO_SCROLL_PERCENT;
      float needScrollOffset = h * NEED_SCROLL_PERCENT;
      float dyScroll = 0f;
      if (textCoordinateY < -offsetToScroll) {
        dyScroll = -(Math.abs(textCoordinateY) + offsetToScroll);
      } else if (textCoordinateY > needScrollOffset) {
        dyScroll = Math.abs(textCoordinateY - offsetToScroll);
      }
      mRecyclerView.smoothScrollBy(0, (int) dyScroll, new DecelerateInterpolator());
    }
  }

  /**
   * Collects holders of views the layout manager has laid out; returns an empty list when there is
   * no layout manager.
   */
  @NonNull
  private List<BookParagraphViewHolder> getViewHolders() {
    LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();

    if (layoutManager == null) return Collections.emptyList();

    List<BookParagraphViewHolder> viewHolders = new ArrayList<>();
    for (int i = 0; i < layoutManager.getChildCount(); i++) {
      View childAt = layoutManager.getChildAt(i);
      if (childAt != null) {
        RecyclerView.ViewHolder childViewHolder = mRecyclerView.getChildViewHolder(childAt);
        if (childViewHolder instanceof BookParagraphViewHolder) {
          BookParagraphViewHolder viewHolder = (BookParagraphViewHolder) childViewHolder;
          viewHolders.add(viewHolder);
        }
      }
    }
    return viewHolders;
  }

  @Nullable
  private BookParagraphViewHolder getViewHolderByParagraphPosition(long paragraphPosition) {
    // Linear search over attached holders; null means the paragraph is not currently laid out.
    List<BookParagraphViewHolder> viewHolders = getViewHolders();
    for (BookParagraphViewHolder viewHolder : viewHolders) {
      if (viewHolder.getParagraphPosition() == paragraphPosition) {
        return viewHolder;
      }
    }
    return null;
  }
  // endregion
  @Override
  public void showInterstitialAds() {
    // No-op until a router has been created.
    if (adsBookRouter != null)
      adsBookRouter.showInterstitialAds();
  }

  @Override
  public void showInterstitialAdsIfReady() {
    if (adsBookRouter != null)
      adsBookRouter.interstitialAdsOrSkip();
  }

  @Override
  public void skipInterstitialAds() {
    // At the task root there is nothing to return to, so the main screen is opened instead.
    // Otherwise the read count is returned: begin 42 and current 57 give 15, and abs keeps it
    // positive after reading backwards. super.onBackPressed skips this class's override, so the
    // presenter is not called again.
    if(isTaskRoot()){
      startActivity(MainActivity.newIntent(this, OpenMainPlace.INSIDE_APP));
      finish();
    }else {
      long countReadParagraph = Math.abs(currentParagraphPosition - beginParagraphPosition);
      Intent intent = new Intent();
      intent.putExtra(COUNT_READ_PARAGRAPHS_RESULT_PARAM, countReadParagraph);
      setResult(RESULT_OK, intent);
      super.onBackPressed();
    }
  }

  @Override
  public void rodeToNextStep() {
    // The router's request to go on is forwarded to the presenter as a skipped interstitial.
    mPresenter.onSkipInterstitial();
  }

  @Override
  public void failedToLoadInterstitialEvent(String params, String error) {
    eventsLogger.trackEvent(new AdsAdFailed("bookDetails", params, error, "interstitialAd"));
  }

  @Override
  public void adsInterstitialDisabledByParamsEvent() {
    eventsLogger.trackEvent(new AdsAdDisabled("bookDetails", "interstitialAd"));
  }

  @Override
  public void didShowInterstitialAdsEvent(AdsNetworkParams adParams) {
    eventsLogger.trackEvent(new AdsDidShowAd("bookDetails",
        "interstitialAd",
        adParams.getAdUnitResponseIdentifier(),
        adParams.getAdUnitNetworkClass()));
  }

  @Override
  public void didShowInterstitialContentEvent(AdsNetworkParams adParams) {
    eventsLogger.trackEvent(new AdsDidShowContent("bookDetails",
        "interstitialAd",
        adParams.getAdUnitResponseIdentifier(),
        adParams.getAdUnitNetworkClass()));
  }

  @Override
  public void toggleAdsBanner(boolean shouldBeVisibleAdsBanner) {
    // Hiding removes the tagged banner and the off-button listener; showing adds a banner only if
    // none is tagged, and the container becomes visible only when that banner reports onLoaded.
    if (!shouldBeVisibleAdsBanner) {
      adsBannerContainer.setVisibility(View.GONE);
      View bannerView = adsBannerContainer.findViewWithTag(ADS_BANNER_TAG);
      if (bannerView != null) adsBannerContainer.removeView(bannerView);
      adsOffBannerButton.setOnClickListener(null);
    } else {
      View bannerView = adsBannerContainer.findViewWithTag(ADS_BANNER_TAG);
      if (bannerView == null) {
          AdaptiveBannerView newBannerView = new AdaptiveBannerView(this);
          newBannerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup
                  .LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
          newBannerView.setTag(ADS_BANNER_TAG);

          newBannerView.setBannerEventsListener(new BannerEventsListener() {
              @Override
              public void onLoaded(String networkName, String unitId) {
                  eventsLogger.trackEvent(new AdsBannerLoaded("BookReader", networkName, unitId));
                  if (adsBannerContainer != null) adsBannerContainer.setVisibility(View.VISIBLE);
              }

              @Override
              public void onError(int errorCode) {
                  eventsLogger.trackEvent(new AdsBannerFailed("BookReader", errorCode, null));
              }

              @Override
              public void onAdLeftApplication() {
                  mPresenter.onLeftApplicationToBannerAd();
              }

              @Override
              public void onAdClosed() {
                  mPresenter.onCloseBannerAd();
              }
          });
          adsBannerContainer.addView(newBannerView);
          adsOffBannerButton.setOnClickListener(v -> mPresenter.onOffAdsBannerClick());
     }
   }
  }

  @Override
  public void openPaymentScreen(boolean salePriceAvailable) {
    // Opens the sale screen when a sale price is available, otherwise the subscription screen;
    // both report back through PAYMENT_REQUEST_CODE.
    Intent intent = salePriceAvailable ? SaleActivity.newIntent(this, "BookReader") : SubscriptionActivity.newIntent(this, "BookReader");
    startActivityForResult(intent, PAYMENT_REQUEST_CODE);
  }

  /**
   * lastTimeUserScroll starts at 0, so both checks pass until the user first scrolls; afterwards a
   * visible target waits 500 ms and a hidden one 3500 ms after the user's scroll ends.
   */
  private class ScrollState {

    long lastTimeUserScroll = 0;
    boolean isScrollProcessing = false;

    void updateTimeUser() {
      this.lastTimeUserScroll = System.currentTimeMillis();
    }

    boolean availableForVisiblePosition() {
      return System.currentTimeMillis() - lastTimeUserScroll > 500;
    }

    boolean availableForHidePosition() {
      return System.currentTimeMillis() - lastTimeUserScroll > 3500;
    }

  }

  /**
   * The layout is inflated from the given context but the dialog is shown with this activity. The
   * window background is made transparent so the layout's own background shows, and tapping the
   * button or anywhere on the content dismisses it.
   */
  private void showMessageDialog(Context context, CharSequence title, CharSequence message) {

    View view = LayoutInflater.from(context).inflate(R.layout.dialog_message, null);

    ViewUtils.applyTextAndVisibility(view.findViewById(R.id.titleTextView), title);
    ViewUtils.applyTextAndVisibility(view.findViewById(R.id.messageTextView), message);
    View positiveButton = view.findViewById(zh.ewa.ewaapp.R.id.positiveButton);
    AlertDialog alertDialog = DialogUtils.show(DialogUtils.dialogBuilderByView(view), this);

    Window window = alertDialog.getWindow();
    if (window != null) {
      window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    }

    positiveButton.setOnClickListener(v -> alertDialog.dismiss());

    view.setOnClickListener(v -> alertDialog.dismiss());
  }


}
