package com.dalbedor.baselibrary.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A dialog showing a content layout, built with BaseDialogBuilder; getViewHelper() reaches the
 * views of that layout by id.
 */
public class BaseDialog extends Dialog {
    private ViewHelper viewHelper;

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public ViewHelper getViewHelper() {
        return viewHelper;
    }

    /**
     * Sets texts, pictures and click listeners on the views of the dialog's layout.
     */
    public static class ViewHelper {
        private final View contentView;

        ViewHelper(View contentView) {
            this.contentView = contentView;
        }

        public View getView(int id) {
            return contentView.findViewById(id);
        }

        public void setText(int id, CharSequence text) {
            ((TextView) getView(id)).setText(text);
        }

        public CharSequence getText(int id) {
            return ((TextView) getView(id)).getText();
        }

        public void setOnClickListener(int id, View.OnClickListener listener) {
            getView(id).setOnClickListener(listener);
        }

        public void setBackgroundColor(int id, int color) {
            getView(id).setBackgroundColor(color);
        }

        public void setImageBitmap(int id, Bitmap bitmap) {
            ((ImageView) getView(id)).setImageBitmap(bitmap);
        }
    }

    public static class BaseDialogBuilder {
        private final Context context;
        private final int themeResId;
        private boolean cancelable = true;
        private int animation;
        private int gravity = Gravity.CENTER;
        private boolean fullWidth;
        private int layoutId;

        public BaseDialogBuilder(Context context, int themeResId) {
            this.context = context;
            this.themeResId = themeResId;
        }

        /**
         * Whether the back key and a tap outside close the dialog; true unless set.
         */
        public BaseDialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * The style holding the window's enter and exit animations.
         */
        public BaseDialogBuilder setAnimation(int animationStyle) {
            this.animation = animationStyle;
            return this;
        }

        public BaseDialogBuilder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        /**
         * Stretches the dialog across the width of the screen.
         */
        public BaseDialogBuilder setFullWidth() {
            this.fullWidth = true;
            return this;
        }

        public BaseDialogBuilder setContentView(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        protected BaseDialog newDialog(Context context, int themeResId) {
            return new BaseDialog(context, themeResId);
        }

        /**
         * The dialog, not yet shown; its type is the one this builder makes.
         */
        public <D extends BaseDialog> D build() {
            BaseDialog dialog = newDialog(context, themeResId);
            // Inflated into the window's content, so that the layout keeps its own size.
            dialog.setContentView(layoutId);
            dialog.viewHelper = new ViewHelper(dialog.getWindow().getDecorView());
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
            Window window = dialog.getWindow();
            window.setGravity(gravity);
            if (animation != 0) {
                window.setWindowAnimations(animation);
            }
            if (fullWidth) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            return (D) dialog;
        }
    }
}
