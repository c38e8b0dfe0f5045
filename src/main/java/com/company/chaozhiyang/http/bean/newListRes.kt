package com.company.chaozhiyang.http.bean

import java.util.ArrayList

/**
 *首页焦点新闻列表
 */
class newListRes : ArrayList<newListResItem>()
