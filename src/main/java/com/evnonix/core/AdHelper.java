/*
 * Connects string commands from the game to four ad wrappers and sends ad events back to the
 * game's JavaScript. init must run before any command, because it creates the wrappers that every
 * command dispatches to through shared static fields. Each command is posted to the Android UI
 * thread and matched against a fixed set of "kind:action" names. Callbacks go the other way: the
 * wrappers pass a script string to adCallback, which runs it on the Cocos2d-x GL thread.
 */
package com.evnonix.core;

import android.util.Log;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class AdHelper {
    private static final String TAG = AdHelper.class.getSimpleName();

    /**
     * Shared by all wrappers and used by onCommand to reach the UI thread, so it is only usable
     * after init.
     */
    private static AppActivity mainActivity; //主activity

    private static VivoBanner banner; //banner广告
    private static VivoInterstitial interstitial; //插屏广告
    private static VivoVideo video; //视频广告
    private static VivoFloatIcon floatIcon; //桌面icon广告

    /**
     * Creates exactly one wrapper per ad kind; calling it again replaces all four with fresh
     * instances.
     */
    public static void init(AppActivity app) {
        mainActivity = app;
        banner = new VivoBanner(mainActivity, mainActivity.getFrameLayout());
        interstitial = new VivoInterstitial(mainActivity);
        video = new VivoVideo(mainActivity);
        floatIcon = new VivoFloatIcon(mainActivity);
    }

    /**
     * Android views may only be touched on the UI thread, so every command is posted there rather
     * than run on the caller's thread.
     */
    public static void onCommand(final String command, final String param) {
        mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                executeCommand(command, param);
            }
        });
    }

    /**
     * Commands that match no case are ignored apart from the log line, and param is only logged. A
     * null command would throw, because switch on a String dereferences it.
     */
    private static void executeCommand(String command, String param) {
        Log.d(TAG, command + " " + param);
        switch (command) {
            case "banner:load":
                banner.loadAd();
                break;
            case "banner:show":
                banner.showAd();
                break;
            case "banner:hide":
                banner.destroyAd();
                break;
            case "interstitial:load":
                interstitial.loadImageAd();
                break;
            case "interstitial:show":
                interstitial.showImageAd();
                break;
            case "video:load":
                video.loadAd();
                break;
            case "video:show":
                video.showAd();
                break;
            case "floatIcon:load":
                floatIcon.loadAd();
                break;
            case "floatIcon:show":
                floatIcon.showAd();
                break;
            case "floatIcon:hide":
                floatIcon.destroyAd();
                break;
        }
    }

    /**
     * Evaluates the given script on the Cocos2d-x GL thread, so that ad events arriving on other
     * threads reach the script engine there.
     */
    public static void adCallback(final String js) {
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(js);
            }
        });
    }
}
