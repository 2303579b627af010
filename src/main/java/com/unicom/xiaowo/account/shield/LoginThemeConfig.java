/*
 * Holds every setting of a phone-number login screen and its terms page: window or dialog mode,
 * bar colors, the back image, the number and slogan text, the login button and loading view, the
 * consent checkbox and clause text, and the layout and view ids for the XML mode. Values are
 * gathered on the nested Builder, which starts from a full set of defaults, and each of its
 * setters fills a whole group of related fields and returns the Builder for chaining. build()
 * passes the Builder to the private constructor, which copies every field across, and the config
 * then exposes those values only through getters. Several text settings are two-entry arrays with
 * one string per language, and the disabled login background falls back to the normal one when
 * none was given.
 */
package com.unicom.xiaowo.account.shield;

import android.graphics.Typeface;
import android.view.Gravity;

import java.util.List;

/**
 * Instances come only from Builder.build(), since the constructor is private, and the class has no
 * setters, so a built config's scalar values stay as they were when build() ran.
 */
public class LoginThemeConfig {

    /**
     * Set only by setUseXml, together with the ten id fields further down, so the flag and the ids
     * always change in the same call.
     */
    private boolean useXml;
    private int navigationBarColor;
    private int statusBarColor;
    private boolean isLightColor;
    /**
     * setDialogTheme assigns this flag and the five dialog fields below in one call, so they are
     * never set one at a time.
     */
    private boolean isDialogTheme;
    private int dialogHeight;
    private int dialogX;
    private int dialogY;
    /**
     * Read back through getDialogGravity, whose spelling differs from this field's.
     */
    private int dialogGrivaty;
    private int dialogWidth;
    private String authBGImgPath;
    private String privacyBGImgPath;
    private boolean authNavGone;
    private boolean authNavTransparent;
    private int navColor;
    private int navWebViewTextColor;
    private int navWebViewTextSize;
    private int authNavHeight;
    private Typeface navWebViewTextTypeface;
    private boolean navTextNormal;
    /**
     * Two entries, in the language order the Builder defaults use, held by reference with no copy
     * taken.
     */
    private String[] navWebViewText;
    private String navReturnImgPath;
    private int returnImgWidth;
    private int returnImgHeight;
    private int returnImgOffsetX;
    private int returnImgOffsetY;
    private int numberColor;
    private int numberSize;
    private int numFieldOffsetY;
    private int numFieldOffsetX;
    private int numFieldOffsetY_B;
    private Typeface numberViewTypeface;
    private int sloganColor;
    private int sloganOffsetX;
    private int sloganOffsetY;
    private int sloganOffsetY_B;
    private int sloganSize;
    private Typeface sloganViewTypeface;
    /**
     * Stays null unless setPrivacyList is called, because the Builder gives the list no default.
     */
    private List<PrivacyItem> privacyList;
    private String[] privacyUnCheckedToastText;
    private boolean privacyClauseUnderLine;
    private String[] privacyTemplate;
    private int privacyCheckBoxWidth;
    private int privacyCheckBoxHeight;
    /**
     * Set only by the isChecked argument of setPrivacyCheckBox, and false when that setter is
     * never called.
     */
    private boolean checkboxState;
    private int privacyLayoutWidth;
    private int privacyOffsetX;
    private int privacyOffsetX_right;
    private int privacyOffsetY;
    private int privacyOffsetY_B;
    private int privacyClausetextSize;
    private int privacyTextAligment;
    private Typeface privacyClauseBaseTextViewTypeface;
    private Typeface privacyClauseTextViewTypeface;
    private String unCheckedImgPath;
    private String checkedImgPath;
    private int baseClauseColor;
    private int clauseColor;
    private int loginButtonColor;
    private String[] loginButtonText;
    private String loginImgPath;//登录按钮背景 selector
    private String loginImgPathForDisableState;//登录按钮不可点击态背景
    private int logBtnWidth;
    private int logBtnHeight;
    private int logBtnOffsetX;
    private int logBtnOffsetY;
    private int logBtnOffsetY_B;
    private int logBtnTextSize;
    private Typeface logBtnTextViewTypeface;
    private String loadingView;
    private int loadingViewWidth;
    private int loadingViewHeight;
    private int loadingViewOffsetRight;
    private String authPageActIn;
    private String authPageActOut;
    private String activityIn;
    private String activityOut;
    /**
     * Filled from the enableNameMarks argument of setPrivacyClauseView and read back through
     * hasBookTitleMark, whose name differs from the field's.
     */
    private boolean enableBookTitle;


    /**
     * Has no default, so it is null unless setCustomListener stored a listener before build().
     */
    private CustomInterface customListener;

    /**
     * All ten ids stay 0 unless setUseXml supplies them, and their getters return them unchanged.
     */
    private int loginPageLayoutId;
    private int phoneNumberTextViewId;
    private int sloganTextViewId;
    private int loginButtonId;
    private int checkboxId;
    private int privacyTextViewId;
    private int privacyPageLayoutId;
    private int privacyPageBackButtonId;
    private int privacyPageTitleTextViewId;
    private int privacyPageWebviewId;

    /**
     * Copies each Builder field to the field of the same name; only loginImgPathDisable is stored
     * under another name, loginImgPathForDisableState. The listener and the typefaces are object
     * references, so the config holds the very objects the caller handed to the Builder.
     */
    private LoginThemeConfig(Builder builder) {
        this.useXml = builder.useXml;
        this.loginPageLayoutId = builder.loginPageLayoutId;
        this.phoneNumberTextViewId = builder.phoneNumberTextViewId;
        this.sloganTextViewId = builder.sloganTextViewId;
        this.loginButtonId = builder.loginButtonId;
        this.checkboxId = builder.checkboxId;
        this.privacyTextViewId = builder.privacyTextViewId;
        this.privacyPageLayoutId = builder.privacyPageLayoutId;
        this.privacyPageBackButtonId = builder.privacyPageBackButtonId;
        this.privacyPageTitleTextViewId = builder.privacyPageTitleTextViewId;
        this.privacyPageWebviewId = builder.privacyPageWebviewId;

        this.customListener = builder.customListener;
        this.navColor = builder.navColor;
        this.privacyOffsetY = builder.privacyOffsetY;
        this.privacyOffsetY_B = builder.privacyOffsetY_B;
        this.logBtnOffsetY = builder.logBtnOffsetY;
        this.logBtnOffsetY_B = builder.logBtnOffsetY_B;
        this.sloganOffsetY = builder.sloganOffsetY;
        this.sloganOffsetY_B = builder.sloganOffsetY_B;
        this.numberSize = builder.numberSize;
        this.numFieldOffsetY = builder.numFieldOffsetY;
        this.numFieldOffsetY_B = builder.numFieldOffsetY_B;
        this.navReturnImgPath = builder.navReturnImgPath;
        this.numberColor = builder.numberColor;
        this.sloganColor = builder.sloganColor;
        this.loginButtonText = builder.loginButtonText;
        this.loginButtonColor = builder.loginButtonColor;
        this.loginImgPath = builder.loginImgPath;
        this.loginImgPathForDisableState = builder.loginImgPathDisable;
        this.baseClauseColor = builder.baseClauseColor;
        this.clauseColor = builder.clauseColor;
        this.unCheckedImgPath = builder.unCheckedImgPath;
        this.checkedImgPath = builder.checkedImgPath;
        this.authNavTransparent = builder.authNavTransparent;
        this.authBGImgPath = builder.authBGImgPath;
        this.privacyBGImgPath = builder.privacyBGImgPath;
        this.checkboxState = builder.checkboxState;
        this.isDialogTheme = builder.isDialogTheme;
        this.dialogWidth = builder.dialogWidth;
        this.dialogHeight = builder.dialogHeight;
        this.dialogX = builder.dialogX;
        this.dialogY = builder.dialogY;
        this.dialogGrivaty = builder.dialogGrivaty;
        this.loadingView = builder.loadingView;
        this.loadingViewWidth = builder.loadingViewWidth;
        this.loadingViewHeight = builder.loadingViewHeight;
        this.statusBarColor = builder.statusBarColor;
        this.isLightColor = builder.isLightColor;
        this.returnImgWidth = builder.returnImgWidth;
        this.returnImgHeight = builder.returnImgHeight;
        this.authNavGone = builder.authNavGone;
        this.authNavHeight = builder.authNavHeight;
        this.returnImgOffsetX = builder.returnImgOffsetX;
        this.returnImgOffsetY = builder.returnImgOffsetY;
        this.numFieldOffsetX = builder.numFieldOffsetX;
        this.logBtnWidth = builder.logBtnWidth;
        this.logBtnHeight = builder.logBtnHeight;
        this.logBtnTextSize = builder.logBtnTextSize;
        this.logBtnOffsetX = builder.logBtnOffsetX;
        this.loadingViewOffsetRight = builder.loadingViewOffsetRight;
        this.sloganSize = builder.sloganSize;
        this.sloganOffsetX = builder.sloganOffsetX;
        this.privacyLayoutWidth = builder.privacyLayoutWidth;
        this.privacyOffsetX = builder.privacyOffsetX;
        this.privacyOffsetX_right = builder.privacyOffsetX_right;
        this.privacyCheckBoxWidth = builder.privacyCheckBoxWidth;
        this.privacyCheckBoxHeight = builder.privacyCheckBoxHeight;
        this.privacyClausetextSize = builder.privacyClausetextSize;
        this.privacyTextAligment = builder.privacyTextAligment;
        this.privacyTemplate = builder.privacyTemplate;
        this.privacyList = builder.privacyList;
        this.navWebViewTextSize = builder.navWebViewTextSize;
        this.navTextNormal = builder.navTextNormal;
        this.navWebViewText = builder.navWebViewText;
        this.navWebViewTextColor = builder.navWebViewTextColor;
        this.navigationBarColor = builder.navigationBarColor;
        this.navWebViewTextTypeface = builder.navWebViewTextTypeface;
        this.numberViewTypeface = builder.numberViewTypeface;
        this.logBtnTextViewTypeface = builder.logBtnTextViewTypeface;
        this.sloganViewTypeface = builder.sloganViewTypeface;
        this.privacyClauseBaseTextViewTypeface = builder.privacyClauseBaseTextViewTypeface;
        this.privacyClauseTextViewTypeface = builder.privacyClauseTextViewTypeface;
        this.privacyUnCheckedToastText = builder.privacyUnCheckedToastText;
        this.privacyClauseUnderLine = builder.privacyClauseUnderLine;
        this.authPageActIn = builder.authPageActIn;
        this.authPageActOut = builder.authPageActOut;
        this.activityIn = builder.activityIn;
        this.activityOut = builder.activityOut;
        this.enableBookTitle = builder.enableBookTitle;

    }


    public boolean isUseXml() {
        return useXml;
    }

    public boolean getCheckboxState() {
        return checkboxState;
    }

    public int getCheckboxId() {
        return checkboxId;
    }

    public CustomInterface getCustomListener() {
        return customListener;
    }

    public int getNavigationBarColor() {
        return navigationBarColor;
    }

    public boolean isNavTextNormal() {
        return navTextNormal;
    }

    public Typeface getNavWebViewTextTypeface() {
        return navWebViewTextTypeface;
    }

    public int getNavWebViewTextSize() {
        return navWebViewTextSize;
    }

    @Override
    public boolean equals(Object obj) {
        return super.equals(obj);
    }

    public int getAuthNavHeight() {
        return authNavHeight;
    }

    /**
     * Returns the stored array itself rather than a copy. After the single-string setter both
     * entries are the same string, and after the array setter they are whatever the caller's array
     * holds.
     */
    public String[] getNavWebViewText() {
        return navWebViewText;
    }

    public int getNavWebViewTextColor() {
        return navWebViewTextColor;
    }

    /**
     * Returns Gravity.CENTER unless setDialogTheme stored another value, which it does even when
     * its isDialogTheme argument is false.
     */
    public int getDialogGravity() {
        return dialogGrivaty;
    }

    public boolean isDialogTheme() {
        return isDialogTheme;
    }

    public int getDialogWidth() {
        return dialogWidth;
    }

    public int getDialogHeight() {
        return dialogHeight;
    }

    public int getDialogX() {
        return dialogX;
    }

    public int getDialogY() {
        return dialogY;
    }

    public boolean isAuthNavGone() {
        return authNavGone;
    }

    public boolean isAuthNavTransparent() {
        return authNavTransparent;
    }

    public int getNavColor() {
        return navColor;
    }

    public int getReturnImgHeight() {
        return returnImgHeight;
    }

    public int getReturnImgOffsetX() {
        return returnImgOffsetX;
    }

    public int getReturnImgOffsetY() {
        return returnImgOffsetY;
    }

    public int getReturnImgWidth() {
        return returnImgWidth;
    }

    public Typeface getSloganViewTypeface() {
        return sloganViewTypeface;
    }

    /**
     * Reports enableBookTitle, which is false unless setPrivacyClauseView was given true for
     * enableNameMarks.
     */
    public boolean hasBookTitleMark() {
        return enableBookTitle;
    }

    public int getSloganSize() {
        return sloganSize;
    }

    public int getSloganColor() {
        return sloganColor;
    }

    public int getBaseClauseColor() {
        return baseClauseColor;
    }

    public String getUnCheckedImgPath() {
        return unCheckedImgPath;
    }

    public int getClauseColor() {
        return clauseColor;
    }

    public int getSloganOffsetX() {
        return sloganOffsetX;
    }

    public int getSloganOffsetY() {
        return sloganOffsetY;
    }

    public int getSloganOffsetY_B() {
        return sloganOffsetY_B;
    }

    public String getCheckedImgPath() {
        return checkedImgPath;
    }

    public int getNumFieldOffsetY() {
        return numFieldOffsetY;
    }

    public int getNumberColor() {
        return numberColor;
    }

    public int getNumberSize() {
        return numberSize;
    }

    public int getNumFieldOffsetX() {
        return numFieldOffsetX;
    }

    public int getNumFieldOffsetY_B() {
        return numFieldOffsetY_B;
    }

    public Typeface getLogBtnTextViewTypeface() {
        return logBtnTextViewTypeface;
    }

    public int getPrivacyPageLayoutId() {
        return privacyPageLayoutId;
    }

    public int getPrivacyPageBackButtonId() {
        return privacyPageBackButtonId;
    }

    public int getPrivacyPageTitleTextViewId() {
        return privacyPageTitleTextViewId;
    }

    public int getPrivacyPageWebviewId() {
        return privacyPageWebviewId;
    }

    public Typeface getNumberViewTypeface() {
        return numberViewTypeface;
    }

    public int getLoginButtonColor() {
        return loginButtonColor;
    }

    /**
     * Returns the stored array without copying it, so both entries hold the same text when the
     * single-string setter was used last.
     */
    public String[] getLoginButtonText() {
        return loginButtonText;
    }

    public int getLoginButtonId() {
        return loginButtonId;
    }

    public String getLoginImgPath() {
        return loginImgPath;
    }

    /**
     * Falls back to the normal background when no disabled one was given. With the defaults
     * loginImgPathDisable is null, so this returns "unicom_one_login_btn_normal"; after
     * setLogBtnLayout("a", "b", ...) it returns "b", and after setLogBtnLayout("a", null, ...) it
     * returns "a".
     */
    public String getLoginImgPathForDisableState() {
        if (loginImgPathForDisableState == null) return loginImgPath;
        return loginImgPathForDisableState;
    }

    /**
     * Returns null when setPrivacyList was never called; otherwise it returns the list object the
     * caller passed, not a copy.
     */
    public List<PrivacyItem> getPrivacyList() {
        return privacyList;
    }

    public int getLoginPageLayoutId() {
        return loginPageLayoutId;
    }

    public int getPhoneNumberTextViewId() {
        return phoneNumberTextViewId;
    }

    public int getSloganTextViewId() {
        return sloganTextViewId;
    }

    public int getPrivacyTextViewId() {
        return privacyTextViewId;
    }

    public int getPrivacyCheckBoxWidth() {
        return privacyCheckBoxWidth;
    }

    public int getPrivacyCheckBoxHeight() {
        return privacyCheckBoxHeight;
    }

    /**
     * Returns the stored array directly. In both default entries the clause name sits between a
     * pair of && markers.
     */
    public String[] getPrivacyTemplate() {
        return privacyTemplate;
    }

    public boolean isPrivacyClauseUnderLine() {
        return privacyClauseUnderLine;
    }

    public int getPrivacyOffsetX() {
        return privacyOffsetX;
    }

    public int getPrivacyOffsetX_right() {
        return privacyOffsetX_right;
    }

    public int getPrivacyOffsetY() {
        return privacyOffsetY;
    }

    public int getPrivacyOffsetY_B() {
        return privacyOffsetY_B;
    }

    public String getNavReturnImgPath() {
        return navReturnImgPath;
    }

    public int getLoadingViewOffsetRight() {
        return loadingViewOffsetRight;
    }

    public int getLogBtnHeight() {
        return logBtnHeight;
    }

    public int getLogBtnOffsetX() {
        return logBtnOffsetX;
    }

    public int getLogBtnOffsetY() {
        return logBtnOffsetY;
    }

    public int getLogBtnOffsetY_B() {
        return logBtnOffsetY_B;
    }

    public int getLogBtnTextSize() {
        return logBtnTextSize;
    }

    public int getLogBtnWidth() {
        return logBtnWidth;
    }

    public String getLoadingView() {
        return loadingView;
    }

    public int getLoadingViewHeight() {
        return loadingViewHeight;
    }

    public int getLoadingViewWidth() {
        return loadingViewWidth;
    }

    public String getPrivacyBGImgPath() {
        return privacyBGImgPath;
    }

    public String getAuthBGImgPath() {
        return authBGImgPath;
    }

    /**
     * Returns the stored array directly; after the single-string setter both entries are the same
     * text.
     */
    public String[] getPrivacyUnCheckedToastText() {
        return privacyUnCheckedToastText;
    }

    public boolean isLightColor() {
        return isLightColor;
    }

    public Typeface getPrivacyClauseBaseTextViewTypeface() {
        return privacyClauseBaseTextViewTypeface;
    }

    public Typeface getPrivacyClauseTextViewTypeface() {
        return privacyClauseTextViewTypeface;
    }

    public int getPrivacyLayoutWidth() {
        return privacyLayoutWidth;
    }

    public int getStatusBarColor() {
        return statusBarColor;
    }

    public int getPrivacyClausetextSize() {
        return privacyClausetextSize;
    }

    public int getPrivacyTextAligment() {
        return privacyTextAligment;
    }

    public String getAuthPageActIn() {
        return authPageActIn;
    }

    public String getAuthPageActOut() {
        return authPageActOut;
    }

    public String getActivityIn() {
        return activityIn;
    }

    public String getActivityOut() {
        return activityOut;
    }

    /**
     * Starts from a complete default theme, so build() works with no setter called at all. Each
     * setter overwrites its whole group of fields at once, so a caller who wants to change one
     * value in a group must pass the others again, defaults included.
     */
    public static class Builder {

        /**
         * Stays false, with all ten ids at 0, until setUseXml is called.
         */
        private boolean useXml = false;

        private String activityIn;
        private String activityOut;
        /**
         * Both bar colors start at 0 and isLightColor at false; setStatusBar replaces all three
         * together.
         */
        private int navigationBarColor = 0;
        private int statusBarColor = 0;
        private boolean isLightColor = false;
        private boolean isDialogTheme = false;
        /**
         * These defaults, 300 by 500 at (0, 0) with Gravity.CENTER, are copied into every config
         * even while isDialogTheme stays false.
         */
        private int dialogGrivaty = Gravity.CENTER;
        private int dialogWidth = 300;
        private int dialogHeight = 500;
        private int dialogX = 0;
        private int dialogY = 0;

        /**
         * Both backgrounds start from the same string, and each one changes on its own through
         * setAuthBGImgPath or setPrivacyBGImgPath.
         */
        private String authBGImgPath = "unicom_one_login_bg";
        private String privacyBGImgPath = "unicom_one_login_bg";

        private boolean authNavGone = false;
        /**
         * The bar starts visible and transparent with height 49; setTitleLayout replaces the
         * color, the height and both flags in one call.
         */
        private boolean authNavTransparent = true;
        private int navColor = 0xFF3973FF;
        private int navWebViewTextColor = 0xFF000000;
        private int navWebViewTextSize = 17;
        private int authNavHeight = 49;
        private boolean navTextNormal = false;
        /**
         * In the defaults, index 0 holds the Chinese text and index 1 the English. Each Builder
         * gets its own array from this initializer, and the single-string setters later replace
         * that array.
         */
        private String[] navWebViewText = {"服务条款", "Agreement"};
        /**
         * Every typeface field starts as Typeface.DEFAULT. The setters store the typeface they are
         * passed as given, so passing null replaces the default with null.
         */
        private Typeface navWebViewTextTypeface = Typeface.DEFAULT;

        /**
         * The back image starts at 24 by 24 with x offset 12 and y offset 0; setReturnImgView
         * replaces the path, the size and both offsets together.
         */
        private String navReturnImgPath = "unicom_one_login_ic_chevron_left_black";
        private int returnImgWidth = 24;
        private int returnImgHeight = 24;
        private int returnImgOffsetX = 12;
        private int returnImgOffsetY = 0;

        private int numberColor = 0xFF3D424C;
        private int numberSize = 24;
        private int numFieldOffsetX = 0;
        /**
         * The default y offsets rise from the number field (200) to the login button (324) to the
         * slogan (382), each with its _B value at 0, while the privacy area uses 0 and 18.
         */
        private int numFieldOffsetY = 200;
        private int numFieldOffsetY_B = 0;
        private Typeface numberViewTypeface = Typeface.DEFAULT;

        private int sloganColor = 0xFFA8A8A8;
        private int sloganOffsetX = 0;
        private int sloganOffsetY = 382;
        private int sloganOffsetY_B = 0;
        private int sloganSize = 10;
        private Typeface sloganViewTypeface = Typeface.DEFAULT;

        /**
         * Same layout as navWebViewText, with the Chinese text at index 0 and the English at index
         * 1.
         */
        private String[] loginButtonText = {"本机号码一键登录", "One click login of my phone number"};
        private int loginButtonColor = 0xFFFFFFFF;
        private String loginImgPath = "unicom_one_login_btn_normal";
        /**
         * Null means no separate disabled background, and the config's getter then returns
         * loginImgPath in its place.
         */
        private String loginImgPathDisable = null;
        private int logBtnWidth = 268;
        private int logBtnHeight = 36;
        private int logBtnOffsetX = 0;
        private int logBtnOffsetY = 324;
        private int logBtnOffsetY_B = 0;
        private int logBtnTextSize = 15;
        private Typeface logBtnTextViewTypeface = Typeface.DEFAULT;

        /**
         * No setter in this Builder assigns these four fields, so every config built here carries
         * a 20 by 20 loading view with right offset 12.
         */
        private String loadingView = "unicom_load_dot_white";
        private int loadingViewWidth = 20;
        private int loadingViewHeight = 20;
        private int loadingViewOffsetRight = 12;

        /**
         * setPrivacyLayout takes its arguments in a different order from these fields: width, left
         * offset, right offset, then the two vertical offsets.
         */
        private int privacyLayoutWidth = 256;
        private int privacyOffsetX = 0;
        private int privacyOffsetX_right = 0;
        private int privacyOffsetY = 0;
        private int privacyOffsetY_B = 18;
        /**
         * The checkbox starts unchecked at 12 by 12; setPrivacyCheckBox replaces both images, the
         * size and the state in one call.
         */
        private boolean checkboxState = false;
        private int privacyCheckBoxWidth = 12;
        private int privacyCheckBoxHeight = 12;
        private String checkedImgPath = "unicom_one_login_checked";
        private String unCheckedImgPath = "unicom_one_login_unchecked";
        private int baseClauseColor = 0xFFA8A8A8;
        private int clauseColor = 0xFF74CB26;
        private int privacyClausetextSize = 10;
        /**
         * Stored as a plain int with no range check; setPrivacyClauseView passes any value through
         * unchanged.
         */
        private int privacyTextAligment = 2;
        private Typeface privacyClauseBaseTextViewTypeface = Typeface.DEFAULT;
        private Typeface privacyClauseTextViewTypeface = Typeface.DEFAULT;
        private boolean privacyClauseUnderLine = false;
        private boolean enableBookTitle = false;
        /**
         * Both entries carry the clause name between a pair of && markers, with the Chinese first
         * and the English second.
         */
        private String[] privacyTemplate = {"登录即同意&&运营商服务条款&&并使用本机号码登录", "By logging in, you agree to the &&运营商服务条款&&"};
        /**
         * No default, so getPrivacyList returns null unless setPrivacyList supplied a list.
         */
        private List<PrivacyItem> privacyList;
        /**
         * Two entries in the same language order as the other text arrays.
         */
        private String[] privacyUnCheckedToastText = {"请同意服务条款", "Please agree to the terms of service."};

        private String authPageActIn;
        private String authPageActOut;

        /**
         * Null until setCustomListener is called.
         */
        private CustomInterface customListener;

        /**
         * Each id stays 0 unless setUseXml supplies it.
         */
        private int loginPageLayoutId;
        private int phoneNumberTextViewId;
        private int sloganTextViewId;
        private int loginButtonId;
        private int checkboxId;
        private int privacyTextViewId;
        private int privacyPageLayoutId;
        private int privacyPageBackButtonId;
        private int privacyPageTitleTextViewId;
        private int privacyPageWebviewId;


        /**
         * Sets the flag and all ten ids in one call; passing false still overwrites the ids with
         * whatever values are given.
         */
        public Builder setUseXml(boolean useXml, int loginPageLayoutId, int phoneNumberTextViewId,
                                 int sloganTextViewId, int loginButtonId, int checkboxId, int privacyTextViewId, int privacyPageLayoutId,
                                 int privacyPageBackButtonId, int privacyPageTitleTextViewId, int privacyPageWebviewId) {
            this.useXml = useXml;
            this.loginPageLayoutId = loginPageLayoutId;
            this.phoneNumberTextViewId = phoneNumberTextViewId;
            this.sloganTextViewId = sloganTextViewId;
            this.loginButtonId = loginButtonId;
            this.checkboxId = checkboxId;
            this.privacyTextViewId = privacyTextViewId;
            this.privacyPageLayoutId = privacyPageLayoutId;
            this.privacyPageBackButtonId = privacyPageBackButtonId;
            this.privacyPageTitleTextViewId = privacyPageTitleTextViewId;
            this.privacyPageWebviewId = privacyPageWebviewId;
            return this;
        }

        /**
         * The status bar color comes first and the navigation bar color second, which is the
         * reverse of the order of their fields in this class.
         */
        public Builder setStatusBar(int statusBarColor, int navigationBarColor, boolean isLightColor) {
            this.statusBarColor = statusBarColor;
            this.navigationBarColor = navigationBarColor;
            this.isLightColor = isLightColor;
            return this;
        }

        /**
         * Stores the reference as given; a second call replaces the earlier listener, and passing
         * null leaves none.
         */
        public Builder setCustomListener(CustomInterface customListener) {
            this.customListener = customListener;
            return this;
        }

        /**
         * Passing false still overwrites the stored size, position and gravity. For example,
         * setDialogTheme(true, 320, 400, 0, 50, Gravity.BOTTOM) makes getDialogGravity return
         * Gravity.BOTTOM and getDialogY return 50.
         */
        public Builder setDialogTheme(boolean isDialogTheme, int width, int height, int x, int y, int gravity) {
            this.isDialogTheme = isDialogTheme;
            this.dialogWidth = width;
            this.dialogHeight = height;
            this.dialogX = x;
            this.dialogY = y;
            this.dialogGrivaty = gravity;
            return this;
        }

        //授权页弹进和弹出的activity代码和动画资源
        public Builder setAuthPageActIn(String authPageActIn, String authPageAcOut) {
            this.authPageActIn = authPageActIn;
            this.activityOut = authPageAcOut;
            return this;
        }

        public Builder setAuthPageActOut(String authPageActOut, String authPageActIn) {
            this.authPageActOut = authPageActOut;
            this.activityIn = authPageActIn;
            return this;
        }

        //授权页导航部分配置
        public Builder setTitleLayout(int navColor, int navigationHeight, boolean isTransparent, boolean isGone) {
            this.navColor = navColor;
            this.authNavHeight = navigationHeight;
            this.authNavTransparent = isTransparent;
            this.authNavGone = isGone;
            return this;
        }


        //服务条款页标题栏文字配置，单个文字时同时用于两种语言
        public Builder setTitleTextView(boolean isNormal, String navWebViewText, int color, int size, Typeface typeface) {
            this.navTextNormal = isNormal;
            // Replaces the array, so a config built earlier and an array passed through the other
            // overload keep their text.
            this.navWebViewText = new String[]{navWebViewText, navWebViewText};
            this.navWebViewTextColor = color;
            this.navWebViewTextSize = size;
            this.navWebViewTextTypeface = typeface;
            return this;
        }

        /**
         * Unlike the single-string overload, this one does not check the array's length, so an
         * array with fewer than two entries is stored just as it was given.
         */
        public Builder setTitleTextView(boolean isNormal, String[] navWebViewText, int color, int size, Typeface typeface) {
            this.navTextNormal = isNormal;
            // Keeps the caller's array by reference, without copying. A replacement should follow
            // the same order as the defaults.
            this.navWebViewText = navWebViewText;
            this.navWebViewTextColor = color;
            this.navWebViewTextSize = size;
            this.navWebViewTextTypeface = typeface;
            return this;
        }

        //授权页导航的返回按钮
        public Builder setReturnImgView(String imgPath, int width, int height, int offsetX, int offetY) {
            this.navReturnImgPath = imgPath;
            this.returnImgWidth = width;
            this.returnImgHeight = height;
            this.returnImgOffsetX = offsetX;
            this.returnImgOffsetY = offetY;
            return this;
        }

        //授权页号码显示配置
        public Builder setNumberView(int color, int size, Typeface typeface, int numFieldOffsetX, int numFieldOffsetY, int numFieldOffsetB) {
            this.numberColor = color;
            this.numberSize = size;
            this.numFieldOffsetX = numFieldOffsetX;
            this.numFieldOffsetY = numFieldOffsetY;
            this.numFieldOffsetY_B = numFieldOffsetB;
            this.numberViewTypeface = typeface;
            return this;
        }

        /**
         * The offsets are replaced together with the color and size; for example,
         * setSloganView(color, 12, typeface, 0, 0, 0) also replaces the default y offset of 382
         * with 0.
         */
        public Builder setSloganView(int color, int size, Typeface typeface, int sloganOffsetX, int sloganOffsetY, int sloganOffsetY_B) {
            this.sloganColor = color;
            this.sloganSize = size;
            this.sloganOffsetX = sloganOffsetX;
            this.sloganOffsetY = sloganOffsetY;
            this.sloganOffsetY_B = sloganOffsetY_B;
            this.sloganViewTypeface = typeface;
            return this;
        }

        //登录按钮
        public Builder setLogBtnTextView(String loginButtonText, int color, int size, Typeface typeface) {
            // Replaces the array, as the title text setter does.
            this.loginButtonText = new String[]{loginButtonText, loginButtonText};
            this.loginButtonColor = color;
            this.logBtnTextSize = size;
            this.logBtnTextViewTypeface = typeface;
            return this;
        }

        /**
         * Stores the caller's array by reference, as the array overload of setTitleTextView does.
         */
        public Builder setLogBtnTextView(String[] loginButtonText, int color, int size, Typeface typeface) {
            this.loginButtonText = loginButtonText;
            this.loginButtonColor = color;
            this.logBtnTextSize = size;
            this.logBtnTextViewTypeface = typeface;
            return this;
        }

        /**
         * 登录按钮的宽高偏移设置
         *
         * @param imgPath   selector背景图片{正常，disable态}
         * @param disable   正常的selector背景图片不适用于disable时，该字段可以单独设定disable态的背景图片
         * @param width     登录按钮宽度
         * @param height    登录按钮的高度
         * @param offsetX   登录按钮的x偏移
         * @param offsetY   登录按钮的y偏移
         * @param offsetY_B 登录按钮的y偏移（_B）
         * @return 当前Builder
         */
        public Builder setLogBtnLayout(String imgPath, String disable, int width, int height, int offsetX, int offsetY, int offsetY_B) {
            this.loginImgPath = imgPath;
            // Passing null here brings back the fallback, so getLoginImgPathForDisableState then
            // returns imgPath.
            this.loginImgPathDisable = disable;
            this.logBtnWidth = width;
            this.logBtnHeight = height;
            this.logBtnOffsetX = offsetX;
            this.logBtnOffsetY = offsetY;
            this.logBtnOffsetY_B = offsetY_B;
            return this;
        }

        /**
         * 勾选框的宽高，图片设置，默认选中设置
         *
         * @param unCheckedImgPath checkBox unChecked
         * @param checkedImgPath   checkBox Checked
         * @param width            默认12
         * @param height           默认12
         * @param isChecked        默认false
         * @return 当前Builder
         */
        public Builder setPrivacyCheckBox(String unCheckedImgPath, String checkedImgPath, int width, int height, boolean isChecked) {
            this.unCheckedImgPath = unCheckedImgPath;
            this.checkedImgPath = checkedImgPath;
            this.privacyCheckBoxWidth = width;
            this.privacyCheckBoxHeight = height;
            // isChecked is stored in checkboxState, which the config returns from
            // getCheckboxState.
            this.checkboxState = isChecked;
            return this;
        }

        /**
         * Changes only the privacy background, so the login page background keeps its own value.
         */
        public Builder setPrivacyBGImgPath(String path) {
            this.privacyBGImgPath = path;
            return this;
        }

        /**
         * Changes only the login page background, so the privacy page background keeps its own
         * value.
         */
        public Builder setAuthBGImgPath(String path) {
            this.authBGImgPath = path;
            return this;
        }

        //服务条款区域的宽度与偏移
        public Builder setPrivacyLayout(int layoutWidth, int leftOffset, int rightOffset, int hOffset, int hOffset_B) {
            this.privacyLayoutWidth = layoutWidth;
            // The two h offsets fill the y fields, and the left and right offsets fill
            // privacyOffsetX and privacyOffsetX_right. For example, setPrivacyLayout(256, 10, 10,
            // 0, 18) changes only the side offsets from their defaults.
            this.privacyOffsetY = hOffset;
            this.privacyOffsetY_B = hOffset_B;
            this.privacyOffsetX = leftOffset;
            this.privacyOffsetX_right = rightOffset;
            return this;
        }

        /**
         * 服务条款模板文字，同时用于两种语言
         *
         * @param text 模板文字
         * @return 当前Builder
         */
        public Builder setPrivacyTemplate(String text) {
            // Replaces the array, so configs already built from this Builder, or the caller's own
            // array if the array overload ran first, keep their text.
            this.privacyTemplate = new String[]{text, text};
            return this;
        }

        /**
         * Stores the caller's array directly, so later changes to that array show up in configs
         * built from this Builder.
         */
        public Builder setPrivacyTemplate(String[] text) {
            this.privacyTemplate = text;
            return this;
        }

        /**
         * 未勾选服务条款时的提示文字，同时用于两种语言
         *
         * @param text 提示文字
         * @return 当前Builder
         */
        public Builder setPrivacyUnCheckedToastText(String text) {
            // Replaces the array, as the other single-string setters do.
            this.privacyUnCheckedToastText = new String[]{text, text};
            return this;
        }

        /**
         * Stores the caller's array directly, as the other array setters do.
         */
        public Builder setPrivacyUnCheckedToastText(String[] text) {
            this.privacyUnCheckedToastText = text;
            return this;
        }

        /**
         * 服务条款文字样式
         *
         * @param base                   基础文字颜色
         * @param color                  条款名称颜色
         * @param size                   文字大小
         * @param baseTextViewTypeface   基础文字字体
         * @param clauseTextViewTypeface 条款名称字体
         * @param enableNameMarks        协议名称是否增加书名号标识
         * @param clauseTextAligment     协议文字对齐方式
         * @return 当前Builder
         */
        public Builder setPrivacyClauseView(int base, int color, int size, Typeface baseTextViewTypeface, Typeface clauseTextViewTypeface, boolean enableNameMarks, int clauseTextAligment) {
            this.baseClauseColor = base;
            this.clauseColor = color;
            this.privacyClausetextSize = size;
            this.privacyClauseBaseTextViewTypeface = baseTextViewTypeface;
            this.privacyClauseTextViewTypeface = clauseTextViewTypeface;
            // enableNameMarks is stored as enableBookTitle, and the config reads it back through
            // hasBookTitleMark.
            this.enableBookTitle = enableNameMarks;
            this.privacyTextAligment = clauseTextAligment;
            return this;
        }

        //授权页自定义协议部分
        public Builder setPrivacyList(List<PrivacyItem> oauthList) {
            this.privacyList = oauthList;
            return this;
        }

        /**
         * The only setter for this flag, which starts as false.
         */
        public Builder setPrivacyClauseUnderLine(boolean isUnderLine) {
            this.privacyClauseUnderLine = isUnderLine;
            return this;
        }

        /**
         * Each call creates a new config, but configs built from one Builder share its arrays and
         * list. The single-string setters replace an array, so they leave earlier results as they
         * were.
         */
        public LoginThemeConfig build() {
            // The outer constructor reads this Builder's private fields directly, which Java
            // allows between a nested class and its enclosing class.
            return new LoginThemeConfig(this);
        }


    }


}
