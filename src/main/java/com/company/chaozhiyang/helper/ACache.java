/*
 * Keeps small string values on disk, one UTF-8 file per key, in an "ACache" folder under the app's
 * files directory. The login session is built on top of that store: login writes the reply fields,
 * the phone and a SHA-256 of the password; isLogin checks that token and user id are non-empty;
 * loginOut deletes those keys. put and getAsString are synchronized on the instance, and get()
 * makes a new instance on each call, so that lock only orders calls made through one instance.
 */
package com.company.chaozhiyang.helper;

import android.content.Context;
import android.text.TextUtils;

import com.company.chaozhiyang.Sha256;
import com.company.chaozhiyang.http.bean.LoginRes;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 *    desc   : 本地缓存：每个键一个文件，值是字符串（键名见 ACacheString）
 *    The files live under the app's files folder, not its cache folder, so clearing the cache
 *    (CacheDataManager.clearAllCache) keeps the login.
 */
public final class ACache {

    private final File mDir;

    private ACache(File dir) {
        mDir = dir;
        // Runs on every get(); an existing folder is left as it is.
        mDir.mkdirs();
    }

    public static ACache get(Context context) {
        // The application context keeps the folder path the same whichever screen asks for the
        // cache.
        return new ACache(new File(context.getApplicationContext().getFilesDir(), "ACache"));
    }

    /**
     * 保存字符串；null 删除该键
     */
    public synchronized void put(String key, String value) {
        // The key is used directly as the file name, so a key must be a valid single file name.
        File file = new File(mDir, key);
        // Storing null deletes the file, and getAsString then reports "" for that key.
        if (value == null) {
            file.delete();
            return;
        }
        // The stream overwrites the whole file. A write error is only printed, which can leave the
        // old or a partial value.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(value.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 读取字符串，没有时返回空串
     */
    public synchronized String getAsString(String key) {
        File file = new File(mDir, key);
        if (!file.exists()) {
            return "";
        }
        // The buffer is sized from the file length and filled in a loop, because one read may
        // return fewer bytes. If the file turns out shorter, only the bytes actually read are
        // decoded.
        byte[] bytes = new byte[(int) file.length()];
        try (FileInputStream in = new FileInputStream(file)) {
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(bytes, 0, read, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }

    /**
     * 是否已登录（缓存里有 token 和用户 id）
     */
    public boolean isLogin() {
        // Both keys must be non-empty. A missing file reads as "", which counts as logged out.
        return !TextUtils.isEmpty(getAsString("token"))
                && !TextUtils.isEmpty(getAsString("Userid"));
    }

    /**
     * 退出登录：清除登录信息；手机号和密码也清除，下次启动不再自动登录
     */
    public void loginOut() {
        put("token", null);
        put("Nickname", null);
        put("Userid", null);
        put("headimg", null);
        put("rndcode", null);
        put("userpass", null);
        put("phone", null);
    }

    /**
     * 登录成功：缓存登录信息；手机号和密码的 SHA-256（登录发送的就是它）供启动页自动登录
     */
    public void login(LoginRes loginRes, String phone, String userpass) {
        put("token", loginRes.getToken());
        put("Nickname", loginRes.getNickname());
        put("Userid", loginRes.getUserid());
        put("headimg", loginRes.getHeadimg());
        put("rndcode", loginRes.getRndcode());
        put("phone", phone);
        // The user catalog is stored as JSON text produced by Gson.
        put("catalog", new Gson().toJson(loginRes.getUsercatalog()));
        put("userpass", Sha256.getSHA256(userpass));
    }
}
