/*
 * Checks the more-apps screen against its string resources. Its adapter must report seventeen
 * entries. Each laid-out row must begin with its numbered name string. Tapping the second row must
 * start a view intent for that row's link.
 */
package santos.figurinhas.vikkynsnorth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MaisAppsTest {

    @Test
    public void listsTheSeventeenAppsAndOpensTheTappedOnesLink() {
        Mais_Apps screen = Robolectric.buildActivity(Mais_Apps.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_apps);
        assertEquals(17, list.getAdapter().getItemCount());

        List<String> rows = TestApp.rows(list);
        // rows holds only the rows laid out on screen, so it can be shorter than 17. More than two
        // rows are required so that position 1 exists for the tap below.
        assertTrue(rows.toString(), rows.size() > 2);
        for (int i = 0; i < rows.size(); i++) {
            // Row i's name is the string named maisapps followed by i padded to two digits: row 0
            // reads maisapps00 and row 1 reads maisapps01. A missing name gives identifier 0,
            // which makes getString throw.
            int name = screen.getResources().getIdentifier(String.format("maisapps%02d", i), "string", screen.getPackageName());
            assertTrue(rows.get(i), rows.get(i).startsWith(screen.getString(name) + "|"));
        }

        // Position 1 pairs with maisapps01, so the started intent must carry linkapp01.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(screen.getString(R.string.linkapp01), open.getDataString());
    }
}
