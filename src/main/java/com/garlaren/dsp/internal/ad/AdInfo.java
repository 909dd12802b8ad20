/*
 * Mutable ad data, filled field by field and passed to the views' setData.
 */
package com.garlaren.dsp.internal.ad;

/**
 * 广告内容：标题、描述与图片地址
 */
public class AdInfo {
    public String title;
    public String desc;
    public String imageUrl;
}
