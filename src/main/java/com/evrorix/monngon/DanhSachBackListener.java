/*
 * Click handler that finishes the dish list and then sets its exit animation.
 */
package com.evrorix.monngon;

import android.view.View;

/**
 * imv_back on the dish list: leaves the screen as the back key does.
 */
final class DanhSachBackListener implements View.OnClickListener
{
    private final DanhSachTruyen activity;

    DanhSachBackListener(DanhSachTruyen activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.finish();
        // Follows finish() so the slide-in-left, slide-out-right pair replaces the default close
        // animation for that finish.
        activity.overridePendingTransition(R.anim.slide_in_left,
                R.anim.slide_out_right);
    }
}
