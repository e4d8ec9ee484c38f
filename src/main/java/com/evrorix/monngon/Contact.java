package com.evrorix.monngon;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrorix.adapter.ApplicationData;

/**
 * Screen with the title and email. It makes sure the shared app data is loaded before binding
 * views.
 */
public class Contact extends Activity
{
    private AsyncTask loadTask;
    ProgressDialog    loadingDialog;
    ApplicationData   appData;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.contact);
        ((ImageView) findViewById(R.id.imv_back))
                .setOnClickListener(new ContactBackListener(this));
        ((ImageView) findViewById(R.id.imv_more))
                .setOnClickListener(new ContactActionListener(this));

        appData = (ApplicationData) getApplication();

        // An empty list of stir-fried dishes means the shared data is not loaded yet. In that case
        // a background task loads it behind a dialog the user cannot dismiss, and bindViews is not
        // called here.
        if (appData.getStirFriedDishes().size() == 0)
        {

            loadingDialog = new ProgressDialog(this);
            loadingDialog
                    .setMessage("Đang nạp dữ liệu. Vui lòng chờ chút...");
            loadingDialog.setCancelable(false);
            loadingDialog.show();

            loadTask = new ContactLoadTask(this, (byte) 0);
            loadTask.execute(true);
        }
        else
        {
            bindViews();
        }
    }

    final void bindViews()
    {
        TextView title = (TextView) findViewById(R.id.title);
        // Text size is the app-wide size plus 2. For example, 19.3 becomes 21.3.
        title.setTextSize(appData.getTextSize() + 2);
        TextView email = (TextView) findViewById(R.id.email);
        email.setTextSize(appData.getTextSize() + 2);

        email.setOnClickListener(new ContactEmailListener(this));
    }

    // Opens this app's page in the store
    static void openStorePage(Contact contact)
    {
        String link = "market://details?id="
                + contact.getApplicationContext().getPackageName();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(link));
        contact.startActivity(intent);
    }
}
