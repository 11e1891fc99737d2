/*
 * Feeds a grid of picked image file paths followed by one trailing "add picture" cell. The count
 * is the path count plus one, and the last position gets its own view type and an inflated
 * add-cell layout. Every other position reuses a holder row that loads the file through Picasso,
 * or shows a fallback image. Tapping a row's close icon passes the position stored in its tag to
 * removeItem, which subclasses implement. setItems replaces the whole list and refreshes the grid.
 */
package com.dalbedor.framelibrary.feedback;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.dalbedor.baselibrary.util.AppLog;
import com.dalbedor.baselibrary.util.AppUtils2;
import com.dalbedor.baselibrary.util.StringUtil;
import com.dalbedor.framelibrary.R;

import java.io.File;
import java.util.ArrayList;

/**
 * 反馈页面添加图片到适配器
 */

public abstract class BasePicAdapter extends BaseAdapter {

    /**
     * File paths in display order. The add cell is never stored here, so position items.size() is
     * always the add cell.
     */
    private ArrayList<String> items = new ArrayList<String>();


    public ArrayList getItems() {
        return items;
    }

    /**
     * Copies the entries into the adapter's own list instead of keeping the caller's list. A null
     * argument makes addAll throw a NullPointerException.
     */
    public void setItems(ArrayList items) {
        this.items.clear();
        this.items.addAll(items);
        this.notifyDataSetChanged();
    }



    @Override
    public int getCount() {
        return items.size()+1;
    }

    @Override
    public Object getItem(int position) {
        // The last position has no entry, so asking for it throws IndexOutOfBoundsException.
        // Callers must stay below items.size().
        return getItems().get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        // BaseAdapter reports one type, so this yields two, matching the values 0 and 1 from
        // getItemViewType.
        return super.getViewTypeCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = 1;
        // With two paths getCount is 3, so position 2 is type 0 (the add cell) and positions 0 and
        // 1 are type 1.
        if (position == getCount() - 1) viewType = 0;
        return viewType;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        AppLog.debug("posi:" + position);
        if (position == getCount() - 1) {
            // 加载添加图片样式
            convertView = View.inflate(AppUtils2.getContext(), R.layout.item_gv_addpic, null);
            // The add cell is inflated anew on each call and gets no holder or tag.
            return convertView;
        } else {

            ViewHolder viewholder;
            if (convertView == null) {
                convertView = View.inflate(AppUtils2.getContext(), R.layout.item_feedback_pic, null);
                viewholder = new ViewHolder(convertView);
                convertView.setTag(viewholder);
            } else {
                viewholder = (ViewHolder) convertView.getTag();
            }

            // 加载图片
            if(!StringUtil.isEmpty(items.get(position))){

                File imgFile=new  File(items.get(position));
                // A path whose file no longer exists shows the error image directly instead of
                // starting a Picasso load.
                if(imgFile.exists()){
                    Picasso.with(AppUtils2.getContext()).load(imgFile).placeholder(R.mipmap.default_error).
                            error(R.mipmap.default_error).into(viewholder.ivGoodspic);
                }else{
                    viewholder.ivGoodspic.setImageResource(R.mipmap.default_error);
                }
            }else{
                viewholder.ivGoodspic.setImageResource(R.mipmap.default_error);
            }


            // The position goes in the tag so the single click handler reads the row's current
            // position, even after the view is recycled for another row.
            viewholder.ivPicitemCls.setTag(position);
            viewholder.ivPicitemCls.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Integer position = (Integer) v.getTag();//取出tag
                            removeItem(position);
                        }
                    });
        }
        return convertView;
    }


    //提供给外界删除项的方法
    public abstract void removeItem(int position);

    static
    class ViewHolder {

        @BindView(R.id.iv_goodspic)
        ImageView ivGoodspic;

        @BindView(R.id.iv_picitem_cls)
        ImageView ivPicitemCls;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
