/*
 * Recruitment screen opened from AboutUs. It shows the drawable named by the image_zhaopin extra
 * and styles a title bar from the title extra. Every name is resolved against the appname package
 * through the static AboutUs.resources. Its back image finishes the activity, and no other state
 * is kept.
 */
package com.nordafen.gywm_library;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 招聘信息界面，从AboutUs界面跳转到此界面
 */
public class JoinUs extends Activity implements View.OnClickListener
{
    private String appname;
    private ImageView imageView_zhaopin;
    private ImageView title_back;
    private RelativeLayout title_relativelayout;
    private TextView title_content;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // 调用父类的方法
        super.onCreate(savedInstanceState);
        System.gc();
        // 加载布局资源文件
        this.setContentView(R.layout.joinus);
        if(AboutUs.resources == null) AboutUs.resources = getResources();// 进程重建后未构造过AboutUs
        // 获取招聘图片的资源名称
        String image_zhaopin = this.getIntent().getExtras().getString("image_zhaopin");
        String appname = this.getIntent().getExtras().getString("appname");// 获取程序的包名称
        this.imageView_zhaopin = (ImageView) this.findViewById(R.id.imageView_zhaopin);
        // An unknown image name resolves to identifier 0, and getDrawable then throws
        // NotFoundException, so the extra must name a drawable in that package.
        this.imageView_zhaopin.setBackgroundDrawable(AboutUs.resources.getDrawable(AboutUs.resources.getIdentifier(
                image_zhaopin, "drawable", appname)));
        // title[0] to title[2] give the bar drawable, the back image drawable and the title color,
        // so the array needs at least three names.
        String[] title = this.getIntent().getExtras().getStringArray("title");// 接收从AboutUs传来的参数
        appname = this.getIntent().getExtras().getString("appname");// 获取程序的包名称
        // 获取各个组件
        this.title_back = (ImageView) this.findViewById(R.id.title_back);
        this.title_relativelayout = (RelativeLayout) findViewById(R.id.title_relativelayout);
        this.title_content = (TextView) this.findViewById(R.id.title_content);
        // 设置界面的样式
        this.title_relativelayout.setBackgroundDrawable(AboutUs.resources.getDrawable(AboutUs.resources.getIdentifier(
                title[0], "drawable", appname)));
        this.title_back.setBackgroundDrawable(AboutUs.resources.getDrawable(AboutUs.resources.getIdentifier(title[1],
                "drawable", appname)));
        this.title_content.setTextColor(AboutUs.resources.getColor(AboutUs.resources.getIdentifier(title[2], "color",
                appname)));
        // 给回退按钮设置监听事件
        this.title_back.setOnClickListener(this);
    } // 创建此界面

    // 监听事件
    public void onClick(View view)
    {
        // 点击返回
        if(view == this.title_back)
        {
            // Ends this screen, returning to the activity beneath it.
            this.finish();
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        System.gc();
    }
}
