/*
 * Builds a styled article view. initStyle inflates the glwz layout and colors the title and
 * background from color resource names. addContent then splits the body text at IMAGE_MARK and
 * appends text segments and asset images alternately into one LinearLayout. The arrays passed to
 * initStyle are kept in fields that addContent reads. Decoded bitmaps stay in a field so onDestroy
 * can recycle them, which works only after initStyle has filled it.
 */
package com.nordafen.glwz;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;

public class Glwz {
	/** 文章内容中的图片插入标记，每个标记处依次插入 image 中的一张图片 */
	public static final String IMAGE_MARK = "LYZY_LYBDTAndroidIOS";
	private ImageView[] imageView;
	private Bitmap[] articleBitmap;
	private TextView[] textView;
	private String[] color;
	private String[] content;
	private String[] image;
	private TextView strategy_title;
	private LinearLayout glwz_linearlayout;
	private Resources resources;
	private Context context;
	private View view;
	private LayoutInflater inflater;
	private int screenWidth;

	/**
	 * The screen width is read once here, so the title size and image widths use the width at
	 * construction time.
	 */
	public Glwz(Context context) {
		this.context = context;
		resources = context.getResources();
		getScreenWidth();
		inflater = LayoutInflater.from(context);
	}

	private void getScreenWidth() {
		screenWidth = resources.getDisplayMetrics().widthPixels;
	}

	/**
	 * @param color
	 *            ；颜色集合    0 标题颜色  1 内容颜色 2 背景颜色
	 * @param content
	 *            ；内容集合    0 标题 1 内容
	 */
	public View initStyle(String[] color, String[] content, String[] image) {
		this.content = content;
		this.image = image;
		this.color = color;
		view = inflater.inflate(R.layout.glwz, null);
		strategy_title = (TextView) view.findViewById(R.id.strategy_title);
		glwz_linearlayout = (LinearLayout) view
				.findViewById(R.id.glwz_linearlayout);
		// Color names are resolved with getIdentifier in the app's package; an unknown name gives
		// id 0, and getColor then throws Resources.NotFoundException.
		glwz_linearlayout.setBackgroundColor(resources.getColor(resources
				.getIdentifier(color[2], "color", context.getPackageName())));
		strategy_title.setText(content[0]);
		if (content[0].length() > 8) {
			// Titles longer than 8 characters shrink with screen width. With screenWidth 1080 the
			// size is 1080*20/540 = 40 pixels. Integer division truncates the result.
			strategy_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenWidth * 20 / 540);
		}
		strategy_title.setTextColor(resources
				.getColor(resources.getIdentifier(color[0], "color",
						context.getPackageName())));
		addContent();
		return view;
	}

	private void addContent() {
		LinearLayout articleContent = (LinearLayout) view
				.findViewById(R.id.glwz_article_content);
		// A text of n marks splits into n+1 segments, and image[i] is placed after segment i, so
		// image needs at least size-1 names. The limit -1 keeps trailing empty strings:
		// "aMARKbMARK" gives ["a","b",""], so size is 3 and image[1] follows "b".
		String[] segments = content[1].split(IMAGE_MARK, -1);
		int size = segments.length;
		System.out.println("size-->" + size);
		textView = new TextView[size];
		imageView = new ImageView[size - 1];
		articleBitmap = new Bitmap[size - 1];
		LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		for (int i = 0; i < size; i++) {
			textView[i] = new TextView(context);
			// An empty segment, such as the one between two adjacent marks, adds no text view, but
			// the image after it is still added.
			if (segments[i].length() != 0) {
				// Replaces the two-character text backslash-n, not a real newline, with a line
				// break plus two full-width spaces, so every paragraph gets the same indent as the
				// first.
				textView[i].setText("　　" + segments[i].replace("\\n", "\n" + "　　"));
				textView[i].setTextColor(resources.getColor(resources
						.getIdentifier(color[1], "color",
								context.getPackageName())));
				textView[i].setTextSize(15f);
				articleContent.addView(textView[i], textParams);
			}
			if (i < size - 1) {
				imageView[i] = new ImageView(context);
				// Articles with 20 or more segments decode at inSampleSize 2, half of each
				// dimension, to save memory; the sizing below keeps the displayed size the same.
				if (size < 20) {
					articleBitmap[i] = getImageFromAssetsFile(image[i], context);
				} else {
					articleBitmap[i] = getImageFromAssetsFile(image[i], context,
							2);
				}
				imageView[i].setImageBitmap(articleBitmap[i]);
				// Width is the screen width minus 10, and height keeps the bitmap's ratio:
				// screenWidth 1080 and a 500x250 bitmap give 1070 by 1070*250/500 = 535.
				imageParams = new LinearLayout.LayoutParams(screenWidth - 10,
						(screenWidth - 10) * articleBitmap[i].getHeight()
								/ articleBitmap[i].getWidth());
				imageParams.gravity = Gravity.CENTER;
				articleContent.addView(imageView[i], imageParams);
			}

		}
	}

	// 从assets文件夹中获取图片
	public static Bitmap getImageFromAssetsFile(String fileName, Context context) {
		// fileName is a path inside assets. On IOException the stack trace is printed and null is
		// returned, and decodeStream also returns null for data it cannot decode.
		Bitmap image = null;
		AssetManager am = context.getAssets();
		try {
			InputStream is = am.open(fileName);
			image = BitmapFactory.decodeStream(is);
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return image;
	}

	public Bitmap getImageFromAssetsFile(String fileName, Context context,
			int inSampleSize) {
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inSampleSize = inSampleSize;
		Bitmap image = null;

		AssetManager am = context.getAssets();
		try {
			InputStream is = am.open(fileName);
			image = BitmapFactory.decodeStream(is, null, opt);
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return image;
	}

	/**
	 * Recycles each bitmap and clears its slot. The image views still reference them, so call this
	 * only once the article view is no longer drawn.
	 */
	public void onDestroy() {
		for (int i = 0; i < articleBitmap.length; i++) {
			if (articleBitmap[i] != null && !articleBitmap[i].isRecycled()) {
				articleBitmap[i].recycle();
				articleBitmap[i] = null;
			}
		}
		System.gc();
	}

}
