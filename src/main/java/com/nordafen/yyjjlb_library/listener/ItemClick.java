package com.nordafen.yyjjlb_library.listener;

public interface ItemClick {
	  /**
	   * Called with the "Name" of the clicked item.
	   */
	  public void onItemClick(String name);  
}
