/*
 * Follows a pack from the list screen to its details and on to the add request. Every test saves
 * its packs before building a screen. firstRow lays the list out and returns row 0's view, and
 * details opens the details screen for an identifier with the up button flag set. Tapping a row
 * must start the details screen, or show a no-connection toast when offline. Adding must send the
 * messaging app's enable intent with request code 200, or else show a dialog or an error.
 */
package santos.figurinhas.vikkynsnorth.figurinhas_ui.wa_base_mensagens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import santos.figurinhas.vikkynsnorth.R;
import santos.figurinhas.vikkynsnorth.TestApp;

@RunWith(RobolectricTestRunner.class)
public class StickerPackDetailsActivityTest {

    @Test
    public void tappingARowOpensThatPacksDetails() throws Exception {
        TestApp.savePack("1", "Bichos", 3);
        StickerPackListActivity activity = Robolectric.buildActivity(StickerPackListActivity.class).setup().get();

        firstRow(activity).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(StickerPackDetailsActivity.class.getName(), started.getComponent().getClassName());
        // The row passes the pack identifier under "sticker_pack" and sets the up button flag.
        assertEquals("1", started.getStringExtra("sticker_pack"));
        assertTrue(started.getBooleanExtra("show_up_button", false));
    }

    @Test
    public void tappingARowOfflineShowsTheErrorAndOpensNothing() throws Exception {
        TestApp.savePack("1", "Bichos", 3);
        StickerPackListActivity activity = Robolectric.buildActivity(StickerPackListActivity.class).setup().get();
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is what makes the screen treat the device as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        firstRow(activity).performClick();

        // The message is read from the TextView with id text in the toast's custom view.
        TextView toastText = ShadowToast.getLatestToast().getView().findViewById(R.id.text);
        assertEquals(activity.getString(R.string.no_conexao_int), toastText.getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    private static android.view.View firstRow(StickerPackListActivity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView list = activity.findViewById(R.id.sticker_pack_list);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    @Test
    public void theDetailsShowThePackWithItsStickersAndTheUpArrow() throws Exception {
        TestApp.savePack("1", "Bichos", 3);

        StickerPackDetailsActivity activity = details("1");

        assertEquals("Bichos", ((TextView) activity.findViewById(R.id.pack_name)).getText().toString());
        assertEquals("Ana", ((TextView) activity.findViewById(R.id.author)).getText().toString());
        // The sticker grid has no children until a layout pass. Three stickers fit on screen, so
        // all three are counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.sticker_list)).getChildCount());
        // DISPLAY_HOME_AS_UP is set because the intent asked for the up button.
        assertTrue((activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
    }

    @Test
    public void addingAPackSendsItToTheMessagingApp() throws Exception {
        TestApp.savePack("1", "Bichos", 3);
        StickerPackDetailsActivity activity = details("1");

        activity.findViewById(R.id.add_to_whatsapp_button).performClick();

        ShadowActivity.IntentForResult sent = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(200, sent.requestCode);
        assertEquals("com.whatsapp.intent.action.ENABLE_STICKER_PACK", sent.intent.getAction());
        assertEquals("1", sent.intent.getStringExtra("sticker_pack_id"));
        // The authority must match the one the content provider answers on, as in
        // StickerContentProviderTest.
        assertEquals("santos.figurinhas.vikkynsnorth.stickercontentprovider", sent.intent.getStringExtra("sticker_pack_authority"));
        assertEquals("Bichos", sent.intent.getStringExtra("sticker_pack_name"));
    }

    @Test
    public void aPackThatCantBeAddedGetsADialogOrAnError() throws Exception {
        // The two-sticker pack is refused with the InvalidAction dialog and sends nothing. The
        // three-sticker pack gets past that check and reaches the send.
        TestApp.savePack("2", "Cores", 2);
        TestApp.savePack("1", "Bichos", 3);

        StickerPackDetailsActivity small = details("2");
        small.findViewById(R.id.add_to_whatsapp_button).performClick();
        assertEquals(small.getString(R.string.InvalidAction),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertNull(shadowOf(small).getNextStartedActivityForResult());

        // With activity checks on, nothing resolves the enable intent. The send fails and the
        // error_adding_sticker_pack toast shows instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        StickerPackDetailsActivity noApp = details("1");
        noApp.findViewById(R.id.add_to_whatsapp_button).performClick();
        assertEquals(noApp.getString(R.string.error_adding_sticker_pack), ShadowToast.getTextOfLatestToast());
    }

    private static StickerPackDetailsActivity details(String identifier) {
        // Uses the same "sticker_pack" extra the list screen sends, with the up button flag on.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StickerPackDetailsActivity.class)
                .putExtra("sticker_pack", identifier)
                .putExtra("show_up_button", true);
        return Robolectric.buildActivity(StickerPackDetailsActivity.class, intent).setup().get();
    }
}
