/*
 * Activity that shows a titled, read-only list of comments, where each row gives a date, a star
 * rating and text. The rows come from static fields that setData fills, so setData must have been
 * called before onCreate runs. onCreate then reads resource names and the title from the launching
 * Intent in initView, and loadView binds the adapter and the back button. Drawables and colors are
 * looked up by name at runtime, so the Intent arrays decide the styling.
 */
package com.nordafen.yyjj.model;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nordafen.yyjj.R;

import java.util.ArrayList;
import java.util.Map;

public class CommentList extends Activity {

	/**
	 * Static, so the list set through setData on any instance is what the next created activity
	 * reads; each map is one comment.
	 */
	private static ArrayList<Map<String, String>> commentListData;
	private static Context context;
	private ImageView back_btn;
	private ListView commentList;
	private ListViewAdapter mListViewAdapter;
	private TextView comtitle;
	private String[] image;
	private String[] color;
	private ImageView pingjia_imageview_back;
	private RelativeLayout pingjia_relativelayout_title;
	private TextView pingjia_textview_content;
	String[] title;
	String[] content;
	String comTitle;
	private Resources resources;
	int visibleItemCount;
	int temptempItemCount = 10;
	int scrollState;

	/**
	 * Writes the static fields; onCreate calls context.getResources() without a null check, so
	 * this must run before the activity is created.
	 */
	public void setData(Context context,
			ArrayList<Map<String, String>> commentListData) {
		this.context = context;
		this.commentListData = commentListData;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.commentlist);
		resources = context.getResources();
		initView();
		loadView();

	}

	/**
	 * 方法描述：初始化变量
	 */
	public void initView() {
		// The image array must hold at least three drawable names (indices 0 to 2), and color at
		// least four, since color index 3 is read below.
		image = getIntent().getStringArrayExtra("image");
		color = getIntent().getStringArrayExtra("color");
		comTitle = getIntent().getStringExtra("title");
		// back_btn and pingjia_imageview_back look up the same id, as do comtitle and
		// pingjia_textview_content, so each pair is one view.
		back_btn = (ImageView) findViewById(R.id.pingjia_imageview_back);
		comtitle = (TextView) findViewById(R.id.pingjia_textview_content);
		commentList = (ListView) findViewById(R.id.pingjia_listView);
		pingjia_imageview_back = (ImageView) findViewById(R.id.pingjia_imageview_back);
		pingjia_relativelayout_title = (RelativeLayout) findViewById(R.id.pingjia_relativelayout_title);
		pingjia_textview_content = (TextView) findViewById(R.id.pingjia_textview_content);

		// getIdentifier maps a resource name to its id in the app's package at runtime and gives 0
		// when the name is not found.
		pingjia_imageview_back.setImageResource(resources.getIdentifier(
				image[0], "drawable", context.getPackageName()));
		commentList.setDivider(resources.getDrawable(resources.getIdentifier(
				image[1], "drawable", context.getPackageName())));
		pingjia_relativelayout_title.setBackgroundDrawable(resources
				.getDrawable(resources.getIdentifier(image[2], "drawable",
						context.getPackageName())));
		pingjia_textview_content.setTextColor(resources.getColor(resources.getIdentifier(
				color[3], "color", context.getPackageName())));
		// The adapter reads commentListData.size() when it is constructed, so the data must
		// already be set here.
		mListViewAdapter = new ListViewAdapter(this);

	}

	/**
	 * 方法描述：设置显示内容
	 */
	private void loadView() {
		// Title is the Intent's title followed by a fixed suffix; a missing extra puts the text
		// "null" in front, by Java string concatenation.
		comtitle.setText(comTitle + "：" + "用户评论");
		commentList.setAdapter(mListViewAdapter);
		setViewListener();
	}

	/**
	 * 方法描述；设置监听
	 */
	private void setViewListener() {
		back_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		commentList.setOnScrollListener(scrollListener);

	}

	/**
	 * Only records the latest scroll state; onScroll does nothing.
	 */
	AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {

		// 记录滑动状态
		@Override
		public void onScrollStateChanged(AbsListView view, int newState) {
			scrollState = newState;
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {

		}

	};

	class ListViewAdapter extends BaseAdapter {
		Context context;
		/**
		 * Fixed when the adapter is built, so later size changes in commentListData do not change
		 * getCount.
		 */
		int count = commentListData.size();
		LayoutInflater inflater;

		public ListViewAdapter(Context context) {
			this.context = context;
			this.inflater = LayoutInflater.from(context);
		}

		public int getCount() {
			return this.count;
		}

		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		/**
		 * Inflates a fresh row on every call without reusing convertView, then fills it from the
		 * map at position: PublishDate, Star and Content must all be present, and Star must parse
		 * as a float, e.g. "3.5" gives a rating of 3.5.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = inflater.inflate(R.layout.comment_list_item, null);

			LinearLayout pingjia_listview_item_main = (LinearLayout) view
					.findViewById(R.id.pingjia_listview_item_main);
			TextView pingjia_listview_item_date = (TextView) view
					.findViewById(R.id.pingjia_listview_item_date);

			RatingBar pingjia_listview_item_bar = (RatingBar) view
					.findViewById(R.id.pingjia_listview_item_bar);
			TextView pingjia_listview_item_content = (TextView) view
					.findViewById(R.id.pingjia_listview_item_content);
			pingjia_listview_item_date.setText(commentListData.get(position)
					.get("PublishDate").toString());

			pingjia_listview_item_bar.setRating(Float
					.parseFloat(commentListData.get(position).get("Star")
							.toString()));
			pingjia_listview_item_content.setText(commentListData.get(position)
					.get("Content").toString());
			return view;
		}

	}

}
