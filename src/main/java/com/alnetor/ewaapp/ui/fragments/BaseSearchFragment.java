/*
 * Base screen for search results. It inflates a layout holding a list, a progress bar, an empty
 * view and pull-to-refresh, and subclasses supply the adapter through initAdapter and the request
 * through search. The host activity sends queries as String models. The fragment registers as an
 * observer in onStart and unregisters in onStop. A changed query is stored in the adapter and
 * searched from offset 0. Scrolling near the end asks for the next page, using the current item
 * count as the offset, and is gated by canLoadMore and isPaginationLoading, which subclasses
 * update when results arrive. showProgressBarImpl and showContent choose which of the progress
 * bar, list and empty view is visible.
 */
package com.alnetor.ewaapp.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alnetor.ewa_core.models.SubscriptionType;
import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.managers.PreferencesManager;
import com.alnetor.ewaapp.ui.activities.SearchViewActivity;
import com.alnetor.ewaapp.ui.adapters.BaseSearchAdapter;
import com.alnetor.ewaapp.ui.base.BaseFragment;
import com.alnetor.ewaapp.ui.base.ObservableActivity;
import com.alnetor.ewaapp.ui.decorations.DividerItemDecoration;
import com.alnetor.ewaapp.ui.views.SearchEmptyView;
import com.alnetor.ewaapp.utils.ErrorUtils;
import com.alnetor.ewaapp.utils.ViewUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import javax.inject.Inject;

import timber.log.Timber;

public abstract class BaseSearchFragment<V extends MvpView, P extends MvpPresenter<V>> extends BaseFragment
        implements ObservableActivity.Observer {

    @Inject
    PreferencesManager mPrefManager;
    /**
     * While this is false, the scroll listener never requests another page. Subclasses set it
     * after each result.
     */
    protected boolean canLoadMore;
    /**
     * Set by loadNextPage and cleared by the subclass when the page arrives or progress is hidden.
     * It stops a second page request while one is still pending.
     */
    protected boolean isPaginationLoading;
    private LinearLayoutManager mLayoutManager;
    private RecyclerView mRecyclerView;
    private View mProgressBar;
    protected SwipeRefreshLayout mRefreshingLayout;
    /**
     * Must be assigned by initAdapter, because onViewCreated passes it straight to the
     * RecyclerView. onModelChanged also guards against it being null.
     */
    protected BaseSearchAdapter mBaseAdapter;
    protected SearchEmptyView mEmptyView;

    public BaseSearchFragment() {
    }

    protected abstract void initAdapter();

    protected abstract void search(String query, int offset);

    /**
     * Overriding this to return false means the scroll listener is never added, so only the first
     * page is ever loaded.
     */
    protected boolean isNeedPagination() {
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView = view.findViewById(R.id.recyclerView);
        mEmptyView = view.findViewById(R.id.emptyView);
        mProgressBar = view.findViewById(R.id.progressBar);
        mRefreshingLayout = view.findViewById(R.id.swipeRefreshLayout);

        // Runs before setAdapter below so that mBaseAdapter is already set when the list is wired.
        initAdapter();

        mLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mBaseAdapter);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), R.drawable.divider_simple_list));

        mRefreshingLayout.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        // A refresh clears the list and searches the activity's current text from offset 0. If the
        // host is not a SearchViewActivity there is no query to use, so the spinner is just
        // stopped.
        mRefreshingLayout.setOnRefreshListener(() -> {
            if (getActivity() instanceof SearchViewActivity) {
                String query = ((SearchViewActivity) getActivity()).getSearchText();
                mBaseAdapter.clear();
                search(query, 0);
            } else {
                mRefreshingLayout.setRefreshing(false);
            }
        });

        if (isNeedPagination()) {
            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Load the next page when scrolling down within 5 items of the end
                    if (canLoadMore && dy > 0) {
                        // This is the total adapter count, not the number of visible rows. For
                        // example, with 20 items and the last visible position at 15, 15 + 5 >= 20
                        // triggers a load with offset 20.
                        int visibleItemCount = mLayoutManager.getItemCount();
                        int lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
                        if (!isPaginationLoading && (lastVisibleItem + 5) >= visibleItemCount) {
                            loadNextPage(visibleItemCount);
                        }
                    }
                }
            });
        }
    }

    /**
     * The count is read before addProgress appends its row, so the offset excludes that row. The
     * query comes from the adapter, not from the activity.
     */
    private void loadNextPage(int visibleItemCount) {
         isPaginationLoading = true;
         mBaseAdapter.addProgress();
         search(mBaseAdapter.getQuery(), visibleItemCount);
    }

    @Override
    public void onStop() {
        // This mirrors the registration in onStart, so query changes are delivered only while the
        // fragment is started.
        FragmentActivity activity = getActivity();
        if (activity instanceof ObservableActivity) {
            ((ObservableActivity) activity).unRegisterObserver(this);
        }
        super.onStop();
    }

    @Override
    public void onStart() {
        super.onStart();
        FragmentActivity activity = getActivity();
        if (activity instanceof ObservableActivity) {
            ((ObservableActivity) activity).registerObserver(this);
        }
    }

    @Override
    public void onDestroyView() {
        // The views are released here while mBaseAdapter and mLayoutManager are kept. The display
        // methods below dereference these views, so they only work between onViewCreated and
        // onDestroyView.
        mRecyclerView = null;
        mEmptyView = null;
        mProgressBar = null;
        mRefreshingLayout = null;
        super.onDestroyView();
    }

    @Override
    public void onModelChanged(Object model) {
        // Only String models are handled. A query equal to the stored one is ignored, so repeated
        // notifications of "cat" search once. A null stored query counts as changed.
        if (model instanceof String) {
            String query = (String) model;
            if (mBaseAdapter == null) {
                Timber.e("mBaseAdapter is NULL, do nothing. BaseSearchFragment, onModelChanged");
                return;
            }
            String prevQuery = mBaseAdapter.getQuery();
            if (prevQuery == null || !prevQuery.equals(query)) {
                mBaseAdapter.updateQuery(query);
                search(query, 0);
            }
        }
    }

    @Override
    public void showError(Throwable throwable) {
        // The empty view always receives the error text. The toast is added only when the list
        // already has rows, since the list, not the empty view, is shown then.
        mEmptyView.setTitleText(ErrorUtils.getErrorMessage(throwable, null));
        mEmptyView.setDescriptionText(null);
        mEmptyView.hideActionButton();
        showProgressBarImpl(false);
        if (!mBaseAdapter.isEmpty()) {
            Toast.makeText(getContext(), ErrorUtils.getErrorMessage(throwable), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * true hides the list and the empty view and fades in the spinner. false also stops
     * pull-to-refresh and shows the list or the empty view, depending on whether the adapter has
     * items.
     */
    public void showProgressBarImpl(boolean progress) {
        if (progress) {
            ViewUtils.gone(mEmptyView);
            ViewUtils.gone(mRecyclerView);
            ViewUtils.fadeIn(mProgressBar, 100L);
        } else {
            mRefreshingLayout.setRefreshing(false);
            ViewUtils.gone(mProgressBar);
            if (mBaseAdapter.isEmpty()) {
                ViewUtils.fadeIn(mEmptyView);
            } else {
                ViewUtils.fadeIn(mRecyclerView);
            }
        }
    }

    /**
     * Unlike showProgressBarImpl(false), this resets the empty view's texts through initEmptyView
     * before showing it. A previous error title is replaced by the empty-search text.
     */
    protected void showContent() {
        mRefreshingLayout.setRefreshing(false);
        ViewUtils.gone(mProgressBar);
        if (!mBaseAdapter.isEmpty()) {
            ViewUtils.gone(mEmptyView);
            ViewUtils.fadeIn(mRecyclerView);
        } else {
            initEmptyView();
            ViewUtils.fadeIn(mEmptyView);
        }
    }

    protected void initEmptyView() {
        mEmptyView.setTitleText(R.string.text_empty_search);
        mEmptyView.setDescriptionText(null);
    }

    protected boolean isSubscriptionBlock() {
        // Needs mPrefManager, which is set only by injection.
        return SubscriptionType.BLOCK == mPrefManager.getUserSubscriptionType();
    }
}
