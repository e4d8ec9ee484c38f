/*
 * The home screen shows a grid of sixteen fixed categories and acts on taps by their title.
 * onCreate warns when there is no network and starts a load task behind a modal dialog when the
 * shared ApplicationData is still empty. It then builds the category list and grid and requests an
 * interstitial ad. A tap shares the app, opens its store page, opens the other-apps or guide
 * screen, or opens DanhSachTruyen for that title. The static loadAppData reads the dish lists from
 * the recipe database into ApplicationData and computes screen-scaled item and text sizes.
 */
package com.evrorix.monngon;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import com.evrorix.adapter.ApplicationData;
import com.evrorix.adapter.CategoryAdapter;
import com.evrorix.adapter.VietnameseNormalizer;
import com.evrorix.database.RecipeDatabaseHelper;
import com.evrorix.model.Category;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.sdktools.gcm.GCMIntentService;

import java.util.ArrayList;

/**
 * Activity class for home screen. 
 */
public class Main extends Activity implements AdapterView.OnItemClickListener
{
    /**
     * Category objects in grid order; onItemClick reads the tapped entry's title by its position
     * here.
     */
    ArrayList                categories;
    private CategoryAdapter  categoryAdapter        = null;
    VietnameseNormalizer     networkChecker;
    private AsyncTask        loadTask;
    ProgressDialog           loadingDialog;
    ApplicationData          appData;
    
    private InterstitialAd interstitialAd;
    private CountDownTimer adTimer;
    
    /**
     * Static so other activities or tasks can fill the shared data. It opens the database, runs
     * one query per list, closes the database, then derives sizes from the display, doing all
     * database reads on the calling thread.
     */
    public static void loadAppData(Activity activity)
    {
        ApplicationData appData = (ApplicationData) activity.getApplication();
        RecipeDatabaseHelper dbHelper = new RecipeDatabaseHelper(
                activity.getApplicationContext());
        dbHelper.openDatabase();
        appData.setCakes(dbHelper.findByGroup("BA"));
        appData.setSoups(dbHelper.findByGroup("CA"));
        appData.setSweetSoups(dbHelper.findByGroup("CH"));
        appData.setFriedDishes(dbHelper.findByGroup("CHI"));
        appData.setDrinks(dbHelper.findByGroup("ST"));
        appData.setSteamedDishes(dbHelper.findByGroup("HA"));
        appData.setBraisedDishes(dbHelper.findByGroup("KH"));

        appData.setNorthernDishes(dbHelper.findByRegion("BAC"));
        appData.setSouthernDishes(dbHelper.findByRegion("NAM"));
        appData.setCentralDishes(dbHelper.findByRegion("TRUNG"));

        appData.setGrilledDishes(dbHelper.findByGroup("NU"));
        // Stir-fried dishes are filled after all other lists. Screens use a non-empty list of them
        // as the sign that this method has run.
        appData.setStirFriedDishes(dbHelper.findByGroup("XA"));

        dbHelper.close();

        double x = 0, y = 0;

        // density times 160 approximates the screen's dots per inch, so each ratio is a side
        // length in inches, and the diagonal follows by Pythagoras. Example: 720 by 1280 pixels at
        // density 2.0 gives sides of 2.25 and 4.0 inches and a diagonal of about 4.59 inches.
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();

        // screen diagonal in inches
        x = Math.pow(dm.widthPixels / (double) (dm.density * 160), 2);
        y = Math.pow(dm.heightPixels / (double) (dm.density * 160), 2);
        double screenInches = Math.sqrt(x + y);
        int dp = 60;
        Resources r = activity.getResources();
        // 60 dp converted to pixels and truncated to int; at density 2.0 this is 120.
        int px = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());

        // sizes are scaled relative to a 4.28 inch screen
        float itemSize = (float) px * (float) ((float) screenInches / 4.28);
        float textSize = (float) ((float) screenInches / 4.28) * 18;
        // For the 4.59 inch example the ratio is about 1.072, giving an item size near 128.7
        // pixels and a text size near 19.3. DanhSachTruyen and Contact add 2 to this text size.
        appData.setItemSize(itemSize);
        appData.setTextSize(textSize);
    }
    
    /**
     * If the current interstitial has finished loading it is shown; otherwise a fresh instance and
     * request replace it. In both cases the timer is started again.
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

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_category_detail);
        
        GCMIntentService.register(this);
        
        networkChecker = new VietnameseNormalizer();
            // This only warns; the screen is still built, because the dish data comes from the
            // local database.
            if (!VietnameseNormalizer.isNetworkAvailable(getApplicationContext()))
            {
                Toast.makeText(getApplicationContext(),
                        getString(R.string.connect_error), Toast.LENGTH_LONG)
                        .show();
            }

            appData = (ApplicationData) this.getApplication();

            // The load starts here, but the grid below is built right away, because the category
            // titles are fixed and do not depend on the loaded data.
            if (appData.getStirFriedDishes().size() == 0)
            {

                loadingDialog = new ProgressDialog(this);
                loadingDialog
                        .setMessage("Đang nạp dữ liệu. Vui lòng chờ chút...");
                loadingDialog.setCancelable(false);
                loadingDialog.show();

                loadTask = new MainLoadTask(this, (byte) 0);
                loadTask.execute(true);
            }

            // The order here is the grid order, and the titles are the dispatch keys. onItemClick
            // handles four of them itself and passes the rest to DanhSachTruyen, whose setupList
            // matches them exactly, so renaming one means changing both places.
            categories = new ArrayList();

            Category ca = new Category();

            ca.number = "0";
            ca.title = "Miền Bắc";
            categories.add(ca);

            ca = new Category();
            ca.number = "1";
            ca.title = "Miền Trung";
            categories.add(ca);

            ca = new Category();
            ca.number = "2";
            ca.title = "Miền Nam";
            categories.add(ca);

            ca = new Category();
            ca.number = "3";
            ca.title = "Bánh";
            categories.add(ca);

            ca = new Category();
            ca.number = "4";
            ca.title = "Đồ uống";
            categories.add(ca);

            ca = new Category();
            ca.number = "5";
            ca.title = "Chè";
            categories.add(ca);

            ca = new Category();
            ca.number = "6";
            ca.title = "Món chiên, rán";
            categories.add(ca);

            ca = new Category();
            ca.number = "7";
            ca.title = "Món canh, súp";
            categories.add(ca);

            ca = new Category();
            ca.number = "8";
            ca.title = "Món hấp, luộc";
            categories.add(ca);

            ca = new Category();
            ca.number = "9";
            ca.title = "Món kho, rim";
            categories.add(ca);

            ca = new Category();
            ca.number = "10";
            ca.title = "Món nướng";
            categories.add(ca);

            ca = new Category();
            ca.number = "11";
            ca.title = "Món xào";
            categories.add(ca);

            ca = new Category();
            ca.number = "12";
            ca.title = "Bình chọn";
            categories.add(ca);

            ca = new Category();
            ca.number = "13";
            ca.title = "Ứng dụng khác";
            categories.add(ca);

            ca = new Category();
            ca.number = "14";
            ca.title = "Chia sẻ";
            categories.add(ca);

            ca = new Category();
            ca.number = "15";
            ca.title = "Hướng dẫn";
            categories.add(ca);

            LayoutInflater inflater = (LayoutInflater) this
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            categoryAdapter = new CategoryAdapter(Main.this, categories,
                    inflater);

            GridView grv = (GridView) findViewById(R.id.gridviewCategory);

            grv.setAdapter(categoryAdapter);
            grv.setOnItemClickListener(this);

            
            // A first ad request is made on create so that showAd can find a loaded ad later.
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
            // Timer is started in onResume and cancelled in onPause and onDestroy.
            adTimer = new MainTimeoutTimer(this);
    }
    
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        
        if (adTimer!= null)
            adTimer.cancel();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {

        // Dispatch compares the tapped entry's title with exact strings, so each branch depends on
        // the titles set in onCreate.
        if (((Category) categories.get(position)).title.equals("Chia sẻ"))
        {
            // share the app
            String SHARE_TITTLE = "Dạy nấu ăn";
            String mBodyMessage = "https://play.google.com/store/apps/details?id="
                    + this.getApplicationContext().getPackageName();
            // Sends plain text with a subject and a store link built from the package name,
            // through a chooser so the user picks the target app.
            Intent sharing = new Intent(android.content.Intent.ACTION_SEND);
            sharing.setType("text/plain");

            sharing.putExtra(android.content.Intent.EXTRA_SUBJECT, SHARE_TITTLE);
            sharing.putExtra(android.content.Intent.EXTRA_TEXT, mBodyMessage);
            startActivity(Intent.createChooser(sharing, "Chia sẻ ứng dụng trên"));
        }
        else if (((Category) categories.get(position)).title.equals("Bình chọn"))
        {
            // The market scheme opens this app's store page. startActivity throws
            // ActivityNotFoundException if no installed app handles it.
            String link = "market://details?id="
                    + this.getApplicationContext().getPackageName();
            Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(link));
            startActivity(browserIntent);
        }
        else if (((Category) categories.get(position)).title.equals("Ứng dụng khác"))
        {
            Intent intent = new Intent(this.getApplicationContext(), MoreApp.class);
            startActivity(intent);
        }
        else if (((Category) categories.get(position)).title.equals("Hướng dẫn"))
        {
            // The guide entry opens Contact with the same slide-in transition used for the list
            // screen.
            Intent intent = new Intent(this.getApplicationContext(), Contact.class);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_right,
                    R.anim.slide_out_left);
        }
        else
        {

            // Every other title, the twelve dish categories, opens the list screen with the title
            // in the "tittle" extra, the key DanhSachTruyen reads back.
            Intent roomList = new Intent(getApplicationContext(),
                    DanhSachTruyen.class);
            roomList.putExtra("tittle", ((Category) categories.get(position)).title);
            startActivity(roomList);
            overridePendingTransition(R.anim.slide_in_right,
                    R.anim.slide_out_left);
        }

    }
    
    @Override
    public void onPause() {
        super.onPause();
        // Cancelled here and restarted in onResume, so the countdown never runs while the home
        // screen is in the background.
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
