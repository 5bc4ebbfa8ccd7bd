/*
 * Sets up one Netroid request queue with a disk cache, an image loader and a file downloader, then
 * starts it. init may run only once per process; a second call throws IllegalStateException.
 * createNetwork picks HurlStack on Gingerbread and later and HttpClientStack before it, giving
 * both the same fixed string, and reads bodies as UTF-8 by default.
 */
package com.tv189.ixsymbol.request;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;

import com.duowan.mobile.netroid.Network;
import com.duowan.mobile.netroid.RequestQueue;
import com.duowan.mobile.netroid.cache.BitmapImageCache;
import com.duowan.mobile.netroid.cache.DiskCache;
import com.duowan.mobile.netroid.stack.HttpClientStack;
import com.duowan.mobile.netroid.stack.HttpStack;
import com.duowan.mobile.netroid.stack.HurlStack;
import com.duowan.mobile.netroid.toolbox.BasicNetwork;
import com.duowan.mobile.netroid.toolbox.FileDownloader;
import com.duowan.mobile.netroid.toolbox.ImageLoader;

import java.io.File;

public class NetroidManager {

	private static RequestQueue queue;
	private static ImageLoader imageLoader;
	private static FileDownloader fileDownloader;

	@SuppressLint("NewApi")
	public static Network createNetwork() {
		HttpStack stack = Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD ? new HurlStack("netroid.cn", null) : new HttpClientStack("netroid.cn");
		return new BasicNetwork(stack, "UTF-8");
	}

	public static RequestQueue init(Context context) {
		if (queue != null) {
			throw new IllegalStateException("initialized");
		}
		// Four worker threads; the disk cache lives in "netroid" under the app cache dir and holds
		// 50 * 1024 * 1024 = 52,428,800 bytes.
		queue = new RequestQueue(NetroidManager.createNetwork(), 4,
				new DiskCache(new File(context.getCacheDir(), "netroid"), 50 * 1024 * 1024));
		// Bitmap memory cache of 2 * 1024 * 1024 = 2,097,152 bytes; the loader also keeps the
		// Resources that ResourceImageRequest decodes drawables from.
		imageLoader = new NetroidImageLoader(queue, new BitmapImageCache(2 * 1024 * 1024), context.getResources(), context.getAssets()
		);
		// Only one download task runs at a time; others wait in the downloader.
		fileDownloader = new FileDownloader(queue, 1);
		queue.start();
		return queue;
	}
}
