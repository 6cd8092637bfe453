/*
 * Shows a toast for a message, either long by default or with a caller-given duration.
 */
package com.mdx.mobile.mcommons;

import android.content.Context;
import android.widget.Toast;

public class ToastShow {
	 public  static void  Toast(Context context,String msg)
	 {
		 Toast.makeText(context, msg, Toast.LENGTH_LONG).show(); 
	 }
	 public  static void  Toast(Context context,String msg,int ms)
	 {
		 Toast.makeText(context, msg, ms).show(); 
	 }
	
}
