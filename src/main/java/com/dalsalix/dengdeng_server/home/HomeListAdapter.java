/*
 * Builds one card view per home list item for a LinearLayout-based list. Each call inflates a
 * fresh item layout, sizes it, tints its GradientDrawable background with the item's color, and
 * fills in the group name and count. Fewer than four items share the screen width equally, and
 * four or more keep their natural width.
 */
package com.dalsalix.dengdeng_server.home;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsalix.dengdeng_server.R;
import com.dalsalix.dengdeng_server.model.data.HomeDataBean;
import com.dalbedor.baselibrary.util.AppUtils2;
import com.dalbedor.baselibrary.util.StringUtil;
import com.dalbedor.framelibrary.widget.linearlayoutforlistView.LinearLayoutListAdapter;

import java.util.List;

public class HomeListAdapter extends LinearLayoutListAdapter<HomeDataBean.DataBean.ListBean> {
    public HomeListAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public View getView(final int position) {
        HomeDataBean.DataBean.ListBean data = getItem(position);

        // No view is reused: every position gets a newly inflated layout.
        View view = View.inflate(context, R.layout.item_home_list, null);

        ViewGroup.MarginLayoutParams marginLayoutParams;
        // Example: if the screen is 1080 px wide and dp2px(12) gives 36, three items get (1080 - 4
        // * 36) / 3 = 312 px each.
        if (getCount() < 4) {
            marginLayoutParams = new ViewGroup.MarginLayoutParams((AppUtils2.getScreenWidth() - (getCount() + 1) * AppUtils2.dp2px(12)) / getCount(), ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        } else {
            marginLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        }
        // Every card, including the last, gets a 12dp right margin.
        marginLayoutParams.rightMargin = AppUtils2.dp2px(12);
        view.setLayoutParams(new LinearLayout.LayoutParams(marginLayoutParams));

        ViewHolder vh = new ViewHolder(view);
        GradientDrawable itemHomeBackground = null;
        try {
            // mutate() gives this card its own copy; the inflated drawable's state is shared by every card.
            itemHomeBackground = (GradientDrawable) view.getBackground().mutate();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If the background is not a GradientDrawable, the cast fails, the exception is printed,
        // and the card keeps its inflated background color.
        if (itemHomeBackground != null) {
            // data.getColor() must be a string that Color.parseColor accepts, such as #RRGGBB, and
            // a value it rejects throws out of getView.
            itemHomeBackground.setColor(Color.parseColor(data.getColor()));
        }
        vh.tvItemhomeGroupname.setText(StringUtil.nullToEmpty(data.getName()));
        vh.tvItemhomeNum.setText(StringUtil.nullToEmpty(data.getNum()));

        return view;
    }

    static class ViewHolder {
        @BindView(R.id.tv_itemhome_groupname)
        TextView tvItemhomeGroupname;
        @BindView(R.id.tv_itemhome_num)
        TextView tvItemhomeNum;
        @BindView(R.id.ll_item_home)
        LinearLayout llItemHome;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
