/*
 * Shows each chapter title as one RecyclerView row and, on a tap, opens ListActivity with that
 * row's index in the "pos" extra. The index selects the right chapter only because the titles list
 * and the chapter list are built in the same order. With that order, row 2 opens the third
 * chapter. Each row is inflated from single_category, and its holder finds the title view once.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.lanlavo.Deutsch.SprechenA1A2B1B2.R;
import de.lanlavo.Deutsch.SprechenA1A2B1B2.UI.ListActivity;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

    /**
     * The adapter keeps the list it is given, not a copy, so each bind reads whatever that list
     * holds at that moment.
     */
    Context context;
    ArrayList<String> categories;

    public CategoryAdapter(Context context, ArrayList<String> categories) {
        this.context = context;
        this.categories = categories;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, final int position) {
        String title = categories.get(position);
        holder.titleView.setText(title);

        // The listener captures the position from bind time, so tapping the first row sends pos 0.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(context, ListActivity.class);
                intent.putExtra("pos", position);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v =LayoutInflater.from(context).inflate(R.layout.single_category,parent,false);
        return new CategoryViewHolder(v);
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;

        public CategoryViewHolder(View itemView) {
            super(itemView);


            titleView = itemView.findViewById(R.id.category_name);
        }
    }
}
