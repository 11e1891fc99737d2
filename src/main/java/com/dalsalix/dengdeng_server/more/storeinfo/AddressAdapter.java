/*
 * List adapter that shows address names in a ListView, marks one row with an image and reports row
 * clicks through onAddressSelected. getView reuses rows through a holder stored in the view's tag.
 * A click records the position, redraws every row so only that row shows the image, then calls the
 * hook. The section methods let a caller jump to the first row whose sort letter matches a
 * character.
 */
package com.dalsalix.dengdeng_server.more.storeinfo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsalix.dengdeng_server.R;
import com.dalsalix.dengdeng_server.model.data.AddressParcelabelDataBean;
import com.dalbedor.baselibrary.base.adapter.DataAdapter;
import com.dalbedor.baselibrary.util.AppLog;

public class AddressAdapter extends DataAdapter<AddressParcelabelDataBean> implements SectionIndexer
{
    public AddressAdapter(Context context)
    {
        this.context = context;
    }

    /**
     * An int field starts at 0, so before any click the first row shows the selection image.
     */
    int selectedPosition;
    Context context;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder;
        if(convertView==null)
        {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_type_list,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else
        {
            holder = (ViewHolder) convertView.getTag();
        }
        final AddressParcelabelDataBean bean= (AddressParcelabelDataBean) getItem(position);
        if(position==selectedPosition)
        {
            holder.ivSel.setImageResource(R.mipmap.right_language);
        }else holder.ivSel.setImageDrawable(null);
        holder.tvNam.setText(bean.getGa_name());
        // The listener is set again on every bind, so a recycled row always reports its current
        // position and bean rather than the ones it was created for.
        holder.rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedPosition=position;
                notifyDataSetChanged();
                onAddressSelected(bean.getGa_code(),bean.getGa_name());
                AppLog.log("bean.getGa_code():"+bean.getGa_code());
            }
        });


        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_nam)
        TextView tvNam;
        @BindView(R.id.iv_sel)
        ImageView ivSel;
        @BindView(R.id.rl_item)
        RelativeLayout rlItem;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getSectionForPosition(int position) {
        // Returns the character code of the first sort letter as the section number; for example,
        // sort letter "B" gives 66, the same kind of number getPositionForSection compares
        // against.
        return getItems().get(position).getSortLetters().charAt(0);
    }

    @Override
    public int getPositionForSection(int section) {
        int count=getCount();
        // This is a linear scan in list order, so the first matching row wins. For example,
        // section '#' (35) finds the first row whose sort letter is "#".
        for (int i = 0; i < count; i++) {
            String sortStr = getItems().get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public Object[] getSections() {
        // Returns no section array; sections are only used as character codes through the two
        // methods above.
        return null;
    }

    // Called when a row is clicked; subclasses handle the chosen address.
    public void onAddressSelected(String code,String name)
    { }

}
