/*
 * Draws per-item decorations on a canvas that already holds the map: marker bitmaps, rounded
 * outline boxes and text labels. Each item is a string-keyed map whose values are parsed through
 * toString. Each call receives the map's matrix values, with index 0 as the uniform scale and
 * indices 2 and 5 as the screen offset, so a map coordinate x lands at x*scale+offset. The init
 * helpers overwrite the coordinate and typeID fields on every call, so one instance serves every
 * item in turn.
 */
package com.example.custommaplib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.Map;

public class ItemizedOverlay {
	private Matrix matrix;
	private Paint paint;
	private Context context;
	private float coordinateX;
	private float coordinateY;
	private int typeID;
	private String visited;
	private ColorMatrix colorMatrix;
	public static float overlayScale=1f;

	public ItemizedOverlay(Context context) {
		this.context = context;
		colorMatrix=new ColorMatrix();
		matrix = new Matrix();
		paint=new Paint();
	}

	/**
	 * Applies the map matrix, then shifts by the item's coordinate times the scale so the bitmap's
	 * top-left corner sits on the item. Visited items get saturation 0 and draw grey; the rest
	 * draw in full colour. travelID counts from 1, so travelID 3 draws popViewMarker[2]. Nothing
	 * is drawn while the shared marker array is null.
	 */
	public void drawPopOverlay(Map<String, Object> pointItem,
			float[] matrixValues,Canvas canvas) {
		initPointInfo(pointItem);
		int travelID=Integer.parseInt(pointItem.get("travelID").toString());
		paint=new Paint();
		matrix.setValues(matrixValues);
		matrix.postTranslate(coordinateX * matrixValues[0], coordinateY
				* matrixValues[0]);// 平移
		visited=null;
		if (pointItem.get("visited")!=null) {
			visited=pointItem.get("visited").toString();
		}
		if ("true".equals(visited)) {
			colorMatrix.setSaturation(0);
			ColorMatrixColorFilter cf = new ColorMatrixColorFilter(colorMatrix);
			paint.setColorFilter(cf);
		}else{
			colorMatrix.setSaturation(1);
			ColorMatrixColorFilter cf = new ColorMatrixColorFilter(colorMatrix);
			paint.setColorFilter(cf);
		}
		if (MapView.popViewMarker!=null) {
			canvas.drawBitmap(MapView.popViewMarker[travelID-1], matrix, paint);
		}
	}
	/**
	 * Draws a 4-pixel rounded outline only when the item's visited value reads "true". The box
	 * size is rect_X and rect_Y indexed by typeID%2, so odd types use index 1 and even types index
	 * 0. Example: scale 2, offset (10, 20), item (100, 50), typeID 2, rect_X[0]=30 gives left 210
	 * and right 270.
	 */
	public void drawRectOverlay(Map<String, Object> pointItem,
			float[] matrixValues,int rectColor,float[] rect_X,float[] rect_Y,float radius,Canvas canvas){
		paint=new Paint();
		initPointInfo(pointItem);
		visited=null;
		if (pointItem.get("visited")!=null) {
			visited=pointItem.get("visited").toString();
		}
		typeID=Integer.parseInt(pointItem.get("typeID").toString());
		if ("true".equals(visited)) {
			paint.setColor(rectColor);
			paint.setStrokeWidth(4);
			paint.setStyle(Paint.Style.STROKE);
			RectF rect=new RectF(coordinateX * matrixValues[0]+matrixValues[2],coordinateY * matrixValues[0]+matrixValues[5],
					(coordinateX+rect_X[typeID%2])*matrixValues[0]+matrixValues[2],(coordinateY + rect_Y[typeID%2])*matrixValues[0]+matrixValues[5]);
			canvas.drawRoundRect(rect, radius, radius, paint);
		}
	}

	public void drawText(Map<String, Object> pointItem,
			float[] matrixValues,Canvas canvas) {
		initTextInfo(pointItem);
		matrix.setValues(matrixValues);
		matrix.postTranslate(coordinateX * matrixValues[0], coordinateY
				* matrixValues[0]);// 平移
		String name=pointItem.get("name").toString();
		paint=new Paint();
		paint.setColor(Color.BLACK);
		paint.setAntiAlias(true);
		paint.setStrokeWidth(1);
		paint.setStyle(Paint.Style.FILL);
		float textSize=10f;
		int length=name.length();
		if (typeID==1) {
			switch (length) {
			case 2:
				textSize=14f;
				break;
			case 3:
				textSize=13.5f;
				break;
			case 4:
				textSize=13.5f;
				break;
			case 5:
				textSize=12f;
				break;
			default:
	
				break;
			}
		}else if(typeID==2){
			switch (length) {
			case 2:
				textSize=11.5f;
				break;
			case 3:
				textSize=10.5f;
				break;
			case 4:
				textSize=8f;
				break;
			case 5:
				textSize=8f;
				break;
			default:
				textSize=8.0f;
				String firstHalf=name.substring(0, length/2);
				String secondHalf=name.substring(length/2, length);
				paint.setTextSize(matrixValues[0] * textSize);
				canvas.drawText(firstHalf, coordinateX * matrixValues[0] + matrixValues[2],coordinateY * matrixValues[0] + matrixValues[5], paint);
				canvas.drawText(secondHalf, coordinateX *matrixValues[0] + matrixValues[2],(coordinateY+textSize) *matrixValues[0] + matrixValues[5], paint);
				break;
			}
		}
		paint.setTextSize(matrixValues[0] * textSize);
		if (typeID==1||length<6) {
			canvas.drawText(name, coordinateX* matrixValues[0] + matrixValues[2], coordinateY* matrixValues[0] + matrixValues[5], paint);
		}
	}

	// 初始化点的信息
	private void initPointInfo(Map<String, Object> pointItem) {
		// A missing key makes toString throw NullPointerException, and a non-numeric value throws
		// NumberFormatException.
		coordinateX = Float.parseFloat(pointItem.get("coordinateX")
				.toString());
		coordinateY = Float.parseFloat(pointItem.get("coordinateY")
				.toString());
		typeID = Integer.parseInt(pointItem.get("typeID").toString());
	}
	
	// 初始化文字标注的信息
	private void initTextInfo(Map<String, Object> pointItem) {
		// Label positions come from keys separate from the marker position, so a label can sit
		// away from its item.
		coordinateX = Float.parseFloat(pointItem.get("textCoordinateX")
				.toString());
		coordinateY = Float.parseFloat(pointItem.get("textCoordinateY")
				.toString());
		typeID = Integer.parseInt(pointItem.get("typeID").toString());
	}
}
