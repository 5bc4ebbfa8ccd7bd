/*
 * Acts as the process-wide application object. onCreate stores the instance, installs the object
 * as the default handler for uncaught exceptions, and sets up the Volley queue for RequestManager
 * and the Netroid setup for RequestDispatcher. Activities register through addActivity and
 * removeActivity so that a crash can finish them all. On a crash, uncaughtException writes a
 * one-line report to private storage, starts the crash thread, waits a second, closes the
 * activities and exits through ActivityStack.
 */
package com.tv189.ixsymbol.common;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.android.volley.toolbox.Volley;
import com.tv189.ixsymbol.base.ActivityStack;
import com.tv189.ixsymbol.net.DateFormatter;
import com.tv189.ixsymbol.net.FileUtils;
import com.tv189.ixsymbol.request.NetroidManager;
import com.tv189.ixsymbol.request.RequestDispatcher;
import com.tv189.ixsymbol.request.RequestManager;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;

public class IpaApp extends Application implements Thread.UncaughtExceptionHandler {

    /**
     * Holds the activities that registered through addActivity. Each should call removeActivity
     * when it is done, or it stays referenced here until finishAllActivities runs.
     */
    private ArrayList<Activity> activities = new ArrayList<Activity>();

    public static IpaApp getInstance() {
        return instance;
    }

    /**
     * Set in onCreate, so getInstance returns null until then. StoragePaths.ANDROID_ID depends on
     * this being set.
     */
    static IpaApp instance;
    /**
     * Produces a single line. Example: the trace "Boom\n\tat A.run" becomes
     * "<yyyyMMddHHmmss>Boom,at A.run", with the timestamp prefixed without a separator, newlines
     * turned into commas and tabs removed.
     */
    private String buildCrashReport(Throwable e){
        StringWriter result = new StringWriter();
        PrintWriter printWriter = new PrintWriter(result);
        e.printStackTrace(printWriter);
            StringBuffer crashReport = new StringBuffer();
        crashReport.append(DateFormatter.formatNow("yyyyMMddHHmmss"));
            crashReport.append(result.getBuffer());
            return crashReport.toString().replaceAll("\n",",").replace("\t","");
    }
    private boolean handleException(Throwable ex) {
        Log.e("ipa_handleException_ex",ex+"");

        // A null throwable returns false and starts no thread.
        if (ex==null)
            return false;

        new CrashHandlerThread(this).start();
        return true;
    }
    //初始化Volley.
    private void initVolley() {
        RequestManager.getInstance().setRequestQueue(Volley.newRequestQueue(this));
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void finishAllActivities() {
        for (Activity a : activities) {
            a.finish();
        }
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }


    @Override
    public void onCreate() {
        super.onCreate();
        instance=this;
        // From this point in startup on, uncaught exceptions from every thread reach
        // uncaughtException below.
        Thread.setDefaultUncaughtExceptionHandler(this);
        initVolley();
        RequestDispatcher.getInstance().init(NetroidManager.init(this));

    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        String crashReport = buildCrashReport(ex);
        ex.printStackTrace();
        DateFormatter dateFormatter=DateFormatter.getInstance();
        String fileName=dateFormatter.format("yyyyMMddHHmmss");
        // Writes the report to the app's private files as "<timestamp>_<ANDROID_ID>.txt". Touching
        // StoragePaths here relies on instance already being set.
        FileUtils.writeStringToFile(getApplicationContext().getApplicationContext(), crashReport, fileName+"_"+ StoragePaths.ANDROID_ID+".txt");
        handleException(ex);
        Log.e("ipa_handleException_ex", ex.toString());
        // The one-second pause gives the thread started by handleException time to run before the
        // activities close and the app exits.
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        finishAllActivities();
        ActivityStack.getInstance().exitApp(true);
    }


}
