// Stand-in for a ShareSDK sign-in platform: signs in the user of system property woyuehui.signin.user ("openid,nickname,avatarUrl,m"), else cancels.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class Platform {
    public static final int ACTION_USER_INFOR = 8;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike ShareSDK, which fetches the user from the platform's service, this stub reads the
     * user from a system property and never calls onError.
     */
    public void showUser(String account) {
        final String[] user = System.getProperty("woyuehui.signin.user", "").split(",", -1);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (user[0].trim().isEmpty()) {
                    listener.onCancel(Platform.this, ACTION_USER_INFOR);
                    return;
                }
                db.user = user;
                HashMap<String, Object> res = new HashMap<>();
                res.put("openid", db.getUserId());
                res.put("nickname", db.getUserName());
                res.put("headimgurl", db.getUserIcon());
                res.put("sex", db.getUserGender());
                listener.onComplete(Platform.this, ACTION_USER_INFOR, res);
            }
        });
    }
}
