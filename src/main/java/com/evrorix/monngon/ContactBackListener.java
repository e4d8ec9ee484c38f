/*
 * Click handler that finishes the Contact activity and then replaces its default closing
 * animation.
 */
package com.evrorix.monngon;

import android.view.View;

/**
 * imv_back on the contact screen: leaves it with the slide back to Main.
 */
final class ContactBackListener implements View.OnClickListener
{
    private final Contact contact;

    ContactBackListener(Contact contact)
    {
        this.contact = contact;
    }

    @Override
    public void onClick(View view)
    {
        contact.finish();
        // Called after finish() so the slide-in-left, slide-out-right pair applies to the close
        // just requested.
        contact.overridePendingTransition(R.anim.slide_in_left,
                R.anim.slide_out_right);
    }
}
