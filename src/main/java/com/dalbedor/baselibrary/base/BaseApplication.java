/*
 * Application subclass that publishes itself through a static instance and records main-thread
 * details. Its onCreate sets up language and utility libraries, turns logging down outside the
 * main process, builds one shared OkHttpClient and registers itself for activity lifecycle
 * callbacks. Those callbacks keep a static count of started activities. isAppInForeground reads
 * that count and falls back to checking which activity sits on top of the running task. The client
 * retries failed connections, logs through LogInterceptor, uses 20-second timeouts, verifies
 * certificates with the platform default trust manager, and can redirect requests for hosts ending
 * in ".example" to a server named by a system property.
 */
package com.dalbedor.baselibrary.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.dalbedor.baselibrary.util.AppLog;
import com.dalbedor.baselibrary.util.AppUtils;
import com.dalbedor.baselibrary.util.LanguageUtil;
import com.dalbedor.baselibrary.http.LogInterceptor;
import com.dalbedor.baselibrary.http.ssl.SslSocketFactory;

import java.io.IOException;
import java.security.KeyStore;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class BaseApplication extends Application implements Application.ActivityLifecycleCallbacks {

    /**
     * Set in onCreate, so getInstance returns null until the application has been created.
     */
    private static BaseApplication instance;
    private Context baseContext;
    private Handler mainHandler;
    private Looper mainLooper;
    private int mainThreadId;
    private Thread mainThread;
    private int threadId;

    private OkHttpClient okHttpClient;

    /** 系统属性：服务端基地址，例如 http://127.0.0.1:8080 */
    public static final String SERVER_URL_PROPERTY = "dengdeng.server.url";

    @Override
    public void onCreate() {
        super.onCreate();

        baseContext = this;
        instance = this;
        // Both thread-id fields are read in onCreate on the same thread, so they hold the same
        // value.
        threadId = android.os.Process.myTid();
        mainThread = Thread.currentThread();
        mainThreadId = android.os.Process.myTid();
        mainLooper = getMainLooper();
        // The no-argument Handler binds to the calling thread's Looper, which is the main thread
        // during onCreate.
        mainHandler = new Handler();

        LanguageUtil.init(this);
        Utils.init(this);

        // In secondary processes AppLog is set to level 0 and LogUtils output is switched off.
        if (!AppUtils.isMainProcess(this)) {
            AppLog.setLevel(0);
            LogUtils.getConfig().setLogSwitch(false);
        }

        // Built once here; callers share this client through getOkHttpClient.
        okHttpClient = buildOkHttpClient();

        registerActivityLifecycleCallbacks(this);
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    private OkHttpClient buildOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .addInterceptor(new LogInterceptor())
                .connectTimeout(20L, TimeUnit.SECONDS)
                .readTimeout(20L, TimeUnit.SECONDS)
                .writeTimeout(20L, TimeUnit.SECONDS);
        // 设置了服务地址时，占位域名（*.example）的请求改发到该地址
        final HttpUrl server = HttpUrl.parse(System.getProperty(SERVER_URL_PROPERTY, ""));
        if (server != null) {
            // Added after LogInterceptor, so the rewrite runs downstream of the logging
            // interceptor in the chain.
            builder.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    if (request.url().host().endsWith(".example")) {
                        // Only scheme, host and port are replaced; path and query stay. A request
                        // to any host ending in ".example" goes to the configured server's scheme,
                        // host and port with the same path.
                        HttpUrl url = request.url().newBuilder().scheme(server.scheme())
                                .host(server.host()).port(server.port()).build();
                        request = request.newBuilder().url(url).build();
                    }
                    return chain.proceed(request);
                }
            });
        }

        // 使用系统默认的证书校验
        try {
            TrustManagerFactory trustManagerFactory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trusted certificates.
            trustManagerFactory.init((KeyStore) null);
            X509TrustManager trustManager = null;
            // The first X509TrustManager found is used. If there is none, the builder keeps
            // OkHttp's own socket factory.
            for (TrustManager manager : trustManagerFactory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    trustManager = (X509TrustManager) manager;
                    break;
                }
            }
            if (trustManager != null) {
                builder.sslSocketFactory(new SslSocketFactory(trustManager), trustManager);
            }
        } catch (Exception e) {
            // Any failure while setting up trust aborts client creation, and therefore onCreate.
            throw new RuntimeException(e);
        }
        return builder.build();
    }


    public static BaseApplication getInstance() {
        return instance;
    }

    public int getThreadId() {
        return threadId;
    }

    public Handler getMainHandler() {
        return mainHandler;
    }

    public Context getAppContext() {
        return baseContext;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Incremented on each start and decremented on each stop, so a non-zero count means some
        // activity of this app is started.
        startedActivityCount++;
        AppLog.log("onActivityStarted");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        AppLog.log("onActivityResumed");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        AppLog.log("onActivityPaused");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivityCount--;
        AppLog.log("onActivityStopped");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    /**
     * Static and updated from lifecycle callbacks. A count of 0 triggers the task-stack fallback
     * in isAppInForeground.
     */
    static int startedActivityCount;

    public static boolean isAppInForeground() {
        AppLog.log("count:" + startedActivityCount);
        // The top-activity check runs only when the started count is 0.
        return startedActivityCount != 0 || isTopActivityOfApp(BaseApplication.getInstance());
    }

    /** 截图反馈只在本应用处于前台时提供（截的是本应用的画面） */
    public static boolean isFeedbackEnabled() {
        return isAppInForeground();
    }


    @Override
    protected void attachBaseContext(Context base) {
        // The language is applied before super.attachBaseContext, so the wrapped context becomes
        // the application's base context from the start.
        LanguageUtil.applyLanguage(base);
        super.attachBaseContext(LanguageUtil.wrapContext(base));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies LanguageUtil's language to the application context after every configuration
        // change.
        LanguageUtil.updateLanguage(getApplicationContext());
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }

    /**
     * 获取当前任务栈顶的activity名
     */
    public static String getTopActivityName(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTasks = am.getRunningTasks(1);
        // Returns the class name of the top activity in the first running task, or null when no
        // task is returned.
        return runningTasks != null && !runningTasks.isEmpty() ? runningTasks.get(0).topActivity.getClassName() : null;
    }

    /**
     * 判断当前栈顶的activity是否属于当前app
     */
    public static boolean isTopActivityOfApp(Context context) {
        String packageName = context.getPackageName();
        String name = getTopActivityName(context);
        // This is a prefix test on the class name: with package "com.a.b", the top activity
        // "com.a.b.Main" gives true, and a null name or package gives false.
        return (packageName != null && name != null && name.startsWith(packageName));
    }

}
