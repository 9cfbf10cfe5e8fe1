/*
 * Shows a two-column grid of wallpaper images bundled in the app's assets, with a banner ad, a
 * navigation drawer and an options menu for settings, reloading, rating, sharing and opening the
 * store listing. onCreate builds the fixed list of asset URIs, hands it to the adapter through
 * getdata, and configures a chat fragment with two channels that a floating button opens. Each
 * message sent in the chat goes through the callback from getSend, which counts sends and, once
 * the count reaches the threshold, loads an interstitial ad and shows it as soon as it loads. The
 * send counter and the loading flag are static, so they outlive any single instance of this
 * activity within the same process.
 */
package com.albelio.fondos.lgbtworldamor;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.chat.model.ChanInfo;
import com.app.chat.utils.NamkoChat;
import com.app.chat.utils.NamkoFragment;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered as the drawer's item listener in onCreate, so taps on drawer items arrive in
 * onNavigationItemSelected, while taps on toolbar menu items arrive in onOptionsItemSelected.
 */
public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {
    private RecyclerView recyclerView;
    /**
     * Asset image entries kept in insertion order and passed whole to the adapter, so the order of
     * the add calls, not the number in each file name, decides the sequence the adapter gets.
     */
    private List<Custom_Items> list;
    /**
     * Replaced by a new instance on every getdata call; each instance wraps the same list object.
     */
    public CustomAdapter adapter;

    private Toolbar toolbar;
    private TextView textView;
    /**
     * Set true just before an interstitial request starts and cleared on either load success or
     * failure, so sends made while a request is pending cannot start a second one.
     */
    private static boolean isloadingAd;
    ProgressDialog dialog;
    /**
     * Active-network snapshot assigned only in onCreate; null means there was no active network at
     * that moment, and later menu actions read this same snapshot.
     */
    NetworkInfo info;
    /**
     * Counts chat sends since the last interstitial was shown; only onAdLoaded resets it to 0, so
     * a failed load leaves it at or above the threshold.
     */
    private static int clicks;
    /**
     * With the value 3, sends 1 and 2 only increment the counter and send 3 starts a load; if that
     * load fails, send 4 starts another because the counter was not reset.
     */
    private int clicksParaIntersticial = 3;

    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before any findViewById call below, otherwise those lookups
        // return null and the later method calls on the views throw.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Local variable that shadows the toolbar field; only this local is used for the action
        // bar and the drawer toggle.
        Toolbar toolbar = findViewById(R.id.toolbar);

        // The completion listener is empty, and the banner request below is issued without waiting
        // for initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // Banner loading starts before the connectivity check, so the request is made whether or
        // not a network is active.
        mAdView.loadAd(adRequest);

        // Clearing the fullscreen flag keeps the status bar visible above the toolbar.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar only after setSupportActionBar above, so these
        // two calls depend on that order.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        dialog = new ProgressDialog(this);
        ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active; the toast choice below and
        // the reload action in the menu both branch on that null.
        info = connectivityManager.getActiveNetworkInfo();

        if (info != null) {
            // A non-null result means only that some network is active, not that the images or ads
            // will load.
            Toast.makeText(this, "Loading..", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "No Internet Connection!", Toast.LENGTH_LONG).show();
        }

        recyclerView = findViewById(R.id.recyclerview);
        // Declares that item changes do not alter the RecyclerView's own size, letting it skip
        // relayout of itself when the adapter content changes.
        recyclerView.setHasFixedSize(true);
        // Two columns: the 176 entries added below fill 88 rows, and an odd count would leave the
        // last row with one cell.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));

        list = new ArrayList<>();
        list.add(new Custom_Items("file:///android_asset/lg-30.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-20.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-10.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-1.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-5.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-6.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-7.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-8.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-9.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-2.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-11.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-12.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-13.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-14.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-15.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-16.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-17.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-18.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-19.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-3.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-21.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-22.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-23.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-24.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-25.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-26.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-27.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-28.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-29.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-4.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-31.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-32.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-33.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-34.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-35.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-36.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-37.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-38.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-39.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-40.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-41.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-42.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-43.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-44.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-45.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-46.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-47.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-48.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-49.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-50.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-51.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-52.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-53.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-54.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-55.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-56.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-57.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-58.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-59.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-60.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-61.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-62.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-63.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-64.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-65.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-66.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-67.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-68.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-69.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-70.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-71.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-72.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-73.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-74.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-75.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-76.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-77.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-78.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-79.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-80.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-81.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-82.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-83.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-84.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-85.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-86.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-87.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-88.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-89.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-90.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-91.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-92.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-93.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-94.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-95.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-96.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-97.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-98.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-99.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-100.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-101.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-102.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-103.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-104.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-105.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-106.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-107.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-108.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-109.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-110.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-111.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-112.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-113.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-114.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-115.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-116.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-117.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-118.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-119.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-120.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-121.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-122.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-123.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-124.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-125.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-126.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-127.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-128.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-129.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-130.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-131.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-132.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-133.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-134.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-135.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-136.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-137.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-138.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-139.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-140.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-141.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-142.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-143.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-144.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-145.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-146.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-147.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-148.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-149.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-150.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-151.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-152.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-153.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-154.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-155.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-157.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-158.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-159.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-160.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-161.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-162.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-163.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-164.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-165.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-166.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-167.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-168.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-169.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-170.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-171.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-172.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-173.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-174.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-175.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-176.jpg"));
        list.add(new Custom_Items("file:///android_asset/lg-177.jpg"));

        // Must run after the list is filled and recyclerView is found; calling it earlier would
        // hand the adapter an incomplete list or dereference a null view.
        getdata();

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The toggle links the drawer to the toolbar and supplies the accessibility strings
        // announced on open and close.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // Locked closed, the drawer cannot be swiped open by the user.
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        toggle.syncState();
        // syncState sets the toolbar's navigation icon, so clearing it must come after; reversing
        // these two lines would bring the icon back.
        toolbar.setNavigationIcon(null);
        /*Drawer Code*/
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // show the menu icons in their own colours instead of tinting them
        navigationView.setItemIconTintList(null);
        // Channels offered by the chat; the builder below receives this list plus the identifier
        // of the channel to start on.
        ArrayList<ChanInfo> channelList = new ArrayList<>();

        ChanInfo chat = new ChanInfo();
        // The identifier and the display name are set to the same text for each channel.
        chat.identifierChannel = "LATINO";
        chat.channelName = "LATINO";

        ChanInfo chat2 = new ChanInfo();
        // The Unicode escape keeps the non-ASCII letter correct regardless of the source file's
        // encoding.
        chat2.identifierChannel = "ESPA\u00d1OL";
        chat2.channelName = "ESPA\u00d1OL";

        // The first channel added is also the one passed as the starting identifier to the builder
        // below.
        channelList.add(chat);
        channelList.add(chat2);

        /*
        setUserAutomatic => user name and profile photo chosen automatically
        withBannerAds => Banner Ads in BottomSheet Chat
        setSendButtonListener => Interstitial Ads when user send message

         */
        final NamkoFragment fragment = new NamkoFragment.Builder(channelList, chat.identifierChannel)
                .setMaxDaysAndMaxCount(1, 40)
                .setUserAutomatic()
                .withBannerAds(getString(R.string.admob_banner_chat))
                .setSendButtonListener(getSend())
                .setTextInRegister(getString(R.string.register_chat_info))
                .build();

        // The fragment is built once in onCreate and the same instance is reused on every button
        // click; it is final so this anonymous listener can capture it.
        findViewById(R.id.floating_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes this activity and the prebuilt fragment; any repeated-click handling is
                // left to NamkoChat.init.
                NamkoChat.init(MainActivity.this, fragment);
            }
        });
    }

    /**
     * Creates a fresh adapter over the shared list and swaps it into the RecyclerView, so each
     * call rebinds every visible cell rather than updating in place.
     */
    private void getdata() {
        adapter = new CustomAdapter(list, this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Returns a new send callback each call; all callbacks share the static clicks and isloadingAd
     * fields, so sends made in any instance count toward the same threshold.
     */
    private NamkoFragment.OnClickingSend getSend() {
        return new NamkoFragment.OnClickingSend() {
            @Override
            public void OnSend() {
                // Incremented on every send, including sends made while an ad is already loading.
                clicks++;
                // Both checks are needed: the count gate spaces out interstitials, and the flag
                // stops a second request while one is pending.
                if (clicks >= clicksParaIntersticial && !isloadingAd) {
                    // The ad is built with the context from
                    // MyApplication.myApplication.getCurrent() rather than this activity.
                    final InterstitialAd interstitialAd = new InterstitialAd(MyApplication.myApplication.getCurrent());
                    // Ad unit id comes from a string resource.
                    interstitialAd.setAdUnitId(getString(R.string.admob_insterst_home));
                    // The listener is attached before loadAd so neither the load nor the failure
                    // callback can be missed.
                    interstitialAd.setAdListener(new AdListener() {

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            // Only the flag is cleared, so the next send retries immediately
                            // because clicks is still at or above the threshold.
                            isloadingAd = false;
                        }

                        @Override
                        public void onAdLoaded() {
                            // Clearing the flag and zeroing clicks here restarts the count: after
                            // a shown ad, three more sends are needed before the next request.
                            isloadingAd = false;
                            super.onAdLoaded();
                            clicks = 0;
                            // Shown as soon as it loads, which may be some time after the send
                            // that requested it.
                            interstitialAd.show();
                        }
                    });
                    // Set before loadAd because the listener callbacks run later, asynchronously;
                    // setting it after could let a quick second send slip past the check.
                    isloadingAd = true;
                    AdRequest adRequest = new AdRequest.Builder().build();
                    interstitialAd.loadAd(adRequest);
                }
            }
        };
    }


    @Override
    public void onBackPressed() {
        // Back first closes an open drawer and only otherwise falls through to the default
        // behaviour of finishing the activity.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true is what makes the inflated menu appear.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The checks below are separate if statements plus one else-if chain, so an id is tested
        // against each of them.
        int id = item.getItemId();

        // Settings opens a separate activity and then falls through to the remaining checks, none
        // of which match its id.
        if (id == R.id.action_settings) {
            startActivity(new Intent(this, SettingsActivity.class));
        }
        if (id == R.id.action_search) {
            // Finishing and restarting with the same intent relaunches this screen, and the new
            // instance rebuilds the grid and rereads connectivity in its own onCreate.
            finish();
            startActivity(getIntent());
            // This branch reads the network snapshot taken when this instance was created, not the
            // current network state.
            if (info != null) {
                getdata();
            } else {
                Toast.makeText(MainActivity.this, "Internet Not Connected!", Toast.LENGTH_SHORT).show();
            }
        }
        // The store details page for this app's own package is opened through ACTION_VIEW, letting
        // the system pick the handler.
        if (id == R.id.rate_us) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
            startActivity(intent);
        } else if (id == R.id.more_app) {
            // The store path is the base address plus the idgoogleplay string resource appended
            // verbatim.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/" + getResources().getString(R.string.idgoogleplay)));
            startActivity(intent);
        } else if (id == R.id.shere) {
            // Shares plain text whose subject comes from the sharetxt resource and whose body is
            // this app's store page address.
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            String shareSubject = getResources().getString(R.string.sharetxt);
            String shareText = "https://play.google.com/store/apps/details?id=" + getPackageName();
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareSubject);
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareText);
            // Wrapping in a chooser makes the system show the app picker each time, with the given
            // title.
            startActivity(Intent.createChooser(sharingIntent, "shere Using"));
        }
        // Returning the superclass result lets the framework handle ids not matched here, such as
        // the home button.
        return super.onOptionsItemSelected(item);

    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Same three actions as in onOptionsItemSelected, duplicated for drawer items with the
        // same ids.
        if (id == R.id.rate_us) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
            startActivity(intent);
        } else if (id == R.id.more_app) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/" + getResources().getString(R.string.idgoogleplay)));
            startActivity(intent);
        } else if (id == R.id.shere) {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            String shareSubject = getResources().getString(R.string.sharetxt);
            String shareText = "https://play.google.com/store/apps/details?id=" + getPackageName();
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareSubject);
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareText);
            startActivity(Intent.createChooser(sharingIntent, "shere Using"));

        }
        // The drawer closes after any item, matched or not.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        // Returning true marks the tapped item as the selected one in the drawer.
        return true;
    }


}
