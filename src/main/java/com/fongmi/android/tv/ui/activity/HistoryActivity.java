/*
 * Loads every History row, newest createTime first, into two parallel adapter lists: keys for
 * deletion and vod names for display. A click deletes only while the adapter is in delete mode,
 * removing the database row and both list entries at the same position; deleteAll empties the
 * table and both lists. The database is fetched through AppDatabase.get on each use.
 */
package com.fongmi.android.tv.ui.activity;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import com.fongmi.android.tv.databinding.ActivityHistoryBinding;
import com.fongmi.android.tv.db.AppDatabase;
import com.fongmi.android.tv.ui.adapter.HistoryAdapter;

import app.ui.click.SwitchClickListener;

// Watch history; the delete button enters delete mode, where a click deletes one row.
public class HistoryActivity extends Activity {

    public ActivityHistoryBinding binding;
    public HistoryAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        binding.recycler.setAdapter(adapter = new HistoryAdapter(this::onItem));
        binding.delete.setOnClickListener(new SwitchClickListener(4, this));
        // try-with-resources closes the cursor even if reading a row throws.
        try (Cursor c = db().rawQuery("SELECT `key`, vodName FROM History ORDER BY createTime DESC", null)) {
            while (c.moveToNext()) {
                adapter.keys.add(c.getString(0));
                adapter.items.add(c.getString(1));
            }
        }
        adapter.notifyDataSetChanged();
    }

    private static SQLiteDatabase db() {
        return AppDatabase.get().getWritableDatabase();
    }

    private void onItem(int position) {
        if (!adapter.deleteMode) return;
        // keys.remove returns the removed key, which becomes the WHERE argument, so the list and
        // the table lose the same row.
        db().delete("History", "`key` = ?", new String[]{adapter.keys.remove(position)});
        // items is removed at the same index so keys and items stay aligned.
        adapter.items.remove(position);
        // Delete mode ends by itself once the last row is gone.
        adapter.setDeleteMode(!adapter.items.isEmpty());
    }

    public void deleteAll() {
        db().delete("History", null, null);
        adapter.keys.clear();
        adapter.items.clear();
        adapter.setDeleteMode(false);
    }
}
