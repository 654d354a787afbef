/*
 * Shows the second-layer comment details handed over by CommentReportAdapter as a vertical list
 * below a toolbar.
 */
package pritalor.msell.commentreport;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import pritalor.msell.R;

public class SecondLayerComment extends AppCompatActivity {

    Toolbar toolbar;
    private LinearLayoutManager manager;
    private SecondLayerCommentAdapter mAdapter;
    private RecyclerView secondlayer_recyview;
    private ArrayList<SecondLayerModel1> secondLayerArrayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_layer_comment);
        secondlayer_recyview = findViewById(R.id.secondlayer_recyview);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Comment Report Details");
        setSupportActionBar(toolbar);

        manager = new LinearLayoutManager(this);
        secondLayerArrayList = new ArrayList<>();
        secondLayerArrayList.clear();
        if (getIntent() != null) {
            // Replaces the empty list with the one stored under the key CommentReportAdapter uses;
            // the two key strings must match or no rows arrive.
            secondLayerArrayList = getIntent().getParcelableArrayListExtra("secondLayerArrayList");
        }
        setSecondlayerAdapter();
    }

    private void setSecondlayerAdapter() {
        // Built only after the list is read from the intent, because the adapter keeps the list
        // reference it is given and reads it on every bind.
        mAdapter = new SecondLayerCommentAdapter(this, secondLayerArrayList);
        secondlayer_recyview.setLayoutManager(manager);
        secondlayer_recyview.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }
}
