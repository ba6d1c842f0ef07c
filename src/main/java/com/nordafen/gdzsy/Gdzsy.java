/*
 * Shows the more-apps web address in the gdzsy layout. All loading, link, download and back
 * handling comes from ShangPinDetails.
 */
package com.nordafen.gdzsy;

import android.content.Context;

import com.nordafen.shangpindetails.ShangPinDetails;

/**
 * The more-apps page (the address gywm_library.MoreApp loads) in layout gdzsy.
 */
public class Gdzsy extends ShangPinDetails
{
	public Gdzsy(Context context)
	{
		super(context, "https://www.appvendor.example/formobile/?type=bms", R.layout.gdzsy);
	}
}
