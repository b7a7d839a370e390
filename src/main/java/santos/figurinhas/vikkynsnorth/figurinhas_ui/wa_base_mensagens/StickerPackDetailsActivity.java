/*
 * Shows the pack named by the "sticker_pack" intent extra: its name, its publisher, and a
 * four-column grid of its stickers loaded with Glide from their file URIs. The pack comes from
 * LivroFigurinhas's in-memory list, so that identifier must be in the loaded book when this screen
 * opens. The grid reads the pack's own sticker list each time it binds. The add button sends the
 * messaging app's enable-pack intent naming this app's provider authority, or shows a dialog when
 * the pack has too few stickers.
 */
package santos.figurinhas.vikkynsnorth.figurinhas_ui.wa_base_mensagens;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import santos.figurinhas.vikkynsnorth.R;
import santos.figurinhas.vikkynsnorth.figurinhas_ui.LivroFigurinhas;

/**
 * One pack: its name, its publisher and its stickers, and the button that adds it to the
 * messaging app.
 */
public class StickerPackDetailsActivity extends BaseActivity {

    /**
     * The number of columns in the sticker grid.
     */
    private static final int STICKERS_PER_ROW = 4;
    private StickerPack stickerPack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loader_sticker_pack_details);
        // A null result here would make the setText calls below throw, so the extra must name a
        // pack in the book.
        stickerPack = LivroFigurinhas.getStickerPackById(getIntent().getStringExtra("sticker_pack"));
        // Themes without an action bar return null here, so the up arrow is set only when a bar
        // exists; it shows only when show_up_button is true.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(getIntent().getBooleanExtra("show_up_button", false));
        }

        ((TextView) findViewById(R.id.pack_name)).setText(stickerPack.name);
        ((TextView) findViewById(R.id.author)).setText(stickerPack.publisher);
        RecyclerView stickerList = findViewById(R.id.sticker_list);
        stickerList.setLayoutManager(new GridLayoutManager(this, STICKERS_PER_ROW));
        stickerList.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.loader_sticker_image, parent, false)) { };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ImageView stickerImage = holder.itemView.findViewById(R.id.sticker_image);
                // The placeholder shows until the file loads, and it stays if the file cannot be
                // read.
                Glide.with(stickerImage.getContext())
                        .load(stickerPack.getSticker(position).getUri())
                        .placeholder(R.drawable.sticker_error)
                        .into(stickerImage);
            }

            @Override
            public int getItemCount() {
                // Reads the pack's current count on each call rather than keeping a copy.
                return stickerPack.getCount();
            }
        });
        findViewById(R.id.add_to_whatsapp_button).setOnClickListener(view -> addStickerPackToWhatsApp());
    }

    @Override
    public boolean onSupportNavigateUp() {
        // finish returns to whatever screen opened this one; returning true marks the navigation
        // as handled.
        finish();
        return true;
    }

    /**
     * As the list screen adds a pack: a pack needs at least 3 stickers.
     */
    private void addStickerPackToWhatsApp() {
        // Counts the stickers actually held, not the server's count. For example, a pack with 2
        // downloaded stickers gets the dialog.
        if (stickerPack.getStickers().size() >= 3) {
            Intent intent = new Intent();
            intent.setAction("com.whatsapp.intent.action.ENABLE_STICKER_PACK");
            intent.putExtra("sticker_pack_id", stickerPack.identifier);
            // This authority must match the provider's declared authority, or the messaging app
            // cannot query the pack's metadata and files.
            intent.putExtra("sticker_pack_authority", "santos.figurinhas.vikkynsnorth.stickercontentprovider");
            intent.putExtra("sticker_pack_name", stickerPack.name);
            try {
                // The catch covers the case where no installed app handles the action.
                startActivityForResult(intent, 200);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, R.string.error_adding_sticker_pack, Toast.LENGTH_LONG).show();
            }
        } else {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.InvalidAction)
                    .setMessage(R.string.InvalidActionMSG)
                    .setNegativeButton("Ok", (dialog, id) -> dialog.dismiss())
                    .show();
        }
    }
}
