/*
 * Lists one chapter's stories by title and, on a tap, opens WebViewActivity with the tapped Story
 * in the "story" extra. All rows share one interstitial ad field. Each onCreateViewHolder call
 * builds a new ad and starts loading it. A click shows that ad if it has loaded, or otherwise
 * opens the story at once. When the ad is shown, the story opens from the ad listener after the ad
 * is closed.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import app.model.Story;

import de.lanlavo.Deutsch.SprechenA1A2B1B2.R;
import de.lanlavo.Deutsch.SprechenA1A2B1B2.UI.WebViewActivity;

import java.util.ArrayList;

public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ItemViewHolder>{

    Context context;
    ArrayList<Story> items;

    public ItemAdapter(Context context, ArrayList<Story> items) {
        this.context = context;
        this.items = items;

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Every onCreateViewHolder call replaces this field, so a click on any row uses the most
     * recently created ad.
     */
    private InterstitialAd interstitialAd;

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        final Story story = items.get(position);
        holder.titleView.setText(story.getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // isLoaded stays false while the ad request is still pending. In that case the ad
                // is skipped and the story opens directly.
                if(interstitialAd != null && interstitialAd.isLoaded())
                {
                    interstitialAd.show();
                }

                else{
                Intent i = new Intent(context, WebViewActivity.class);
                i.putExtra("story", story);
                context.startActivity(i);
            }



                // Open the story once the interstitial has been closed
                interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener()
                {
                    @Override
                    public void onAdClosed(){
                        Intent i = new Intent(context, WebViewActivity.class);
                        i.putExtra("story", story);
                        context.startActivity(i);
                    }
                });
            }



        });




    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v =LayoutInflater.from(context).inflate(R.layout.single_item,parent,false);
        // The holder is built before the ad work, and the ad setup does not depend on which row
        // this holder will later show.
        ItemViewHolder holder = new ItemViewHolder(v);

        // A fresh ad request starts each time a holder is created, so a list with six visible rows
        // starts about six requests.
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);

        return holder;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;

        public ItemViewHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.item_title);
        }
    }
}
