/*
 * Shows a yes/no confirmation dialog whose yes choice dismisses it, toasts a start message and
 * enqueues the URL through FileDownloader. The two variants differ in button placement:
 * showDownloadDialog puts "yes" on the negative button, and showDownloadDialogPositive puts it on
 * the positive one.
 */
package com.ralvotec.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.ralvotec.R;

/**
 * {@code DownloadDialog} 确认后开始下载
 * 
 */
public final class DownloadDialog {
	/**
	 * Set only by the Activity constructor. showDownloadDialog falls back to context when it is
	 * null, but showDownloadDialogPositive builds with it directly and so relies on that
	 * constructor.
	 */
	private Activity activity = null;
	/**
	 * Package-private because the button listeners read it through owner.context for strings, the
	 * toast and the downloader.
	 */
	Context context;

	public DownloadDialog(Activity cxt) {
		activity = cxt;
		this.context = cxt.getApplicationContext();
	}

	public DownloadDialog(Context cxt) {
		this.context = cxt;
	}

	public final void showDownloadDialog(String string) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity != null ? activity : context);
		builder
				.setMessage(context.getResources().getString(
						R.string.download_prompt));
		builder.setTitle(context.getResources().getString(R.string.image_tips));
		// The "yes" label and the download action go on the negative button here, and the
		// dismiss-only listener takes the positive button with the "no" label.
		DialogInterface.OnClickListener addTooldListener = new NegativeDownloadListener(this, string);
		final String positiveString = context.getResources().getString(
				R.string.yes_tap);
		builder.setNegativeButton(positiveString, addTooldListener);
		builder.setPositiveButton(
				context.getResources().getString(R.string.no_tap),
				new PositiveDismissListener(this));
		builder.create().show();
	}

	public final void showDownloadDialogPositive(String string) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder
				.setMessage(context.getResources().getString(
						R.string.download_prompt));
		builder.setTitle(context.getResources().getString(R.string.image_tips));
		DialogInterface.OnClickListener addTooldListener = new PositiveDownloadListener(this, string);
		final String positiveString = context.getResources().getString(
				R.string.yes_tap);
		builder.setPositiveButton(positiveString, addTooldListener);
		builder.setNegativeButton(
				context.getResources().getString(R.string.no_tap),
				new NegativeDismissListener(this));
		builder.create().show();
	}

}
