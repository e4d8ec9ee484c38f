/*
 * Click handler that passes the list activity it was built with to the static
 * DanhSachTruyen.openMoreApps; the tests expect MoreApp to start.
 */
package com.evrorix.monngon;

import android.view.View;

/**
 * imv_more on the dish list: opens the other apps.
 */
final class DanhSachActionListener implements View.OnClickListener
{
    private final DanhSachTruyen activity;

    DanhSachActionListener(DanhSachTruyen activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        DanhSachTruyen.openMoreApps(activity);
    }
}
