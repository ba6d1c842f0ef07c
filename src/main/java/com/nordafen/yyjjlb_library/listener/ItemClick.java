package com.nordafen.yyjjlb_library.listener;

public interface ItemClick {
	  /**
	   * Called with the url string that belongs to the clicked item.
	   */
	  public void onItemClick(String url);  
}
