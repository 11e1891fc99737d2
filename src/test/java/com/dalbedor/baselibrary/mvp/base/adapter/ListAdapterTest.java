/*
 * Checks how ListAdapter's setData handles paging: a call with true replaces the rows, and a call
 * with false appends them. The anonymous subclass only supplies the three abstract methods, which
 * do nothing useful, since the test reads getData and getItemCount only.
 */
package com.dalbedor.baselibrary.mvp.base.adapter;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ListAdapterTest {

    @Test
    public void refreshReplacesTheRowsAndLoadMoreAppendsThem() {
        ListAdapter<String, RecyclerView.ViewHolder> adapter =
                new ListAdapter<String, RecyclerView.ViewHolder>(RuntimeEnvironment.getApplication()) {
                    @Override
                    public RecyclerView.ViewHolder createViewHolder(View view) {
                        return new RecyclerView.ViewHolder(view) {
                        };
                    }

                    @Override
                    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
                        return createViewHolder(new View(parent.getContext()));
                    }

                    @Override
                    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, boolean isItem) {
                    }
                };

        // A first page of two rows followed by an append of one gives three rows in order.
        adapter.setData(true, Arrays.asList("page1-a", "page1-b"));
        adapter.setData(false, Arrays.asList("page2-a"));
        assertEquals(Arrays.asList("page1-a", "page1-b", "page2-a"), adapter.getData());

        // A refresh with one row drops all three earlier rows, so both the data and the item count
        // become 1.
        adapter.setData(true, Arrays.asList("fresh"));
        assertEquals(Arrays.asList("fresh"), adapter.getData());
        assertEquals(1, adapter.getItemCount());
    }
}
