/*
 * Shows a search box that passes every query change, with no delay, to all registered observers in
 * registration order. Observers register and unregister themselves through ObservableActivity. Up
 * navigation hides the keyboard first and returns 100 ms later.
 */
package com.alnetor.ewaapp.ui.activities;

import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.alnetor.ewaapp.R;
import com.alnetor.ewaapp.ui.base.BaseActivity;
import com.alnetor.ewaapp.ui.base.ObservableActivity;
import com.alnetor.ewaapp.utils.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchWordsActivity extends BaseActivity implements ObservableActivity, SearchViewActivity {

    private SearchView mSearchView;
    private List<Observer> mObservers = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_words);

        mSearchView = findViewById(R.id.searchView);

        Toolbar toolbar = findViewById(zh.ewa.ewaapp.R.id.toolbar);
        setSupportActionBar(toolbar);

        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowCustomEnabled(true);
        }
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Each keystroke reaches every observer immediately; there is no debounce and no
                // per-page selection here.
                for (Observer observer : mObservers) {
                    observer.onModelChanged(newText);
                }
                // Returning false leaves the SearchView's own handling of the change in place.
                return false;
            }
        });
        mSearchView.requestFocus();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            KeyboardUtils.KeyboardUtil.hideKeyboard(this);
            // The back action is delayed 100 ms so it runs after the keyboard hide request.
            new Handler().postDelayed(this::onBackPressed, 100);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void registerObserver(Observer observer) {
        // Duplicates are not filtered, so an observer registered twice is notified twice per
        // change.
        mObservers.add(observer);
    }

    @Override
    public void unRegisterObserver(Observer observer) {
        // List.remove drops only the first matching entry, so a doubly registered observer stays
        // once.
        mObservers.remove(observer);
    }

    @Override
    public String getSearchText() {
        return mSearchView.getQuery().toString();
    }
}
