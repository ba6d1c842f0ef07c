/*
 * Builds a feedback form view, styles it with colours, text and images looked up by resource name,
 * and restores a saved draft from preferences opened under the app name. A caller constructs the
 * object, then calls initStyle, which calls initView and returns the inflated layout for the
 * caller to show. Tapping the save image stores the draft locally. Tapping the submit image checks
 * connectivity, then starts a worker thread that sends the phone model, contact text, suggestion
 * and app name as a SOAP request. The worker passes the reply to a Handler, which clears the draft
 * and finishes the hosting Activity when the reply is "1".
 */
package com.nordafen.yjfk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nordafen.share.Sharepre_opt;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

@SuppressLint("HandlerLeak")
public class Yjfk implements OnClickListener {
	private ImageView save_iv, submit_iv;
	private EditText content_et, tel_et;
	/**
	 * content and tel are overwritten in onClick just before the worker starts, and the worker
	 * reads them later, so it sends the text from the tap that started it.
	 */
	private String content, tel, NAMESPACE, URL, METHOD_NAME, SOAP_ACTION,appname;
	private TextView textview1, textview2;
	private Context context;
	private LayoutInflater inflater;
	private Toast toast;
	private RelativeLayout relativeLayout;
	private Resources resources;
	private Sharepre_opt sharepre;

	public Yjfk(Context context, String appname,String NAMESPACE, String URL, String METHOD_NAME) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		resources = context.getResources();
		sharepre = new Sharepre_opt(context, appname, Context.MODE_PRIVATE);
		this.appname=appname;
		this.NAMESPACE = NAMESPACE;
		this.URL = URL;
		this.METHOD_NAME = METHOD_NAME;
		// Plain concatenation, so NAMESPACE must already end with any separator the service
		// expects; "ns/" and "Send" give "ns/Send".
		SOAP_ACTION = NAMESPACE + METHOD_NAME;
	}

	/**
	 * color, content, hint and image each need at least two entries. Every name is resolved with
	 * getIdentifier in this package, and an unknown name yields 0, which getColor and getDrawable
	 * reject with a NotFoundException.
	 */
	public View initStyle(String[] color, String[] content, String[] hint,
			String[] image) {// 此方法完成布局的风格的改变,包括背景颜色,提示信息和图片
		initView();
		relativeLayout.setBackgroundColor(resources.getColor(resources.getIdentifier(color[0], "color", context.getPackageName())));
		textview1.setText(content[0]);
		textview2.setText(content[1]);
		textview1.setTextColor(resources.getColor(resources.getIdentifier(color[1], "color", context.getPackageName())));
		textview2.setTextColor(resources.getColor(resources.getIdentifier(color[1], "color", context.getPackageName())));
		content_et.setHint(hint[0]);
		tel_et.setHint(hint[1]);
		save_iv.setImageDrawable(resources.getDrawable(resources.getIdentifier(image[0], "drawable", context.getPackageName())));
		submit_iv.setImageDrawable(resources.getDrawable(resources.getIdentifier(image[1], "drawable", context.getPackageName())));
		// "get_fail" is treated as "nothing stored", so only real stored values are copied back
		// into the fields.
		this.content = sharepre.getDataFromPres("suggestion");
		this.tel = sharepre.getDataFromPres("tel");
		if (!this.content.equals("get_fail")) {
			content_et.setText(this.content);
		}
		if (!tel.equals("get_fail")) {
			tel_et.setText(tel);
		}
		save_iv.setOnClickListener(this);
		submit_iv.setOnClickListener(this);
		return relativeLayout;

	}
	/**
	 * Each call inflates a fresh layout and rebinds all six view fields, so it must run before any
	 * other method touches them.
	 */
	public void initView() {// 初始化布局
		relativeLayout = (RelativeLayout) inflater.inflate(R.layout.yjfk, null);
		textview1 = (TextView) relativeLayout.findViewById(R.id.feed_tv1);
		textview2 = (TextView) relativeLayout.findViewById(R.id.feed_tv2);
		content_et = (EditText) relativeLayout.findViewById(R.id.suggestion_edit);
		tel_et = (EditText) relativeLayout.findViewById(R.id.contact_edit);
		save_iv = (ImageView) relativeLayout.findViewById(R.id.save_image);
		submit_iv = (ImageView) relativeLayout.findViewById(R.id.submit_image);
	}

	public void onClick(View v) {
		content = content_et.getText().toString();
		tel = tel_et.getText().toString();
		// Whitespace-only input counts as empty, so this prompt wins over both images.
		if (content.trim().length() == 0 && tel.trim().length() == 0) {
			destroyToast();
			toast = Toast.makeText(context, "亲，请给一些意见吧!", Toast.LENGTH_SHORT);
			toast.show();
		} else if (save_iv == v) {
			// Every branch writes both keys, so an empty field overwrites an older saved value;
			// content "abc" with tel "" saves suggestion "abc" and tel "".
			if (!content.equals("") && tel.equals("")) {
				sharepre.editPres("suggestion", content);
				sharepre.editPres("tel", "");
			} else if (!tel.equals("") && content.equals("")) {
				sharepre.editPres("tel", tel);
				sharepre.editPres("suggestion", "");
			} else {
				sharepre.editPres("tel", tel);
				sharepre.editPres("suggestion", content);
			}
			destroyToast();
			toast = Toast.makeText(context, "保存成功！", Toast.LENGTH_SHORT);
			toast.show();
		} else if (submit_iv == v) {
			if (checkNetworkInfo()) {
				new Thread(submitRun).start();
			} else {
				destroyToast();
				toast = Toast.makeText(context, "无网络连接,请检查下网络状态", Toast.LENGTH_SHORT);
				toast.show();
			}
		}
	}

	/**
	 * CONNECTING counts as available as well as CONNECTED, and mobile is tried before Wi-Fi.
	 */
	public boolean checkNetworkInfo() {// 检查网络
		ConnectivityManager conMan = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// 没有移动网络的设备上为null
		NetworkInfo mobileInfo = conMan.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		State mobile = mobileInfo != null ? mobileInfo.getState() : null;
		State wifi = conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();
		if (mobile == State.CONNECTED || mobile == State.CONNECTING) {
			return true;
		}
		if (wifi == State.CONNECTED || wifi == State.CONNECTING) {
			return true;
		}
		return false;
	}

	private Runnable submitRun = new Runnable() {

		@Override
		public void run() {
			// Toast.makeText needs a Looper on the calling thread, as the interrupted branch below
			// makes its toast on this worker thread. PostFeedbackInfo posts its error toast to the
			// UI thread, because this Looper never runs.
			Looper.prepare();
			try {
				// If interrupted, the error toast is shown and the request is still sent
				// afterwards.
				Thread.sleep(50);
			} catch (InterruptedException e) {
				destroyToast();
				toast = Toast.makeText(context, "服务器离家出走了(>_<)！", Toast.LENGTH_LONG);
				toast.show();
				e.printStackTrace();
			}

			Message msg = new Message();
			Bundle bundle = new Bundle();
			// tel is passed in the Title slot, so the contact text goes out as strTitle.
			String return_data = PostFeedbackInfo(getPhoneModel(), tel,
					content, appname);
			// the request failed and the error toast has already been shown
			if (return_data == null) {
				return;
			}
			bundle.putString("return_data", return_data);
			msg.setData(bundle);
			handler.sendMessage(msg);
		}
	};

	/**
	 * Created during field initialisation, so it runs on the Looper of the thread that constructs
	 * this object. Its UI work and the Activity cast need that to be the main thread with an
	 * Activity context.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			Bundle bundle = msg.getData();
			String return_data = bundle.getString("return_data");
			System.out.println("return_data=" + return_data);
			// Only an exact "1" counts as success; any other reply keeps the draft and shows the
			// prompt toast.
			if (return_data.equals("1")) {
				destroyToast();
				toast = Toast.makeText(context, "我们已经收到您的意见，感谢您的反馈！",
						Toast.LENGTH_LONG);
				toast.show();
				sharepre.editPres("tel", "");
				sharepre.editPres("suggestion", "");
				((Activity) context).finish();
			} else {
				destroyToast();
				toast = Toast.makeText(context, "亲，请给点意见吧！",
						Toast.LENGTH_LONG);
				toast.show();
			}
		};
	};

	/**
	 * Returns the first property of the response as a string, or null after any exception, such as
	 * a network error, a failed cast or a missing property.
	 */
	private String PostFeedbackInfo(String PhoneModel, String Title,
			String Content,String ApplicationName) {
		String reply = null;
		try {
			SoapObject soapObject = new SoapObject(NAMESPACE, METHOD_NAME);
			soapObject.addProperty("strPhoneModel", PhoneModel);
			soapObject.addProperty("strTitle", Title);
			soapObject.addProperty("strContent", Content);
			soapObject.addProperty("strApplicationName", ApplicationName);
			SoapSerializationEnvelope envelope =
					new SoapSerializationEnvelope(SoapEnvelope.VER11);
			envelope.bodyOut = soapObject;
			// dotNet makes ksoap2 serialise the body in the style expected by .NET web services.
			envelope.dotNet = true;
			envelope.setOutputSoapObject(soapObject);
			HttpTransportSE transport = new HttpTransportSE(URL);
			transport.debug = true;
			transport.call(SOAP_ACTION, envelope);
			SoapObject result = (SoapObject) envelope.getResponse();
			reply = result.getProperty(0).toString();
		} catch (Exception e) {
			// Posted through the handler so the toast is made on its thread rather than the
			// worker's. It is not kept in toast, so destroyToast cannot cancel it.
			handler.post(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(context, "服务器离家出走了(>_<)！", Toast.LENGTH_LONG).show();
				}
			});
			e.printStackTrace();
		}
		return reply;
	}

	private String getPhoneModel() {
		return Build.MODEL;
	}

	/**
	 * Cancels only the last toast kept in the field, so each new message replaces the one showing
	 * instead of queueing behind it.
	 */
	public void destroyToast() {
		if (toast != null)
			toast.cancel();
	}
}
