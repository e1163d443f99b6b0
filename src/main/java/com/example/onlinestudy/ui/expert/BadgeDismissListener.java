package com.example.onlinestudy.ui.expert;

/**
 * Resets the shared news count, so later updateNewsBadge calls hide the badge until new info
 * arrives.
 */
class BadgeDismissListener implements cn.bingoogolapple.badgeview.h {
    final UserFragment userFragment;

    BadgeDismissListener(UserFragment userFragment) {
        this.userFragment = userFragment;
    }

    @Override
    public void a(cn.bingoogolapple.badgeview.c badge) {
        UserFragment.myNewsCount = 0;
    }
}
