/*
 * Immutable entry for the navigation menu that pairs a MainAction with int values for its icon and
 * its title, fixed once at construction.
 */
package com.alnetor.ewaapp.presentation.mainScreen;

public final class NavMenuItem {

    private final MainAction mMainAction;
    private final int mIcon;
    private final int mTtitle;

    /**
     * Package-private, so only code in this package can create items.
     */
    NavMenuItem(MainAction mainAction, int icon, int title) {

        mMainAction = mainAction;
        mIcon = icon;
        mTtitle = title;
    }

    public MainAction getMainAction() {

        return mMainAction;
    }

    public int getIcon() {

        return mIcon;
    }

    public int getTitle() {

        return mTtitle;
    }
}
