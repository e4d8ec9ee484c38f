/*
 * Click handler that passes the Contact activity it was built with to the static
 * Contact.openStorePage, so that helper has an activity to start from.
 */
package com.evrorix.monngon;

import android.view.View;

/**
 * imv_more on the contact screen: opens this app's store page.
 */
final class ContactActionListener implements View.OnClickListener
{
    private final Contact contact;

    ContactActionListener(Contact contact)
    {
        this.contact = contact;
    }

    @Override
    public void onClick(View view)
    {
        Contact.openStorePage(contact);
    }
}
