/*
 * Checks how AdsModal's four static interstitial slots rotate on the list and privacy screens.
 * Each test clears every slot, saves an entry time some minutes back, acts, and idles the main
 * looper so the ad's dismissal runs. When more than three minutes have passed and slot 01 is
 * loaded, the action shows that ad and waits. After the ad it goes on, resets the entry time to
 * now, clears slot 01 and loads slot 02. Under three minutes, or with an unreadable time, the
 * action goes on at once and slot 01 stays loaded.
 */
package santos.figurinhas.vikkynsnorth.figurinhas_ui.wa_base_mensagens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.ump.FormError;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import santos.figurinhas.vikkynsnorth.GoogleMobileAdsConsentManager;
import santos.figurinhas.vikkynsnorth.Mais_Apps;
import santos.figurinhas.vikkynsnorth.My_PPrivacy;
import santos.figurinhas.vikkynsnorth.R;
import santos.figurinhas.vikkynsnorth.SharedPreferencesManager;
import santos.figurinhas.vikkynsnorth.TempoView;
import santos.figurinhas.vikkynsnorth.TestApp;
import santos.figurinhas.vikkynsnorth.ads.AdsModal;

@RunWith(RobolectricTestRunner.class)
public class InterstitialRotationTest {

    @Before
    public void setUp() {
        // The slots are static and shared by every screen, so each test clears them before
        // building anything.
        AdsModal.mInterstitialAd01 = null;
        AdsModal.mInterstitialAd02 = null;
        AdsModal.mInterstitialAd03 = null;
        AdsModal.mInterstitialAd04 = null;
    }

    @Test
    public void atStartSlot01LoadsAndTheBannerIsInAd01() {
        StickerPackListActivity activity = Robolectric.buildActivity(StickerPackListActivity.class).setup().get();
        // Idling runs the work posted during creation, after which slot 01 must hold a loaded
        // interstitial.
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(AdsModal.mInterstitialAd01);
        FrameLayout ad01 = activity.findViewById(R.id.ad01);
        assertEquals(View.VISIBLE, ad01.getVisibility());
        assertTrue(ad01.getChildAt(0) instanceof AdView);
    }

    @Test
    public void pastThreeMinutesAnAddShowsSlot01ThenAddsThePackAndLoadsSlot02() throws Exception {
        TestApp.savePack("1", "Bichos", 3);
        StickerPackListActivity activity = Robolectric.buildActivity(StickerPackListActivity.class).setup().get();
        View ad01 = activity.findViewById(R.id.ad01);
        // The time is saved after the screen is built, so the click reads a time four minutes old.
        saveEntryTime(minutesAgo(4));

        addButtonOfFirstRow(activity).performClick();
        // While the ad shows, the banner container is hidden and no add intent has been sent yet.
        assertEquals(View.GONE, ad01.getVisibility());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        // Idling lets the ad close. Only then is the add intent sent with request code 200 and the
        // pack id.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult sent = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(200, sent.requestCode);
        assertEquals("1", sent.intent.getStringExtra("sticker_pack_id"));
        // Zero minutes since the saved time means the entry time was reset to now once the ad
        // finished.
        assertEquals(0, TempoView.CalculaMinutos(SharedPreferencesManager.getInstance(activity).getHoraEntradaKey()));
        assertNull(AdsModal.mInterstitialAd01);
        assertNotNull(AdsModal.mInterstitialAd02);
        // With the ad gone, the banner container is visible again.
        assertEquals(View.VISIBLE, ad01.getVisibility());
    }

    @Test
    public void underThreeMinutesOrWithAnUnreadableTimeTheAddGoesOnWithNoAd() throws Exception {
        TestApp.savePack("1", "Bichos", 3);
        StickerPackListActivity activity = Robolectric.buildActivity(StickerPackListActivity.class).setup().get();
        View addButton = addButtonOfFirstRow(activity);

        // Two minutes is under the limit, and "not a time" cannot be parsed. In both cases the add
        // goes on without showing the loaded ad.
        for (String entryTime : new String[]{minutesAgo(2), "not a time"}) {
            saveEntryTime(entryTime);
            addButton.performClick();
            // The result intent is removed as it is read, so the second pass sees only its own
            // click.
            assertEquals(200, shadowOf(activity).getNextStartedActivityForResult().requestCode);
            assertNotNull(AdsModal.mInterstitialAd01);
        }
    }

    @Test
    public void thePrivacyScreensMoreAppsOpensMaisAppsAfterItsAd() {
        My_PPrivacy activity = Robolectric.buildActivity(My_PPrivacy.class).setup().get();
        // Slot 01 is loaded explicitly and the looper idled, so an ad is ready before the item is
        // chosen.
        AdsModal.setAds01(activity);
        shadowOf(Looper.getMainLooper()).idle();
        saveEntryTime(minutesAgo(4));

        // With an ad showing, nothing starts until the looper runs the ad's dismissal.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.fig_item_3));
        assertNull(shadowOf(activity).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Mais_Apps.class.getName(), started.getComponent().getClassName());
        assertNull(AdsModal.mInterstitialAd01);
        assertNotNull(AdsModal.mInterstitialAd02);
    }

    @Test
    public void theConsentManagerAnswersThroughTheConsentSdk() {
        My_PPrivacy activity = Robolectric.buildActivity(My_PPrivacy.class).setup().get();
        // A fresh consent manager is made for the screen. Its two calls report back through
        // answers::add, which records each FormError it is given.
        GoogleMobileAdsConsentManager consentManager = new GoogleMobileAdsConsentManager(activity);
        List<FormError> answers = new ArrayList<>();

        consentManager.gatherConsent(answers::add);
        consentManager.showPrivacyOptionsForm(activity, answers::add);

        assertTrue(consentManager.canRequestAds());
        assertFalse(consentManager.isPrivacyOptionsRequired());
        // Two nulls mean both calls answered, one after gathering consent and one after the
        // privacy options form, and neither reported an error.
        assertEquals(Arrays.asList(null, null), answers);
    }

    private static View addButtonOfFirstRow(StickerPackListActivity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView list = activity.findViewById(R.id.sticker_pack_list);
        // After a 100 ms idle lays out row 0, its view holder's addButton field is read directly.
        return ((StickerPackListItemViewHolder) list.findViewHolderForAdapterPosition(0)).addButton;
    }

    private static String minutesAgo(int minutes) {
        // Multiplying by a long literal keeps the millisecond offset from overflowing int. The
        // text uses the same pattern that TempoViewTest parses.
        Date time = new Date(System.currentTimeMillis() - minutes * 60_000L);
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(time);
    }

    private static void saveEntryTime(String entryTime) {
        SharedPreferencesManager.getInstance(RuntimeEnvironment.getApplication()).saveHoraEntradaPrefs(entryTime);
    }
}
