/*
 * Shows the signed-in store's QR code with its name and lets the user save or share it. onCreate
 * binds the views, builds a title bar whose right icon calls share(), and loads the QR image from
 * a URL in UserPrefs with the session token appended. The save button renders the on-screen QR
 * card with captureView, writes it as a JPEG with saveBitmap, and chooses the success or failure
 * TipsDialog by whether the file exists afterwards. share() builds a OnekeyShare panel from the
 * stored title, text and URL, with an extra button that copies the URL to the clipboard.
 */
package com.dalsalix.dengdeng_server.more;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.dalsalix.dengdeng_server.R;
import com.dalbedor.baselibrary.base.immerge.ImmergeBaseActivity;
import com.dalbedor.baselibrary.util.FileUtils;
import com.dalbedor.baselibrary.util.AppLog;
import com.dalbedor.baselibrary.util.StringUtil;
import com.dalbedor.baselibrary.util.AppUtils2;
import com.dalbedor.framelibrary.util.UserPrefs;
import com.dalbedor.framelibrary.util.UserSession;
import com.dalbedor.framelibrary.widget.TipsDialog;
import com.dalbedor.framelibrary.widget.ViewBuilder;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import onekeyshare.OnekeyShare;
import onekeyshare.ShareContentCustomizeCallback;

public class QrCodeActivity extends ImmergeBaseActivity {


    /**
     * These fields are filled by ButterKnife.bind in onCreate and are null before it.
     */
    @BindView(R.id.tv_storename)
    TextView tvStorename;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.tv_save_qrcode)
    TextView tvSaveQrcode;
    @BindView(R.id.ll_store_qrcode)
    LinearLayout llStoreQrcode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode);
        // Must follow setContentView, because binding looks the ids up in the inflated layout.
        ButterKnife.bind(this);
        // The right icon is the only entry point to share().
        ViewBuilder titleBar = new ViewBuilder.TitleBarBuilder(this)
                .setLeftIcon(R.mipmap.back_blue)
                .setTitle(StringUtil.getString(R.string.text_title_store_qrcode))
                .setRightIcon(R.mipmap.share)
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        share();
                    }
                })
                .build();

        titleBar.setTextColor(R.id.bar_title, AppUtils2.getColor(R.color.color_text_black));
        titleBar.setTextColor(R.id.bar_textright, AppUtils2.getColor(R.color.color_text_blue));
        titleBar.setBackgroundColor(AppUtils2.getColor(R.color.color_white));

        AppLog.debug("qrcode:" + UserPrefs.getQrCode());
        // The token is appended with '&', so the stored QR URL is expected to carry its own query
        // part already.
        Glide.with(this).load(UserPrefs.getQrCode() + "&token=" + UserSession.getToken()).asBitmap()
                .into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> transition) {
                // Glide delivers the bitmap on the main thread; if loading fails, this is not
                // called and the ImageView keeps its prior content.
                ivQrcode.setImageBitmap(bitmap);
            }
        });
        tvStorename.setText(UserPrefs.getName());
        tvSaveQrcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The capture covers the whole llStoreQrcode container. The file name is the
                // merchant id under the storage root, so each save for the same merchant
                // overwrites the earlier file.
                File file = saveBitmap(captureView(llStoreQrcode),
                        FileUtils.getRootPath() + "/" + UserPrefs.getMerchantId() + ".jpeg");
                // saveBitmap returns the File even when writing failed (it deletes it then), so
                // success is judged only by whether the file exists.
                if (null != file && file.exists()) {
                    new TipsDialog(QrCodeActivity.this, StringUtil.getString(R.string.text_tips_qrcode_created), true).show();
                    // The absolute path of the saved JPEG is passed to FileUtils.scanFile along
                    // with the application context.
                    FileUtils.scanFile(AppUtils2.getContext(), file.getAbsolutePath());

                } else {
                    new TipsDialog(QrCodeActivity.this, StringUtil.getString(R.string.text_tips_qrcode_created_fail), false).show();

                }
            }
        });
    }


    /**
     * Builds and opens the share panel each time it is called; the title, text and URL are read
     * from UserPrefs at that moment.
     */
    private void share() {

        OnekeyShare oneKeyShare = new OnekeyShare();
        oneKeyShare.disableSSOWhenAuthorize();
        AppLog.debug("ServerUserBeanSpUtil.getshareTitle()):" + UserPrefs.getShareTitle());
        AppLog.debug("ServerUserBeanSpUtil.getshareContent()):" + UserPrefs.getShareContent());
        AppLog.debug("ServerUserBeanSpUtil.getshareUrl()):" + UserPrefs.getShareUrl());
        oneKeyShare.setTitle(UserPrefs.getShareTitle());

        oneKeyShare.setText(UserPrefs.getShareContent());

        // Extra share button that copies the share link to the clipboard
        Bitmap enableLogo = BitmapFactory.decodeResource(AppUtils2.getResources(),
                R.mipmap.copylink);
        // Replaces whatever is on the system clipboard with the share URL as plain text labelled
        // "text".
        View.OnClickListener customerListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("text", UserPrefs.getShareUrl());
                cm.setPrimaryClip(clipData);
            }
        };
        // Every platform chosen in the panel is told to share as a webpage, using the URL set
        // below.
        oneKeyShare.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
            }
        });
        // Adds the copy-link button with its icon, label and the clipboard listener above.
        oneKeyShare.setCustomerLogo(enableLogo, StringUtil.getString(R.string.text_copylink), customerListener);

        oneKeyShare.setUrl(UserPrefs.getShareUrl());
        // The panel is opened with the application context, not this activity.
        oneKeyShare.show(AppUtils2.getContext());
    }

    /**
     * Draws the view at its current laid-out size. Before layout, width or height is 0 and
     * Bitmap.createBitmap throws. At 600x800 the ARGB_8888 bitmap takes 600*800*4 = 1,920,000
     * bytes.
     */
    public Bitmap captureView(View view) {
        int width = view.getWidth();
        int height = view.getHeight();

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A white fill first, so transparent areas of the view come out white once the image is
        // saved as JPEG, which has no alpha.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);

        return bitmap;
    }

    /**
     * Creates or truncates the file at filePath and writes it as JPEG at quality 100. An
     * IOException is printed and the partly written file deleted; the File is returned either way.
     */
    public static File saveBitmap(Bitmap bitmap, String filePath) {
        File file = new File(filePath);
        BufferedOutputStream bos;
        try {
            // A missing parent directory makes FileOutputStream throw FileNotFoundException, an
            // IOException, which goes to the catch below.
            bos = new BufferedOutputStream(new FileOutputStream(file));
            //保存bitmap
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            // Flushing pushes the buffered JPEG bytes to the file before the stream closes.
            bos.flush();
            bos.close();
        } catch (IOException e1) {
            e1.printStackTrace();
            file.delete();
        }
        return file;
    }
}
