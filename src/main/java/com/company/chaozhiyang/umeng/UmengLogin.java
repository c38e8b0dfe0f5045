package com.company.chaozhiyang.umeng;

/**
 *    desc   : 第三方登录的回调和登录结果
 */
public final class UmengLogin {

    public interface OnLoginListener {

        /** 授权开始 */
        void onStart(Platform platform);

        /** 授权成功 */
        void onSucceed(Platform platform, LoginData data);

        /** 授权失败 */
        void onError(Platform platform, Throwable t);

        /** 授权取消 */
        void onCancel(Platform platform);
    }

    /**
     * 第三方登录得到的用户资料
     */
    public static final class LoginData {

        private final String id;
        private final String name;
        private final String sex;
        private final String icon;
        private final String token;

        public LoginData(String id, String name, String sex, String icon, String token) {
            this.id = id;
            this.name = name;
            this.sex = sex;
            this.icon = icon;
            this.token = token;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getSex() {
            return sex;
        }

        public String getIcon() {
            return icon;
        }

        public String getToken() {
            return token;
        }
    }
}
