/*
 * Drives MainActivity under Robolectric with native graphics and checks what a user sees and what
 * gets started: toolbar, banner and chat button, the wallpaper grid against the bundled assets,
 * the menu and drawer actions, drawer closing, and the chat sheet with its channels and
 * interstitials. Each test begins with start, which builds an activity through resume and idles
 * the main looper. Helpers reach views by their text or type, as a user would. Toasts and dialogs
 * are read from Robolectric's shadows, which report only the latest one, so each such assert must
 * directly follow the action that made it.
 */
package com.albelio.fondos.lgbtworldamor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    /**
     * Prefix of the store links that the rate, more-apps and share tests expect.
     */
    private static final String STORE = "https://play.google.com/store/apps/";

    private MainActivity start(boolean network) {
        // start(true) does not restore a network, so within one test any start(true) must come
        // before start(false); the shadow reports no network before the activity is built, so
        // MainActivity sees that from onCreate on.
        if (!network) {
            ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            shadowOf(cm).setActiveNetworkInfo(null);
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling runs anything posted to the main looper while starting, before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The intents that the options menu item and the drawer item with this id start. */
    private Intent[] menuAndDrawer(int id) {
        // getNextStartedActivity takes the oldest unread started intent, so reading the menu's
        // before clicking the drawer item keeps the two in order.
        MainActivity activity = start(true);
        shadowOf(activity).clickMenuItem(id);
        Intent fromMenu = shadowOf(activity).getNextStartedActivity();
        NavigationView nav = activity.findViewById(R.id.nav_view);
        // performIdentifierAction runs the drawer item through the navigation view's listener, as
        // a tap would.
        nav.getMenu().performIdentifierAction(id, 0);
        return new Intent[] {fromMenu, shadowOf(activity).getNextStartedActivity()};
    }

    private static TextView find(View root, String containing) {
        ArrayList<View> found = new ArrayList<>();
        // Matching is case-insensitive on text that contains the string, and the first match is
        // cast to TextView, so it must be one; with no match the result is null.
        root.findViewsWithText(found, containing, View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : (TextView) found.get(0);
    }

    /**
     * Searches depth-first, each view before its children and children in index order; the root
     * itself can match, and null means no view of the type.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Robolectric draws no frames by itself: draw some, so that the drawer's slide runs. */
    private static void settle(MainActivity activity) {
        // Fifty frames 20 ms apart move the looper clock by one second, drawing the decor view
        // each time so that time-driven animations advance.
        Canvas canvas = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 50; i++) {
            activity.getWindow().getDecorView().draw(canvas);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    private static void send(View sheet, String message) {
        // Types into the first EditText in the sheet and taps the first view whose text contains
        // Send; idling then runs anything the send posted.
        find(sheet, EditText.class).setText(message);
        find(sheet, "Send").performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View openChat(MainActivity activity) {
        activity.findViewById(R.id.floating_btn).performClick();
        // The sheet is read back from the fragment manager under the tag chat, which is where the
        // chat button shows it.
        return activity.getSupportFragmentManager().findFragmentByTag("chat").getView();
    }

    @Test
    public void startShowsToolbarBannerChatAndNetworkToast() {
        MainActivity activity = start(true);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals("LGBT Wallpapers", toolbar.getTitle().toString());
        assertEquals(toolbar.getTitle(), activity.getSupportActionBar().getTitle());
        assertEquals("Ad", ((TextView) activity.findViewById(R.id.adView)).getText().toString());
        assertEquals("Chat", ((TextView) activity.findViewById(R.id.floating_btn)).getText().toString());
        // The toast is read after start has idled, so it is one the activity showed while
        // starting.
        assertEquals("Loading..", ShadowToast.getTextOfLatestToast());

        // A second activity started with no network shows its own toast, which is now the latest.
        start(false);
        assertEquals("No Internet Connection!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void gridShowsTheBundledWallpapersInListOrder() throws Exception {
        RecyclerView grid = start(true).findViewById(R.id.recyclerview);
        // 176 wallpapers in two columns.
        assertEquals(176, grid.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // Positions 0 to 3 fill the first two rows, so their holders exist after layout; a
        // position off screen would give a null holder. The order shows that the list is not
        // sorted by number.
        String[] names = {"lg-30.jpg", "lg-20.jpg", "lg-10.jpg", "lg-1.jpg"};
        for (int i = 0; i < names.length; i++) {
            // The cast holds only while the item layout's root is itself the image view.
            ImageView cell = (ImageView) grid.findViewHolderForAdapterPosition(i).itemView;
            Bitmap shown = ((BitmapDrawable) cell.getDrawable()).getBitmap();
            Bitmap asset = BitmapFactory.decodeStream(grid.getContext().getAssets().open(names[i]));
            // sameAs compares size, pixel format and every pixel with a fresh decode of the same
            // asset.
            assertTrue(names[i], shown.sameAs(asset));
        }
    }

    @Test
    public void settingsMenuOpensSettingsScreen() {
        MainActivity activity = start(true);
        shadowOf(activity).clickMenuItem(R.id.action_settings);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());

        // The settings screen is built from the captured intent, as the system would build it.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        assertEquals("Settings", settings.getSupportActionBar().getTitle().toString());
        assertEquals(Constant.color, ((ColorDrawable) settings.findViewById(R.id.toolbar).getBackground()).getColor());
        // Ties the test to the build's version name.
        assertEquals("Version 5.5", ((TextView) settings.findViewById(R.id.version)).getText().toString());
    }

    @Test
    public void reloadRestartsTheActivityAndToastsWithoutNetwork() {
        MainActivity activity = start(true);
        shadowOf(activity).clickMenuItem(R.id.action_search);
        // The reload item finishes this activity and starts a new MainActivity.
        assertTrue(activity.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Without network the same item only shows a toast; a new activity is started for this,
        // since the first one has already finished.
        shadowOf(start(false)).clickMenuItem(R.id.action_search);
        assertEquals("Internet Not Connected!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rateUsOpensThisAppsStorePage() {
        // Each check runs twice: once for the options menu intent, once for the drawer intent.
        for (Intent intent : menuAndDrawer(R.id.rate_us)) {
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(STORE + "details?id=com.albelio.fondos.lgbtworldamor", intent.getDataString());
        }
    }

    @Test
    public void moreAppsOpensTheDeveloperPage() {
        for (Intent intent : menuAndDrawer(R.id.more_app)) {
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(STORE + "developer?id=Albelio", intent.getDataString());
        }
    }

    @Test
    public void shareOffersTheStoreLink() {
        for (Intent chooser : menuAndDrawer(R.id.shere)) {
            // The chooser wraps a plain-text ACTION_SEND whose subject and text carry the store
            // link.
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            assertEquals("shere Using", chooser.getStringExtra(Intent.EXTRA_TITLE));
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals("text/plain", send.getType());
            assertEquals("Wallpapers full of love and colour, for everyone", send.getStringExtra(Intent.EXTRA_SUBJECT));
            assertEquals(STORE + "details?id=com.albelio.fondos.lgbtworldamor", send.getStringExtra(Intent.EXTRA_TEXT));
        }
    }

    @Test
    public void drawerClosesAfterAnItemAndOnBack() {
        MainActivity activity = start(true);
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        NavigationView nav = activity.findViewById(R.id.nav_view);
        // With animate false the drawer opens at once; closing after an item animates, so settle
        // draws frames before the check.
        drawer.openDrawer(GravityCompat.START, false);
        nav.getMenu().performIdentifierAction(R.id.rate_us, 0);
        settle(activity);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        drawer.openDrawer(GravityCompat.START, false);
        // The first Back only closes the open drawer, so the activity keeps running; the second
        // Back, with the drawer shut, finishes it.
        activity.onBackPressed();
        settle(activity);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void chatSendsToTheCurrentChannel() {
        MainActivity activity = start(true);
        View sheet = openChat(activity);
        // A second tap while the sheet shows gives the same view, not a second sheet.
        assertSame(sheet, openChat(activity));
        // (?s) lets .* run across the line break after the register text, leaving only the name,
        // such as User1234.
        String user = find(sheet, "You are ").getText().toString().replaceAll("(?s).*You are ", "");
        assertTrue(user.matches("User\\d{4}"));
        assertNotNull(find(sheet, activity.getString(R.string.register_chat_info)));
        assertEquals("Ad", find(sheet, AdView.class).getText().toString());

        send(sheet, "hola one");
        send(sheet, "hola two");
        // A message of spaces only is trimmed to nothing and not sent, so the list ends with the
        // two real messages.
        send(sheet, "   ");
        String latino = find(sheet, "hola one").getText().toString();
        // endsWith rather than equals, because messages from earlier sends on this channel may
        // still come first.
        assertTrue(latino.endsWith(user + ": hola one\n" + user + ": hola two\n"));
        // Switching channel shows that channel's own messages, where no hola exists; switching
        // back restores the same text, so messages are kept per channel.
        find(sheet, "ESPA\u00d1OL").performClick();
        assertNull(find(sheet, "hola"));
        find(sheet, "LATINO").performClick();
        assertEquals(latino, find(sheet, "hola one").getText().toString());
    }

    @Test
    public void everyThirdSendShowsAnInterstitial() {
        View sheet = openChat(start(true));
        // Right after opening, the latest dialog is the chat sheet itself.
        Dialog sheetDialog = ShadowDialog.getLatestDialog();
        // The send count is static: send until the first interstitial, then count from there.
        for (int i = 0; i < 3 && ShadowDialog.getLatestDialog() == sheetDialog; i++) {
            send(sheet, "ad " + i);
        }
        Dialog first = ShadowDialog.getLatestDialog();
        // An interstitial shows as a new dialog on top of the sheet.
        assertNotSame(sheetDialog, first);
        assertTrue(first.isShowing());
        send(sheet, "after one");
        send(sheet, "after two");
        // Two more sends bring no new dialog and the third does, which pins the interval at three
        // sends.
        assertSame(first, ShadowDialog.getLatestDialog());
        send(sheet, "after three");
        assertNotSame(first, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
