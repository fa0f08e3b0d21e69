/*
 * Builder that looks like AlertDialog.Builder but forwards title, message, buttons and cancel
 * settings to one IphoneDialog made in the constructor, and create returns that same instance.
 * Settings stored by the superclass are not used by create, so only the overridden setters shape
 * the dialog.
 */
package com.zalmebex.pos_wy_s.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Window;

public class IphoneDialogBuilder extends AlertDialog.Builder {

	private IphoneDialog md;
	private Context context;

	public IphoneDialogBuilder(Context context) {
		super(context);

		md = new IphoneDialog(context);
		// The no-title feature is requested before any content is set, because Android accepts
		// window features only before a dialog's content is added.
		md.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.context = context;
	}

	/**
	 * Resource ids are turned into strings with the stored context before they are forwarded.
	 */
	public IphoneDialogBuilder setMessage(int strId) {
		md.setMessage(context.getResources().getString(strId));
		return this;
	}

	public IphoneDialogBuilder setMessage(CharSequence message) {
		md.setMessage(message);
		return this;
	}

	public IphoneDialogBuilder setTitle(int strId) {
		md.setTitle(context.getResources().getString(strId));
		return this;
	}

	public IphoneDialogBuilder setTitle(CharSequence title) {
		md.setTitle(title);
		return this;
	}

	/**
	 * Positive, neutral and negative buttons go to setButton, setButton2 and setButton3 on the
	 * dialog, in that order.
	 */
	public IphoneDialogBuilder setPositiveButton(int textId, final DialogInterface.OnClickListener listener) {
		md.setButton(context.getResources().getString(textId), listener);
		return this;
	}

	public IphoneDialogBuilder setPositiveButton(CharSequence text, final DialogInterface.OnClickListener listener) {
		md.setButton(text, listener);
		return this;
	}

	public IphoneDialogBuilder setNeutralButton(int textId, final DialogInterface.OnClickListener listener) {
		md.setButton2(context.getResources().getString(textId), listener);
		return this;
	}

	public IphoneDialogBuilder setNeutralButton(CharSequence text, final DialogInterface.OnClickListener listener) {
		md.setButton2(text, listener);
		return this;
	}

	public IphoneDialogBuilder setNegativeButton(int textId, final DialogInterface.OnClickListener listener) {
		md.setButton3(context.getResources().getString(textId), listener);
		return this;
	}

	public IphoneDialogBuilder setNegativeButton(CharSequence text, final DialogInterface.OnClickListener listener) {
		md.setButton3(text, listener);
		return this;
	}

	public void setMdCancelable(boolean b) {
		md.setCancelable(b);
	}

	public void setMdCancelTouchOutside(boolean b) {
		md.setCanceledOnTouchOutside(b);
	}

	/**
	 * Every call returns the same dialog object, so calling create again reuses any settings
	 * already applied.
	 */
	public IphoneDialog create() {
		return md;
	}
}
