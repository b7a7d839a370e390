/*
 * Taps each menu item on both the sticker pack list and the privacy screen, then checks the intent
 * started or the toast shown. Both screens are built fresh before every test, and the static
 * interstitial slots are cleared afterwards so no item waits on an ad. Part-way through some tests
 * checkActivities is switched on. From then on, an intent that no registered activity resolves
 * makes startActivity throw ActivityNotFoundException, as on a device missing the target app, and
 * that is how the fallback paths are reached.
 */
package santos.figurinhas.vikkynsnorth;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import santos.figurinhas.vikkynsnorth.ads.AdsModal;
import santos.figurinhas.vikkynsnorth.figurinhas_ui.wa_base_mensagens.StickerPackListActivity;

/**
 * The options menu, which the list screen and the privacy screen each handle. The list screen's
 * sync finds no server here; its failed fetch is only logged.
 */
@RunWith(RobolectricTestRunner.class)
public class OptionsMenuTest {

    /**
     * The application id, used to build the store and web listing addresses.
     */
    private static final String PACKAGE = "santos.figurinhas.vikkynsnorth";

    private List<Activity> screens;

    @Before
    public void setUp() {
        // Both screens stay in this list so every test runs the same item on each of them in turn.
        screens = Arrays.asList(Robolectric.buildActivity(StickerPackListActivity.class).setup().get(),
                Robolectric.buildActivity(My_PPrivacy.class).setup().get());
        // The list screen loads the first interstitial; these cases have none.
        AdsModal.mInterstitialAd01 = AdsModal.mInterstitialAd02 = null;
        // All four slots are static and shared by the screens, so every one is cleared, not just
        // the slot the list screen loads.
        AdsModal.mInterstitialAd03 = AdsModal.mInterstitialAd04 = null;
    }

    private static Intent click(Activity screen, int item) {
        shadowOf(screen).clickMenuItem(item);
        // getNextStartedActivity removes the intent it returns, so each click sees only what it
        // started itself. A null result means nothing was started.
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void shareOffersTheAppLinkThroughAChooser() {
        for (Activity screen : screens) {
            // The share item starts a chooser, and the real ACTION_SEND intent travels inside it
            // under EXTRA_INTENT.
            Intent chooser = click(screen, R.id.fig_item_1);
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            assertEquals(screen.getString(R.string.link_via), chooser.getStringExtra(Intent.EXTRA_TITLE));
            Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, share.getAction());
            assertEquals("text/plain", share.getType());
            // The text is link_texto followed directly by linkshared, with nothing added between
            // them.
            assertEquals(screen.getString(R.string.link_texto) + screen.getString(R.string.linkshared),
                    share.getStringExtra(Intent.EXTRA_TEXT));
            assertEquals(screen.getString(R.string.app_name), share.getStringExtra(Intent.EXTRA_SUBJECT));
        }
    }

    @Test
    public void rateOpensTheStoreOrElseTheWebListing() {
        for (Activity screen : screens) {
            Intent market = click(screen, R.id.fig_item_2);
            assertEquals(Intent.ACTION_VIEW, market.getAction());
            // With activity checks still off, any intent counts as started, so the market: address
            // is what each screen tries first.
            assertEquals(Uri.parse("market://details?id=" + PACKAGE), market.getData());
        }

        // Now nothing takes market: links; only a browser takes the web listing.
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + PACKAGE));
        // This ResolveInfo is registered for the web intent alone, so after checks are turned on
        // that intent resolves and the market: one still does not.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(web, browser);
        // From here the market: start throws. Each screen must then start the web intent, and that
        // intent's data is compared below.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        for (Activity screen : screens) {
            assertEquals(web.getData(), click(screen, R.id.fig_item_2).getData());
        }
    }

    @Test
    public void moreAppsOpensMaisAppsAtOnceWithoutAnAd() {
        // On the privacy screen the interstitial rule applies: within 3 minutes of the entry time,
        // past them with no ad loaded, and with an unreadable time, Mais_Apps opens at once.
        SharedPreferencesManager times = SharedPreferencesManager.getInstance(RuntimeEnvironment.getApplication());
        // Each pass saves its time before both screens are clicked. A null entry skips the save,
        // so the first pass runs with whatever time is already stored, if any.
        for (String entry : new String[]{null, "2000-01-01 00:00:00", "?"}) {
            if (entry != null) {
                times.saveHoraEntradaPrefs(entry);
            }
            for (Activity screen : screens) {
                assertEquals(Mais_Apps.class.getName(), click(screen, R.id.fig_item_3).getComponent().getClassName());
            }
        }
    }

    @Test
    public void emailOffersAChooserOrElseAnErrorToast() {
        for (Activity screen : screens) {
            Intent chooser = click(screen, R.id.fig_item_4);
            // As with share, the email intent is wrapped in a chooser, here titled with
            // send_email_com.
            assertEquals(screen.getString(R.string.send_email_com), chooser.getStringExtra(Intent.EXTRA_TITLE));
            Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, email.getAction());
            // message/rfc822 is the MIME type of an email message. EXTRA_EMAIL must be an array
            // holding only the address from the email string.
            assertEquals("message/rfc822", email.getType());
            assertArrayEquals(new String[]{screen.getString(R.string.email)}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
            assertEquals(screen.getString(R.string.subject), email.getStringExtra(Intent.EXTRA_SUBJECT));
            assertEquals(screen.getString(R.string.texto_email), email.getStringExtra(Intent.EXTRA_TEXT));
        }

        // With checks on and no mail app registered, the chooser cannot start, so nothing is
        // recorded and a toast must appear instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        for (Activity screen : screens) {
            // The count is taken before each click, so the plus-one check still holds on the
            // second screen after the first has shown its toast.
            int toasts = ShadowToast.shownToastCount();
            assertNull(click(screen, R.id.fig_item_4));
            assertEquals(toasts + 1, ShadowToast.shownToastCount());
            // The toast uses a custom view, and its message is read from the TextView with id text
            // inside that view.
            TextView text = ShadowToast.getLatestToast().getView().findViewById(R.id.text);
            assertEquals(screen.getString(R.string.app_send_email), text.getText().toString());
        }
    }

    @Test
    public void privacyItemOpensThePrivacyScreen() {
        for (Activity screen : screens) {
            // On the privacy screen itself this item still starts a new My_PPrivacy rather than
            // doing nothing.
            assertEquals(My_PPrivacy.class.getName(), click(screen, R.id.fig_item_5).getComponent().getClassName());
        }
    }
}
