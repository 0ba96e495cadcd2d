package com.torrivia.service;

import cn.jpush.android.service.JCommonService;

/**
 * 自定义的JPush Service，需要继承JCommonService。
 */
public class XService extends JCommonService {}
