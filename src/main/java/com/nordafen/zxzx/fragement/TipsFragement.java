/*
 * Pages a list of tip maps into a ListView and opens a detail dialog for a clicked row. setData
 * stores the list and sends message 0 to loadingHandler. The handler widens the visible slice by
 * 10, refreshes the adapter and drops the footer once every tip is shown. The scroll listener
 * records the last visible position. When the list comes to rest at the end with no load pending,
 * it shows the footer and posts loadMore, which sends the same message after one second. isLoading
 * is shared by the listener, the runnable and the handler to keep loads from overlapping.
 */
package com.nordafen.zxzx.fragement;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nordafen.zxzx.Dialog.TipsItemDialog;
import com.nordafen.zxzx.R;
import com.nordafen.zxzx.Zxzx;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Shows the tips list in pages of 10 rows. A page is added when the list stops scrolling with its
 * last row, the loading footer, in view. Call setStyleData after onCreateView and before setData.
 */
public class TipsFragement extends Fragment {

	private View fragmentView;
	private ImageView tips_imageview_title;
	private TextView tips_textview_title;
	private ListView tipsContentListview;
	private RelativeLayout tips_relativelayout_content;

	/**
	 * Set true in onCreate and not cleared anywhere in this class, so the click check in practice
	 * depends on Zxzx.clickFlag.
	 */
	private boolean isloaddata;
	private Context context;
	private LinearLayout tips_linearlayout_main;
	private Resources resources;
	/**
	 * Resource names resolved at run time: color[0] is the main background, color[1] the title
	 * text and color[2] the row text; image[0] is the title icon, image[1] the content background
	 * and image[2] the list divider.
	 */
	private String[] color;
	private String[] image;
	/**
	 * Handed unchanged to each TipsItemDialog.
	 */
	private String[] dialogcolor;
	private String[] dialogimage;
	/**
	 * Replaced by reference in setData; rows, clicks and paging all read this list.
	 */
	private List<Map<String, Object>> tipsData = new ArrayList<Map<String, Object>>();
	private List<Map<String, Object>> currentTipsData = new ArrayList<Map<String, Object>>();// 当前页面加载的数据量
	/**
	 * Grows by 10 for each handled message. With 25 tips it goes 10, 20, 30, and the third step
	 * shows all 25 and drops the footer.
	 */
	private int currentPageSize = 0;// 当前页面加载的数据数
	/**
	 * Counts the footer too, so while the footer is attached it equals totalItemCount only when
	 * the footer row is on screen.
	 */
	private int mLastItem = 0;// 最后一个可见item之后的位置
	int visibleItemCount;
	private int totalItemCount;
	private View loadingView;
	/**
	 * True from the moment a bottom scroll schedules loadMore until loadingHandler finishes, so
	 * repeated idle events at the bottom queue no extra loads.
	 */
	private boolean isLoading;
	private int scrollState;
	AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// position indexes tipsData directly. The dialog opens only while Zxzx.clickFlag is 0 and
			// isloaddata is set.
			if (Zxzx.clickFlag == 0 && isloaddata) {
				TipsItemDialog tipDialog = new TipsItemDialog(context,
						tipsData.get(position), dialogcolor, dialogimage);
				tipDialog.show();
			}
		}
	};
	private ListViewAdapter tipsListAdapter;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		isloaddata = true;
	}

	/**
	 * The first page of 10 rows appears only when loadingHandler later handles message 0, not
	 * within this call.
	 */
	public void setData(ArrayList<Map<String, Object>> indexData) {
		this.tipsData = indexData;
		loadingHandler.sendEmptyMessage(0);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		fragmentView = inflater
				.inflate(R.layout.newestinfo_tipslist, container, false);
		// Inflated with no parent so that initView can attach it as the list footer.
		loadingView = inflater.inflate(R.layout.newestinfo_tipsloading, null);
		return fragmentView;
	}

	/**
	 * color and dialog must each hold two arrays, and color[0] and color[1] need three names each,
	 * since initView and getView index up to [2].
	 */
	public void setStyleData(Context context, String[][] color, String[][] dialog) {
		this.context = context;
		resources = context.getResources();
		this.color = color[0];
		image = color[1];
		dialogcolor = dialog[0];
		dialogimage = dialog[1];
		findView(fragmentView);
		initView(fragmentView);
	};

	private void initView(View view) {
		// getIdentifier looks each name up in the app package. An unknown name yields 0, which
		// makes getColor or getDrawable throw Resources.NotFoundException.
		tips_linearlayout_main
				.setBackgroundColor(resources.getColor(resources.getIdentifier(
						color[0], "color", context.getPackageName())));
		tips_textview_title.setTextColor(resources.getColor(resources
				.getIdentifier(color[1], "color", context.getPackageName())));
		tips_imageview_title.setImageDrawable(resources.getDrawable(resources
				.getIdentifier(image[0], "drawable", context.getPackageName())));
		tips_relativelayout_content.setBackgroundDrawable(resources
				.getDrawable(resources.getIdentifier(image[1], "drawable",
						context.getPackageName())));
		tipsContentListview
				.setDivider(resources.getDrawable(resources.getIdentifier(
						image[2], "drawable", context.getPackageName())));
		tipsContentListview.setOnScrollListener(onScrollListener);
		tipsContentListview.setOnItemClickListener(itemClickListener);
		tipsListAdapter = new ListViewAdapter();
		// 初始化页面的时候要先添加
		tipsContentListview.addFooterView(loadingView, null, false);
		tipsContentListview.setAdapter(tipsListAdapter);
	}

	public void findView(View view) {
		tips_imageview_title = (ImageView) view
				.findViewById(R.id.tips_imageview_title);
		tipsContentListview = (ListView) view.findViewById(R.id.tips_listview);
		tips_linearlayout_main = (LinearLayout) view
				.findViewById(R.id.tips_linearlayout_main);
		tips_textview_title = (TextView) view
				.findViewById(R.id.tips_textview_title);
		tips_relativelayout_content = (RelativeLayout) view
				.findViewById(R.id.tips_relativelayout_content);
	}

	public TipsFragement() {
		super();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * The row count comes from currentTipsData but row contents come from tipsData. This works
	 * because currentTipsData is always a leading slice of tipsData or tipsData itself.
	 */
	class ListViewAdapter extends BaseAdapter {

		int count = 0;
		LayoutInflater inflater = LayoutInflater.from(context);

		public ListViewAdapter() {
			super();
		}

		@Override
		public int getCount() {
			// The row count follows the current page, so rows past currentPageSize stay hidden
			// even though tipsData holds them.
			count = currentTipsData.size();
			return count;
		}

		@Override
		public Object getItem(int position) {
			// Returns the boxed position, not the tip map.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View view, ViewGroup parent) {
			View row = inflater.inflate(R.layout.newestinfo_tipslist_item,
					null);
			TextView textView = (TextView) row
					.findViewById(R.id.tips_textView_item);
			// Each map must carry Publishdate, TypeID and Title; a missing key gives null and
			// toString throws.
			String date = tipsData.get(position).get("Publishdate").toString();
			String type = getType(tipsData.get(position).get("TypeID")
					.toString());
			String title = tipsData.get(position).get("Title").toString();
			// A 25-character title shows its first 20 characters followed by the ellipsis.
			if (title.length() > 20) {
				title = title.substring(0, 20) + "……";
			}
			textView.setText(date + " " + "【" + type + "】" + " " + title);
			textView.setTextColor(resources.getColor(resources.getIdentifier(
					color[2], "color", context.getPackageName())));
			return row;
		}
	}

	/**
	 * Maps TypeID 1 to 4 to a category label. Any other number gives an empty label, and
	 * non-numeric text makes parseInt throw NumberFormatException.
	 */
	private String getType(String typeIDStr) {
		int typeID;
		String typeStr = "";
		typeID = Integer.parseInt(typeIDStr);
		switch (typeID) {
		case 1:
			typeStr = "天气";
			break;
		case 2:
			typeStr = "出行";
			break;
		case 3:
			typeStr = "游玩";
			break;
		case 4:
			typeStr = "购物";
			break;
		}
		return typeStr;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		System.gc();
		System.out.println("--onDestroy");
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Drops a loadMore still waiting out its one-second delay, so it cannot send a message
		// after the view is gone; a message 0 already queued is not removed here.
		loadingHandler.removeCallbacks(loadMore);
		System.out.println("--onDestroyView");
	}

	Handler loadingHandler = new Handler() {
		// With an empty tipsData only the adapter refresh and the flag reset run, and the footer
		// stays attached.
		public void handleMessage(android.os.Message msg) {
			// 如果没有数据停止加载下拉列表
			// currentPageSize此类名表示需要显示的Listview的数量
			if (tipsData.size() > 0) {
				currentPageSize = currentPageSize + 10;
				// The comparison is strict. With 20 tips, the second load makes currentPageSize
				// 20, which is not below 20, so the whole list is shown and the footer removed.
				if (currentPageSize < tipsData.size()) {
					currentTipsData = tipsData.subList(0, currentPageSize);
				} else {
					currentTipsData = tipsData;
					tipsContentListview.removeFooterView(loadingView);// 删除加载栏
				}
				// Hidden after every load; onScrollStateChanged makes it visible again when the
				// next load starts.
				loadingView.setVisibility(View.GONE);
			}
			tipsListAdapter.notifyDataSetChanged();
			// 加载完毕讲加载标志改变
			loadingHandler.removeMessages(0);
			isLoading = false;
		}
	};
	/**
	 * 拖动加载的监听器
	 */
	AbsListView.OnScrollListener onScrollListener = new AbsListView.OnScrollListener() {

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
			// 记录滚动位置，停止拖动时据此判断是否到了底部
			TipsFragement.this.visibleItemCount = visibleItemCount;
			// Example: first visible 3 and 8 visible gives 11, which matches a total of 10 rows
			// plus the footer.
			mLastItem = firstVisibleItem + visibleItemCount;
			TipsFragement.this.totalItemCount = totalItemCount;
		}

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			System.out.println("scrollState-->" + scrollState);
			// 监听什么时候不再拖动ListView，就可以加载数据碎片
			// 1.mLastItem
			// ==totalItemCount判断到底底步的时候显示加载栏，如果没有到底部就不显示
			// 2.scrollState==OnScrollListener.SCROLL_STATE_IDLE静止状态监听
			// 3.isLoading判断是否正在加载
			TipsFragement.this.scrollState = scrollState;
			// After the footer is removed this still fires at the bottom, and the handler then
			// just keeps the whole list.
			if (mLastItem == totalItemCount
					&& scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
					&& !isLoading) {
				loadingView.setVisibility(View.VISIBLE);
				isLoading = true;
				// The one-second delay leaves the footer on screen before the page is added.
				loadingHandler.postDelayed(loadMore, 1000);
			}
		}
	};
	private Runnable loadMore = new Runnable() {

		@Override
		public void run() {
			// isLoading is already true from when this was posted one second earlier.
			isLoading = true;
			loadingHandler.sendEmptyMessage(0);
		}
	};

}
