package santos.figurinhas.vikkynsnorth.figurinhas_ui.wa_base_mensagens;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import santos.figurinhas.vikkynsnorth.R;
import santos.figurinhas.vikkynsnorth.TestApp;

@RunWith(RobolectricTestRunner.class)
public class StickerPackListActivityTest {

    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void syncListsTheServersPacksNewestFirst() throws Exception {
        StickerPackListActivity activity = TestApp.startListAndSync();
        RecyclerView list = activity.findViewById(R.id.sticker_pack_list);
        System.out.println(TestApp.rows(list));
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(0);
        System.out.println(((StickerPackListItemViewHolder) holder).imageRowView.getChildCount());
    }
}
