package com.nordafen.yyjj.model;

/**
 * Implemented by the context of an sx view: it takes each submitted comment's star rating and
 * text, and refreshes the ListView and RatingBar that show the comments.
 */
public interface SubmitComment {
	/**
	 * 方法描述：更新相关的ListView和RatingBar
	 * 
	 * @param star  评分
	 * @param comment  评论内容
	 */
	public void updataComment(int star, String comment);
}
