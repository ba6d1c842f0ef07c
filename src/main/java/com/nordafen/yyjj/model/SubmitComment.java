package com.nordafen.yyjj.model;

/**
 * Implementers refresh the ListView with the given id, and its rating, for one category.
 */
public interface SubmitComment {
	/**
	 * 方法描述：更新相关的ListView和RatingBar
	 * 
	 * @param: @param mListid  需要更新的ListView ID
	 * @param: @param mTypeString  分类
	 */
	public void updataComment(int mListid, String mTypeString);
}
