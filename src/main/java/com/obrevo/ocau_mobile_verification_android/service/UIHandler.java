package com.obrevo.ocau_mobile_verification_android.service;

import java.util.Map;

/**
 * 接口关联
 */
public interface UIHandler {

    /**
     * 设置check 是否选中
     */
    void setCheckState(boolean isCheck);

    /**
     * 设置check 是否选中，带扩展字段 Map<String,String>
     */
    void setCheckState(boolean isCheck, Map<String, String> configParamMap);

    /**
     * 获取check 是否选中
     */
    boolean getCheckState();

    /**
     * 官方认证隐私协议显示文本
     */
    String getOfficialPrivacyText();

    /**
     * 官方认证隐私协议跳转链接
     */
    String getOfficialPrivacyLink();

    /**
     * 获取授权手机号
     */
    String getPhoneNumMask();
}
