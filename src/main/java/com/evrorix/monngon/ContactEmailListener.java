/*
 * Click handler for the e-mail view that turns its shown text into a mailto: URI and starts a
 * send-to intent with it.
 */
package com.evrorix.monngon;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

/**
 * Tapping the e-mail address composes a mail to it.
 */
final class ContactEmailListener implements View.OnClickListener
{
    private final Contact contact;

    ContactEmailListener(Contact contact)
    {
        this.contact = contact;
    }

    @Override
    public void onClick(View view)
    {
        // The cast expects the listener only on a TextView; the address is whatever text that view
        // currently shows.
        String address = ((TextView) view).getText().toString();
        contact.startActivity(new Intent(Intent.ACTION_SENDTO,
                Uri.parse("mailto:" + address)));
    }
}
