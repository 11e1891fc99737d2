/*
 * PagerAdapter that shows one zoomable PhotoView per path in the list. Picasso loads each path
 * from a URL or a local file and shows default_error when loading fails. Taps on a photo go to the
 * optional OnPhotoTapListener with the tap coordinates. Each page's view is also its key, and
 * returning POSITION_NONE makes the pager drop and rebuild every page after notifyDataSetChanged.
 */
package com.dalbedor.baselibrary.photopicker;

import android.content.Context;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.dalbedor.baselibrary.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class PhotoPagerAdapter extends PagerAdapter {

    private Context context;
    public OnPhotoTapListener tapListener;
    private List<String> paths = new ArrayList<String>();
    private LayoutInflater inflater;

    public PhotoPagerAdapter(Context con, List<String> paths) {
        this.context = con;
        this.paths = paths;
        inflater = LayoutInflater.from(context);
    }

    public void setTapListener(OnPhotoTapListener tapListener) {
        this.tapListener = tapListener;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = inflater.inflate(R.layout.item_preview, container, false);
        PhotoView photoView = view.findViewById(R.id.iv_pager);
        String path = paths.get(position);
        Uri uri;
        // Paths beginning with "http", https included, are parsed as URLs; any other path is
        // treated as a local file.
        if (path.startsWith("http")) {
            uri = Uri.parse(path);
        } else {
            uri = Uri.fromFile(new File(path));
        }

        Picasso.with(context)
                .load(uri)
                .error(R.mipmap.default_error)
                .into(photoView);

        // tapListener is read at tap time, so setTapListener also affects pages already created.
        photoView.setOnPhotoTapListener(new uk.co.senab.photoview.PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                if (tapListener != null) {
                    tapListener.onTap(view, x, y);
                }
            }
        });
        // The page must be added here; destroyItem removes this same view.
        container.addView(view);
        return view;
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * 数据变化时所有页面都重新创建
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so an identity check is enough.
        return view == object;
    }

    public interface OnPhotoTapListener {
        void onTap(View view, float x, float y);
    }

}
