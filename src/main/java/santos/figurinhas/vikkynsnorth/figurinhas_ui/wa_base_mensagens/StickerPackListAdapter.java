/*
 * Binds a shared static list of StickerPack objects into RecyclerView rows. Each row shows the
 * pack's title, its publisher, and either a downloading message or a row of preview images, plus
 * an add button whose look depends on whitelisting. A tap checks internet availability and may
 * first show an interstitial from AdsModal slots 01 to 04 before opening
 * StickerPackDetailsActivity with the pack identifier. Once an ad closes or fails, its slot is
 * cleared, the next slot is loaded in rotation, and the banner container in
 * StickerPackListActivity returns 30 seconds later. onCreateViewHolder sets the context, the
 * activity and the spinner, so it must run before any bind, dialog or toast call.
 */
package santos.figurinhas.vikkynsnorth.figurinhas_ui.wa_base_mensagens;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import santos.figurinhas.vikkynsnorth.MAplication;
import santos.figurinhas.vikkynsnorth.R;
import santos.figurinhas.vikkynsnorth.SharedPreferencesManager;
import santos.figurinhas.vikkynsnorth.TempoView;
import santos.figurinhas.vikkynsnorth.ads.AdsModal;
import santos.figurinhas.vikkynsnorth.util.UtilsProgress;

/**
 * Static fields let other classes read the list, the pack and position bound last, and the view
 * and identifier tapped last. mContext, activity and progress_spinner are overwritten on every
 * onCreateViewHolder call.
 */
@SuppressWarnings("ALL")
public class StickerPackListAdapter extends RecyclerView.Adapter<StickerPackListItemViewHolder> {

    private static final String TAG = "StickerPackListAdapter";
    /**
     * Shared by every adapter instance: each constructor call replaces it, and getItemCount and
     * onBindViewHolder read it, so it must be non-null before the RecyclerView lays out.
     */
    public static List<StickerPack> stickerPacks;
    private final OnAddButtonClickedListener onAddButtonClickedListener;
    /**
     * Stays 0 until setMaxNumberOfStickersInARow is called, and while it is 0 a bound row gets no
     * preview images.
     */
    private int maxNumberOfStickersInARow;
    private static final int MENU_ITEM_VIEW_TYPE = 0;
    private static final int BANNER_AD_VIEW_TYPE = 1;
    private CountDownTimer cTimer = null;
    private Context mContext;
    /**
     * Replaced by a new spinner on each onCreateViewHolder call, so showDialog and hideDialog act
     * only on the one created most recently.
     */
    private Dialog progress_spinner;
    /**
     * Overwritten on every bind, so it holds the pack of the row bound last, which need not be the
     * row the user taps.
     */
    public static StickerPack packinfo;
    /**
     * Like packinfo, this is the adapter position of the row bound last, not of the tapped row.
     */
    public static int indexpack;
    /**
     * Set together with zidentifica when a row is tapped while online, before any ad or screen
     * change.
     */
    public static View mView;

    public static String zidentifica;
    Activity activity;
    LinearLayout linearLayout;

    @SuppressLint("ResourceType")
    @NonNull
    @Override
    public StickerPackListItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        // The cast requires the RecyclerView's context to be an AppCompatActivity; any other
        // Context type throws ClassCastException here.
        activity = ((AppCompatActivity) parent.getContext());
        final View view = LayoutInflater.from(mContext).inflate(R.layout.loader_sticker_packs_list_item, parent, false);

        // One spinner is created per holder, and the field keeps only the newest, which later
        // hideDialog calls dismiss.
        progress_spinner = UtilsProgress.LoadingSpinner(mContext);

        return new StickerPackListItemViewHolder(view);
    }
    @SuppressLint({"CheckResult", "SetTextI18n"})
    @Override
    public void onBindViewHolder(StickerPackListItemViewHolder holder, final int position) {

        // Dismisses any spinner still showing whenever a row binds; progress_spinner is non-null
        // here because onCreateViewHolder always runs before the first bind.
        hideDialog();

        // Both static fields are written before the row is filled, so code reading them during
        // this bind sees this position and pack.
        indexpack = position;
        StickerPack pack = stickerPacks.get(position);
        packinfo = pack;

        // The add button is hidden for every pack; setAddButtonAppearance at the end still gives
        // it an icon and a click handler.
        holder.addButton.setVisibility(View.GONE);

        // A count of zero means there is nothing to preview yet, so the image row is hidden and
        // the downloading text shown in its place.
        if (pack.getCount() == 0) {
            holder.imageRowView.setVisibility(View.GONE);
            holder.addButton.setVisibility(View.GONE);
            holder.txtmsg.setVisibility(View.VISIBLE);
            holder.txtmsg.setText(mContext.getString(R.string.downloadingy));
        } else {
            holder.imageRowView.setVisibility(View.VISIBLE);
            holder.txtmsg.setVisibility(View.GONE);
            holder.txtmsg.setText(mContext.getString(R.string.downloadingy));
        }

        // The holder's own context is used to inflate the preview images and to scope the Glide
        // requests to this row's view.
        final Context context = holder.publisherView.getContext();
        holder.publisherView.setText(mContext.getString(R.string.bypor) + " " + pack.publisher);
        holder.titleView.setText(pack.name);

        // The lambda captures this bind's pack, so each row opens its own identifier even though
        // packinfo is overwritten by later binds.
        holder.container.setOnClickListener(view -> {

            // When offline, only the error toast appears and none of the static fields or ad slots
            // change.
            if (MAplication.mInternetAvailabilityChecker.getCurrentInternetAvailabilityStatus()) {
                mView = view;
                zidentifica = pack.identifier;
                try {
                    SharedPreferencesManager prefsManager = SharedPreferencesManager.getInstance(mContext);
                    // An ad is attempted only when TempoView.CalculaMinutos on the saved entry
                    // time returns 3 or more. For example, a result of 2 skips to the else branch
                    // and opens the pack at once.
                    if(TempoView.CalculaMinutos(prefsManager.getHoraEntradaKey()) >= 3) {
                        // Slots are tried in the order 01, 02, 03, 04, and only the first non-null
                        // one is shown; when all four are null the pack opens without an ad.
                        if (AdsModal.mInterstitialAd01 != null) {
                            // Hides the banner container while the full-screen ad is up; each
                            // callback below brings it back 30 seconds after the ad ends.
                            StickerPackListActivity.adContainerView.setVisibility(View.GONE);
                            AdsModal.mInterstitialAd01.show(activity);
                            // The details screen is opened from this callback, so the pack
                            // launches only after the ad is dismissed or fails to show, not while
                            // it is on screen.
                            AdsModal.mInterstitialAd01.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    super.onAdDismissedFullScreenContent();

                                    // Only a dismissed ad saves the current time as the new entry
                                    // time, in yyyy-MM-dd HH:mm:ss, so the next ad waits until
                                    // CalculaMinutos again reaches 3.
                                    SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                    Date date = new Date();
                                    SharedPreferencesManager prefsManager = SharedPreferencesManager.getInstance(mContext);
                                    prefsManager.saveHoraEntradaPrefs(dateFormatter.format(date));

                                    hideDialog();
                                    StickerPackListActivity.zentrada = "";

                                    Intent intent = new Intent(view.getContext(), StickerPackDetailsActivity.class);
                                    intent.putExtra("show_up_button", true);
                                    intent.putExtra("sticker_pack", pack.identifier);
                                    view.getContext().startActivity(intent);

                                    // Clearing the shown slot and loading slot 02 moves the
                                    // rotation forward, so the next qualifying tap can use a
                                    // different slot.
                                    AdsModal.mInterstitialAd01 = null;
                                    AdsModal.setAds02(activity); /* load the call to Ad for the next time*/
                                    // Fires once after 30000 ms with a tick each 1000 ms; only
                                    // onFinish matters, and it makes the banner container visible
                                    // again.
                                    new CountDownTimer(30000, 1000) {
                                        public void onTick(long millisUntilFinished) {
                                            /* useless-leave empty*/
                                        }

                                        public void onFinish() {
                                            StickerPackListActivity.adContainerView.setVisibility(View.VISIBLE);

                                        }
                                    }.start();
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                    // A failed show still opens the pack and rotates to slot 02,
                                    // but it leaves the saved entry time unchanged, so the very
                                    // next tap may try an ad again.
                                    hideDialog();
                                    StickerPackListActivity.zentrada = "";

                                    Intent intent = new Intent(view.getContext(), StickerPackDetailsActivity.class);
                                    intent.putExtra("show_up_button", true);
                                    intent.putExtra("sticker_pack", pack.identifier);
                                    view.getContext().startActivity(intent);

                                    AdsModal.mInterstitialAd01 = null;
                                    AdsModal.setAds02(activity); /* load the call to Ad for the next time*/
                                    new CountDownTimer(30000, 1000) {
                                        public void onTick(long millisUntilFinished) {
                                            /* useless-leave empty*/
                                        }

                                        public void onFinish() {
                                            StickerPackListActivity.adContainerView.setVisibility(View.VISIBLE);

                                        }
                                    }.start();
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {

                                }
                            });

                        } else {
                            if (AdsModal.mInterstitialAd02 != null) {
                                StickerPackListActivity.adContainerView.setVisibility(View.GONE);
                                AdsModal.mInterstitialAd02.show(activity);
                                // Handled like slot 01, except that it clears slot 02 and loads
                                // slot 03 afterwards.
                                AdsModal.mInterstitialAd02.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        super.onAdDismissedFullScreenContent();

                                        SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                        Date date = new Date();
                                        SharedPreferencesManager prefsManager = SharedPreferencesManager.getInstance(mContext);
                                        // As with slot 01, only the dismissal path resets the
                                        // saved entry time.
                                        prefsManager.saveHoraEntradaPrefs(dateFormatter.format(date));

                                        hideDialog();
                                        StickerPackListActivity.zentrada = "";

                                        Intent intent = new Intent(view.getContext(), StickerPackDetailsActivity.class);
                                        intent.putExtra("show_up_button", true);
                                        intent.putExtra("sticker_pack", pack.identifier);
                                        view.getContext().startActivity(intent);

                                        AdsModal.mInterstitialAd02 = null;
                                        AdsModal.setAds03(activity); /* load the call to Ad for the next time*/
                                        new CountDownTimer(30000, 1000) {
                                            public void onTick(long millisUntilFinished) {
                                                /* useless-leave empty*/
                                            }

                                            public void onFinish() {
                                                StickerPackListActivity.adContainerView.setVisibility(View.VISIBLE);

                                            }
                                        }.start();
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                        hideDialog();
                                        StickerPackListActivity.zentrada = "";

                                        Intent intent = new Intent(view.getContext(), StickerPackDetailsActivity.class);
                                        intent.putExtra("show_up_button", true);
                                        intent.putExtra("sticker_pack", pack.identifier);
                                        view.getContext().startActivity(intent);

                                        AdsModal.mInterstitialAd02 = null;
                                        AdsModal.setAds03(activity); /* load the call to Ad for the next time*/
                                        new CountDownTimer(30000, 1000) {
                                            public void onTick(long millisUntilFinished) {
                                                /* useless-leave empty*/
                                            }

                                            public void onFinish() {
                                                StickerPackListActivity.adContainerView.setVisibility(View.VISIBLE);

                                            }
                                        }.start();
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {

                                    }
                                });
                            } else {
                                if (AdsModal.mInterstitialAd03 != null) {
                                    StickerPackListActivity.adContainerView.setVisibility(View.GONE);
                                    AdsModal.mInterstitialAd03.show(activity);
                                    // Handled like the earlier slots, except that it clears slot
                                    // 03 and loads slot 04 afterwards.
                                    AdsModal.mInterstitialAd03.setFullScreenContentCallback(new FullScreenContentCallback() {
                                        @Override
                                        public void onAdDismissedFullScreenContent() {
                                            super.onAdDismissedFullScreenContent();

                                            SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                            Date date = new Date();
                                            SharedPreferencesManager prefsManager = SharedPreferencesManager.getInstance(mContext);
                                            prefsManager.saveHoraEntradaPrefs(dateFormatter.format(date));

                                            hideDialog();
                                            StickerPackListActivity.zentrada = "";

                                            Intent intent = new Intent(view.getContext(), StickerPackDetailsActivity.class);
                                            intent.putExtra("show_up_button", true);
                                            intent.putExtra("sticker_pack", pack.identifier);
                                            view.getContext().startActivity(intent);

                                            AdsModal.mInterstitialAd03 = null;
                                            AdsModal.setAds04(activity); /* load the call to Ad for the next time*/
                                            new CountDownTimer(30000, 1000) {
                                                public void onTick(long millisUntilFinished) {
                                                    /* useless-leave empty*/
                                                }

                                                public void onFinish() {
                                                    StickerPackListActivity.adContainerView.setVisibility(View.VISIBLE);

                                                }
                                            }.start();
                                        }

                                        @Override
                                        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                            hideDialog();
                                            StickerPackListActivity.zentrada = "";

                                            Intent intent = new Intent(view.getContext(), StickerPackDetailsActivity.class);
                                            intent.putExtra("show_up_button", true);
                                            intent.putExtra("sticker_pack", pack.identifier);
                                            view.getContext().startActivity(intent);

                                            AdsModal.mInterstitialAd03 = null;
                                            AdsModal.setAds04(activity); /* load the call to Ad for the next time*/
                                            new CountDownTimer(30000, 1000) {
                                                public void onTick(long millisUntilFinished) {
                                                    /* useless-leave empty*/
                                                }

                                                public void onFinish() {
                                                    StickerPackListActivity.adContainerView.setVisibility(View.VISIBLE);

                                                }
                                            }.start();
                                        }

                                        @Override
                                        public void onAdShowedFullScreenContent() {

                                        }
                                    });
                                } else {
                                    if (AdsModal.mInterstitialAd04 != null) {
                                        StickerPackListActivity.adContainerView.setVisibility(View.GONE);
                                        AdsModal.mInterstitialAd04.show(activity);
                                        // Handled like the earlier slots, except that it clears
                                        // slot 04 and loads slot 01, which closes the rotation.
                                        AdsModal.mInterstitialAd04.setFullScreenContentCallback(new FullScreenContentCallback() {
                                            @Override
                                            public void onAdDismissedFullScreenContent() {
                                                super.onAdDismissedFullScreenContent();

                                                SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                                Date date = new Date();
                                                SharedPreferencesManager prefsManager = SharedPreferencesManager.getInstance(mContext);
                                                prefsManager.saveHoraEntradaPrefs(dateFormatter.format(date));

                                                hideDialog();
                                                StickerPackListActivity.zentrada = "";

                                                Intent intent = new Intent(view.getContext(), StickerPackDetailsActivity.class);
                                                intent.putExtra("show_up_button", true);
                                                intent.putExtra("sticker_pack", pack.identifier);
                                                view.getContext().startActivity(intent);

                                                AdsModal.mInterstitialAd04 = null;
                                                // Loading slot 01 here lets the chain start over
                                                // from the first slot on the next ad.
                                                AdsModal.setAds01(activity); /* load the call to Ad for the next time*/
                                                new CountDownTimer(30000, 1000) {
                                                    public void onTick(long millisUntilFinished) {
                                                        /* useless-leave empty*/
                                                    }

                                                    public void onFinish() {
                                                        StickerPackListActivity.adContainerView.setVisibility(View.VISIBLE);

                                                    }
                                                }.start();
                                            }

                                            @Override
                                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                                hideDialog();
                                                StickerPackListActivity.zentrada = "";

                                                Intent intent = new Intent(view.getContext(), StickerPackDetailsActivity.class);
                                                intent.putExtra("show_up_button", true);
                                                intent.putExtra("sticker_pack", pack.identifier);
                                                view.getContext().startActivity(intent);

                                                AdsModal.mInterstitialAd04 = null;
                                                AdsModal.setAds01(activity); /* load the call to Ad for the next time*/
                                                new CountDownTimer(30000, 1000) {
                                                    public void onTick(long millisUntilFinished) {
                                                        /* useless-leave empty*/
                                                    }

                                                    public void onFinish() {
                                                        StickerPackListActivity.adContainerView.setVisibility(View.VISIBLE);

                                                    }
                                                }.start();
                                            }

                                            @Override
                                            public void onAdShowedFullScreenContent() {

                                            }
                                        });
                                    } else {
                                        // Reached when no slot holds a loaded ad: the pack opens
                                        // at once, the banner stays as it is and the entry time is
                                        // not touched.
                                        hideDialog();
                                        StickerPackListActivity.zentrada = "";

                                        Intent intent = new Intent(view.getContext(), StickerPackDetailsActivity.class);
                                        intent.putExtra("show_up_button", true);
                                        intent.putExtra("sticker_pack", pack.identifier);
                                        view.getContext().startActivity(intent);
                                    }
                                }
                            }
                        }
                    } else {
                        // Reached while the wait has not passed: the pack opens directly, with no
                        // ad and no change to the saved time.
                        hideDialog();
                        StickerPackListActivity.zentrada = "";

                        Intent intent = new Intent(view.getContext(), StickerPackDetailsActivity.class);
                        intent.putExtra("show_up_button", true);
                        intent.putExtra("sticker_pack", pack.identifier);
                        view.getContext().startActivity(intent);
                    }
                } catch (ParseException e) {
                    // If the time check throws ParseException, the stack trace is printed and the
                    // pack still opens without an ad.
                    e.printStackTrace();

                    hideDialog();
                    StickerPackListActivity.zentrada = "";

                    Intent intent = new Intent(view.getContext(), StickerPackDetailsActivity.class);
                    intent.putExtra("show_up_button", true);
                    intent.putExtra("sticker_pack", pack.identifier);
                    view.getContext().startActivity(intent);
                }

            } else {
                Mensagem_Toast_Erro(mContext.getString(R.string.no_conexao_int), Toast.LENGTH_LONG);
            }

        });

        // Recycled holders still hold the previous pack's images, so the row is emptied before new
        // ones are added.
        holder.imageRowView.removeAllViews();
        // Caps the preview at the row limit. For example, with a limit of 5, a pack of 3 stickers
        // shows 3 images and a pack of 30 shows 5.
        int actualNumberOfStickersToShow = Math.min(maxNumberOfStickersInARow, pack.getStickers().size());
        for (int i = 0; i < actualNumberOfStickersToShow; i++) {
            @SuppressLint("ResourceType") SimpleDraweeView stickerImageView = (SimpleDraweeView) LayoutInflater.from(context).inflate(R.layout.loader_sticker_pack_list_item_image, holder.imageRowView, false);

            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.sticker_error);

            // Each preview loads the sticker URI through Glide into the inflated SimpleDraweeView,
            // with sticker_error set as the placeholder.
            Glide.with(context)
                    .load(pack.getSticker(i).getUri())
                    .apply(options)
                    .placeholder(R.drawable.sticker_error)
                    .into(stickerImageView);

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) stickerImageView.getLayoutParams();
            int margin = 0;
            try {
                // Spreads the leftover row width evenly over the gaps between images. For example,
                // width 1000, limit 5 and image size 150 give (1000 - 750) / 4 = 62, minus the
                // existing side margins. A limit of 1 divides by zero, and the catch leaves the
                // margin at 0.
                margin = (holder.imageRowView.getMeasuredWidth() - (maxNumberOfStickersInARow * holder.imageRowView.getContext().getResources().getDimensionPixelSize(R.dimen.sticker_pack_list_item_preview_image_size))) / (maxNumberOfStickersInARow - 1) - layoutParams.leftMargin - layoutParams.rightMargin;
            } catch (Exception e) {
            }

            // The last image gets no extra right margin. A non-positive margin, as when the row is
            // not yet measured and its width is 0, leaves the layout params unchanged.
            if ((i != actualNumberOfStickersToShow - 1) && (margin > 0)) {
                layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin + margin, layoutParams.bottomMargin);
                stickerImageView.setLayoutParams(layoutParams);
            }
            holder.imageRowView.addView(stickerImageView);
        }
        setAddButtonAppearance(holder.addButton, pack);
    }

    /**
     * Sets the add button's icon and click behaviour from pack.getIsWhitelisted(). Because the
     * button is re-bound on recycled holders, each branch sets every property the other one
     * changes.
     */
    private void setAddButtonAppearance(ImageView addButton, StickerPack pack) {
        // A pack that is not whitelisted gets the download icon, and its clicks go to the
        // listener; a ParseException from the listener is printed and the click does nothing more.
        if (!pack.getIsWhitelisted()) {
            addButton.setImageResource(android.R.drawable.stat_sys_download);
            addButton.setOnClickListener(view -> {
                try {
                    onAddButtonClickedListener.onAddButtonClicked(pack);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            });
            // Resolves the theme's selectableItemBackground so the clickable button shows the
            // standard touch feedback.
            TypedValue outValue = new TypedValue();
            addButton.getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
            addButton.setBackgroundResource(outValue.resourceId);
        } else {
            // A whitelisted pack gets the added icon, with its click handler and background
            // removed, so a recycled button keeps none of the download state.
            addButton.setImageResource(R.drawable.sticker_3rdparty_added);
            addButton.setClickable(false);
            addButton.setOnClickListener(null);
            addButton.setBackgroundDrawable(null);
        }

    }

    @Override
    public int getItemCount() {
        return stickerPacks.size();
    }

    /**
     * Calls notifyDataSetChanged only when the value actually changes, since each change rebinds
     * every row with a new image count and margins.
     */
    void setMaxNumberOfStickersInARow(int maxNumberOfStickersInARow) {
        if (this.maxNumberOfStickersInARow != maxNumberOfStickersInARow) {
            this.maxNumberOfStickersInARow = maxNumberOfStickersInARow;
            notifyDataSetChanged();
        }
    }

    /**
     * Writes the list to the static field, so creating a new adapter also changes the list that
     * any earlier adapter instance reads.
     */
    StickerPackListAdapter(final List<StickerPack> stickerPacks, OnAddButtonClickedListener onAddButtonClickedListener) {
        StickerPackListAdapter.stickerPacks = stickerPacks;
        this.onAddButtonClickedListener = onAddButtonClickedListener;
    }


    /**
     * Receives the pack whose add button was clicked. The declared ParseException is caught and
     * printed in setAddButtonAppearance.
     */
    public interface OnAddButtonClickedListener {
        void onAddButtonClicked(StickerPack stickerPack) throws ParseException;
    }

    private void showDialog() {
        progress_spinner.show();
    }

    /**
     * Needs progress_spinner to be set, which happens only in onCreateViewHolder; it acts on the
     * spinner created most recently.
     */
    private void hideDialog() {
        progress_spinner.dismiss();
    }

    private void cancelTimer() {
        if (cTimer != null)
            cTimer.cancel();
    }

    /**
     * Shows a toast centred vertically, built from the messagem_custom layout with the ok
     * background, the ok icon and the given text.
     */
    private void Mensagem_Toast_Ok(String zmensagem, int time){
        LayoutInflater inflater = activity.getLayoutInflater();
        View toastView = inflater.inflate(R.layout.messagem_custom,linearLayout);
        // This local variable hides the field of the same name and points to the container inside
        // the newly inflated toast view.
        LinearLayout linearLayout = toastView.findViewById(R.id.message_toast_container);
        TextView textView = toastView.findViewById(R.id.text);
        ImageView imageView = toastView.findViewById(R.id.image);
        linearLayout.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.color.cor_fundo_message_ok));
        imageView.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_ok));
        textView.setText(zmensagem);

        Toast toast = new Toast(mContext);
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        // Any value other than LENGTH_LONG picks the short duration.
        if (time == Toast.LENGTH_LONG){
            toast.setDuration(Toast.LENGTH_LONG);
        } else {
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        toast.setView(toastView);
        toast.show();
    }

    /**
     * Same as Mensagem_Toast_Ok but with the error background and icon; the row click uses it for
     * the no-connection message, always with LENGTH_LONG.
     */
    private void Mensagem_Toast_Erro(String zmensagem, int time){
        LayoutInflater inflater = activity.getLayoutInflater();
        View toastView = inflater.inflate(R.layout.messagem_custom,linearLayout);
        LinearLayout linearLayout = toastView.findViewById(R.id.message_toast_container);
        TextView textView = toastView.findViewById(R.id.text);
        ImageView imageView = toastView.findViewById(R.id.image);
        linearLayout.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.color.cor_fundo_message_erro));
        imageView.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_erro));
        textView.setText(zmensagem);

        Toast toast = new Toast(mContext);
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        // Any value other than Toast.LENGTH_LONG gives the short duration.
        if (time == Toast.LENGTH_LONG){
            toast.setDuration(Toast.LENGTH_LONG);
        } else {
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        toast.setView(toastView);
        toast.show();
    }
}
