/*
 * The constructor only stores the context, address and layout, and initStyle() does all the
 * building. initStyle() must run before back(), because back() uses the WebView that initStyle()
 * creates. back() casts the stored context to Activity, so a caller that uses back() has to pass
 * an Activity.
 */
package com.nordafen.shangpindetails;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A web page view for a host activity: initStyle() builds it and loads the address, links stay in
 * the view and downloads go out as ACTION_VIEW; back() steps back in the page history, else
 * finishes the host activity.
 */
public class ShangPinDetails
{
	private Context context;
	private String url;
	private int layout;
	private WebView webView;

	public ShangPinDetails(Context context, String url)
	{
		this(context, url, R.layout.shang_pin_details);
	}

	/**
	 * Subclasses pick their own layout here. That layout must contain a WebView with id view,
	 * because initStyle() looks it up by that id.
	 */
	protected ShangPinDetails(Context context, String url, int layout)
	{
		this.context = context;
		this.url = url;
		this.layout = layout;
	}

	public View initStyle()
	{
		// Inflates with no parent, so the caller adds the returned view to its own hierarchy or
		// passes it to setContentView.
		View view = LayoutInflater.from(context).inflate(layout, null);
		webView = (WebView) view.findViewById(R.id.view);
		// Lets page scripts open windows without a user gesture.
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.loadUrl(url);
		webView.setWebViewClient(new WebViewClient()
		{
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url)
			{
				// Loading the link in this same view and returning true tells the WebView the
				// navigation is handled, which keeps each link in the page history that back()
				// steps through.
				view.loadUrl(url);
				return true;
			}
		});
		webView.setDownloadListener(new DownloadListener()
		{
			@Override
			public void onDownloadStart(String url, String userAgent, String contentDisposition,
					String mimetype, long contentLength)
			{
				// Hands the download address to whatever app handles ACTION_VIEW for it. The
				// WebView itself downloads nothing.
				context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
			}
		});
		return view;
	}

	public void back()
	{
		// With history, back() goes one page back. Without history, it finishes the host, so Back
		// on the first page closes the screen.
		if (webView.canGoBack())
		{
			webView.goBack();
		} else
		{
			((Activity) context).finish();
		}
	}
}
