/*
 * The chosen WeiboClient is kept in a field so that onActivityResult can pass authorization
 * results to it, and the host activity must forward its own onActivityResult here. Picking a
 * service builds a new client, starts authorization and opens the share dialog in the same click.
 * The dialog does not wait for the result. The counter and the send button both work from the
 * dialog's EditText.
 */
package com.nordafen.xl_tx_weibo;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import ly.bms.activity.R;
import weibo.WeiboClient;

/**
 * Share to Sina or Tencent weibo: weiboDialog() lets the user pick the service, then the weibo
 * layout edits the text (characters left of 140) and sends it.
 */
public class Weibo
{
	private Activity activity;
	/**
	 * Null until the user picks a service. Each pick replaces it, so onActivityResult and send
	 * always use the latest one.
	 */
	private WeiboClient client;

	public Weibo(Activity activity)
	{
		this.activity = activity;
	}

	public void weiboDialog()
	{
		// Final so the click listener can index it. Item 0 is Sina and item 1 is Tencent, and the
		// chosen title is both the client's service and the dialog heading.
		final String[] services = {
				activity.getString(R.string.weibosdk_share_dialog_title_sina),
				activity.getString(R.string.weibosdk_share_dialog_title_tencent) };
		new AlertDialog.Builder(activity).setItems(services, new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int which)
			{
				client = new WeiboClient(services[which]);
				client.authorize(activity);
				shareDialog(services[which]);
			}
		}).show();
	}

	private void shareDialog(String service)
	{
		final Dialog dialog = new Dialog(activity);
		// Must come before setContentView, because Android rejects window features requested after
		// content is set.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.weibo);
		((TextView) dialog.findViewById(R.id.weibo_tt)).setText(service);
		final EditText edit = (EditText) dialog.findViewById(R.id.weibosdk_etEdit);
		final TextView limit = (TextView) dialog.findViewById(R.id.weibosdk_tv_text_limit);
		// Shows the characters left before the first keystroke. An empty box shows 140.
		limit.setText(String.valueOf(WeiboClient.MAX_LENGTH - edit.length()));
		edit.addTextChangedListener(new TextWatcher()
		{
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{
			}

			public void onTextChanged(CharSequence s, int start, int before, int count)
			{
			}

			public void afterTextChanged(Editable s)
			{
				// Counts every character, spaces included, and is allowed to go negative. Three
				// spaces show 137, and 141 characters show -1.
				limit.setText(String.valueOf(WeiboClient.MAX_LENGTH - s.length()));
			}
		});
		dialog.findViewById(R.id.weibosdk_btnClose).setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				dialog.dismiss();
			}
		});
		dialog.findViewById(R.id.weibosdk_btnSend).setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				// Trimming makes whitespace-only text count as empty, so "   " gets the prompt
				// toast even though the counter showed 137.
				String text = edit.getText().toString().trim();
				if (text.length() == 0)
				{
					Toast.makeText(activity, "请输入分享内容", Toast.LENGTH_SHORT).show();
				} else if (client.update(text))
				{
					Toast.makeText(activity, R.string.weibosdk_send_sucess, Toast.LENGTH_SHORT).show();
					// The dialog closes only after a successful update. After a failure it stays
					// open with the text, so the user can edit and resend.
					dialog.dismiss();
				} else
				{
					Toast.makeText(activity, R.string.weibosdk_send_failed, Toast.LENGTH_SHORT).show();
				}
			}
		});
		dialog.show();
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// A result that arrives before any service was picked is ignored.
		if (client != null)
		{
			client.authorizeCallBack(requestCode, resultCode, data);
		}
	}
}
