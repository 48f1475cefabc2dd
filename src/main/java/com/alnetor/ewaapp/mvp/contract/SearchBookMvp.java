package com.alnetor.ewaapp.mvp.contract;

import com.alnetor.ewaapp.models.BookType;
import com.alnetor.ewaapp.mvp.base.DataPresenter;
import com.alnetor.ewaapp.ui.models.BookViewModel;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import java.util.List;

/**
 * Contract of the books and articles search tabs.
 */
public interface SearchBookMvp {

    interface View extends MvpView {

        void showProgressBar(boolean show);

        /**
         * total is the server's count over all pages.
         */
        void updateBooks(String query, List<BookViewModel> books, int total);

        void showError(Throwable e);
    }

    interface Presenter extends DataPresenter<View> {

        void onSearch(BookType bookType, String query, int skip);
    }
}
