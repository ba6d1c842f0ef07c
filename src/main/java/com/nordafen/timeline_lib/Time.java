/*
 * Builds a timeline view from the time layout and lets clicks on its rectangle labels be handed
 * back to the host. Construct the object with the context and a three-row text table, then call
 * initStyle, which inflates the layout, finds 15 circle, 32 rectangle and 32 plain TextViews
 * through three ID arrays, and fills each from the data row of the same kind at the same index,
 * optionally colouring each group. initStyle also registers this object as the click listener of
 * every rectangle, so onClick runs only after initStyle. onClick passes the clicked rectangle's
 * text to the context, which must implement OnTextViewClick.
 */
package com.nordafen.timeline_lib;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.nordafen.timeline_lib.model.OnTextViewClick;

/**
 * 时间轴
 *
 */
public class Time implements View.OnClickListener {

	private Context context;
	/**
	 * Row 0 holds circle texts, row 1 rectangle texts, row 2 plain texts; a null row leaves that
	 * group's layout text unchanged.
	 */
	private String[][] data = new String[3][];
	/**
	 * Each view array is filled only by initStyle; its length decides how many IDs and data
	 * entries are read.
	 */
	private TextView[] circleTextView = new TextView[15];
	private TextView[] rectangleTextView = new TextView[32];
	private TextView[] nobackgroundTextView = new TextView[32];

	/**
	 * Entry i is the view that gets data[0][i]; the 15 entries match the length of circleTextView.
	 */
	private int[] circleID = { R.id.time_textview_shanggu_circle,
			R.id.time_textview_xia_circle, R.id.time_textview_shang_circle,
			R.id.time_textview_zhou_circle, R.id.time_textview_chunqiu_circle,
			R.id.time_textview_zhanguo_circle, R.id.time_textview_qin_circle,
			R.id.time_textview_donghan_circle, R.id.time_textview_sanguo_circle,
			R.id.time_textview_xijin_circle, R.id.time_textview_sui_circle,
			R.id.time_textview_tang_circle, R.id.time_textview_wudaishiguo_circle,
			R.id.time_textview_beisong_circle, R.id.time_textview_ming_circle };

	/**
	 * 32 entries, one per rectangleTextView slot, each showing data[1][i] at the same index.
	 */
	private int[] rectangleID = { R.id.time_textview_shanggu_hetu,
			R.id.time_textview_xia_xiayu, R.id.time_textview_shang_yiyin,
			R.id.time_textview_zhou_zhougong, R.id.time_textview_chunqiu_laozi,
			R.id.time_textview_chunqiu_zhongni, R.id.time_textview_zhanguo_suqin,
			R.id.time_textview_qin_liubuwei, R.id.time_textview_donghan_bangu,
			R.id.time_textview_donghan_hanmingdi, R.id.time_textview_donghan_cailun,
			R.id.time_textview_donghan_zhangheng, R.id.time_textview_sanguo_caocao,
			R.id.time_textview_sanguo_guanyu, R.id.time_textview_xijin_luoyang,
			R.id.time_textview_xijin_xijin, R.id.time_textview_xijin_chenshou,
			R.id.time_textview_sui_yuwenkai, R.id.time_textview_sui_xingdiguo,
			R.id.time_textview_sui_kaizao, R.id.time_textview_tang_direnjie,
			R.id.time_textview_tang_tangxuanzang, R.id.time_textview_tang_wuzetian,
			R.id.time_textview_tang_baijuyi, R.id.time_textview_tang_yuanbai,
			R.id.time_textview_wudaishiguo_liyu, R.id.time_textview_beisong_shaoyong,
			R.id.time_textview_beisong_simaguang, R.id.time_textview_beisong_luoyang,
			R.id.time_textview_beisong_simaxiushi, R.id.time_textview_ming_wangze,
			R.id.time_textview_ming_chuangwang};

	/**
	 * 32 entries, one per nobackgroundTextView slot, each showing data[2][i] at the same index.
	 */
	private int[] nobackgroundID = { R.id.time_textview_shanggu_shanggu,
			R.id.time_textview_xia_xiayusj, R.id.time_textview_shang_yiyinsj,
			R.id.time_textview_zhou_zhougongsj, R.id.time_textview_chunqiu_laozisj,
			R.id.time_textview_chunqiu_zhongnisj, R.id.time_textview_zhanguo_suqinsj,
			R.id.time_textview_qin_liubuweisj, R.id.time_textview_donghan_bangusj,
			R.id.time_textview_donghan_hanmingdisj, R.id.time_textview_donghan_cailunsj,
			R.id.time_textview_donghan_zhanghengsj, R.id.time_textview_sanguo_caocaosj,
			R.id.time_textview_sanguo_guanyusj, R.id.time_textview_xijin_luoyangsj,
			R.id.time_textview_xijin_xijinsj, R.id.time_textview_xijin_chenshousj,
			R.id.time_textview_sui_yuwenkaisj, R.id.time_textview_sui_xingdiguosj,
			R.id.time_textview_sui_kaizaosj, R.id.time_textview_tang_direnjiesj,
			R.id.time_textview_tang_tangxuanzangsj, R.id.time_textview_tang_wuzetiansj,
			R.id.time_textview_tang_baijuyisj, R.id.time_textview_tang_yuanbaisj,
			R.id.time_textview_wudaishiguo_liyusj, R.id.time_textview_beisong_shaoyongsj,
			R.id.time_textview_beisong_simaguangsj, R.id.time_textview_beisong_luoyangsj,
			R.id.time_textview_beisong_simaxiushisj, R.id.time_textview_ming_wangzesj,
			R.id.time_textview_ming_chuangwangsj };

	private LayoutInflater inflate;
	private Resources resources;
	/**
	 * Colour resource names for circles, rectangles and plain text, in that order, stored by
	 * initStyle.
	 */
	private String[] color = null;

	public Time(Context context, String[][] data) {
		this.context = context;
		this.data[0] = new String[15];
		this.data[1] = new String[32];
		this.data[2] = new String[32];
		// The caller's rows are kept by reference, not copied, so later changes to them show up in
		// the next initStyle call.
		if (data != null) {
			this.data[0] = data[0];
			this.data[1] = data[1];
			this.data[2] = data[2];
		} else {
			// With no table, all three rows are null and every label keeps its layout text.
			this.data[0] = null;
			this.data[1] = null;
			this.data[2] = null;
		}

		inflate = LayoutInflater.from(context);
		resources = context.getResources();
	}

	/**
	 * 
	 * @param color
	 *            颜色资源名称数组，依次为圆形、矩形、无背景文本的颜色，为null时不设置颜色
	 * @return 时间轴视图
	 */
	public View initStyle(String[] color) {
		this.color = color;
		// Each call inflates a new view and repoints all three view arrays at it, so clicks are
		// matched only against views from the latest call.
		View v = inflate.inflate(R.layout.time, null);

		//设置圆圈
		for (int i = 0; i < circleTextView.length; i++) {
			circleTextView[i] = (TextView) v.findViewById(circleID[i]);
			// A non-null row must have at least as many entries as the group it fills: 15 for
			// circles, 32 for the other two.
			if (data[0] != null) {
				circleTextView[i].setText(data[0][i]);
			}
			if (color != null) {
				// The name is resolved at runtime in the context's package; e.g. "time_sj" finds
				// the colour resource of that name, while an unknown name gives ID 0, which
				// getColor rejects with NotFoundException.
				circleTextView[i].setTextColor(resources.getColor(resources
						.getIdentifier(color[0], "color",
								context.getPackageName())));
			}
		}

		//设置矩形
		for (int i = 0; i < rectangleTextView.length; i++) {
			rectangleTextView[i] = (TextView) v.findViewById(rectangleID[i]);
			if (data[1] != null) {
				rectangleTextView[i].setText(data[1][i]);
			}
			if (color != null) {
				rectangleTextView[i].setTextColor(resources
						.getColor(resources.getIdentifier(color[1], "color",
								context.getPackageName())));
			}
			// Only rectangles get this listener, so onClick sees no other views.
			rectangleTextView[i].setOnClickListener(this);
		}

		//设置无背景
		for (int i = 0; i < nobackgroundTextView.length; i++) {
			nobackgroundTextView[i] = (TextView) v.findViewById(nobackgroundID[i]);
			if (data[2] != null) {
				nobackgroundTextView[i].setText(data[2][i]);
			}
			if (color != null) {
				nobackgroundTextView[i].setTextColor(resources
						.getColor(resources.getIdentifier(color[2], "color",
								context.getPackageName())));
			}
		}

		// The view is not attached anywhere; the caller must add it to its own layout.
		return v;
	}

	@Override
	public void onClick(View v) {
		for (int i = 0; i < rectangleTextView.length; i++) {
			// Matching is by object identity against the views from the latest initStyle call;
			// e.g. a click on the fifth rectangle sends data[1][4], or the layout text if that row
			// was null.
			if (v == rectangleTextView[i]) {
				((OnTextViewClick) context).TextViewClick(rectangleTextView[i]
						.getText().toString());
				// Each view appears once in the array, so the search stops at the first match.
				break;
			}
		}
	}

}
