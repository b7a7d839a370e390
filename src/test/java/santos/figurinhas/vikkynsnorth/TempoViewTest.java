/*
 * Checks that TempoView.CalculaMinutos turns a saved time text into whole minutes elapsed, and
 * throws ParseException for an empty string or a date in another layout.
 */
package santos.figurinhas.vikkynsnorth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TempoViewTest {

    @Test
    public void countsWholeMinutesAndRejectsTextThatIsNoTime() throws Exception {
        String fourAndAHalfMinutesAgo = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(new Date(System.currentTimeMillis() - 270_000L));

        // 270000 ms is 4.5 minutes, and the expected 4 shows the count is cut down to whole
        // minutes, not rounded.
        assertEquals(4, TempoView.CalculaMinutos(fourAndAHalfMinutesAgo));
        assertThrows(ParseException.class, () -> TempoView.CalculaMinutos(""));
        // Day-first with slashes and no seconds, this text does not match the yyyy-MM-dd HH:mm:ss
        // layout used to build the valid input above.
        assertThrows(ParseException.class, () -> TempoView.CalculaMinutos("18/12/2026 10:00"));
    }
}
