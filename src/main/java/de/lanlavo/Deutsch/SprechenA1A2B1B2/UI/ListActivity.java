/*
 * Shows the stories of the chapter picked in MainActivity. The chapter index comes from the "pos"
 * extra, and the matching list from MainActivity's static chapters goes to an ItemAdapter. When
 * those shared lists are empty, the activity opens MainActivity instead and closes itself.
 */
package de.lanlavo.Deutsch.SprechenA1A2B1B2.UI;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import app.adapter.ItemAdapter;

import de.lanlavo.Deutsch.SprechenA1A2B1B2.R;

public class ListActivity extends AppCompatActivity {

    ItemAdapter adapter;
    RecyclerView recyclerView;
    int pos;

    /**
     * Back only finishes this activity, which returns to the previous screen in the task.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_list);
        getSupportActionBar().setTitle(R.string.app_name);

        try{
            // If the extras or the "pos" entry are missing, the lookup or unboxing throws and the
            // toast appears. pos then keeps its default 0, so the first chapter is listed.
            pos = (int) getIntent().getExtras().get("pos");
        }catch (Exception e){
            Toast.makeText(ListActivity.this,"Loading faild",Toast.LENGTH_SHORT).show();
        }

        // Indexes the static list that MainActivity.onCreate fills. After the process was
        // restarted it is empty, and MainActivity opens to fill it again.
        if (MainActivity.chapters.isEmpty()) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            return;
        }
        // The adapter gets the chapter's own list object, so a pos of 2 shows the five stories
        // added by loadChapter3.
        adapter = new ItemAdapter(this, MainActivity.chapters.get(pos));

        recyclerView = findViewById(R.id.recycler_items);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

    }



}
