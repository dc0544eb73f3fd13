// Stand-in for ShareSDK's PlatformDb: the signed-in platform user (empty until a sign-in completes).
package cn.sharesdk.framework;

public class PlatformDb {
    String[] user = new String[0];

    private String part(int i) {
        return i < user.length ? user[i].trim() : "";
    }

    public String getUserId() {
        return part(0);
    }

    public String getUserName() {
        return part(1);
    }

    public String getUserIcon() {
        return part(2);
    }

    public String getUserGender() {
        return part(3);
    }
}
