/*
 * Drag-dismiss callback for the message badge: when the badge is dragged away, it sets
 * UserFragment's shared static news count to zero.
 */
package com.example.onlinestudy.ui.expert;

class BadgeDismissListener implements cn.bingoogolapple.badgeview.BGADragDismissDelegate {
    final UserFragment userFragment;

    BadgeDismissListener(UserFragment userFragment) {
        this.userFragment = userFragment;
    }

    @Override
    public void onDismiss(cn.bingoogolapple.badgeview.BGABadgeable badge) {
        UserFragment.myNewsCount = 0;
    }
}
