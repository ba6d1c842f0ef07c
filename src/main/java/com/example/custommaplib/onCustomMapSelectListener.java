/*
 * Receives the name of the map item a short tap hit.
 */
package com.example.custommaplib;

public interface onCustomMapSelectListener {
	void onClick(String spotName);
}
