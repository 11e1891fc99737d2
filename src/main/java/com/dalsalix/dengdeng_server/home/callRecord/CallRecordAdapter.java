/*
 * Renders call records in a RecyclerView, with each row showing the record's time and number. A
 * click on the row's call icon goes to onItemClick, which is empty here, and CallRecordActivity
 * overrides it to place a call.
 */
package com.dalsalix.dengdeng_server.home.callRecord;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dalsalix.dengdeng_server.R;
import com.dalsalix.dengdeng_server.model.data.CallRecordBean;
import com.dalbedor.baselibrary.util.StringUtil;
import com.dalbedor.baselibrary.mvp.base.adapter.ListAdapter;

public class CallRecordAdapter extends ListAdapter<CallRecordBean.DataBean, RecyclerView.ViewHolder> {


    public CallRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean synchronous) {
        // Inflated against parent with attachToRoot false, so the layout's params apply and the
        // RecyclerView attaches the row itself.
        final View itemView = getInflater().inflate(R.layout.item_call_record_store, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position, boolean synchronous) {
        final CallRecordBean.DataBean data = getItem(position);
        ViewHolder vh = ((ViewHolder) holder);
        // The listener captures this bind's position and data and is replaced on each rebind.
        vh.callList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(position, data);
            }
        });
        vh.time.setText(StringUtil.nullToEmpty(data.getCtime()));
        // Concatenating with an empty string turns the number into text, and a null number shows
        // as the word null.
        vh.number.setText("" + data.getNum());
    }

    public void onItemClick(int position, CallRecordBean.DataBean bean) {

    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView number;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.call_list)
        ImageView callList;

        ViewHolder(View view) {
            super(view);

            // All three views, including the annotated ones, are assigned here by findViewById.
            number = view.findViewById(R.id.number);
            time = view.findViewById(R.id.time);
            callList = view.findViewById(R.id.call_list);

        }
    }
}
