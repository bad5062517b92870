/*
 * Reads advertising and analytics keys from the app's manifest meta-data when the process starts.
 * Two of them pre-initialise Umeng, and the rest go to ChannelManager in one Params object before
 * the JavaScript bridge is initialised. attachBaseContext runs before onCreate and installs
 * MultiDex, so classes in secondary dex files can load once onCreate runs.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.raldador.common.bean.Params;
import com.raldador.common.manager.ChannelManager;
import com.raldador.knife666.common.JsAndroidBridge;
import com.umeng.commonsdk.UMConfigure;

public class MyApplication extends MultiDexApplication {
    @Override
    public void onCreate() {
        try {
            // GET_META_DATA is needed here, because without that flag the returned metaData bundle
            // is not filled in.
            Bundle info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData;
            String UmengKey = info.getString("UMENG_APP_ID");
            String Umengchannel = info.getString("UMENG_CHANNEL_ID");
            // The Constants fields are assigned first because preInit reads its key and channel
            // back from them.
            Constants.UMENG_APP_ID=UmengKey;
            Constants.UMENG_CHANNEL_ID=Umengchannel;
            //友盟预初始化 需要添加配置友盟appkey
            UMConfigure.preInit(this,Constants.UMENG_APP_ID,Constants.UMENG_CHANNEL_ID);
            Params param=new Params();
            String channelAppid = info.getString("APP_ID");
            String appKey= info.getString("APP_KEY");
            String unitId=info.getString("UNIT_ID");
            String intersititialId=info.getString("INTERSTITIAL_ID");
            String bannerId=info.getString("BANNER_ID");
            String splashId=info.getString("SPLASH_ID");
            // replace removes every lowercase m anywhere in the value, not only a prefix, so
            // "m12m3" becomes "123"; the other replaced keys work the same way.
            String splashAppId=info.getString("SPLASH_APP_ID").replace("m","");
            String splashSlotId=info.getString("SPLASH_SLOT_ID").replace("m","");
            String splashSourceId=info.getString("SPLASH_SOURCE_ID").replace("m","");
            String nativeId=info.getString("NATIVE_ID");
            String jlAppid=info.getString("JL_APP_ID").replace("m","");
            String jlChannel=info.getString("JL_CHANNEL");
            String hawkeyeId = info.getString("HAWKEYE_ID").replace("m","");

            param.setAppId(channelAppid);
            param.setAppKey(appKey);
            param.setUnitId(unitId);
            param.setIntersititialId(intersititialId);
            param.setBannerId(bannerId);
            param.setSplashId(splashId);
            param.setSplashAppId(splashAppId);
            param.setSplashSlotId(splashSlotId);
            param.setSplashSourceId(splashSourceId);
            param.setNativeId(nativeId);
            param.setJlAppid(jlAppid);
            param.setJlChannel(jlChannel);
            param.setHawkeyeId(hawkeyeId);
            // This is reached only if every read above succeeded; a NameNotFoundException skips
            // the whole parameter hand-off.
            ChannelManager.getInstance().initParam(param);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("MyApplication", "Dear developer. Don't forget to configure <meta-data android:name=\"TD_APP_ID\" android:value=\"testValue\"/> in your AndroidManifest.xml file.");
        }
        // Runs whether or not the meta-data could be read, since it sits outside the try block.
        JsAndroidBridge.applicationInit(this);
        super.onCreate();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Called after super.attachBaseContext so that the base context is already attached.
        MultiDex.install(this);
    }
}
