package com.nordafen.timeline_lib.model;

/**
 * Implemented by the context that shows a Time view: called with the text of a tapped rectangle.
 */
public interface OnTextViewClick {
	void TextViewClick(String text);
}
