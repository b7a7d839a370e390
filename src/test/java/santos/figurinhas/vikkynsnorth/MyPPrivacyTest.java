/*
 * Builds the privacy screen before each test. It checks that the two link texts carry the expected
 * addresses, that the up arrow is enabled, and that the banner container holds an AdView. Both the
 * up arrow and back must finish the screen.
 */
package santos.figurinhas.vikkynsnorth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyPPrivacyTest {

    private My_PPrivacy screen;

    @Before
    public void setUp() {
        screen = Robolectric.buildActivity(My_PPrivacy.class).setup().get();
    }

    /**
     * The cast to Spanned throws if the text is plain. The count check fails if the text has no
     * link or has several, so each address returned is the only link in its view.
     */
    private String link(int id) {
        CharSequence text = ((TextView) screen.findViewById(id)).getText();
        URLSpan[] links = ((Spanned) text).getSpans(0, text.length(), URLSpan.class);
        assertEquals(1, links.length);
        return links[0].getURL();
    }

    @Test
    public void showsTheLinksTheUpArrowAndTheBanner() {
        assertEquals("https://example.com/politica", link(R.id.tvclick01));
        assertEquals("https://example.com/termos", link(R.id.tvclick02));
        ActionBar bar = screen.getSupportActionBar();
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        ViewGroup banner = screen.findViewById(R.id.ad01);
        // Exactly one child is allowed, so a banner added twice would fail here.
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof AdView);
    }

    @Test
    public void theUpArrowClosesTheScreen() {
        // clickMenuItem sends android.R.id.home through the activity's options item handling,
        // which is the same path a tap on the up arrow takes.
        shadowOf(screen).clickMenuItem(android.R.id.home);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void backClosesTheScreen() {
        // isFinishing turns true once finish has been called, so each path must end the screen.
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }
}
