/*
 * Stand-in for Umeng's platform list (com.umeng.socialize, no registry serves it): the platforms the
 * app names.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, WEIXIN, SINA
}
