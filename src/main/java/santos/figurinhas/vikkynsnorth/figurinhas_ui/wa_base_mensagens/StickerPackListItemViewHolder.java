/*
 * Holds the views of one sticker pack row, each looked up once by id from the inflated item
 * layout, so StickerPackListAdapter can refill them on every bind without searching again. The
 * row's root view is kept as container, and it receives the tap handler that opens the pack.
 */
package santos.figurinhas.vikkynsnorth.figurinhas_ui.wa_base_mensagens;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import santos.figurinhas.vikkynsnorth.R;

@SuppressWarnings("ALL")
public class StickerPackListItemViewHolder extends RecyclerView.ViewHolder {
    View container;
    TextView titleView;
    TextView publisherView;
    ImageView addButton;
    ImageView shareButton;
    LinearLayout imageRowView;
    TextView txtmsg;

    StickerPackListItemViewHolder(final View itemView) {
        super(itemView);
        this.container = itemView;
        titleView = itemView.findViewById(R.id.sticker_pack_title);
        publisherView = itemView.findViewById(R.id.sticker_pack_publisher);
        addButton = itemView.findViewById(R.id.add_button_on_list);
        imageRowView = itemView.findViewById(R.id.sticker_packs_list_item_image_list);
        txtmsg = itemView.findViewById(R.id.txtmsg);
    }
}
