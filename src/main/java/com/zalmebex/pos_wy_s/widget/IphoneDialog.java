/*
 * AlertDialog subclass with only the context constructor, so it uses the default dialog theme.
 */
package com.zalmebex.pos_wy_s.widget;

import android.app.AlertDialog;
import android.content.Context;

/**
 * IphoneDialogBuilder 所建的提示框
 */
public class IphoneDialog extends AlertDialog {

	public IphoneDialog(Context context) {
		super(context);
	}
}
