/*
 * Runs a book or article search. newInstance stores the type name in the arguments, and
 * getBookType reads it back for the empty-state hint and for every query. The base class calls
 * search with a query and an offset, and the presenter answers through showProgressBar and
 * updateBooks. Those two methods maintain isPaginationLoading and canLoadMore, the paging flags
 * shared with the base class. The presenter's onCreate, onStart, onStop and onDestroy follow the
 * fragment's own lifecycle calls.
 */
package com.alnetor.ewaapp.ui.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alnetor.ewaapp.EwaApp;
import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.books.preview.presentation.BookPreviewActivity;
import com.alnetor.ewaapp.models.BookType;
import com.alnetor.ewaapp.mvp.contract.SearchBookMvp;
import com.alnetor.ewaapp.ui.adapters.SearchBookAdapter;
import com.alnetor.ewaapp.ui.models.BookViewModel;
import com.alnetor.ewaapp.ui.models.ModelWithWordStat;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Book or article search page of the search screen. Results page through mPresenter; a result opens
 * the book preview. For a blocked user the rows show a lock.
 */
public class SearchBooksFragment extends BaseSearchFragment<SearchBookMvp.View, SearchBookMvp.Presenter> implements SearchBookMvp.View {

    private static final String ARG_BOOK_TYPE = "arg_book_type";

    @Inject
    protected SearchBookMvp.Presenter mPresenter;

    public static SearchBooksFragment newInstance(BookType bookType) {
        SearchBooksFragment fragment = new SearchBooksFragment();
        Bundle args = new Bundle();
        // The enum name is stored so that getBookType can rebuild the type with valueOf, also
        // after the fragment is recreated from its arguments.
        args.putString(ARG_BOOK_TYPE, bookType.name());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public SearchBookMvp.Presenter createPresenter() {
        // Injection runs here, so mPresenter stays null until createPresenter has been called.
        EwaApp.getInstance().getAppComponent().inject(this);
        return mPresenter;
    }

    private BookType getBookType() {
        Bundle args = getArguments();
        String name = args != null ? args.getString(ARG_BOOK_TYPE) : null;
        // Missing arguments or a missing name fall back to BOOK. An unknown name makes valueOf
        // throw.
        return name != null ? BookType.valueOf(name) : BookType.BOOK;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mEmptyView.setDescriptionText(getBookType() == BookType.ARTICLE
                ? R.string.search_hint_article : R.string.search_hint_book);
        // Relies on createPresenter having run already, because mPresenter is null until
        // injection.
        mPresenter.onCreate();
    }

    @Override
    protected void initAdapter() {
        mBaseAdapter = new SearchBookAdapter(R.layout.item_search_book, isSubscriptionBlock());
        ((SearchBookAdapter) mBaseAdapter).setOnSearchAdapterEventListener(item -> {
            // Only BookViewModel rows open the preview; taps on any other item type do nothing.
            if (item instanceof BookViewModel) {
                startActivity(BookPreviewActivity.newIntent(requireContext(), ((BookViewModel) item).getId()));
            }
        });
    }

    @Override
    protected void search(String query, int offset) {
        mPresenter.onSearch(getBookType(), query, offset);
    }

    @Override
    public void onStart() {
        super.onStart();
        mPresenter.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        mPresenter.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.onDestroy();
    }

    @Override
    public void showProgressBar(boolean progress) {
        // As in the word search: a full-screen progress is not shown over paging or refresh.
        if (isPaginationLoading || mRefreshingLayout.isRefreshing()) {
            if (progress) {
                return;
            }
        }
        // Example: while paging, showProgressBar(true) returns early, and showProgressBar(false)
        // clears isPaginationLoading before hiding the progress.
        if (!progress) {
            isPaginationLoading = false;
        }
        showProgressBarImpl(progress);
    }

    @Override
    public void updateBooks(String query, List<BookViewModel> books, int total) {
        mBaseAdapter.removeProgress();
        // Copied into a new list typed for the adapter's items.
        List<ModelWithWordStat> items = new ArrayList<>(books);
        ((SearchBookAdapter) mBaseAdapter).updateItems(query, items, isPaginationLoading);
        // The flag is passed to updateItems before it is cleared here, so the adapter still sees
        // whether this result came from a paging request.
        isPaginationLoading = false;
        // Counted after the progress row is removed. With 20 rows shown of a total of 45, another
        // page can load; with 45 of 45, paging stops.
        canLoadMore = mBaseAdapter.getItemCount() < total;
        showContent();
    }
}
