/*
 * Builds a styled "about us" view for a host app and reacts to taps on its three action texts. The
 * constructor stores the Context, the package name, the recruitment image name and the title
 * names. It also fills the static resources field that JoinUs and MoreApp read. initStyle is the
 * entry point: it inflates a fresh layout through initialView, wires clicks through listen, then
 * colors and fills every part from resource names and returns the root for the caller to attach.
 * onClick dispatches by comparing the tapped view with the stored fields.
 */
package com.nordafen.gywm_library;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nordafen.gywm_library.listen.ClickListener;

public class AboutUs implements View.OnClickListener
{
    private Context context;
    private LayoutInflater inflate;
    /**
     * Static so that JoinUs and MoreApp, started as separate activities, can reach the Resources
     * without a reference to this object; the constructor sets it, and those activities set it
     * themselves when it is still null.
     */
    public static Resources resources;
    private LinearLayout linearlayout;
    private LinearLayout aboutus_zy_linearlayout;
    private LinearLayout aboutus_zsy_linearlayout;
    private LinearLayout aboutus_bdt_linearlayout;
    private ScrollView scrollView;// 滚动控件
    private ImageView aboutus_division1;
    private ImageView aboutus_division2;
    private ImageView aboutus_division3;
    private TextView aboutus_zy_content;
    private ImageView aboutus_zy_image;
    private TextView aboutus_zsy_title;
    private TextView aboutus_zsy_content;
    private TextView aboutus_zsy_bottom;
    private TextView aboutus_bdt_title;
    private TextView aboutus_bdt_content;
    private TextView aboutus_bdt_bottom;
    private TextView aboutus_joinus;
    private ImageView aboutus_address;
    private TextView aboutus_wangzhi;
    private TextView aboutus_email;
    private TextView aboutus_tel;
    private String image_zhaopin;
    /**
     * Forwarded to JoinUs as the package in which it resolves its own resource names.
     */
    private String appname;
    /**
     * Resource names for the title bar, forwarded unchanged to JoinUs.
     */
    private String[] title;

    public AboutUs(Context context, String image_zhaopin, String[] title)
    {
        this.context = context;
        // Set before any view is built because initStyle and the JoinUs screen both resolve
        // everything through this static.
        resources = context.getResources();
        this.image_zhaopin = image_zhaopin;
        appname = context.getPackageName();
        this.title = title;
    } // 构造函数

    public void initialView()
    {
        this.inflate = LayoutInflater.from(context);
        // Inflated with no parent; each call builds a new tree, rebinds every field below to it
        // and leaves attaching the root to the caller.
        this.linearlayout = (LinearLayout)this.inflate.inflate(R.layout.aboutus, null);
        this.aboutus_zy_linearlayout = (LinearLayout) this.linearlayout.findViewById(R.id.aboutus_zy_linearlayout);
        this.aboutus_zsy_linearlayout = (LinearLayout) this.linearlayout.findViewById(R.id.aboutus_zsy_linearlayout);
        this.aboutus_bdt_linearlayout = (LinearLayout) this.linearlayout.findViewById(R.id.aboutus_bdt_linearlayout);
        this.aboutus_division1 = (ImageView) this.linearlayout.findViewById(R.id.aboutus_division1);
        this.aboutus_division2 = (ImageView) this.linearlayout.findViewById(R.id.aboutus_division2);
        this.aboutus_division3 = (ImageView) this.linearlayout.findViewById(R.id.aboutus_division3);
        this.scrollView = (ScrollView) this.linearlayout.findViewById(R.id.aboutus_scrollView);
        this.aboutus_zy_content = (TextView) this.linearlayout.findViewById(R.id.aboutus_zy_content);
        this.aboutus_zy_image = (ImageView) this.linearlayout.findViewById(R.id.aboutus_zy_image);
        this.aboutus_zsy_title = (TextView) this.linearlayout.findViewById(R.id.aboutus_zsy_title);
        this.aboutus_zsy_content = (TextView) this.linearlayout.findViewById(R.id.aboutus_zsy_content);
        this.aboutus_zsy_bottom = (TextView) this.linearlayout.findViewById(R.id.aboutus_zsy_bottom);
        this.aboutus_bdt_title = (TextView) this.linearlayout.findViewById(R.id.aboutus_bdt_title);
        this.aboutus_bdt_content = (TextView) this.linearlayout.findViewById(R.id.aboutus_bdt_content);
        this.aboutus_bdt_bottom = (TextView) this.linearlayout.findViewById(R.id.aboutus_bdt_bottom);
        this.aboutus_joinus = (TextView) this.linearlayout.findViewById(R.id.aboutus_joinus);
        this.aboutus_address = (ImageView) this.linearlayout.findViewById(R.id.aboutus_address);
        this.aboutus_wangzhi = (TextView) this.linearlayout.findViewById(R.id.aboutus_wangzhi);
        this.aboutus_email = (TextView) this.linearlayout.findViewById(R.id.aboutus_email);
        this.aboutus_tel = (TextView) this.linearlayout.findViewById(R.id.aboutus_tel);
    } // 初始化界面组件

    public void listen()
    {
        // All three share this object as listener, which is why onClick tells them apart by
        // identity; it must run after initialView or these fields are null.
        this.aboutus_zsy_bottom.setOnClickListener(this);
        this.aboutus_bdt_bottom.setOnClickListener(this);
        this.aboutus_joinus.setOnClickListener(this);
    }

    public View initStyle(String[] image, String[] content, String[] color)
    {
        // initialView and listen run first on every call, so the fields styled below always point
        // into the tree this call returns.
        this.initialView();
        this.listen();
        // 设置各个组件显示的样式
        this.aboutus_zy_image.setImageDrawable(resources.getDrawable(resources.getIdentifier(image[0], "drawable",
                context.getPackageName())));
        // Image names map by index: image[0] is the top picture, image[1] the address picture,
        // image[2] the three dividers, image[3] the background of both section buttons and
        // image[4] that of the join text, so image needs at least five entries.
        this.aboutus_address.setImageDrawable(resources.getDrawable(resources.getIdentifier(image[1], "drawable",
                context.getPackageName())));
        // content[0] to content[2] fill the three section bodies in order.
        this.aboutus_zy_content.setText(content[0]);
        this.aboutus_zsy_content.setText(content[1]);
        this.aboutus_bdt_content.setText(content[2]);
        // color[0] colors the two section titles, color[1] the body and contact texts, color[2]
        // both the button texts and the three panel backgrounds, and color[3] the scroll area, so
        // color needs four names; a name not found yields identifier 0 and getColor throws.
        this.aboutus_zsy_title.setTextColor(resources.getColor(resources.getIdentifier(color[0], "color",
                context.getPackageName())));
        this.aboutus_bdt_title.setTextColor(resources.getColor(resources.getIdentifier(color[0], "color",
                context.getPackageName())));
        this.aboutus_zy_content.setTextColor(resources.getColor(resources.getIdentifier(color[1], "color",
                context.getPackageName())));
        this.aboutus_zsy_content.setTextColor(resources.getColor(resources.getIdentifier(color[1], "color",
                context.getPackageName())));
        this.aboutus_bdt_content.setTextColor(resources.getColor(resources.getIdentifier(color[1], "color",
                context.getPackageName())));
        this.aboutus_zsy_content.setTextColor(resources.getColor(resources.getIdentifier(color[1], "color",
                context.getPackageName())));
        this.aboutus_wangzhi.setTextColor(resources.getColor(resources.getIdentifier(color[1], "color",
                context.getPackageName())));
        this.aboutus_email.setTextColor(resources.getColor(resources.getIdentifier(color[1], "color",
                context.getPackageName())));
        this.aboutus_tel.setTextColor(resources.getColor(resources.getIdentifier(color[1], "color",
                context.getPackageName())));
        this.aboutus_zsy_bottom.setTextColor(resources.getColor(resources.getIdentifier(color[2], "color",
                context.getPackageName())));
        this.aboutus_bdt_bottom.setTextColor(resources.getColor(resources.getIdentifier(color[2], "color",
                context.getPackageName())));
        this.aboutus_joinus.setTextColor(resources.getColor(resources.getIdentifier(color[2], "color",
                context.getPackageName())));
        this.aboutus_zsy_bottom.setBackgroundDrawable(resources.getDrawable(resources.getIdentifier(image[3],
                "drawable", context.getPackageName())));
        this.aboutus_bdt_bottom.setBackgroundDrawable(resources.getDrawable(resources.getIdentifier(image[3],
                "drawable", context.getPackageName())));
        this.aboutus_joinus.setBackgroundDrawable(resources.getDrawable(resources.getIdentifier(image[4],
                "drawable", context.getPackageName())));
        this.aboutus_zy_linearlayout.setBackgroundColor(resources.getColor(resources.getIdentifier(color[2], "color",
                context.getPackageName())));
        this.aboutus_zsy_linearlayout.setBackgroundColor(resources.getColor(resources.getIdentifier(color[2],
                "color", context.getPackageName())));
        this.aboutus_bdt_linearlayout.setBackgroundColor(resources.getColor(resources.getIdentifier(color[2],
                "color", context.getPackageName())));
        this.aboutus_division1.setImageDrawable(resources.getDrawable(resources.getIdentifier(image[2], "drawable",
                context.getPackageName())));
        this.aboutus_division2.setImageDrawable(resources.getDrawable(resources.getIdentifier(image[2], "drawable",
                context.getPackageName())));
        this.aboutus_division3.setImageDrawable(resources.getDrawable(resources.getIdentifier(image[2], "drawable",
                context.getPackageName())));
        this.scrollView.setBackgroundColor(resources.getColor(resources.getIdentifier(color[3], "color",
                context.getPackageName())));
        // Returns the inflated root, not yet attached to any parent.
        return this.linearlayout;
    } // 设置界面的样式

    public void onClick(View view)
    {
        // Identity checks work because listen registered these exact instances; this button
        // requires the Context given to the constructor to implement ClickListener, or the cast
        // throws ClassCastException.
        if(view == this.aboutus_zsy_bottom)
        {
            ClickListener clicklistener = (ClickListener) context;
            clicklistener.click();
        } else if(view == this.aboutus_bdt_bottom)
        {

            // A fixed APK link, opened by whatever app handles ACTION_VIEW for it.
            Uri uri = Uri.parse("https://www.appvendor.example/app/apk/appvendor_1_1_09KOJI98KN.apk");  
       	 
            Intent bdt = new Intent(Intent.ACTION_VIEW, uri);  
            
            context.startActivity(bdt);  

        } else if(view == this.aboutus_joinus)
        {
            // The extra keys image_zhaopin, appname and title must match what JoinUs reads in its
            // onCreate, where a missing one throws.
            Intent join = new Intent(context, JoinUs.class);
            join.putExtra("image_zhaopin", image_zhaopin);
            join.putExtra("appname", appname);
            join.putExtra("title", title);
            context.startActivity(join);
        }
    }
}
