package com.company.chaozhiyang.http.bean

/*
* 微视频列表*/
class ShortVodListRes : ArrayList<ShortVodListResItem>()
