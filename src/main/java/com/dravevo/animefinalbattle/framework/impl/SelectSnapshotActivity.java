/*
 * A picker screen: the caller starts it with a list of snapshot metadata and gets back the chosen
 * entry in the result intent, together with two values that are passed straight through.
 */
package com.dravevo.animefinalbattle.framework.impl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.dravevo.animefinalbattle.R;
import com.google.android.gms.games.snapshot.SnapshotMetadata;

import java.util.ArrayList;

/**
 * Lists the snapshots passed in "snapshotmetaList" and returns the one the player taps as
 * "snapshotmeta", together with the "conflictId" and "retrycount" it was started with.
 */
public class SelectSnapshotActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_snapshot);

        final Intent request = getIntent();
        final ArrayList<SnapshotMetadata> snapshots = request.getParcelableArrayListExtra("snapshotmetaList");
        ListView list = (ListView) findViewById(R.id.snapshot_list);
        // simple_list_item_1 shows each SnapshotMetadata by its toString text.
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, snapshots));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent result = new Intent();
                result.putExtra("snapshotmeta", snapshots.get(position));
                // conflictId and retrycount are returned unchanged; retrycount becomes 0 when the
                // request did not carry it.
                result.putExtra("conflictId", request.getStringExtra("conflictId"));
                result.putExtra("retrycount", request.getIntExtra("retrycount", 0));
                setResult(RESULT_OK, result);
                // Leaving with back instead sets no result, which Activity reports to the caller
                // as RESULT_CANCELED.
                finish();
            }
        });
    }
}
