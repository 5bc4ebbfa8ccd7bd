/* Stand-in for Netroid (not served by any registry): written for this app from its calls. */
package com.duowan.mobile.netroid;

import android.os.Handler;
import android.os.Looper;

import com.duowan.mobile.netroid.cache.DiskCache;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Runs requests on a fixed number of worker threads and delivers the outcome to each request's
 * listener on the main thread. The disk cache is held only; responses are not cached.
 */
public class RequestQueue {

    private final Network network;
    private final int threadPoolSize;
    private final DiskCache cache;
    private final BlockingQueue<Request<?>> pending = new LinkedBlockingQueue<Request<?>>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean started;

    public RequestQueue(Network network, int threadPoolSize, DiskCache cache) {
        this.network = network;
        this.threadPoolSize = threadPoolSize;
        this.cache = cache;
    }

    /** Starts the worker threads; later calls do nothing. */
    public synchronized void start() {
        if (started) {
            return;
        }
        started = true;
        for (int i = 0; i < threadPoolSize; i++) {
            Thread worker = new Thread(new Runnable() {
                @Override
                public void run() {
                    work();
                }
            }, "netroid-" + i);
            worker.setDaemon(true);
            worker.start();
        }
    }

    /** Queues the request; it runs once a worker is free. */
    public <T> Request<T> add(Request<T> request) {
        pending.add(request);
        return request;
    }

    private void work() {
        while (true) {
            Request<?> request;
            try {
                request = pending.take();
            } catch (InterruptedException e) {
                return;
            }
            process(request);
        }
    }

    private <T> void process(Request<T> request) {
        Response<T> response;
        try {
            NetworkResponse networkResponse = request.perform();
            if (networkResponse == null) {
                networkResponse = network.performRequest(request);
            }
            response = request.parseNetworkResponse(networkResponse);
            if (response == null) {
                response = Response.error(new NetroidError("no response parsed"));
            }
        } catch (NetroidError e) {
            response = Response.error(e);
        } catch (RuntimeException e) {
            response = Response.error(new NetroidError(e));
        }
        deliver(request.getListener(), response);
    }

    private <T> void deliver(final Listener<T> listener, final Response<T> response) {
        if (listener == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (response.isSuccess()) {
                    listener.onSuccess(response.result);
                } else {
                    listener.onError(response.error);
                }
            }
        });
    }
}
