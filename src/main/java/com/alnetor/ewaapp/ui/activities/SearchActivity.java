/*
 * Hosts the search screen: a search box above a tabbed pager of search fragments. The tabs are
 * built only after the interactor reports which main-screen features are available. Words is
 * always present, and books and articles appear only when books are enabled. Each page's fragment
 * becomes an observer at the list position matching its page. Typing is debounced by 500 ms and
 * sent to the current page's observer, and switching pages resends the current query. The tab
 * named in the launch intent is selected once, and that choice survives recreation through saved
 * state.
 */
package com.alnetor.ewaapp.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.alnetor.ewa_core.domain.model.AvailableFunctional;
import com.alnetor.ewaapp.EwaApp;
import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.domain.interactors.LanguageInteractorFacade;
import com.alnetor.ewaapp.models.BookType;
import com.alnetor.ewaapp.ui.adapters.SearchPagerAdapter;
import com.alnetor.ewaapp.ui.base.BaseActivity;
import com.alnetor.ewaapp.ui.base.ObservableActivity;
import com.alnetor.ewaapp.ui.fragments.SearchBooksFragment;
import com.alnetor.ewaapp.ui.fragments.SearchWordsFragment;
import com.alnetor.ewaapp.ui.views.PagerSlidingTabStrip;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class SearchActivity extends BaseActivity implements ObservableActivity, SearchViewActivity {


    private final static String EXTRA_TAB_INDEX = "EXTRA_TAB_INDEX";
    private final static String EXTRA_TAB_ALREADY_SELECTED = "EXTRA_ALREADY_SELECT_TAB";

    /**
     * Tab indexes are stable identifiers, not pager positions; getPositionByTabIndex maps them to
     * positions, since missing tabs shift the later pages.
     */
    public static final int TAB_INDEX_WORDS = 0;
    public static final int TAB_INDEX_FILMS = 1;
    public static final int TAB_INDEX_SEASONS = 2;
    public static final int TAB_INDEX_BOOKS = 3;
    public static final int TAB_INDEX_ARTICLES = 4;


    private ViewPager2 mViewPager;
    private SearchView mSearchView;
    private SearchPagerAdapter searchPagerAdapter;
    @Inject LanguageInteractorFacade languageInteractorFacade;
    /**
     * The subscription reaches the activity through this reference instead of capturing it
     * directly.
     */
    private WeakReference<SearchActivity> weakThis = new WeakReference<>(this);

    /**
     * Disposed in onDestroy so the availability result cannot arrive after the screen is gone.
     */
    private Disposable requestMainItemsDisposable = null;

    /**
     * Looked up by pager position, so its order must match the adapter's page order.
     */
    private List<Observer> mObservers = new ArrayList<>();
    /**
     * Created with the activity on the main thread, so the debounced queries run there too.
     */
    private Handler mSearchHandler = new Handler();
    /**
     * True once the default tab has been applied; saved across recreation so a restored screen
     * keeps the tab the user had.
     */
    private boolean isTabAlreadySelected;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, SearchActivity.class));
    }

    public static void startActivity(Context context, int tabIndex) {
        context.startActivity(new Intent(context, SearchActivity.class).putExtra(EXTRA_TAB_INDEX, tabIndex));
    }

    public static Intent newIntent(Context context, int tabIndex) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra(EXTRA_TAB_INDEX, tabIndex);
        return intent;
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(EXTRA_TAB_ALREADY_SELECTED, isTabAlreadySelected);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the injected fields are already set when the
        // base class's onCreate runs.
        EwaApp.getInstance().getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            isTabAlreadySelected = savedInstanceState.getBoolean(EXTRA_TAB_ALREADY_SELECTED, false);
        }
        setContentView(R.layout.activity_search);

        mViewPager = findViewById(R.id.viewPager);
        mSearchView = findViewById(R.id.searchView);

        Toolbar toolbar = findViewById(zh.ewa.ewaapp.R.id.toolbar);
        setSupportActionBar(toolbar);

        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowCustomEnabled(true);
        }

        if (requestMainItemsDisposable != null) {
            requestMainItemsDisposable.dispose();
        }

        // The result is delivered on the main thread; a failure is only logged at debug level, in
        // which case no tabs are built.
        requestMainItemsDisposable = languageInteractorFacade.getMainScreenAvailableFunctional()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(availableFunctional -> {
                    if(weakThis.get() != null){
                        weakThis.get().initPagesByMainItemsModel(availableFunctional);
                    }
                }, Timber::d);

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isTabAlreadySelected) {
            // Posted to the pager's queue; selectDefaultItem does nothing until the adapter
            // exists, and the tab setup calls it itself once ready.
            mViewPager.post(this::selectDefaultItem);
        }
    }

    @Override
    protected void onDestroy() {
        if (requestMainItemsDisposable != null) {
            requestMainItemsDisposable.dispose();
        }
        // Drops any pending debounced query so it cannot reach a fragment after destruction.
        removeSearchCallback();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void removeSearchCallback() {
        // A null token removes every pending callback and message on this handler.
        mSearchHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void registerObserver(Observer observer) {
        // An observer already in the list is not added a second time.
        if (!mObservers.contains(observer)) {
            mObservers.add(observer);
        }
    }

    @Override
    public void unRegisterObserver(Observer observer) {
        mObservers.remove(observer);
    }

    @Override
    public String getSearchText() {
        return mSearchView.getQuery().toString();
    }

    private void initPagesByMainItemsModel(AvailableFunctional availableFunctional) {
        List<SearchPagerAdapter.SearchItemTab> itemTabs = new ArrayList<>();
        itemTabs.add(new SearchPagerAdapter.SearchItemTab(R.string.tab_words, R.string.search_hint, TAB_INDEX_WORDS, SearchWordsFragment.newInstance()));
        if (availableFunctional.getBooks()) {
            itemTabs.add(new SearchPagerAdapter.SearchItemTab(R.string.tab_books, R.string.search_hint_book, TAB_INDEX_BOOKS, SearchBooksFragment.newInstance(BookType.BOOK)));
            itemTabs.add(new SearchPagerAdapter.SearchItemTab(R.string.label_articles, R.string.search_hint_article, TAB_INDEX_ARTICLES, SearchBooksFragment.newInstance(BookType.ARTICLE)));
        }

        searchPagerAdapter = SearchPagerAdapter.getSearchPagerAdapter(this, this, itemTabs);

        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(final String newText) {
                removeSearchCallback();
                // Debounce: only the last query typed within 500 ms reaches the current page
                mSearchHandler.postDelayed(() -> {
                    try {
                        // A page with no observer at its position throws
                        // IndexOutOfBoundsException, which is swallowed so typing still works.
                        mObservers.get(mViewPager.getCurrentItem()).onModelChanged(newText);
                    } catch (IndexOutOfBoundsException e) {
                        // No observer for the current page
                    }
                }, 500);
                // The progress bar is shown at once, before the debounced query is delivered.
                searchPagerAdapter.getSearchFragment(mViewPager.getCurrentItem()).showProgressBarImpl(true);

                return false;
            }
        });
        mSearchView.requestFocus();

        mViewPager.setAdapter(searchPagerAdapter);
        // Keeping every page offscreen-alive means no search fragment is dropped while the user
        // switches tabs.
        mViewPager.setOffscreenPageLimit(searchPagerAdapter.getItemCount());
        for (int i = 0; i < searchPagerAdapter.getItemCount(); i++) {
            // Added in page order so list position matches pager position; each page item must
            // implement Observer or the cast throws.
            mObservers.add((Observer) searchPagerAdapter.getItem(i));
        }

        PagerSlidingTabStrip pagerSlidingTabStrip = findViewById(R.id.tabs);
        pagerSlidingTabStrip.setViewPager(mViewPager);
        pagerSlidingTabStrip.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                // Cancels a query still pending for the old page, then hands the current text to
                // the newly selected page at once.
                removeSearchCallback();
                mSearchView.setQueryHint(searchPagerAdapter.getPageHint(i));
                try {
                    mObservers.get(i).onModelChanged(mSearchView.getQuery().toString());
                } catch (final IndexOutOfBoundsException e) {
                    // No observer for the selected page
                }
            }
        });
        selectDefaultItem();
    }

    private void selectDefaultItem() {
        if (searchPagerAdapter != null) {
            // Falls back to the words tab; for example, a launch with TAB_INDEX_ARTICLES while
            // books are enabled maps to position 2, after words and books.
            int position = searchPagerAdapter.getPositionByTabIndex(getIntent().getIntExtra(EXTRA_TAB_INDEX, TAB_INDEX_WORDS));
            mViewPager.setCurrentItem(position);
            isTabAlreadySelected = true;
        }
    }
}
