/*
 * A full-width popup for choosing a start and end time. Confirm passes both trimmed texts to
 * onSearch and closes the popup, cancel only closes it, and tapping either time field calls
 * onStartTimeClick or onEndTimeClick with both current values. These three hooks are empty here,
 * so only an overriding subclass gives them any effect; setStartTime and setEndTime write the
 * chosen values back.
 */
package com.dalsalix.dengdeng_server.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsalix.dengdeng_server.R;

public class PopWinCallSumSearch extends PopupWindow {

    private Context context;
    @BindView(R.id.tv_starttime)
    TextView tvStarttime;
    @BindView(R.id.tv_endttime)
    TextView tvEndttime;
    @BindView(R.id.tv_dialogensure_cancel)
    TextView tvDialogensureCancel;
    @BindView(R.id.tv_dialogensure_confirm)
    TextView tvDialogensureConfirm;

    public PopWinCallSumSearch(Context context) {
        super(context);
        // Stored before initView, which needs it to inflate the layout.
        this.context = context;
        initView();
    }

    public void initView() {
        View view = View.inflate(context, R.layout.popwin_callsumsearch, null);
        setContentView(view);
        // Must run before the listeners below, because the view fields stay null until they are
        // bound.
        ButterKnife.bind(this, view);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setAnimationStyle(R.style.Closed_Storedetail);
        // A background drawable together with outside-touchable lets a touch outside the popup
        // dismiss it.
        this.setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
        tvDialogensureCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvDialogensureConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the texts before dismissing, so the search receives the values shown at
                // the moment of the tap.
                onSearch(tvStarttime.getText().toString().trim(), tvEndttime.getText().toString().trim());
                dismiss();
            }
        });
        tvStarttime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes both values so that an override can check one time against the other.
                onStartTimeClick( tvStarttime.getText().toString(), tvEndttime.getText().toString().trim());
            }
        });
        tvEndttime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onEndTimeClick( tvStarttime.getText().toString(), tvEndttime.getText().toString().trim());
            }
        });
    }

    /**
     * Only changes the displayed text; the values are read back from the views when clicked.
     */
    public void setStartTime(String startTime) {
        this.tvStarttime.setText(startTime);
    }

    public void setEndTime(String endTime) {
        this.tvEndttime.setText(endTime);
    }


    public void onSearch(String startTime, String endTime) {

    }

    public void onStartTimeClick(String startTime, String endTime) {

    }

    public void onEndTimeClick(String startTime, String enTime) {

    }
}
