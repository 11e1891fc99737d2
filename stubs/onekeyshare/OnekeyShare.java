package onekeyshare;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.service.chooser.ChooserAction;
import android.view.View;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import cn.sharesdk.framework.Platform;

/**
 * Stand-in for ShareSDK's OnekeyShare panel (not served on Maven Central). show hands the content
 * to Android's own share sheet (Intent.ACTION_SEND): the title as subject, the text and link as
 * text, and for an image share the picture file. Own buttons (setCustomerLogo) become actions of
 * the share sheet where Android offers them (Android 14 and later).
 */
public class OnekeyShare {
    private String title;
    private String text;
    private String imagePath;
    private String url;
    private ShareContentCustomizeCallback callback;
    private final List<Bitmap> logos = new ArrayList<>();
    private final List<String> labels = new ArrayList<>();
    private final List<View.OnClickListener> listeners = new ArrayList<>();

    /**
     * Platforms are never signed in to here, so there is no sign-in to keep off.
     */
    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
        this.callback = callback;
    }

    public void setCustomerLogo(Bitmap logo, String label, View.OnClickListener listener) {
        logos.add(logo);
        labels.add(label);
        listeners.add(listener);
    }

    public void show(Context context) {
        Platform.ShareParams params = new Platform.ShareParams(title, text, imagePath, url);
        // The target is picked in the share sheet afterwards, so no platform is known yet.
        if (callback != null) callback.onShare(null, params);

        Intent send = new Intent(Intent.ACTION_SEND);
        send.putExtra(Intent.EXTRA_SUBJECT, params.getTitle());
        StringBuilder body = new StringBuilder();
        for (String part : new String[]{params.getTitle(), params.getText(), params.getUrl()}) {
            if (part != null && part.length() > 0) body.append(body.length() > 0 ? "\n" : "").append(part);
        }
        send.putExtra(Intent.EXTRA_TEXT, body.toString());
        Uri image = params.getShareType() == Platform.SHARE_IMAGE ? imageUri(context, params.getImagePath()) : null;
        if (image != null) {
            send.setType("image/*");
            send.putExtra(Intent.EXTRA_STREAM, image);
            send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            send.setType("text/plain");
        }

        Intent chooser = Intent.createChooser(send, params.getTitle());
        if (Build.VERSION.SDK_INT >= 34 && !labels.isEmpty()) {
            chooser.putExtra(Intent.EXTRA_CHOOSER_CUSTOM_ACTIONS, customActions(context.getApplicationContext()));
        }
        if (!(context instanceof Activity)) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    /**
     * A content address for the picture, which other apps may read: its media store entry, added
     * if the picture has none.
     */
    private static Uri imageUri(Context context, String path) {
        if (path == null || !new File(path).isFile()) return null;
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=?", new String[]{path}, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0));
                }
            } finally {
                cursor.close();
            }
        }
        try {
            String inserted = MediaStore.Images.Media.insertImage(context.getContentResolver(), path, new File(path).getName(), null);
            return inserted == null ? null : Uri.parse(inserted);
        } catch (FileNotFoundException e) {
            return null;
        }
    }

    /**
     * Each own button becomes a share sheet action whose tap comes back as a broadcast to this
     * app and runs the button's listener.
     */
    private ChooserAction[] customActions(final Context context) {
        final String action = context.getPackageName() + ".onekeyshare." + System.identityHashCode(this);
        ChooserAction[] actions = new ChooserAction[labels.size()];
        for (int i = 0; i < actions.length; i++) {
            Intent tap = new Intent(action).setPackage(context.getPackageName()).putExtra("button", i);
            PendingIntent pending = PendingIntent.getBroadcast(context, i, tap, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            actions[i] = new ChooserAction.Builder(Icon.createWithBitmap(logos.get(i)), labels.get(i), pending).build();
        }
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                context.unregisterReceiver(this);
                listeners.get(intent.getIntExtra("button", 0)).onClick(null);
            }
        }, new IntentFilter(action), Context.RECEIVER_NOT_EXPORTED);
        return actions;
    }
}
