/*
 * Supplies ViewPager2 with one search page per SearchItemTab, in the order the tabs are given. The
 * static factory resolves each tab's title and hint string resources once, through the given
 * Context, into lists parallel to the fragment list, so one position indexes the same tab in all
 * of them. createFragment and getItem return the fragment instances held in the tabs rather than
 * building new ones.
 */
package com.alnetor.ewaapp.ui.adapters;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.alnetor.ewaapp.ui.fragments.BaseSearchFragment;

import java.util.ArrayList;
import java.util.List;

public class SearchPagerAdapter extends FragmentStateAdapter {

    private List<BaseSearchFragment> mFragments;
    private List<String> mTitles;
    private List<String> mHints;

    private List<SearchItemTab> tabs;

    /**
     * Private so the adapter is only built through getSearchPagerAdapter, which fills the lists.
     */
    private SearchPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    public static SearchPagerAdapter getSearchPagerAdapter(
            Context context,
            FragmentActivity fragmentActivity,
            @NonNull List<SearchItemTab> tabs) {
        SearchPagerAdapter searchPagerAdapter = new SearchPagerAdapter(fragmentActivity);
        List<BaseSearchFragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        List<String> hints = new ArrayList<>();

        for (SearchItemTab tab : tabs) {
            fragments.add(tab.fragment);
            titles.add(context.getString(tab.titleRes));
            hints.add(context.getString(tab.hintRes));
        }

        searchPagerAdapter.mFragments = fragments;
        searchPagerAdapter.mTitles = titles;
        searchPagerAdapter.mHints = hints;

        searchPagerAdapter.tabs = tabs;

        return searchPagerAdapter;
    }

    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    public BaseSearchFragment getSearchFragment(int position) {
        return mFragments.get(position);
    }

    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }

    public String getPageHint(int position) {
        return mHints.get(position);
    }

    /**
     * Linear search from a tab's tabIndex to its page position; an unknown index falls back to 0,
     * e.g. tabs with indexes 2 and 5 give position 1 for 5 and 0 for 7.
     */
    public int getPositionByTabIndex(int tabIndex) {
        for (int position = 0; position < tabs.size(); position++) {
            if (tabs.get(position).tabIndex == tabIndex) {
                return position;
            }
        }

        return 0;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getItemCount() {
        // The null check covers the time before the factory assigns the lists.
        return mFragments == null ? 0 : mFragments.size();
    }

    public static final class SearchItemTab {
        public int titleRes;
        public int hintRes;
        public BaseSearchFragment fragment;
        /**
         * An identifier matched by getPositionByTabIndex; it need not equal the tab's position in
         * the list.
         */
        public int tabIndex;

        public SearchItemTab(int titleRes, int hintRes, int tabIndex, BaseSearchFragment fragment) {
            this.titleRes = titleRes;
            this.hintRes = hintRes;
            this.fragment = fragment;
            this.tabIndex = tabIndex;
        }
    }
}
