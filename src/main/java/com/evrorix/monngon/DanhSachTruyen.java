/*
 * Shows the dishes of the one category whose title arrives in the "tittle" intent extra, with a
 * search box wired to filter them. When the shared ApplicationData is still empty, onCreate starts
 * a load task behind a modal dialog instead of calling setupList. Otherwise setupList runs at
 * once, picks that category's list from ApplicationData and binds it. An interstitial ad is
 * requested in onCreate and shown from showAd, and a refresh timer runs only while the screen is
 * resumed.
 */
package com.evrorix.monngon;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evrorix.adapter.ApplicationData;
import com.evrorix.adapter.MessageAdapter;
import com.evrorix.adapter.VietnameseNormalizer;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

/**
 * Activity class for the list of dishes of one category.
 */
public class DanhSachTruyen extends Activity
{
    ListView           listView;
    ApplicationData    appData;
    TextView           titleView;
    /**
     * Starts empty and is replaced in setupList by the list ApplicationData returns for the chosen
     * category. It stays empty when no title matches.
     */
    ArrayList          items;
    MessageAdapter     listAdapter;
    ImageView          clearIcon;

    ProgressDialog     loadingDialog;
    SharedPreferences  prefs;
    SharedPreferences.Editor prefsEditor;

    String             category;

    /**
     * Holds whichever task was started last. The ad task started when the network is up replaces
     * the reference to the list load task.
     */
    private AsyncTask  loadTask;
    private InterstitialAd interstitialAd;
    private CountDownTimer adTimer;
    AdView             adView;
    AdRequest          adRequest;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.home);

        clearIcon = (ImageView) findViewById(R.id.imgClearTextUserName);

        ((ImageView) findViewById(R.id.imv_back))
                .setOnClickListener(new DanhSachBackListener(this));
        ((ImageView) findViewById(R.id.imv_more))
                .setOnClickListener(new DanhSachActionListener(this));

        listView = (ListView) findViewById(R.id.listMucPhat);
        
        appData = (ApplicationData) this.getApplication();
        items = new ArrayList();

        // Null when the extra is missing. setupList then matches no category, and the list stays
        // empty.
        category = getIntent().getStringExtra("tittle");

        // An empty list of stir-fried dishes means the data is not loaded. LoadListTask then loads
        // it behind a dialog the user cannot dismiss; otherwise the list is built at once.
        if (appData.getStirFriedDishes().size() == 0)
        {

            loadingDialog = new ProgressDialog(this);
            loadingDialog
                    .setMessage("Đang nạp dữ liệu. Vui lòng chờ chút...");
            loadingDialog.setCancelable(false);
            loadingDialog.show();

            loadTask = new LoadListTask(this, (byte) 0);
            loadTask.execute(true);
        }
        else
        {
            items = new ArrayList();
            setupList();
        }

        // Hides the soft keyboard only when some view already holds focus, because getCurrentFocus
        // returns null otherwise.
        if (this.getCurrentFocus() != null)
        {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(
                    this.getCurrentFocus().getWindowToken(), 0);
        }

        // The ad task is started only when a network connection is reported.
        if (VietnameseNormalizer.isNetworkAvailable(getApplicationContext()))
        {
            loadTask = new LoadAdsTask(this, (byte) 0);
            loadTask.execute(true);
        }
        
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);

       
        prefs = PreferenceManager
                .getDefaultSharedPreferences(getApplicationContext());
        prefsEditor = prefs.edit();
     
        // Started in onResume and after each showAd, and cancelled in onPause and onDestroy.
        adTimer = new DanhSachRefreshTimer(this);
    }
    
    /**
     * If the current interstitial has finished loading it is shown. Otherwise it is replaced by a
     * fresh instance with a new request, so a later call can show that one. In both cases the
     * timer is started again.
     */
    public final void showAd(){
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        }
        adTimer.start();
    }

    // Opens the screen listing other apps
    static void openMoreApps(DanhSachTruyen activity)
    {
        activity.startActivity(new Intent(activity.getApplicationContext(),
                MoreApp.class));
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        
        if (adTimer!= null)
            adTimer.cancel();
    }

    /**
     * Must run after ApplicationData is filled, because it reads the per-category lists. onCreate
     * calls it directly only when the stir-fried list is non-empty.
     */
    final void setupList()
    {
        titleView = (TextView) findViewById(R.id.title);
        titleView.setTextSize(appData.getTextSize() + 2);

        titleView.setText(category);
        // Titles are matched exactly against the strings Main gives its categories. A title
        // changed on one side stops matching here, and items keeps its previous value.
        if ("Bánh".equals(category))
        {
            items = appData.getCakes();
        }
        else if ("Món canh, súp".equals(category))
        {
            items = appData.getSoups();
        }
        else if ("Chè".equals(category))
        {
            items = appData.getSweetSoups();
        }

        else if ("Món chiên, rán".equals(category))
        {
            items = appData.getFriedDishes();
        }
        else if ("Đồ uống".equals(category))
        {
            items = appData.getDrinks();
        }
        else if ("Món hấp, luộc".equals(category))
        {
            items = appData.getSteamedDishes();
        }
        else if ("Món kho, rim".equals(category))
        {
            items = appData.getBraisedDishes();
        }
        else if ("Miền Bắc".equals(category))
        {
            items = appData.getNorthernDishes();
        }
        else if ("Miền Nam".equals(category))
        {
            items = appData.getSouthernDishes();
        }
        else if ("Miền Trung".equals(category))
        {
            items = appData.getCentralDishes();
        }
        else if ("Món nướng".equals(category))
        {
            items = appData.getGrilledDishes();
        }
        else if ("Món xào".equals(category))
        {
            items = appData.getStirFriedDishes();
        }
        listAdapter = new MessageAdapter(this, items);
        listView.setAdapter(listAdapter);

        // Any exception while wiring the search box is swallowed. The list still shows unfiltered,
        // and the item click listener below is still set.
        try
        {

            // The watcher receives the field, an empty list to build results into, and the full
            // category list to filter from.
            final ArrayList fullList = items;
            // load autocomplete object-----------------------------------
            final EditText autocompletetextview = (EditText) findViewById(R.id.editSearchMessager);

            autocompletetextview.requestFocus();

            final ArrayList newList = new ArrayList();
            autocompletetextview.addTextChangedListener(new SearchTextWatcher(
                    this, autocompletetextview, newList, fullList));

        }
        catch (Exception ex)
        {
        }

        listView.setOnItemClickListener(new DanhSachItemClickListener(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Back finishes with a slide-right exit, the reverse of the slide-in Main plays when
        // opening this screen. It returns true so the default back handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            finish();
            overridePendingTransition(R.anim.slide_in_left,
                    R.anim.slide_out_right);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    
    @Override
    public void onPause() {
        super.onPause();
        // Cancelled here and restarted in onResume, so no countdown runs while the screen is in
        // the background.
        if (adTimer != null)
            adTimer.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adTimer != null)
            adTimer.start();
    }
}
