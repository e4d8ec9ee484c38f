/*
 * Activity that copies the more_apps.json asset into memory, decodes the bytes as UTF-8 and parses
 * them with AppListParser into apps. That one list backs the ListView through MoreAppAdapter and
 * is also what the click handler indexes, so a row position maps straight to its entry. A tap
 * builds a view intent from that entry's link.
 */
package com.evrorix.monngon;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.evrorix.adapter.MoreAppAdapter;
import com.evrorix.model.MoreAppItem;
import com.ralnorex.UrlImageLoader;

import app.parser.AppListParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Activity class for the list of other apps, read from assets/more_apps.json. Tapping a row opens
 * that app's link.
 */
public class MoreApp extends Activity implements AdapterView.OnItemClickListener
{
    /**
     * Raw list of MoreAppItem, shared by the adapter and onItemClick.
     */
    ArrayList apps;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_app);

        ByteArrayOutputStream json = new ByteArrayOutputStream();
        // An IOException is caught with no action, and parsing goes on with whatever bytes were
        // copied before it, which may be none.
        try
        {
            InputStream input = getAssets().open("more_apps.json");
            UrlImageLoader.copyStream(input, json);
            input.close();
        }
        catch (IOException ex)
        {
        }
        apps = AppListParser.parseApps(new String(json.toByteArray(),
                StandardCharsets.UTF_8));

        ListView listView = (ListView) findViewById(R.id.listMoreApp);
        listView.setAdapter(new MoreAppAdapter(this, apps));
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // The position is used as the index into apps, the same list the adapter was given.
        String link = ((MoreAppItem) apps.get(position)).link;
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }
}
