/*
 * Bottom-anchored dialog for editing one TextBean. The constructor builds the editor, the colour
 * pager and the style buttons once. bindText then loads a bean's colour, size, gravity, content
 * and boldness into the EditText, and the buttons change the EditText directly. Nothing is written
 * to the bean while the user edits; dismiss copies the EditText's state back into that same bean
 * and passes it to onTextConfirmed. The swatch views in colorViews are shared by the pager
 * adapter, bindText and onClick, which all mark the current colour by padding a swatch's ll_color
 * container by 1 dp.
 */
package com.dalsalix.dengdeng_server.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.dalsalix.dengdeng_server.R;
import com.dalsalix.dengdeng_server.model.TextBean;
import com.dalsalix.dengdeng_server.model.data.ColorsBean;
import com.dalbedor.baselibrary.util.AppLog;
import com.dalbedor.baselibrary.util.AppUtils2;
import com.dalbedor.baselibrary.util.FileUtils;
import com.dalbedor.baselibrary.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Simple Dialog to handle text input
 */
public class TextInputDialog extends Dialog implements View.OnClickListener {
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.left_scroll)
    ImageView leftScroll;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.right_scroll)
    ImageView rightScroll;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.tv_size_bold)
    TextView tvSizeBold;
    @BindView(R.id.tv_size_big)
    TextView tvSizeBig;
    @BindView(R.id.tv_size_middle)
    TextView tvSizeMiddle;
    @BindView(R.id.tv_size_small)
    TextView tvSizeSmall;
    @BindView(R.id.tv_color)
    ImageView tvColor;
    @BindView(R.id.tv_locale_left)
    ImageView tvLocaleLeft;
    @BindView(R.id.tv_locale_middle)
    ImageView tvLocaleMiddle;
    @BindView(R.id.tv_locale_right)
    ImageView tvLocaleRight;
    /**
     * Created in setupViews, so bindText and onClick can call notifyDataSetChanged on it only once
     * construction has finished.
     */
    private PagerAdapter pagerAdapter;
    private ColorsBean colors;
    /**
     * One inflated swatch view per parsed colour, in file order; the pager serves these same view
     * objects as its pages, so index i here is page i.
     */
    List<View> colorViews = new ArrayList<>();
    /**
     * Held from bindText until dismiss, which writes into this same object; if bindText is never
     * called it stays null, and dismiss then creates a fresh bean.
     */
    TextBean textBean = null;
    Context context;

    /**
     * Public constructor
     */
    public TextInputDialog(@NonNull Context context, @StyleRes int style) {
        super(context, style);
        this.context = context;
        // Views are inflated and bound here, so bindText may be called right after construction
        // and before show.
        setupViews();
    }

    /**
     * Bind text to be modified
     * @return chained helper
     */
    public TextInputDialog bindText(TextBean text) {
        this.textBean = text;
        // A null argument yields a new default TextBean, which dismiss will later fill and report.
        if (this.textBean == null) {
            this.textBean = new TextBean();
        }
        etInput.setTextColor(this.textBean.getColor());
        // Only type 1 gets the 200 dp minimum height and the input_article hint; every other type
        // keeps the default height and gets input_title.
        if (this.textBean.getType() == 1) {
            etInput.setMinHeight(AppUtils2.dp2px(200));
            etInput.setHint(StringUtil.getString(R.string.input_article));
        } else {
            etInput.setHint(StringUtil.getString(R.string.input_title));
        }
        // Marks the swatch whose colour equals the bean's colour by exact int comparison, alpha
        // included; every other swatch loses its padding, and if none matches, none is marked.
        for (View colorView : colorViews) {
            View background = colorView.findViewById(R.id.ll_color);
            background.setPadding(0, 0, 0, 0);
            View colorBg = colorView.findViewById(R.id.view_color);
            // The cast holds because setupViews gives each view_color a ColorDrawable background.
            ColorDrawable swatch = (ColorDrawable) colorBg.getBackground();
            if (this.textBean.getColor() == swatch.getColor()) {
                int p = AppUtils2.dp2px(1);
                background.setPadding(p, p, p, p);
            }
        }
        pagerAdapter.notifyDataSetChanged();
        // setTextSize takes sp here; dismiss reads the size back in pixels and converts it with
        // AppUtils2.pxToSp.
        etInput.setTextSize(this.textBean.getSize());
        etInput.setGravity(this.textBean.getGravity());
        etInput.setText(this.textBean.getContent());
        if (this.textBean.isBold())
        {
            etInput.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        else
        {
            etInput.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }


        // Returns the dialog so show can be chained, e.g. dialog.bindText(bean).show().
        return this;
    }

    int currentPage = 0;

    private void setupViews() {
        View view = View.inflate(getContext(), R.layout.dialog_textinput, null);
        ButterKnife.bind(this,view);
        // requestWindowFeature must run before setContentView, because Android throws if a window
        // feature is requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(view);
        setCancelable(true);
        // Each entry's value later goes through Color.parseColor, which throws
        // IllegalArgumentException on a string it cannot parse.
        colors = JSON.parseObject(FileUtils.readFile("colors_text.txt"), ColorsBean.class);
        for (ColorsBean.ColorBean color : colors.getColor()) {
            View itemColor = View.inflate(context, R.layout.item_colorboard, null);
            ColorDrawable background = new ColorDrawable(Color.parseColor(color.getValue()));
            itemColor.findViewById(R.id.view_color).setBackground(background);
            itemColor.findViewById(R.id.ll_color).setBackgroundColor(AppUtils2.getColor(R.color.bg_red));
            itemColor.setOnClickListener(this);

            colorViews.add(itemColor);

        }
        // The three size buttons set fixed sp sizes: 20 here, 17 for middle and 14 for small.
        tvSizeBig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etInput.setTextSize(20);
            }
        });
        tvColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows the colour strip when it is GONE; any other state, INVISIBLE included,
                // hides it.
                if (rl.getVisibility() == View.GONE)
                {
                    rl.setVisibility(View.VISIBLE);
                }
                else
                {
                    rl.setVisibility(View.GONE);
                }
            }
        });
        etInput.setGravity(Gravity.LEFT);
        // Sets a non-null typeface up front, which the bold toggle and dismiss rely on when they
        // call getTypeface().isBold().
        etInput.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        getWindow().setGravity(Gravity.BOTTOM);
        tvLocaleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etInput.setGravity(Gravity.LEFT);
            }
        });
        tvLocaleMiddle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etInput.setGravity(Gravity.CENTER_HORIZONTAL);
            }
        });
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.horizontalMargin = 0.0f;
        tvLocaleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etInput.setGravity(Gravity.RIGHT);
            }
        });
        tvSizeBold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!etInput.getTypeface().isBold()) {
                    etInput.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
                else
                {
                    etInput.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
            }
        });
        tvSizeSmall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etInput.setTextSize(14);
            }
        });
        tvSizeMiddle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etInput.setTextSize(17);
            }
        });

        viewPager.setPageMargin(AppUtils2.dp2px(13));
        // The adapter never creates views: each page is the prebuilt swatch at that index, added
        // on instantiate and removed on destroy, and isViewFromObject matches by identity.
        pagerAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return colors.getColor().size();
            }

            @Override
            public float getPageWidth(int position) {
                // Each page takes this fraction of the pager width, so several swatches show side
                // by side.
                return 0.0714285755f;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
                return view == o;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView(colorViews.get(position));
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                container.addView(colorViews.get(position));
                return colorViews.get(position);
            }
        };
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(currentPage);

        setCanceledOnTouchOutside(true);
    }

    @Override
    public void show() {
        // Focus is requested before the window is shown, so the EditText is the focused view when
        // the dialog appears.
        etInput.requestFocus();
        super.show();
    }

    /**
     * Writes the edited text back into the bean and reports it
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (textBean == null) {
            textBean = new TextBean();
        }
        // The stored colour is the last one set on the EditText, either by bindText or by a swatch
        // click.
        textBean.setColor(etInput.getTextColors().getDefaultColor());
        textBean.setContent(etInput.getText().toString());
        // TextView.setGravity adds a default vertical gravity when none is given, so the stored
        // value holds the combined flags rather than just LEFT, RIGHT or CENTER_HORIZONTAL.
        textBean.setGravity(etInput.getGravity());
        AppLog.log("etInput.getGravity():"+etInput.getGravity());
        textBean.setBold(etInput.getTypeface().isBold());
        textBean.setSize(AppUtils2.pxToSp((int) etInput.getTextSize()));
        // The bean passed here is the same object given to bindText, now changed in place.
        onTextConfirmed(textBean);
    }

    /**
     * Called with the edited text when the dialog is dismissed; override to receive it
     */
    public void onTextConfirmed(TextBean textBean) {

    }




    /**
     * Swatch click: clears the mark from all swatches, takes the clicked swatch's ColorDrawable
     * colour as the new text colour, marks that swatch with 1 dp padding and refreshes the pager.
     */
    @Override
    public void onClick(View v) {
        for (View colorView : colorViews) {
            View background = colorView.findViewById(R.id.ll_color);
            background.setPadding(0, 0, 0, 0);
        }
        ColorDrawable background = (ColorDrawable) v.findViewById(R.id.view_color).getBackground();
        int colorInt = background.getColor();
        etInput.setTextColor(colorInt);
        int p = AppUtils2.dp2px(1);
        v.findViewById(R.id.ll_color).setPadding(p, p, p, p);

        pagerAdapter.notifyDataSetChanged();
    }
}
