/*
 * Word search screen built on BaseSearchFragment. Searches go through SearchWordsMvp.Presenter,
 * results and recent words are shown by SearchWordsAdapter, and a word dialog applies status
 * changes locally and reports them to the presenter. Injection happens inside createPresenter, and
 * the code relies on that running before onViewCreated, since initAdapter needs speaker and
 * onViewCreated needs mPresenter. onStart, onStop and onDestroy call the base handling first, then
 * the presenter.
 */
package com.alnetor.ewaapp.ui.fragments;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.alnetor.ewa_core.utils.DialogUtils;
import com.alnetor.ewaapp.EwaApp;
import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.mvp.contract.SearchWordsMvp;
import com.alnetor.ewaapp.ui.adapters.SearchWordsAdapter;
import com.alnetor.ewaapp.ui.base.ObservableActivity;
import com.alnetor.ewaapp.ui.dialogs.WordDialogFragment;
import com.alnetor.ewaapp.ui.models.WordViewModel;
import com.alnetor.ewaapp.utils.speaking.Speaker;

import java.util.Collection;

import javax.inject.Inject;

public class SearchWordsFragment extends BaseSearchFragment<SearchWordsMvp.View, SearchWordsMvp.Presenter> implements SearchWordsMvp.View, ObservableActivity.Observer {

    @Inject
    protected SearchWordsMvp.Presenter mPresenter;
    @Inject
    Speaker speaker;

    public static SearchWordsFragment newInstance() {
        return new SearchWordsFragment();
    }

    @Override
    public SearchWordsMvp.Presenter createPresenter() {
        EwaApp.getInstance().getAppComponent().inject(this);
        return mPresenter;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set here for the first display. initEmptyView repeats it because the base version clears
        // the description.
        mEmptyView.setDescriptionText(R.string.text_search_tip);
        mEmptyView.showActionBtn(v -> mPresenter.onWrite());
        mPresenter.onCreate();
    }

    @Override
    protected void initAdapter() {
        mBaseAdapter = new SearchWordsAdapter(speaker);
        ((SearchWordsAdapter) mBaseAdapter).setOnSearchAdapterEventListener(wordViewModel -> {
            mPresenter.onItemClick(wordViewModel);
        });
    }

    @Override
    protected void search(String query, int offset) {
        // The second argument is always null here. Offset 0 means a new search, and a larger value
        // is the item count from pagination.
        mPresenter.onSearch(query, null, offset);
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
    public void updateWords(String query, Collection<WordViewModel> list, int maxPage) {
        // Removes the loading row that loadNextPage added before the new words are applied.
        mBaseAdapter.removeProgress();
        ((SearchWordsAdapter) mBaseAdapter).updateWords(query, list, isPaginationLoading);
        isPaginationLoading = false;
        // With 40 rows and maxPage 100 more pages may load. Once the count reaches 100, the scroll
        // listener stops asking.
        canLoadMore = mBaseAdapter.getItemCount() < maxPage;
        showContent();
    }

    @Override
    public void updateRecentWords(Collection<WordViewModel> models) {
        ((SearchWordsAdapter) mBaseAdapter).updateRecentWords(models);
        showContent();
    }

    @Override
    public void showNewWordDialog() {
        @SuppressLint("InflateParams") View view = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_new_word, null);
        View buttonLayout = view.findViewById(R.id.sendBtn);

        AlertDialog.Builder dialogBuilder = DialogUtils.dialogBuilderByView(view);
        AlertDialog dialog = DialogUtils.show(dialogBuilder, this);

        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Shows the soft keyboard as soon as the dialog opens.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }

        // Both the send button and a tap on the dialog's root view only dismiss the dialog.
        buttonLayout.setOnClickListener(v -> dialog.dismiss());

        view.setOnClickListener(v -> dialog.dismiss());
    }

    @Override
    public void showProgressBar(boolean progress) {
        // While a page is loading or pull-to-refresh is spinning, a request to show the
        // full-screen progress is ignored so the list stays visible. Hide requests always pass and
        // also clear the pagination flag.
        if (isPaginationLoading || mRefreshingLayout.isRefreshing()) {
            if (progress) {
                return;
            }
        }
        if (!progress) {
            isPaginationLoading = false;
        }
        showProgressBarImpl(progress);
    }

    @Override
    public void showWordDialog(WordViewModel wordViewModel) {
        WordDialogFragment fragment = WordDialogFragment.newInstance(wordViewModel);
        fragment.setOnDialogListener(newStatus -> {
            // The old status is read before it is overwritten so the presenter receives both
            // values. The row is then redrawn at the word's position in the adapter.
            String previousStatus = wordViewModel.getStatus();
            wordViewModel.setStatus(newStatus);
            mBaseAdapter.notifyItemChanged(((SearchWordsAdapter) mBaseAdapter).getItemPosition(wordViewModel));
            mPresenter.onStatusChanged(wordViewModel.getId(), newStatus, previousStatus);
        });
        fragment.show(getChildFragmentManager(), WordDialogFragment.TAG);
    }

    @Override
    protected void initEmptyView() {
        super.initEmptyView();
        mEmptyView.setDescriptionText(R.string.text_search_tip);
        mEmptyView.showActionBtn(view -> mPresenter.onWrite());
    }


    @Override
    protected boolean isNeedPagination() {
        return true;
    }
}
