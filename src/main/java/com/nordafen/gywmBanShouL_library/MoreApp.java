/*
 * Shows a web page in a WebView beneath a title bar whose drawables and text color are looked up
 * by name from the launching Intent's extras. onCreate styles the bar through the static
 * AboutUs.resources and then loads the page. Followed links stay in the WebView, and downloads go
 * to another app through ACTION_VIEW. The back key and the title back image both step back through
 * WebView history, and they leave the activity only once no history remains.
 */
package com.nordafen.gywmBanShouL_library;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nordafen.gywm_library.R;

public class MoreApp extends Activity
{
    private WebView webView;
    private ImageView title_back;
    private RelativeLayout title_relativelayout;
    private TextView title_content;
    private String appname;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.moreapp);
        if(AboutUs.resources == null) AboutUs.resources = getResources();// 进程重建后未构造过AboutUs
        webView = (WebView) findViewById(R.id.view);

        // The Intent must carry a "title" array of at least three resource names and an "appname"
        // package; without them this line or the lookups below throw.
        String[] title = getIntent().getExtras().getStringArray("title");//获取参数title
        appname = getIntent().getExtras().getString("appname");// 获取参数appname

        this.title_back = (ImageView) this.findViewById(R.id.title_back);
        this.title_relativelayout = (RelativeLayout) this
                .findViewById(R.id.title_relativelayout);
        this.title_content = (TextView) this.findViewById(R.id.title_content);

        // 设置各个组件显示的样式
        this.title_relativelayout.setBackgroundDrawable(AboutUs.resources
                .getDrawable(AboutUs.resources.getIdentifier(title[0], "drawable", appname)));
        // title[1] names the back image drawable and title[2] the title text color; a name that
        // does not exist yields identifier 0, on which getDrawable and getColor throw
        // NotFoundException.
        this.title_back.setBackgroundDrawable(AboutUs.resources.getDrawable(AboutUs.resources.getIdentifier(
                title[1], "drawable", appname)));
        this.title_content.setTextColor(AboutUs.resources.getColor(AboutUs.resources.getIdentifier(title[2],
                "color", appname)));

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.loadUrl("https://www.appvendor.example/formobile/?type=bms");
        webView.setWebViewClient(new WebViewClient() {
           
           @Override
           public boolean shouldOverrideUrlLoading(WebView view, String url) {
           // Loading the URL here and returning true keeps every followed link inside this WebView
           // instead of handing it to a browser.
           view.loadUrl(url);  //在当前的webview中跳转到新的url
           return true;
           }
           
           
           });
        webView.setDownloadListener(new DownloadListener() {
           
           @Override
           public void onDownloadStart(String url, String userAgent,
           		String contentDisposition, String mimetype,
           		long contentLength) {
           // The WebView saves nothing itself; the download URL is handed to whatever app handles
           // ACTION_VIEW for it.
           Uri uri = Uri.parse(url);   
           Intent intent = new Intent(Intent.ACTION_VIEW, uri);   
           startActivity(intent);  
           
           }
           
           
           });

        this.title_back.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                if(webView.canGoBack()) {
                    webView.goBack();
                } else {
                    MoreApp.this.finish();
                }

            }
        });

    }

    /**
     * 按返回键时在网页中后退
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Returning true consumes the key while history remains; with no history the key falls
        // through to the default Activity handling.
        if((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack())
        {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void onResume()
    {
        super.onResume();
    }

    public void onPause()
    {
        super.onPause();
    }
}
