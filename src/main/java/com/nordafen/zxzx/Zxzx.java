/*
 * Runs a three-tab news screen of tips, trends and more information, where each tab is a text
 * label with a selection marker and all tabs share one fragment container. The constructor creates
 * the trends and more-information fragments and hands them their data; initStyle then inflates the
 * layout, takes the tips fragment already at the container, styles every view and wires the three
 * labels to onClick. onClick swaps the fragment in the container and tracks the shown tab in
 * currentTab, mirrored into the static clickFlag. The context must be a FragmentActivity, because
 * both the constructor and onClick cast it to reach the support fragment manager.
 */
package com.nordafen.zxzx;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordafen.zxzx.fragement.DynamicsFragement;
import com.nordafen.zxzx.fragement.MoreInfoFragement;
import com.nordafen.zxzx.fragement.TipsFragement;

import java.util.ArrayList;
import java.util.Map;

public class Zxzx implements View.OnClickListener {


    /**
     * Root view inflated by initStyle and returned to the caller.
     */
    private View view;
    //资讯界面布局可操作对象
    private TextView tips;
    private TextView trends;
    private TextView more;
    private ImageView zxzx_select_image1;
    private ImageView zxzx_select_image2;
    private ImageView zxzx_select_image3;
    private ImageView zxzx_divider_imageView1;
    private ImageView zxzx_divider_imageView2;
    private ImageView zxzx_divider_imageView3;
    private LinearLayout zxzx_linearLayout;

    /**
     * Set by initStyle: [0] is the unselected label color and [1] the selected one; onClick reads
     * both on every tap.
     */
    private String[] color;
    private Context context;
    private Resources res;
    private LayoutInflater inflate;
    //记录点击了那个栏目
    public static int clickFlag = 0;
    /**
     * Index of the tab shown: 0 tips, 1 trends, 2 more information. It starts at 0 because the
     * tips fragment fills the container first.
     */
    private int currentTab = 0;
    private TipsFragement tipsFragement;
    private DynamicsFragement trendsFragement;
    private MoreInfoFragement moreInfo;
    private FragmentManager fragmentManager;

    // 构造函数传递数据
    public Zxzx(Context context, ArrayList<Map<String, Object>> tipsData, ArrayList<Map<String, Object>> trendData,
    ArrayList<Map<String, Object>> moreData) {
        // clickFlag is static and shared by every instance, so a new screen resets it to agree
        // with its own currentTab of 0.
        clickFlag = 0;
        System.gc();
        this.context = context;
        inflate = LayoutInflater.from(context);
        res = this.context.getResources();
        trendsFragement = new DynamicsFragement();
        moreInfo = new MoreInfoFragement();
        // Throws ClassCastException unless context is a FragmentActivity.
        fragmentManager = ((FragmentActivity) context)
                .getSupportFragmentManager();
        // Only here do these two fragments receive the context; later setData calls pass the lists
        // alone.
        trendsFragement.setData(trendData,context);
        moreInfo.setData(moreData, context);

    }

    /**
     * Must run before setData and onClick, because it assigns tipsFragement and the views. color[0] is
     * the unselected text and color[1] the selected text. image[0] is the background, image[1] the
     * divider and image[2] the selection marker.
     */
    public View initStyle(String[] color, String[] image, String[][] tip, String[][] trend, String[][] moreInformation,
    String[][] dialog) {

        this.color = color;
        // The two created fragments get their styles before any view exists; the tips fragment can
        // only be styled after the layout is inflated below.
        trendsFragement.setStyleData(trend);
        moreInfo.setStyleData(moreInformation);
        view = inflate.inflate(R.layout.zxzx, null);
        // The fragment found at zxzx_fragment must be a TipsFragement or the cast fails, and if
        // none is found the next line throws NullPointerException.
        tipsFragement = (TipsFragement) fragmentManager
                .findFragmentById(R.id.zxzx_fragment);
        tipsFragement.setStyleData(context, tip, dialog);
        zxzx_linearLayout = (LinearLayout) view
                .findViewById(R.id.zxzx_linearLayout);
        tips = (TextView) view.findViewById(R.id.zxzx_tips);
        trends = (TextView) view.findViewById(R.id.zxzx_trends);
        more = (TextView) view.findViewById(R.id.zxzx_more_information);
        zxzx_select_image1 = (ImageView) view
                .findViewById(R.id.zxzx_select_image1);
        zxzx_select_image2 = (ImageView) view
                .findViewById(R.id.zxzx_select_image2);
        zxzx_select_image3 = (ImageView) view
                .findViewById(R.id.zxzx_select_image3);
        zxzx_divider_imageView1 = (ImageView) view
                .findViewById(R.id.zxzx_divider_imageview1);
        zxzx_divider_imageView2 = (ImageView) view
                .findViewById(R.id.zxzx_divider_imageview2);

        // 通过拿到的字符串，进行布局背景的设置
        zxzx_linearLayout.setBackgroundDrawable(res.getDrawable(res
                .getIdentifier(image[0], "drawable", context.getPackageName())));
        zxzx_divider_imageView1.setImageDrawable(res.getDrawable(res
                .getIdentifier(image[1], "drawable", context.getPackageName())));
        zxzx_divider_imageView2.setImageDrawable(res.getDrawable(res
                .getIdentifier(image[1], "drawable", context.getPackageName())));
        zxzx_select_image1.setImageDrawable(res.getDrawable(res.getIdentifier(
                image[2], "drawable", context.getPackageName())));
        zxzx_select_image2.setImageDrawable(res.getDrawable(res.getIdentifier(
                image[2], "drawable", context.getPackageName())));
        zxzx_select_image3.setImageDrawable(res.getDrawable(res.getIdentifier(
                image[2], "drawable", context.getPackageName())));
        // Trends and more start in the unselected color; the tips label gets the selected color
        // below.
        trends.setTextColor(res.getColor(res.getIdentifier(color[0], "color",
                context.getPackageName())));
        more.setTextColor(res.getColor(res.getIdentifier(color[0], "color",
                context.getPackageName())));
        // Tips starts selected, matching currentTab = 0.
        zxzx_select_image1.setVisibility(View.VISIBLE);
        tips.setTextColor(res.getColor(res.getIdentifier(color[1], "color",
                context.getPackageName())));
        tips.setOnClickListener(this);
        trends.setOnClickListener(this);
        more.setOnClickListener(this);
        return view;
    }

    /**
     * Forwards each list to its fragment without a context, unlike the constructor; tipsData
     * reaches the tips fragment only through this method.
     */
    public void setData(ArrayList<Map<String, Object>> tipsData, ArrayList<Map<String, Object>> trendData,
    ArrayList<Map<String, Object>> moreData) {
        trendsFragement.setData(trendData);
        moreInfo.setData(moreData);
        tipsFragement.setData(tipsData);

    }

    /**
     * Each click resets all three labels and markers, then highlights the clicked one. The
     * fragment changes only when the clicked tab differs from currentTab, so clicking the shown
     * tab again commits an empty transaction. Example: with trends shown (currentTab 1), tapping
     * more replaces the container's content with moreInfo and sets currentTab and clickFlag to 2;
     * tapping tips next removes moreInfo and sets both back to 0.
     */
    @Override
    public void onClick(View v) {

        // A new transaction is begun on every click and committed at the end, whichever branch
        // ran.
        FragmentTransaction transaction = ((FragmentActivity) context)
                .getSupportFragmentManager().beginTransaction();
        tips.setTextColor(res.getColor(res.getIdentifier(color[0], "color",
                context.getPackageName())));
        trends.setTextColor(res.getColor(res.getIdentifier(color[0], "color",
                context.getPackageName())));
        more.setTextColor(res.getColor(res.getIdentifier(color[0], "color",
                context.getPackageName())));
        zxzx_select_image1.setVisibility(View.GONE);
        zxzx_select_image2.setVisibility(View.GONE);
        zxzx_select_image3.setVisibility(View.GONE);

        if (v == tips) {
            zxzx_select_image1.setVisibility(View.VISIBLE);
            tips.setTextColor(res.getColor(res.getIdentifier(color[1], "color",
                    context.getPackageName())));
            if (currentTab != 0) {
                clickFlag = 0;
                // The tips fragment comes from the layout and never leaves it: replacing it with
                // itself would remove it, so only the tab shown over it is removed.
                transaction.remove(currentTab == 1 ? trendsFragement : moreInfo);
                currentTab = 0;
            }
        } else if (v == trends) {
            zxzx_select_image2.setVisibility(View.VISIBLE);
            trends.setTextColor(res.getColor(res.getIdentifier(color[1],
                    "color", context.getPackageName())));
            if (currentTab != 1) {
                clickFlag = 1;
                // replace swaps trendsFragement into the container in place of what was added
                // there.
                transaction.replace(R.id.zxzx_fragment, trendsFragement);
                currentTab = 1;
            }

        } else if (v == more) {
            zxzx_select_image3.setVisibility(View.VISIBLE);
            more.setTextColor(res.getColor(res.getIdentifier(color[1], "color",
                    context.getPackageName())));
            if (currentTab != 2) {
                clickFlag = 2;
                transaction.replace(R.id.zxzx_fragment, moreInfo);
                currentTab = 2;
            }
        }
        // commit schedules the change on the main thread rather than applying it at once.
        transaction.commit();
    }

}
