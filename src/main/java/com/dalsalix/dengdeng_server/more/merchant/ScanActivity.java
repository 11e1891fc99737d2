/*
 * Displays a list of TextBean entries: the list comes from saved state or, on first launch, from
 * the intent's bundle extra, and is saved again under the same key so it survives recreation.
 * After setting up the title bar, it fills a RecyclerView through a MerchantViewAdapter whose
 * layout manager swaps in a slower smooth scroller.
 */
package com.dalsalix.dengdeng_server.more.merchant;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsalix.dengdeng_server.R;
import com.dalsalix.dengdeng_server.model.TextBean;
import com.dalbedor.baselibrary.base.immerge.ImmergeBaseActivity;
import com.dalbedor.baselibrary.util.AppUtils2;
import com.dalbedor.baselibrary.util.StringUtil;
import com.dalbedor.baselibrary.refreshview.decoration.SpaceItemDecoration;
import com.dalbedor.framelibrary.widget.ViewBuilder;

import java.util.ArrayList;
import java.util.List;

public class ScanActivity extends ImmergeBaseActivity {


    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private LinearLayoutManager layoutManager;

    private MerchantViewAdapter adapter;

    private List<TextBean> textBeans;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        ButterKnife.bind(this);

        // Saved state wins over the intent, so after recreation the list saved in
        // onSaveInstanceState is shown rather than the one first passed in.
        Bundle bundle = savedInstanceState;

        if (bundle == null) {
            bundle = getIntent().getBundleExtra("BUNDLE");
        }

        if (bundle != null) {
            // With neither bundle present textBeans stays null.
            textBeans = bundle.getParcelableArrayList("textbeans");
        }

        ViewBuilder viewBuilder = new ViewBuilder.Builder(this)
                .setLeftIcon(R.mipmap.back_blue)
                .setTitle(StringUtil.getString(R.string.text_edit_merchant))
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                })
                .build();
        viewBuilder.setTextColor(R.id.bar_title, AppUtils2.getColor(R.color.color_text_black));
        viewBuilder.setTextColor(R.id.bar_textright, AppUtils2.getColor(R.color.color_text_blue));
        viewBuilder.setBackgroundColor(AppUtils2.getColor(R.color.color_white));

        initRecyclerView();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The cast holds for lists read back by getParcelableArrayList, which returns an
        // ArrayList.
        outState.putParcelableArrayList("textbeans", (ArrayList<TextBean>) textBeans);
        super.onSaveInstanceState(outState);
    }

    private void initRecyclerView() {

        layoutManager = new LinearLayoutManager(this) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                MyLinearSmoothScroller smoothScroller =
                        new MyLinearSmoothScroller(recyclerView.getContext());
                smoothScroller.setTargetPosition(position);
                startSmoothScroll(smoothScroller);
            }
        };

        mRecyclerView.setBackgroundColor(AppUtils2.getColor(R.color.color_white));
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(AppUtils2.getContext(), 1, AppUtils2.dp2px(10), AppUtils2.getResources().getColor(R.color.color_white)));
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter starts empty, and setItems then copies textBeans in and refreshes.
        adapter = new MerchantViewAdapter(null);
        adapter.setItems(textBeans);
        mRecyclerView.setAdapter(adapter);
    }


    // 自定义LinearSmoothScroller用来控制滑动速度
    private class MyLinearSmoothScroller extends LinearSmoothScroller {

        public MyLinearSmoothScroller(Context context) {
            super(context);
        }

        // 控制速度
        @Override
        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // Milliseconds per pixel: at 480 dpi this is 150 / 480 = 0.3125 ms, so a 1000 px
            // scroll takes about 312 ms; LinearSmoothScroller's own value is 25 / densityDpi,
            // making this six times slower.
            return 150f / displayMetrics.densityDpi;
        }
    }
}
