/*
 * Shows the maker's other apps as a vertical list of 17 rows, built from four parallel resource
 * arrays. Row n takes the icon, name, description and link at index n of each array. A tap on a
 * row turns that row's link string into an ACTION_VIEW intent, so whichever app handles that URI
 * opens it. The adapter is an anonymous class with a bare ViewHolder, so each bind looks up the
 * row's views by id again.
 */
package santos.figurinhas.vikkynsnorth;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The maker's other apps, one row each; a tap opens the app's link.
 */
public class Mais_Apps extends AppCompatActivity {

    /**
     * The four arrays are parallel: index n in each belongs to the same app, so they must keep the
     * same order and length. Adding an app means adding one entry to every array.
     */
    private static final int[] ICONES = {
            R.drawable.im_link_00, R.drawable.im_link_01, R.drawable.im_link_02, R.drawable.im_link_03,
            R.drawable.im_link_04, R.drawable.im_link_05, R.drawable.im_link_06, R.drawable.im_link_07,
            R.drawable.im_link_08, R.drawable.im_link_09, R.drawable.im_link_10, R.drawable.im_link_11,
            R.drawable.im_link_12, R.drawable.im_link_13, R.drawable.im_link_14, R.drawable.im_link_15,
            R.drawable.im_link_16};
    private static final int[] NOMES = {
            R.string.maisapps00, R.string.maisapps01, R.string.maisapps02, R.string.maisapps03,
            R.string.maisapps04, R.string.maisapps05, R.string.maisapps06, R.string.maisapps07,
            R.string.maisapps08, R.string.maisapps09, R.string.maisapps10, R.string.maisapps11,
            R.string.maisapps12, R.string.maisapps13, R.string.maisapps14, R.string.maisapps15,
            R.string.maisapps16};
    private static final int[] TEXTOS = {
            R.string.maisappstexto00, R.string.maisappstexto01, R.string.maisappstexto02,
            R.string.maisappstexto03, R.string.maisappstexto04, R.string.maisappstexto05,
            R.string.maisappstexto06, R.string.maisappstexto07, R.string.maisappstexto08,
            R.string.maisappstexto09, R.string.maisappstexto10, R.string.maisappstexto11,
            R.string.maisappstexto12, R.string.maisappstexto13, R.string.maisappstexto14,
            R.string.maisappstexto15, R.string.maisappstexto16};
    /**
     * The length of LINKS sets the row count in getItemCount. A row index past the end of any of
     * the other three arrays would throw ArrayIndexOutOfBoundsException during binding.
     */
    private static final int[] LINKS = {
            R.string.linkapp00, R.string.linkapp01, R.string.linkapp02, R.string.linkapp03,
            R.string.linkapp04, R.string.linkapp05, R.string.linkapp06, R.string.linkapp07,
            R.string.linkapp08, R.string.linkapp09, R.string.linkapp10, R.string.linkapp11,
            R.string.linkapp12, R.string.linkapp13, R.string.linkapp14, R.string.linkapp15,
            R.string.linkapp16};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.maisapps);
        RecyclerView recyclerApps = findViewById(R.id.recycler_apps);
        recyclerApps.setLayoutManager(new LinearLayoutManager(this));
        recyclerApps.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // The parent is passed only so the row gets its layout params. With attachToRoot
                // false, RecyclerView attaches the row itself.
                View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list, parent, false);
                // The empty anonymous subclass exists because RecyclerView.ViewHolder is abstract;
                // it holds nothing beyond itemView.
                return new RecyclerView.ViewHolder(row) { };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // Rows are recycled, so each bind sets all three views and replaces the click
                // listener. That way nothing from the row's earlier position is left behind.
                View row = holder.itemView;
                ((ImageView) row.findViewById(R.id.thumbnail)).setImageResource(ICONES[position]);
                ((TextView) row.findViewById(R.id.tituloapps)).setText(NOMES[position]);
                ((TextView) row.findViewById(R.id.textoapps)).setText(TEXTOS[position]);
                // The lambda captures the position at bind time, and the link is resolved only on
                // tap. For example, tapping row 3 parses R.string.linkapp03.
                row.setOnClickListener(view -> startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(getString(LINKS[position])))));
            }

            @Override
            public int getItemCount() {
                return LINKS.length;
            }
        });
    }
}
